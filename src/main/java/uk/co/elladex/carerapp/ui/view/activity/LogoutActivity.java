/*
 * Screen shown while the user is signed out. onCreate signs out through the auth manager and fills
 * in the progress texts. onStart passes the "performed_by_user" flag to the presenter and starts
 * the logout, and the presenter then calls back through ContactView to show a name and photo or to
 * leave for sign-in. Leaving for sign-in starts a new, cleared task and finishes this activity.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import javax.inject.Inject;

import app.auth.MsAuthManager;
import app.presenter.LogoutPresenter;
import ui.views.ContactView;
import imaging.ImageLoader2;

import uk.co.elladex.carerapp.ui.signin.SignInActivity;

public class LogoutActivity extends ParentActivity implements ContactView {

    @BindView(2131362059) ImageView carerPhoto;
    @BindView(2131362700) TextView messageView;
    @BindView(2131362058) TextView carerName;
    @BindView(2131362942) ProgressBar progressBar;
    @BindView(2131362651) TextView loadingMessage;

    @Inject LogoutPresenter presenter;
    @Inject ImageLoader2 imageLoader;
    @Inject
    MsAuthManager sessionManager2;

    /**
     * Taken from the intent once in onCreate, false when absent, and handed to the presenter on
     * every start.
     */
    private boolean performedByUser;

    @Override
    protected int getLayoutResId() {
        return 2131558445;
    }

    @Override
    public String getScreenName() {
        return "logout_screen";
    }

    @Override
    public void showName(String name) {
        carerName.setText(name);
    }

    @Override
    public void showEmptyContacts() {
        Intent i = new Intent(this, SignInActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the existing task, so back cannot return to
        // screens from before logout. NO_HISTORY keeps the sign-in screen off the back stack once
        // the user leaves it.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    @Override
    public void showPhone(String photoUrl) {

        // Loads the image at the given URL into the carer photo view through the injected loader.
        imageLoader.load(2131230961, photoUrl, 150, carerPhoto);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNavigator().injectLogout(this);

        // Sign-out happens right after injection, before any view text is set, so it runs even if
        // the presenter never completes.
        sessionManager2.signOut();

        performedByUser = getIntent().getBooleanExtra("performed_by_user", false);

        messageView.setText(getString(2131952191));
        // MULTIPLY mode tints the spinner's indeterminate drawable with a colour resource.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, 2131100598),
                PorterDuff.Mode.MULTIPLY);
        loadingMessage.setText(getString(2131952659));

        intentFlags.add(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.setPerformedByUser(performedByUser);
        // Runs on every onStart, not only the first, so returning to this screen starts the logout
        // again.
        presenter.startLogout();
        analytics.trackEvent("Logout");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After super.onStop, the presenter's registerBus is called.
        presenter.registerBus();
    }
}
