/*
 * Screen for composing a message to carers, acting as the view for ComposeMessagePresenter.
 * onCreate injects the presenter, hands it the draft passed in the "message" extra, and builds the
 * toolbar whose send action calls onSendClicked. Each resume re-initialises the presenter and each
 * pause calls updateDraft. Recipients are picked in AssignCarerActivity: openCarerSelection sends
 * the current carers out, and onActivityResult returns the chosen list to the presenter through
 * setReceivers.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import mvp.MessageSendView;
import navigation.BackIntent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import app.presenter.ComposeMessagePresenter;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Message;

public class MessageSendActivity extends ParentActivity implements MessageSendView {

    /**
     * Matches the AssignCarerActivity result in onActivityResult; results with any other request
     * code are ignored.
     */
    private static final int CARERS_SELECTION_REQUEST_CODE = 22;

    @BindView(R.id.activity_send_message_recipients)
    TextView recipients;

    @BindView(R.id.activity_send_message_subject)
    TextView subject;

    @BindView(R.id.activity_send_message_body)
    EditText body;

    @Inject
    ComposeMessagePresenter presenter;

    @Override
    public void openCarerSelection(Message message) {
        Intent intent = new Intent(this, AssignCarerActivity.class);
        // The carers already on the message go out under the same "carers_list" key that
        // onActivityResult reads back.
        intent.putExtra("carers_list", message.getCarersFromRecipients());
        intent.putExtra("title", getString(R.string.message_new_select_carers_title));
        startActivityForResult(intent, CARERS_SELECTION_REQUEST_CODE);
    }

    @Override
    public void setRecipients(String carers) {
        recipients.setText(carers);
    }

    @Override
    public String getSubject() {
        return subject.getText().toString();
    }

    @Override
    public void setSubject(String subject) {
        this.subject.setText(subject);
    }

    @Override
    public String getBody() {
        return body.getText().toString();
    }

    @Override
    public void setBody(String body) {
        this.body.setText(body);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, or results for another request, leave the recipients untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == CARERS_SELECTION_REQUEST_CODE) {
            // The cast is unchecked; the element type is whatever AssignCarerActivity put under
            // "carers_list".
            List selectableCarers = (List) data
                    .getSerializableExtra("carers_list");
            presenter.setReceivers(selectableCarers);
        }

    }

    @Override
    public void onBackPressed() {
        exitWithTransition();
    }

    @Override
    public void exitWithTransition() {
        // Both back press and exitWithTransition start a BackIntent with the still and out-right
        // animations.
        Intent intent = new BackIntent(this);
        startActivityWithFlags(intent, R.anim.still, R.anim.out_right_180);
    }

    @Override
    public String getScreenName() {
        return "new_message_screen";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_send_message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before loadMessage, which already uses the injected presenter.
        getNavigator().injectMessageSend(this);
        loadMessage();
        setupToolbar();
        intentFlags.add(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Override
    protected void onDestroy() {
        presenter.hideProgress();
        super.onDestroy();
    }

    private void loadMessage() {
        // When the extra is absent, as when MessagesListsActivity.onNewClicked starts this screen,
        // getSerializableExtra returns null and the presenter receives a null draft.
        Message message = (Message) getIntent().getSerializableExtra("message");
        presenter.setDraft(message);
    }

    public void onToClicked(View view) {
        presenter.saveDraft();
    }

    private void setupToolbar() {
        toolbar.setSupportActionBar(this);
        toolbar.setTitle(R.string.screen_messages);
        toolbar.showAction(getString(R.string.message_new_send_button), this::onSendMessage);
    }

    public void onSendMessage(View view) {
        presenter.onSendClicked();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.initialize();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause, including the one when AssignCarerActivity opens, pushes the current field
        // contents into the presenter's draft.
        presenter.updateDraft();
    }
}
