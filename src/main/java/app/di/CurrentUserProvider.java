/*
 * Reads the session's user and organisation units with a bounded retry: each of up to five
 * attempts sleeps one second on the calling thread, then reads the Session. A null read ends the
 * loop, an exception is tracked and retried, and afterwards the session is read once more before a
 * placeholder result is returned.
 */
package app.di;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Collection;

import app.util.Session;
import app.analytics.InteractionTracker;
import uk.co.elladex.carerapp.data.model.Person;

public class CurrentUserProvider {
    /**
     * Shared by both lookups; with a one-second sleep per attempt, five attempts cap the loop at
     * about five seconds.
     */
    final int maxAttempts = 5;

    /**
     * Expose the current user of the session.
     */
    Person getCurrentUser(Session session) {
        // Retry, waiting one second before each attempt.
        for (int i = 0; i < maxAttempts; i++) {
            try {
                // Because the wait comes before the read, even a ready session costs one second.
                // An InterruptedException here is caught below and counts as a failed attempt.
                Thread.sleep(1000);
                Person user = session.getUser();
                if (user == null) {
                    // A null user ends retrying at once rather than waiting for later attempts.
                    break;
                }
                return user;
            } catch (Exception ex) {
                InteractionTracker.getInstance().trackEvent("(providesCurrentUser) caught Attempt " + (i + 1));
            }
        }

        // Reached after all five attempts threw or getUser returned null. The session is checked again here without
        // sleeping.
        if (session != null && session.getUser() != null) {
            return session.getUser();
        }
        InteractionTracker.getInstance().trackEvent("(providesCurrentUser) Session is null? " + (session == null));
        if (session != null && session.getUser() == null) {
            InteractionTracker.getInstance().trackEventWithDetails("Current user is null." + (session.getUser() == null),
                    new Pair<>("Organisation: ", session.getOrganisationName()));
        }

        // The placeholder keeps the provided value non-null so the Dagger null check in
        // CurrentPersonFactory does not throw.
        Person emptyUser = new Person();
        emptyUser.setName("Invalid person, please log out");
        return emptyUser;
    }


    Collection getCurrentUserOrganisationUnits(Session session) {
        // Retry, waiting one second before each attempt.
        for (int i = 0; i < maxAttempts; i++) {
            try {
                Thread.sleep(1000);
                Collection units = session.getOrganisationUnits();
                if (units == null) {
                    break;
                }
                // Any non-null collection, even an empty one, is returned here; only the post-loop
                // check requires it to be non-empty.
                return units;
            } catch (Exception ex) {
                InteractionTracker.getInstance().trackEvent("(providesCurrentUserOrganisationUnits) caught Attempt " + (i + 1));
            }
        }

        if (session != null && session.getOrganisationUnits() != null && !session.getOrganisationUnits().isEmpty()) {
            return session.getOrganisationUnits();
        }

        InteractionTracker.getInstance().trackEvent("(providesCurrentUserOrganisationUnits) Session is null? " + (session == null));


        if (session != null && session.getOrganisationUnits() != null) {
            InteractionTracker.getInstance().trackEventWithDetails("Organisation Unit is empty.",
                    new Pair<>("User: ", session.getUser().getName()),
                    new Pair<>("Organisation: ", session.getOrganisationName()));
        } else if (session != null) {
            InteractionTracker.getInstance().trackEventWithDetails("Organisation Unit is null.",
                    new Pair<>("User: ", session.getUser().getName()),
                    new Pair<>("Organisation: ", session.getOrganisationName()));

        }

        return new ArrayList();
    }


}
