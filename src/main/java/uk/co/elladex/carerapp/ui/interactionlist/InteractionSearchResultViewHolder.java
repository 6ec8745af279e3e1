/*
 * Binds an interaction in the search results list. It reuses InteractionViewHolder's
 * presenter-driven binding and adds a day-and-month date. Before the base binding runs, it clears
 * the interaction's NFC tag id. Many view callbacks are overridden with empty bodies. The
 * presenter can call them without touching this row's close icon, NFC icon, notes, parameter
 * values, borders, responsible-people views or layout params.
 */
package uk.co.elladex.carerapp.ui.interactionlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util.DateFormats;
import base.ActivityHost;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class InteractionSearchResultViewHolder extends InteractionViewHolder {

    @BindView(R.id.textView_fullDate)
    TextView dateView;

    public InteractionSearchResultViewHolder(ActivityHost host, View view) {
        super(host, view);
    }

    @Override
    public void bindInteraction(Interaction interaction) {
        // This changes the passed Interaction object itself, so anything else holding the same
        // object also sees a null NFC tag id afterwards.
        interaction.setNfcTagId(null);
        super.bindInteraction(interaction);
        bindDate(interaction);
    }

    private void bindDate(Interaction interaction) {
        // Formats the interaction time with the dayMonth format into the full-date view.
        dateView.setText(TimeAdapter.formatTime(interaction.time(), DateFormats.dayMonth));
    }

    /**
     * The empty overrides from here on leave the corresponding views in their layout defaults.
     */
    @Override
    public void setBannerVisibility(int viewVisibility) {

    }

    @Override
    public void scrollTo(int viewVisibility) {

    }

    @Override
    public void setDetailsLayoutParams(RelativeLayout.LayoutParams layoutParams) {

    }

    @Override
    public void showError(String url) {

    }

    @Override
    public void showNotes(Interaction interaction) {

    }

    @Override
    public void setCardLayoutParams(RelativeLayout.LayoutParams layoutParams) {

    }

    @Override
    public void showInteractionDetails(Interaction interaction) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void setTimeVisibility(int viewVisibility) {

    }

    @Override
    public void setTitle(String text) {

    }

    @Override
    public void setNotesCount(int viewVisibility) {

    }

    @Override
    public void setResponsiblePeopleCount(int visibility) {

    }

    @Override
    public void setContainerLayoutParams(ViewGroup.LayoutParams layoutParams) {

    }
}
