/*
 * A recycler adapter that shows one PupilSizeView per choice and tracks which choice is selected.
 * setChoices replaces the list. Each bind wires a click handler that reports the tapped choice to
 * the listener and then marks it selected, which redraws every item against the new selection.
 * When readOnly is true, no click handlers are attached, and the selection stays at the value
 * given to the constructor.
 */
package uk.co.elladex.carerapp.ui.parameters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.Parameter;
import watchers.ActionListener;

public class PupilSizeAdapter extends RecyclerView.Adapter
{

    class PupilSizeViewHolder extends RecyclerView.ViewHolder
    {

        public PupilSizeViewHolder(final PupilSizeView pupilView)
        {
            super(pupilView);
        }

        /**
         * The listener receives the choice before the selection changes and the list redraws.
         */
        private void onItemClicked(
                final ActionListener    listener,
                final CoercedChoice     choice,
                final View              view)
        {
            listener.onAction(choice);
            PupilSizeAdapter.this.setSelected(choice);
        }

        /**
         * Set on every bind so that a recycled item view reports the choice it now shows, not the
         * one it showed before.
         */
        public void bindItemClick(final CoercedChoice choice, final ActionListener listener)
        {
            if (!PupilSizeAdapter.this.readOnly)
                itemView.setOnClickListener(view -> onItemClicked(listener, choice, view));
        }

    }


    private final Context           context;
    private final Parameter         parameter;
    private final List              choices;
    private final ActionListener    listener;
    private final boolean           readOnly;

    private CoercedChoice selected;

    public PupilSizeAdapter(
            final Context           context,
            final ActionListener    listener,
            final Parameter         parameter,
            final CoercedChoice     selectedChoice,
            final boolean           readOnly)
    {
        this.context  = context;
        this.listener = listener;
        this.parameter = parameter;
        // The adapter's own list, filled by setChoices; getItemCount is 0 until then.
        this.choices = new ArrayList<>();
        this.selected = selectedChoice;
        this.readOnly = readOnly;
    }


    private void setSelected(final CoercedChoice choice)
    {
        selected = choice;
        // The whole data set is refreshed because both the previously selected item and the newly
        // selected item need redrawing.
        notifyDataSetChanged();
    }


    public void setChoices(final Collection choices)
    {
        this.choices.clear();
        this.choices.addAll(choices);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount()
    {
        return choices.size();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        // Items must be CoercedChoice objects. Holders come only from onCreateViewHolder, so the
        // holder and view casts hold.
        CoercedChoice choice = (CoercedChoice) choices.get(position);

        PupilSizeViewHolder pupilSizeViewHolder = (PupilSizeViewHolder) holder;
        PupilSizeView pupilSizeView = (PupilSizeView) pupilSizeViewHolder.itemView;
        pupilSizeViewHolder.bindItemClick(choice, listener);
        pupilSizeView.bind(parameter, choice, selected);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        // viewType is ignored; every row is a new PupilSizeView.
        return new PupilSizeViewHolder(new PupilSizeView(context));
    }

}
