/*
 * Shows a message screen for an incoming deep link and, when the presenter asks, replaces the task
 * with the interaction details screen. onCreate lets the parent set up first, then has the
 * navigator inject the presenter, then hands this view and the launching intent's data URI to the
 * presenter; that URI is null if the intent carried none. start must follow injection because
 * presenter is null until then.
 */
package uk.co.elladex.carerapp.ui.deeplink;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import deeplink.DeepLinkPresenter;
import deeplink.DeepLinkView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsIntent;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;

/**
 * Screen for system to handle deep links.
 */
public class DeepLinkActivity extends ParentActivity implements DeepLinkView {

    DeepLinkPresenter presenter;

    @BindView(R.id.deep_link_message)
    TextView messageView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_deep_link;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNavigator().injectDeepLink(this);
        presenter.start(this, getIntent().getData());
    }

    @Override
    public void showMessage(String message) {
        messageView.setText(message);
    }

    @Override
    public void showMessage(int messageResId) {
        messageView.setText(messageResId);
    }

    @Override
    public void openInteractionDetails(int interactionActionId) {
        InteractionDetailsIntent intent = new InteractionDetailsIntent(this, interactionActionId);
        // NEW_TASK plus CLEAR_TASK empties the existing task so the details screen becomes its
        // root, and finish removes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
