/*
 * Implements the messages view contract for a DataModel presenter, showing chat messages in a list
 * with a loader, an empty-state text and a floating button. Attaching to a window starts and
 * resumes the presenter under a fresh session id; detaching stops and then pauses it. show
 * inflates the layout into this view, binds the children, wires the adapter and button, and only
 * then hands this view to the presenter. The presenter's callbacks then toggle the list, loader
 * and empty text.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnykov.fab.FloatingActionButton;

import java.util.Collection;
import java.util.UUID;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.adapters.MessagesListAdapter;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;

import app.presenter.DataModel;

import ui.views.MessagesPresenter;

/**
 * Chat message list. Its child views exist only after show inflates the layout, so the other view
 * methods must not be called before that.
 */
public class MessagesListView extends LinearLayout implements MessagesPresenter {
    private final MessagesListAdapter adapter;
    private final DataModel presenter;
    private final ParentActivity activity;

    private String sessionId;
    @BindView(R.id.recycler_view)
    EmptyViewRecyclerView recyclerView;
    @BindView(R.id.loader)
    LinearLayout loader;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    public MessagesListView(Activity activity,
                            DataModel presenter, MessagesListAdapter adapter) {
        super(activity);
        // The activity must be a ParentActivity, or this cast throws ClassCastException.
        this.activity = (ParentActivity) activity;
        this.presenter = presenter;
        this.adapter = adapter;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new id on every attach, so reattaching changes it; getSessionId returns null before
        // the first attach.
        sessionId = UUID.randomUUID().toString();
        presenter.onStart();
        presenter.onResume();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.onStop();
        presenter.pause();
    }

    private void setupFab() {
        // Links the floating button to the list's scrolling.
        fab.attachToRecyclerView(recyclerView);
    }

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        setupFab();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void refreshView() {
        // Only hides the list; showItems, through hideContent, makes it visible again.
        recyclerView.setVisibility(GONE);
    }

    @Override
    public void show() {
        View.inflate(activity, R.layout.view_chat_messages, this);
        ButterKnife.bind(this);
        setupRecycler();
        presenter.bindView(this);
    }

    @Override
    public void showEmpty() {
        // no op
    }

    @Override
    public void showItems(Collection messages) {
        adapter.setMessages(messages);
        // hideContent sets the list to VISIBLE, so this reveals the messages just given to the
        // adapter.
        hideContent();
    }

    @Override
    public void hideContent() {
        recyclerView.setVisibility(VISIBLE);
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * clearList hides the empty text and showContent shows it; this class gives the recycler no
     * empty view, so only these two calls change it.
     */
    @Override
    public void clearList() {
        emptyView.setVisibility(GONE);
    }

    @Override
    public void showContent() {
        emptyView.setVisibility(VISIBLE);
    }

    @Override
    public void showErrorDialog() {
        // no op
    }

    @Override
    public void showRetry() {
        loader.setVisibility(GONE);
    }

    @Override
    public void logError(String message, Throwable t) {
        // The throwable is dropped; only the message reaches the activity, with null as the second
        // argument.
        activity.showError(message, null);
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void showLoading() {
        loader.setVisibility(VISIBLE);
    }
}
