/*
 * Turns an incoming link into an interaction id, checks that someone is signed in, and queues a
 * forced GetRemoteDeepLinkInteractionJob. The success and error callbacks both go back to the main
 * thread through Scheduler before they touch the view. start must be given the view, because the
 * callbacks later read the view field it sets.
 */
package deeplink;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import app.forms.Scheduler;
import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.GetRemoteDeepLinkInteractionJob;
import uk.co.elladex.carerapp.business.job.api.NotFoundException;

/**
 * Follows a link to one interaction, such as https://host/interactions/123 or
 * carerapp://interactions/123: the interaction is fetched from the backend and stored (which may
 * switch the session to the interaction's organisation unit), then its details open.
 */
public class DeepLinkPresenter {
    private final Session session;
    private final JobManager jobManager;
    private final Scheduler scheduler;
    private DeepLinkView view;

    public DeepLinkPresenter(Session session, JobManager jobManager, Scheduler scheduler) {
        this.session = session;
        this.jobManager = jobManager;
        this.scheduler = scheduler;
    }

    /**
     * The interaction id is the part of the link after "interactions"; 0 when there is none.
     */
    static int readInteractionId(Uri link) {
        if (link == null) {
            return 0;
        }
        List<String> parts = new ArrayList<>();
        if (link.getHost() != null) {
            parts.add(link.getHost());
        }
        parts.addAll(link.getPathSegments());
        // indexOf finds the first "interactions", so only the part right after it is read.
        int index = parts.indexOf("interactions");
        if (index < 0 || index + 1 >= parts.size()) {
            return 0;
        }
        // A non-numeric or too large id such as 99999999999 gives 0; a negative id parses here and
        // is turned away by start.
        try {
            return Integer.parseInt(parts.get(index + 1));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * link may be null when the screen was opened without one.
     */
    public void start(DeepLinkView view, Uri link) {
        this.view = view;
        int interactionId = readInteractionId(link);
        // Zero and negative ids count as not understood, and this check comes before the sign-in
        // check.
        if (interactionId <= 0) {
            view.showMessage(R.string.deep_link_not_understood);
            return;
        }
        if (!session.isLoggedIn()) {
            view.showMessage(R.string.deep_link_sign_in_first);
            return;
        }

        view.showMessage(R.string.deep_link_opening);
        GetRemoteDeepLinkInteractionJob job = new GetRemoteDeepLinkInteractionJob();
        job.setId(interactionId);
        // The interaction is fetched even when the stored interactions count as fresh.
        job.forceRun();
        // The job answers on its own thread.
        job.setCallback(saved -> scheduler.runOnMainThread(() -> onFetched(interactionId, saved)));
        // The backend answers a missing interaction with 404, which arrives as NotFoundException.
        job.setErrorCallback((message, error) -> scheduler.runOnMainThread(() -> {
            if (error instanceof NotFoundException) {
                this.view.showMessage(R.string.deep_link_not_found);
            } else {
                this.view.showMessage(message);
            }
        }));
        jobManager.addJobInBackground(job);
    }

    /**
     * saved is the list the job hands back; an empty one is treated like a 404.
     */
    private void onFetched(int interactionId, List saved) {
        if (saved.isEmpty()) {
            view.showMessage(R.string.deep_link_not_found);
        } else {
            view.openInteractionDetails(interactionId);
        }
    }
}
