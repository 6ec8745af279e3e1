/*
 * Callbacks the single-resident overview presenter sends its screen, which is also an
 * ActivityHost. The calls fall into four groups: the empty text and refresh spinner; the two
 * interaction lists, each loaded with a request id; the styled summary sections and photos; and
 * navigation to the profile, services, interactions, alarms, a date picker or one interaction.
 */
package ui.views;

import android.text.Spannable;

import java.util.Date;

import base.ActivityHost;

import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;

/**
 * The single-resident overview as its presenter drives it: the summary sections, the two short
 * interaction lists, the photos and the screens it opens.
 */
public interface InteractionView extends ActivityHost {

    /**
     * Shows the empty text.
     */
    void showContent();

    /**
     * Hides the empty text.
     */
    void clearList();

    /**
     * Stops the pull-to-refresh spinner.
     */
    void showEmpty();

    /**
     * Loads the coming and recent interaction lists again.
     */
    void reloadTimeline();

    /**
     * Loads the coming interactions list, tagged with the request id.
     */
    void showTitlePerson(String requestId, Person client);

    /**
     * Loads the recent interactions list, tagged with the request id.
     */
    void showSubtitlePerson(String requestId, Person client);

    void showDetails(Spannable text);

    void showNotes(Spannable text);

    void showNoInteractions();

    void showSaved();

    /**
     * Shows the large photo behind the header.
     */
    void showStatus(String url);

    /**
     * Shows the client's own photo.
     */
    void showMessage(String url);

    /**
     * Opens the client's profile.
     */
    void showPerson(Person client);

    /**
     * Opens the services list to start an interaction on the date.
     */
    void showPersonDate(Person client, Date date);

    /**
     * Opens the client's interactions for the date.
     */
    void showDuePerson(Person client, Date date);

    /**
     * Opens the client's alarms.
     */
    void showCarer(Person client);

    /**
     * Opens a date picker set to the date.
     */
    void showDate(Date date);

    void showInteraction(Interaction interaction, Person client);
}
