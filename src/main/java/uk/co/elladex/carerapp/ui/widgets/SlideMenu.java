/*
 * Builds the drawer's menu list once in the constructor and keeps a handle on the messages entry
 * so its count can change later. Every entry action closes the drawer first, then opens a screen,
 * shows the logout dialog, or starts the database upload. The upload reports progress and outcome
 * through the injected ProgressIndicator and SnackbarMaker. loadUnreadMessagesCount queues a job
 * whose callback updates the count, refreshes the list and posts the count on the EventBus. Every
 * drawer call also copes with a layout that has no drawer_layout view.
 */
package uk.co.elladex.carerapp.ui.widgets;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.birbit.android.jobqueue.JobManager;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.analytics.InteractionListener;
import app.config2.FeatureFlags;
import app.forms.Scheduler;
import app.logout.LogoutDialogView;
import app.progress.ProgressIndicator;
import app.session.UserSession;
import app.upload.DatabaseConfig;
import app.util.Session;
import chat.ChatLauncher;
import de.greenrobot.event.EventBus;
import events.MomentCountUpdate;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.db.GetUnreadMessagesCountJob;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.adapters.SlideMenuAdapter;
import uk.co.elladex.carerapp.ui.slidemenu.CountPendingResourcesView;
import uk.co.elladex.carerapp.ui.view.activity.MessagesListsActivity;
import uk.co.elladex.carerapp.ui.view.activity.ResidentsAlarmsListActivity;
import widget.MenuItem2;
import widget.SnackbarMaker;

/**
 * The side menu of the residents list: messages with the unread count, alarms, the connection
 * and pending sync state, a database backup, log out and the app version. It lives in the
 * activity's drawer, whose layout holds R.id.drawer_layout and the list R.id.slide_menu_list.
 */
public class SlideMenu {

    /**
     * Name of the local database file that a backup uploads.
     */
    private static final String DATABASE_NAME = "CarerAppDB";

    /**
     * Used for every view lookup, string and database path, and to start the screens that menu
     * entries open.
     */
    private final Activity activity;
    /**
     * Used only to record upload errors.
     */
    private final InteractionListener tracker;
    /**
     * Only its id is read, to count that person's unread messages.
     */
    private final Person person;
    private final LogoutDialogView logoutDialog;
    /**
     * Receives the database file and reports progress and the end state through a
     * TransferListener.
     */
    private final DatabaseConfig backupUploader;
    private final JobManager jobManager;
    private final ProgressIndicator progress;
    /**
     * Filled into the version string shown on the last entry.
     */
    private final String versionName;
    private final EventBus eventBus;
    private final SlideMenuAdapter adapter;
    private final SnackbarMaker snackbarMaker;

    /**
     * Null when the activity's layout has no drawer_layout view; every method that uses it checks
     * for that first.
     */
    private final DrawerLayout drawerLayout;
    /**
     * Assigned by createItems during construction, and updated by onUnreadCountLoaded.
     */
    private MenuItem2 messagesItem;

    /**
     * The activity's content view must already be set, because the drawer and the list are looked
     * up here.
     */
    public SlideMenu(Activity activity,
                     InteractionListener tracker,
                     Person person,
                     Collection menuExtras,
                     Session session,
                     LogoutDialogView logoutDialog,
                     DatabaseConfig backupUploader,
                     JobManager jobManager,
                     ProgressIndicator progress,
                     Scheduler scheduler,
                     ChatLauncher chatLauncher,
                     String versionName,
                     FeatureFlags featureFlags,
                     EventBus eventBus,
                     UserSession userSession,
                     SlideMenuAdapter adapter,
                     SnackbarMaker snackbarMaker) {
        this.activity = activity;
        this.tracker = tracker;
        this.person = person;
        this.logoutDialog = logoutDialog;
        this.backupUploader = backupUploader;
        this.jobManager = jobManager;
        this.progress = progress;
        this.versionName = versionName;
        this.eventBus = eventBus;
        this.adapter = adapter;
        this.snackbarMaker = snackbarMaker;

        drawerLayout = activity.findViewById(R.id.drawer_layout);
        // Building the items here ensures messagesItem exists before any unread count callback can
        // reach it.
        setupList();
    }

    private void setupList() {
        RecyclerView list = activity.findViewById(R.id.slide_menu_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        // The adapter is given the same layout manager that the list uses.
        adapter.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        adapter.setItems(createItems());
    }

    private List<MenuItem2> createItems() {
        List<MenuItem2> items = new ArrayList<>();

        // Kept in a field, because it is the only entry whose count changes after creation.
        messagesItem = new MenuItem2(activity.getString(R.string.slide_menu_messages),
                R.drawable.ic_slide_menu_messages,
                v -> openScreen(new Intent(activity, MessagesListsActivity.class)));
        items.add(messagesItem);

        items.add(new MenuItem2(activity.getString(R.string.slide_menu_alarms),
                R.drawable.ic_slide_menu_alarms,
                v -> openScreen(new Intent(activity, ResidentsAlarmsListActivity.class))));

        // Carries a CountPendingResourcesView, built for this activity, in place of an icon
        // resource.
        items.add(new MenuItem2(activity.getString(R.string.slide_menu_sync_status),
                new CountPendingResourcesView(activity), new ArrayList()));

        items.add(new MenuItem2(activity.getString(R.string.slide_menu_backup),
                R.drawable.ic_slide_menu_backup, v -> backUpDatabase()));

        items.add(new MenuItem2(activity.getString(R.string.slide_menu_logout),
                R.drawable.ic_slide_menu_logout, v -> logOut()));

        // The version entry has icon 0 and a null listener. The cast makes the null select the
        // MenuItem2 constructor that takes a click listener.
        items.add(new MenuItem2(activity.getString(R.string.slide_menu_version, versionName),
                0, (View.OnClickListener) null));

        return items;
    }

    /**
     * The drawer is closed before the new screen starts, so it is shut when the user comes back.
     */
    private void openScreen(Intent intent) {
        close();
        activity.startActivity(intent);
    }

    private void logOut() {
        close();
        logoutDialog.showDialog();
    }

    /**
     * Uploads a copy of the local database for support; progress shows in a dialog and the
     * outcome in a snackbar.
     */
    private void backUpDatabase() {
        close();
        // getDatabasePath only builds the path inside the app's database folder; it doesn't check
        // that the file exists.
        File database = activity.getDatabasePath(DATABASE_NAME);
        // The dialog opens before the upload starts. Completion, failure, cancellation and onError
        // each dismiss it.
        progress.showProgress(R.string.slide_menu_backup_progress);
        backupUploader.uploadAsync(database, new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Other states, such as in progress or waiting, change nothing here, so the dialog
                // stays up until one of the end states arrives.
                if (state == TransferState.COMPLETED) {
                    progress.dismiss();
                    snackbarMaker.showMessage(R.string.slide_menu_backup_done, Snackbar.LENGTH_LONG);
                } else if (state == TransferState.FAILED || state == TransferState.CANCELED) {
                    progress.dismiss();
                    snackbarMaker.showMessage(R.string.slide_menu_backup_failed, Snackbar.LENGTH_LONG);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // Skips updates while the total is still 0, avoiding a division by zero. The
                // product is formed in long before dividing, so 512 of 2048 bytes gives 25.
                if (bytesTotal > 0) {
                    progress.updateProgress((int) (bytesCurrent * 100 / bytesTotal));
                }
            }

            @Override
            public void onError(int id, Exception ex) {
                // The exception goes to the tracker before the dialog is dismissed and the failure
                // message is shown.
                tracker.recordException(ex);
                progress.dismiss();
                snackbarMaker.showMessage(R.string.slide_menu_backup_failed, Snackbar.LENGTH_LONG);
            }
        });
    }

    /**
     * The job reports its count as a Number, which is read here as an int.
     */
    private void onUnreadCountLoaded(Object result) {
        int count = ((Number) result).intValue();
        messagesItem.setCount(count);
        // Only the item object changed, not its position, so the whole list is refreshed to redraw
        // the count.
        adapter.notifyDataSetChanged();
        // The toolbar's notification icon follows the same count.
        eventBus.post(new MomentCountUpdate(count));
    }

    /**
     * Animated close of the start-side drawer, used at the start of every menu action.
     */
    private void close() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Counts the current user's unread, unarchived messages on the job queue.
     */
    public void loadUnreadMessagesCount() {
        // The job runs in the background on the JobManager, and its result arrives in
        // onUnreadCountLoaded.
        GetUnreadMessagesCountJob job = new GetUnreadMessagesCountJob("slide-menu", person.getId());
        job.setCallback(this::onUnreadCountLoaded);
        jobManager.addJobInBackground(job);
    }

    public void toggle() {
        if (drawerLayout == null) {
            return;
        }
        // Opens or closes the start-side drawer depending on whether it is open now.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Closes the menu at once, without the sliding animation.
     */
    public void onDrawerClosed() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START, false);
        }
    }

    public void lockDrawer() {
        if (drawerLayout != null) {
            // Locked closed, the drawer can no longer be swiped open by the user; unlockDrawer
            // returns it to normal behaviour.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public void unlockDrawer() {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }
}
