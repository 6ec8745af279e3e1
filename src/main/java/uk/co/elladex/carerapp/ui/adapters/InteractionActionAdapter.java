/*
 * RecyclerView adapter that shows one row per InteractionAction, with the action's description as
 * the row text. replaceInteractions swaps the whole list and redraws, and getItemCount and
 * bindItem read the same backing list.
 */
package uk.co.elladex.carerapp.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.InteractionAction;

public class InteractionActionAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;

    private final Context context;

    /**
     * Raw list whose elements must each be an InteractionAction, because bindItem casts them.
     */
    private List interactions;

    public InteractionActionAdapter(Context context) {
        this.context = context;
        // The inflater is fetched once from the system service and reused for every row.
        inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        interactions = new ArrayList();
    }

    /**
     * Clears and then refills the adapter's own list, so the passed collection is not kept. A null
     * argument throws after the clear and leaves the list empty. notifyDataSetChanged then redraws
     * every row.
     */
    public synchronized void replaceInteractions(Collection interactions) {
        this.interactions.clear();

        this.interactions.addAll( interactions );

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return interactions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem( (ViewHolder)holder, position );
    }

    public void bindItem(ViewHolder holder, int position ) {
        Object item = interactions.get(position);

        InteractionAction interactionAction = (InteractionAction) item;

        holder.setDescription( interactionAction.getDescription() );
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate( R.layout.adapter_interaction_action , parent, false);
        return new ViewHolder( view );
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView( R.id.interaction_action )
        TextView interactionAction;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind( this, itemView );
        }

        public void setDescription(String description) {
            interactionAction.setText( description );
        }


    }

}
