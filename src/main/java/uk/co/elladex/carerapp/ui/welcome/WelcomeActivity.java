/*
 * Runs the welcome screen shown while the app loads its data. It binds a carer photo, a name, a
 * progress bar and a message view, and hands all work to an injected WelcomePresenter. The
 * presenter drives the screen through the WelcomeView methods: it fills in carer details and
 * messages and decides which screen to open next. Every navigation method except showLogin also
 * finishes this activity. onCreate injects and starts the presenter, and onResume and onPause tie
 * event delivery to the resumed state.
 */
package uk.co.elladex.carerapp.ui.welcome;

import residents.ClientListFragment;
import common.WelcomeView;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import imaging.ImageLoader2;

import javax.inject.Inject;

import main.MainScreenIntent;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.pin.PinActivity;
import uk.co.elladex.carerapp.ui.timeline.TimelineIntent;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;

public class WelcomeActivity extends ParentActivity implements WelcomeView {

    @BindView(R.id.carerImageView)
    ImageView carerPhotoView;
    @BindView(R.id.carerNameView)
    TextView carerNameView;
    @BindView(R.id.progressBarView)
    ProgressBar progressBarView;
    @BindView(R.id.loadingMessageText)
    TextView loadingMessageView;
    @Inject
    ImageLoader2 imageLoader;
    @Inject
    WelcomePresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void showLogin() {
        Intent intent = new ClientListFragment(this, true);
        // Goes through the inherited startActivityWithFlags with open and close animations, and
        // unlike the other navigation methods it leaves this activity running.
        startActivityWithFlags(intent, R.anim.activity_open_translate_3, R.anim.activity_close_translate_3);
    }

    @Override
    public void openMainScreen3() {
        Intent fseroIntent = new MainScreenIntent(this);
        Intent config = new ClientListFragment(this, true);
        // Builds a back stack from the config intent plus its declared parents, with the main
        // screen intent on top, so Back from the main screen returns to the config intent's
        // screen; finish then drops this screen from the stack.
        TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(config)
                .addNextIntent(fseroIntent)
                .startActivities();
        finish();
    }

    @Override
    public void setCarerName(String name) {
        carerNameView.setText(name);
    }

    @Override
    public void setLoadingMessage(String message) {
        loadingMessageView.setText(message);
    }

    @Override
    public void showCarerPhoto(String url) {
        imageLoader.load(R.drawable.person, url, 150, carerPhotoView);
    }

    @Override
    public void openTimeline(Person person) {
        startActivity(new TimelineIntent(this, person, true));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: presenter and imageLoader stay null until it runs, and
        // presenter.start below dereferences presenter.
        getNavigator().injectWelcome(this);
        // Adds one combined value carrying both flags to the inherited intentFlags collection.
        intentFlags.add(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        presenter.start(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unregister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter registers as sticky, so the latest sync status event posted while this
        // screen was paused is delivered as soon as it resumes.
        presenter.register();
    }

    @Override
    public void openPinScreen() {
        startActivity(new Intent(this, PinActivity.class));
        finish();
    }

    @Override
    public void showLoading() {
        // Only tints the indeterminate drawable by multiplying it with the progress colour; it
        // does not change the bar's visibility.
        progressBarView.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.progress_bar_color), PorterDuff.Mode.MULTIPLY);
    }

}
