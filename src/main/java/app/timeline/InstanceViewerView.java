/*
 * RecyclerView adapter for one instance's timeline. Position 0 is the header, an optional
 * show-more row sits at position 1 or 2, and the remaining rows are interactions. filterResults
 * reloads each incoming interaction from the database, and getItem maps adapter positions back to
 * list indexes by subtracting the rows that come before them. setInstance must be called before
 * the header is created.
 */
package app.timeline;

import app.forms.ParameterValueFormatter;

import app.forms.Scheduler;

import app.analytics.InteractionListener;

import app.ui.BaseSearchAdapter;

import base.ActivityHost;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.NourishInstance;
import uk.co.elladex.carerapp.data.model.SkinConditionLocation;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.helper.BodyLocationIndex;
import uk.co.elladex.carerapp.ui.instanceviewer.InstanceTimelineInteractionViewHolder;
import uk.co.elladex.carerapp.ui.instanceviewer.InstanceTimelineShowMoreHolder;
import uk.co.elladex.carerapp.ui.instanceviewer.ShowMoreListener;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceSectionHeaderViewHolder;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceViewerHeaderViewHolder;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionSearchResultViewHolder;

/**
 * Lists the interactions of an instance below a header that depends on the instance type
 */
public class InstanceViewerView extends BaseSearchAdapter {

	private final InteractionQuery interactionDao;

	private final InteractionListener errorHandler;
	private NourishInstance instance;
	private final BodyLocationIndex skinHelper;
	private final ParameterValueFormatter skinConditionsHelper;
	/**
	 * Adds the show-more row, which changes extraItemCount and every position mapping in getItem.
	 */
	private boolean showMoreEnabled;
	private ShowMoreListener showMoreListener;
	/**
	 * With show-more on, this puts one interaction above the show-more row, which moves that row
	 * from position 1 to position 2.
	 */
	private boolean showSummaryFirst;

	public InstanceViewerView(Context context, InteractionQuery interactionDao, Scheduler scheduler, InteractionListener errorHandler, BodyLocationIndex skinHelper, ParameterValueFormatter skinConditionsHelper) {
		super(context, scheduler);
		this.interactionDao = interactionDao;
		this.errorHandler = errorHandler;
		this.skinHelper = skinHelper;
		this.skinConditionsHelper = skinConditionsHelper;
	}

	/**
	 * Load an interaction by id; null if the query fails
	 */
	private Interaction loadInteraction(int interactionId) {
		try {
			return (Interaction) interactionDao.whereId(interactionId).first();
		} catch (SQLException e) {
			errorHandler.onError(e);
			return null;
		}
	}

	private RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
		// A null instance fails here, so setInstance must run first; any type other than skin gets
		// the status-row header.
		switch (instance.getInstanceType()) {
			case "skin":
				SkinConditionLocation skinCondition = new SkinConditionLocation(skinHelper.resolveInstance(instance));
				return new SkinInstanceViewerHeaderViewHolder(
						inflater.inflate(R.layout.skin_instance_viewer_header, parent, false),
						instance,
						skinCondition,
						skinConditionsHelper
				);
			default:
				return new SkinInstanceSectionHeaderViewHolder(inflater.inflate(R.layout.instance_viewer_status_row, parent, false), 3);
		}
	}

	@Override
	protected String getItemText(Object searchResultHint) {
		return serviceNameOf((Interaction) searchResultHint);
	}

	/**
	 * Index of the first planned, non-sticky interaction that follows a closed, cancelled or sticky one; 0 if there is none
	 */
	@Override
	public int countResults(Collection c) {
		boolean foundClosed = false;
		int count = 0;
		// Example with interactions each in a single state: closed, planned, planned returns 1;
		// planned, closed, planned returns 2; a list with no closed, cancelled or sticky entry
		// returns 0.
		for (Interaction interaction : (Collection<Interaction>) c) {
			if (interaction.isClosed() || interaction.isCancelled() || interaction.isSticky()) foundClosed = true;

			if (foundClosed && interaction.isPlanned() && !interaction.isSticky()) {
				return count;
			}
			count++;
		}
		return 0;
	}

	@Override
	protected int extraItemCount() {
		if (instance == null) return 0;
		// One row for the header, plus one more when the show-more row is on.
		return showMoreEnabled ? 2 : 1;
	}

	@Override
	protected Collection filterResults(Collection results) {
		List<Interaction> filtered = new ArrayList<>();
		for (Interaction _interaction : (Collection<Interaction>) results) {
			// Each entry is re-read by id, so the list holds the database copies; entries whose
			// load returns null are dropped, so the result can be shorter than the input.
			Interaction interaction = loadInteraction(_interaction.getId());
			if (interaction != null) {
				filtered.add(interaction);
			}
		}
		return filtered;
	}

	@Override
	public Interaction getItem(int position) {

		// The header and the show-more row carry no interaction
		if (position == 0) return null;
		if (showMoreEnabled) {
			if (showSummaryFirst) {
				if (position == 2) return null;
			} else {
				if (position == 1) return null;
			}
		}

		// Example with show-more on: with summary first, position 1 gives an extra of 2 minus 1
		// and so index 0, and position 3 gives index 1; without summary first, position 2 gives
		// index 0.
		int extra = extraItemCount();
		if (showMoreEnabled) {
			if (showSummaryFirst) {
				if (position <= 2) {
					extra--;
				}
			} else {
				if (position <= 1) {
					extra--;
				}
			}
		}

		position = position - extra;
		if (position > items.size()) return null;
		return (Interaction) items.get(position);
	}

	protected String serviceNameOf(Interaction listing) {
		return listing.getServiceName();
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0) return 100;
		// Type 101 marks the show-more row; the base adapter decides the types of interaction
		// rows.
		if (showMoreEnabled && position == (showSummaryFirst ? 2 : 1)) return 101;
		return super.getItemViewType(position);
	}

	public void setShowSummaryFirst(boolean showSummaryFirst) {
		this.showSummaryFirst = showSummaryFirst;
	}

	public void setInstance(NourishInstance instance) {
		this.instance = instance;
	}

	public void setShowMoreListener(ShowMoreListener ooh) {
		showMoreListener = ooh;
	}

	public void setShowMoreEnabled(boolean b) {
		showMoreEnabled = b;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// getItem is null for the header and show-more rows, so only interaction rows are bound
		// here.
		if (holder instanceof InstanceTimelineInteractionViewHolder && getItem(position) != null) {
			InstanceTimelineInteractionViewHolder holderTimeline = (InstanceTimelineInteractionViewHolder) holder;
			holderTimeline.setInteraction(getItem(position));

			// When the row above is the header or the show-more row, its null item skips the
			// previous-interaction binding.
			if (getItem(position - 1) != null) {
				holderTimeline.bindPreviousInteraction(getItem(position - 1));
			}
		}
		// The base adapter's binding runs afterwards for every holder, including the ones handled
		// above.
		super.onBindViewHolder(holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Types 0 and 1 build interaction rows with different layouts; unmatched types fall
		// through to the base adapter.
		switch (viewType) {
			case 1:
				return new InteractionSearchResultViewHolder((ActivityHost) context, inflater.inflate(R.layout.interaction_list_entry, parent, false));
			case 0:
				return new InstanceTimelineInteractionViewHolder(inflater.inflate(R.layout.instance_timeline_interaction_viewer_top, parent, false), (ActivityHost) context);
			case 100:
				return createHeaderViewHolder(parent);
			case 101:
				return new InstanceTimelineShowMoreHolder(inflater.inflate(R.layout.instance_timeline_show_more, parent, false), showMoreListener);
		}
		return super.onCreateViewHolder(parent, viewType);
	}
}
