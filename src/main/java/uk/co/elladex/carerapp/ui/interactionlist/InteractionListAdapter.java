/*
 * Adapts a list of Interaction records for a RecyclerView search list built on BaseSearchAdapter.
 * Search results are reloaded from InteractionQuery by id in filterResults, and any item whose
 * lookup gives null is dropped. countResults finds an index in the list. onCreateViewHolder and
 * onBindViewHolder choose the row holder class from the view type and the NEW_INTERACTION_LIST
 * flag. The flag must read the same at create and bind time, or neither bind branch matches and
 * the row is left unfilled.
 */
package uk.co.elladex.carerapp.ui.interactionlist;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.analytics.InteractionListener;
import app.config2.FeatureFlags;
import app.forms.Scheduler;
import app.ui.BaseSearchAdapter;
import base.ActivityHost;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;

public class InteractionListAdapter extends BaseSearchAdapter {

	/**
	 * Reloads each search result by id; an SQLException from it is logged through logger and the
	 * item is skipped.
	 */
	private final InteractionQuery interactionDao;
	private final InteractionListener logger;
	/**
	 * Read both when holders are created and when they are bound, to choose between the old and
	 * new row layouts.
	 */
	private final FeatureFlags featureFlags;

	public InteractionListAdapter(final Context context, final InteractionQuery interactionDao,
								  final Scheduler scheduler, InteractionListener logger, FeatureFlags featureFlags) {
		super(context, scheduler);
		this.interactionDao = interactionDao;
		this.logger = logger;
		this.featureFlags = featureFlags;
	}

	@Override
	protected String getItemText(final Object item) {
		// The base class matches on the service name; every item must be an Interaction or the
		// cast throws ClassCastException.
		return serviceNameOf((Interaction) item);
	}

	protected String serviceNameOf(final Interaction interaction) {
		return interaction.getServiceName();
	}

	/**
	 * Walks the list in order and returns the index of the first planned, non-sticky item found at
	 * or after the first closed, cancelled or sticky one; returns 0 when there is none, including
	 * for an empty list. Example: [closed, open, planned] gives 2, while [planned, closed] gives 0
	 * because the planned item comes first.
	 */
	@Override
	public int countResults(final Collection list) {
		int i = 0;
		boolean isClosedFound = false;
		for (final Object object : list) {
			final Interaction interaction = (Interaction) object;
			if (interaction.isClosed() || interaction.isCancelled() || interaction.isSticky()) {
				isClosedFound = true;
			}
			// A sticky item sets the flag but can never be the index returned.
			if (isClosedFound && interaction.isPlanned() && !interaction.isSticky()) {
				return i;
			}
			i++;
		}
		return 0;
	}

	@Override
	protected Collection filterResults(final Collection items) {
		final List interactions = new ArrayList();
		for (final Object object : items) {
			final Interaction interaction = (Interaction) object;
			final Interaction interaction2 = findInteraction(interaction.getId());
			if (interaction2 != null) {
				interactions.add(interaction2);
			}
		}
		return interactions;
	}

	/**
	 * Returns the first row with this id, or null after logging when the query throws
	 * SQLException.
	 */
	private Interaction findInteraction(int interactionId) {
		try {
			return (Interaction) interactionDao.whereId(interactionId).first();
		} catch (SQLException e) {
			logger.logException(e);
		}
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(getItem(position) != null ) {
			if (holder instanceof NewInteractionViewHolder && featureFlags.isEnabled(FeatureFlags.NEW_INTERACTION_LIST)) {
				((NewInteractionViewHolder) holder).setInteraction((Interaction) getItem(position));
			}
			if (holder instanceof InteractionViewHolder && !featureFlags.isEnabled(FeatureFlags.NEW_INTERACTION_LIST)) {
				((InteractionViewHolder) holder).bindInteraction((Interaction) getItem(position));
			}
		}
		super.onBindViewHolder(holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			case 0:
				if(featureFlags.isEnabled(FeatureFlags.NEW_INTERACTION_LIST)) {
					return new NewInteractionViewHolder(
							this.inflater.inflate(R.layout.interaction_item_new,
									parent, false), (ActivityHost) context, false);
				}
				return new InteractionViewHolder((ActivityHost) context,
						this.inflater.inflate(R.layout.interaction_item,
								parent, false));
			case 1:
				if(featureFlags.isEnabled(FeatureFlags.NEW_INTERACTION_LIST)) {
					return new NewInteractionViewHolder(
							this.inflater.inflate(R.layout.interaction_item_new,
									parent, false), (ActivityHost) context, true);
				}
				return new InteractionSearchResultViewHolder((ActivityHost) context,
						this.inflater.inflate(R.layout.interaction_search_result,
								parent, false));
			default:
				return super.onCreateViewHolder(parent, viewType);
		}
	}
}
