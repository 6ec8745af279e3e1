/*
 * Screen showing one message, driven by an injected MessageDetailPresenter through the
 * MessageComposerView callbacks. The message comes from the static currentMessage, or else from
 * the id in the intent. The presenter pushes text into the views and hides buttons, and the button
 * handlers forward taps to the presenter. Back and hideSending both go to a BackIntent and finish
 * this screen. When the rendered body contains a link matching the organisation pattern, all web
 * URLs in it are made clickable.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import ui.views.MessageComposerView;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import app.forms.StringUtils;
import app.presenter.MessageDetailPresenter;
import app.text.DocumentStep;
import app.text.TooltipBuilder;
import imaging.ImageLoader2;
import navigation.BackIntent;

import uk.co.elladex.carerapp.data.model.Message;

public class MessageDetailsActivity extends ParentActivity implements MessageComposerView {
    /**
     * Static, so the value is shared across instances and outlives this activity; when it is null,
     * onCreate falls back to the "message_id" extra.
     */
    public static Message currentMessage;

    @BindView(2131363195) TextView subject;
    @BindView(2131362419) TextView from;
    @BindView(2131363276) TextView to;
    @BindView(2131363270) TextView time;
    @BindView(2131362007) TextView body;
    @BindView(2131362156) ImageView contactPhoto;
    @BindView(2131363279) TextView toToggleView;

    @BindView(2131361943) ImageView archiveButton;
    @BindView(2131363081) ImageView seenButton;
    @BindView(2131362985) ImageView replyButton;
    @BindView(2131362986) ImageView replyAllButton;

    @Inject MessageDetailPresenter presenter;
    @Inject ImageLoader2 imageLoader;

    @Override
    public void showSender(String senderName) {
        // Newlines become <br /> before parsing, because Html.fromHtml would otherwise treat them
        // as plain whitespace; the result goes into the subject view.
        subject.setText(Html.fromHtml(senderName.replace("\n", "<br />")));
    }

    @Override
    public void showSubject(String recipient) {
        // The whole string is underlined and then coloured by a second span that covers index 0 to
        // its length.
        SpannableString content = StringUtils.underlined(recipient);
        content.setSpan(new ForegroundColorSpan(getResources().getColor(2131100551)), 0,
                content.length(), 0);
        toToggleView.setText(content);

    }

    @Override
    protected int getLayoutResId() {
        return 2131558680;
    }

    @Override
    public void showBody(String body) {
        time.setText(body);
    }

    @Override
    public void showTime(String date) {
        // The string is used as the image source and loaded into the contact photo view.
        imageLoader.load(2131230961, date, contactPhoto);
    }

    @Override
    public void clearComposer() {
        replyButton.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(Message currentMessage) {
        // The message is passed as an extra to MessageSendActivity, and this screen stays open
        // underneath it.
        Intent i = new Intent(this, MessageSendActivity.class);
        i.putExtra("message", currentMessage);
        startActivity(i);
    }

    @Override
    public void showTitle(String body) {
        from.setText(body);
    }

    @Override
    public void showSending() {
        archiveButton.setImageResource(2131230875);
    }

    @Override
    public void hideSending() {
        // Opens the BackIntent with two animation resources and finishes, so this screen leaves
        // the back stack.
        startActivityWithFlags(new BackIntent(this),
                2130772026, 2130772027);
        finish();
    }

    @Override
    public void showSent() {
        seenButton.setVisibility(View.GONE);
    }

    @Override
    public void showRecipient(String body) {
        // Same newline-to-break conversion as showSender, followed by the host-link check on the
        // rendered text.
        this.body.setText(Html.fromHtml(body.replace("\n", "<br />")));
        linkifyBody();
    }

    @Override
    public void showAttachments() {
        replyAllButton.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNavigator().injectMessageDetails(this);

        initToolbar();
        // The presenter may receive null here; the id is then chosen below.
        presenter.setMessage(currentMessage);

        if (currentMessage == null) {
            // With no stored message, the id comes from the intent, and 0 is used when the extra
            // is absent.
            presenter.setMessageId(getIntent().getIntExtra("message_id", 0));
        } else {
            presenter.setMessageId(currentMessage.getId());
        }

        intentFlags.add(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending presenter jobs are cancelled on pause, and onResume calls refresh, so each
        // return reloads the message.
        presenter.cancelJobs();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }

    /**
     * The four button handlers take a View and forward straight to the presenter.
     */
    public void onArchiveClicked(View view) {
        presenter.toggleArchived();
    }

    public void onMarkAsUnreadClicked(View view) {
        presenter.toggleRead();
    }

    public void onReplyClicked(View view) {
        presenter.replyToSender();
    }

    public void onReplyAllClicked(View view) {
        presenter.replyAll();
    }

    @Override
    public void onBackPressed() {
        // Back takes the same path as hideSending instead of the default finish.
        hideSending();
    }

    private void initToolbar() {
        toolbar.setSupportActionBar(this);
        toolbar.setTitle(2131952713);
    }

    @Override
    public void showOption(String path, int index,
                              DocumentStep currentStep) {
        // Builds a tooltip on the recipient view with the given text and limit and attaches
        // toggling to toToggleView for the current step.
        TooltipBuilder.forView(to)
                .withText(path)
                .withLimit(index)
                .attachToggle(toToggleView, currentStep);
    }

    /**
     * Collects every link in the text that points to one of the organisation hosts.
     */
    private static List extractLinks(String qualifiedName) {

        // Raw list of matched substrings; it is empty when nothing matches.
        List links = new ArrayList();

        // Case-insensitive pattern for http or https links on the listed host names; each full
        // match (group 0) is collected.
        Pattern p = Pattern.compile("((https?):(//)+"
                + "(dev-org||beta-org||demo-org||org).appdomain.example"
                + "+[\\\\w\\\\d:#@%/;$()~_?\\\\+-=\\\\\\\\\\\\.&]*)", Pattern.CASE_INSENSITIVE);

        Matcher m = p.matcher(qualifiedName);

        // find walks through the text, so matches come back in order of appearance and do not
        // overlap.
        while (m.find()) {
            links.add(qualifiedName.substring(m.start(0), m.end(0)));
        }

        return links;
    }

    /**
     * Linkifies web URLs in the message body when it contains links to the organisation hosts.
     */
    private void linkifyBody() {
        // Reads the view's rendered text, so HTML tags have already been removed by Html.fromHtml.
        List links = extractLinks(body.getText().toString());
        // The match list only decides whether to linkify at all. Linkify.WEB_URLS then links every
        // web URL in the body, including ones that did not match the pattern.
        if (links.size() > 0) {
            Linkify.addLinks(body, Linkify.WEB_URLS);
        }
    }
}
