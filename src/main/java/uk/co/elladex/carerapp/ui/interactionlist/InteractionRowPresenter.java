/*
 * Fills one interaction list row from an Interaction: bind stores the view and interaction, then
 * runs a fixed series of steps that set heights, labels, banners, the responsible-people photo and
 * the state, each writing straight to InteractionListView. Most helpers read the interaction and
 * view fields, so bind must run before any of them. Dependencies are package-private fields set
 * from outside by the members injector, not through a constructor. When a closed interaction is
 * ready for remote refresh and the device is connected, a refresh is scheduled 30 seconds later;
 * it reloads the interaction and queues a GetRemoteInteractionsJob, and at most one is pending per
 * presenter.
 */
package uk.co.elladex.carerapp.ui.interactionlist;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.birbit.android.jobqueue.JobManager;

import java.sql.SQLException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.analytics.InteractionListener;
import org.apache.commons.collections4.CollectionUtils;
import app.config2.FeatureFlags;
import app.util.DateFormats;
import app.forms.NetworkUtils;
import app.forms.ParameterValueFormatter;
import app.forms.Scheduler;
import app.forms.StringUtils;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.GetRemoteInteractionsJob;
import uk.co.elladex.carerapp.data.model.Alarm;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.ResponsiblePerson;
import uk.co.elladex.carerapp.data.model.collection.NonSystemPersonCollection;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsPresenter;

public class InteractionRowPresenter {

	InteractionDetailsPresenter detailsPresenter;
	JobManager jobManager;
	NetworkUtils connectivity;
	NonSystemPersonCollection personDao;
	ParameterValueFormatter stringUtils;
	FeatureFlags featureFlags;
	Scheduler scheduler;
	InteractionListener logger;

	/**
	 * Set by bind and read by every helper below.
	 */
	protected Interaction interaction;
	private InteractionListView view;

	/**
	 * Pending delayed refresh; each new schedule cancels it before replacing it.
	 */
	private Future refreshFuture;

    /**
     * The left container's params, captured in applyLayoutParams; setHeight reads this field, so
     * it needs applyLayoutParams to have run first.
     */
    private ViewGroup.LayoutParams layoutParams;

	/**
	 * Uses the taller NFC height when the interaction has NFC or is bulk closable, otherwise the
	 * default height. Details and card get the same top margin, and the card also gets a left
	 * margin; all three sets of params are written back to the view.
	 */
	protected void applyLayoutParams() {
		RelativeLayout.LayoutParams detailsLayoutParams = view.getDetailsLayoutParams();
		RelativeLayout.LayoutParams cardLayoutParams = view.getCardLayoutParams();
		Resources resources = view.getResources();
		layoutParams = view.getLeftContainer().getLayoutParams();
		int dimen =  interaction.hasNfc() || isBulkClosable()
				? R.dimen.list_item_with_nfc_height
				: R.dimen.list_item_default_height;
		layoutParams.height = resources.getDimensionPixelSize(dimen);
		detailsLayoutParams.setMargins(0, resources.getDimensionPixelSize(R.dimen.interaction_item_details_margin_top_dip), 0, 0);
		cardLayoutParams.setMargins(resources.getDimensionPixelOffset(R.dimen.interaction_item_card_margin_left_dip), resources.getDimensionPixelSize(R.dimen.interaction_item_details_margin_top_dip), 0, 0);
		view.setContainerLayoutParams(layoutParams);
		view.setDetailsLayoutParams(detailsLayoutParams);
		view.setCardLayoutParams(cardLayoutParams);
	}

	/**
	 * The subtitle is "location - specificType" from the instance, each part formatted and then
	 * the joined string formatted again; with no instance the details are hidden.
	 */
	protected void bindInstanceLabel() {
		if (interaction.getNourishInstance() != null) {
			String location = stringUtils.format(interaction.getNourishInstance().getLocation());
			String specificType = stringUtils.format(interaction.getNourishInstance().getSpecificType());
			view.setSubTitle(stringUtils.format(location + " - " + specificType));
		} else {
			view.hideDetails();
		}
	}

	protected void bindAlarms() {
		view.showMenu(interaction);
	}

	protected void setHeight(int dimen) {
		// Changes only the cached params height and does not pass the params to the view again.
		Resources resources = view.getResources();
		layoutParams.height = resources.getDimensionPixelSize(dimen);
	}

	/**
	 * Rows that pass hasEditableContent get the full bindContent pass; the others only hide the
	 * responsible-people count.
	 */
	private void updateItemVisibility() {
		if (hasEditableContent(interaction)) {
			bindContent();
		} else {
			view.setResponsiblePeopleCount(View.GONE);
		}
	}

	private void updateBulkClosed() {
		if(isBulkClosable()) {
			view.setBannerVisibility(View.VISIBLE);
		}else {
			view.setBannerVisibility(View.GONE);
		}
	}

	/**
	 * True only when the interaction is bulk closed and BULK_CLOSE is enabled; it also selects the
	 * taller row height.
	 */
	private boolean isBulkClosable() {
		return interaction.isBulkClosed() && featureFlags.isEnabled(FeatureFlags.BULK_CLOSE);
	}

	private void updateNfcTag() {
		if (StringUtils.isNotBlank(interaction.getNfcTagId())) {
			view.scrollTo(View.VISIBLE);
		} else {
			view.scrollTo(View.GONE);
		}
	}

	private void updateBespokeVisibility() {
		if(interaction.isBespoke()) {
			view.setAlarmStatus(View.VISIBLE);
		} else {
			view.setAlarmStatus(View.GONE);
		}
	}

	private void updateUnassignedView() {
		if (CollectionUtils.isNotEmpty(interaction.getResponsiblePeople())) {
			view.hideLoading();
		} else {
			view.showEmptyState();
		}
	}

	/**
	 * Chooses the state key in priority order: cancelled, then snoozed as "due", then closed, then
	 * planned, else null. Example: a closed interaction whose highest alarm has state s and is
	 * closed gives "s_closed".
	 */
	private void updateStateLabel() {
		String title = interaction.isCancelled()?"cancelled":interaction.isSnoozed()?"due":interaction.isClosed()
																	?closedState(interaction)
																	:interaction.isPlanned()
																	?plannedState(interaction)
																	:null;
		view.showTitleMessage(title);
	}


	/**
	 * Makes no change while search is open. A row ready for remote refresh takes the refresh path
	 * and gets a visible card background; otherwise the background is hidden only at scroll
	 * position 0 and left as it was at other positions.
	 */
	private void updateAutoRefresh() {
		if (view.isSearchOpen()) {
			return;
		} else if (isReadyForRemoteRefresh()) {
			updateRefreshState();
			view.setCardBackground(View.VISIBLE);
		} else if (view.getScrollPosition() == 0) {
			view.setCardBackground(View.GONE);
		}
	}

	/**
	 * Online, it shows the hint and schedules a delayed refresh; offline, it only refreshes the
	 * list. Progress visibility is updated in both cases.
	 */
	private void updateRefreshState() {
		if (connectivity.isConnected()) {
			view.showSearchHint();
			scheduleRefresh();
		} else {
			view.refreshList();
		}
		updateProgressVisibility();
	}


	/**
	 * Closed here means the state string equals "closed", not isClosed(); a null state counts as
	 * not closed.
	 */
	private void bindState() {
		boolean isClosed = interaction.getState() != null && interaction.getState().equals("closed");
		detailsPresenter.updateInteraction(interaction, isClosed);
		updateProgressVisibility();
	}

	private void updateProgressVisibility() {
		if(view.isEmpty()) {
			view.setBannerColor(View.VISIBLE);
		} else {
			view.setBannerColor(View.GONE);
		}
	}

	/**
	 * showProgress runs first in every case. Late rows with a due alarm or a snooze show the
	 * overdue time and the due-alarm status; otherwise sticky rows hide the banner, and the rest
	 * show the time formatted with DateFormats.time.
	 */
	private void updateTimeInfo() {
		view.showProgress();
		if(interaction.isLate() && (interaction.getDueAlarm() != null || interaction.isSnoozed())) {
			showOverdue();
			showDueAlarm();
		}else if(interaction.isSticky()) {
			view.hideBanner();
		} else {
			view.setDateHeader(TimeAdapter.formatTime(interaction.time(), DateFormats.time));
			view.hideSearch();
		}
	}


	/**
	 * Ready when the interaction is computable or its service specification calculates numeric
	 * values, it is closed, it has no computed parameters yet and it has parameter values.
	 * getServiceSpecification is only called when the interaction is not computable, and it must
	 * then be non-null.
	 */
	private boolean isReadyForRemoteRefresh() {
		return (interaction.isComputable() || interaction.getServiceSpecification().hasCalculateNumericValues())
				&& interaction.isClosed()
				&& CollectionUtils.isEmpty(interaction.getComputedParameters())
				&& interaction.getParameterValues().hasValues();
	}

	/**
	 * Runs on the scheduler after the delay: it reloads the interaction and queues the job only if
	 * it is still ready, so an interaction whose computed parameters arrived in the meantime is
	 * not fetched again.
	 */
	private void refreshInteraction() {
		interaction.refresh();
		if(! isReadyForRemoteRefresh()) {
			return ;
		}
		GetRemoteInteractionsJob job = new GetRemoteInteractionsJob(interaction.getOrganisationUnitId());
		job.forceRun();
        job.setInteraction(interaction);
		jobManager.addJobInBackground(job);
	}

	private void showDueAlarm() {
		final Alarm alarm = interaction.getDueAlarm();
		if(alarm != null) {
			if(alarm.hasAlarmState()) {
				view.clearSearch();
			} else {
				view.notifyDataChanged();
			}
		}
	}

	/**
	 * cancel(true) can interrupt a refresh that is already running; the delay is passed to the
	 * scheduler as 30000 milliseconds.
	 */
	private void scheduleRefresh() {
		// Replaces any pending refresh with one 30 seconds from now
		Future currentFuture = refreshFuture;
		if(currentFuture != null) {
			currentFuture.cancel(true);
		}
		refreshFuture = scheduler.schedule(() -> refreshInteraction(),
				TimeUnit.SECONDS.toMillis(30));
	}

	/**
	 * Under 60 minutes it shows whole late minutes with late_minutes; at 60 or more it divides the
	 * truncated count by 60, rounds up and uses minutes_ago. Example: 59.9 gives 59; 61.5
	 * truncates to 61, and ceil(61/60) = 2. The raw double is passed as well.
	 */
	private void showOverdue() {
		double overdueTime = interaction.overdueTimeInMinutes();
		int time = (int) overdueTime;
		int text;
		if (overdueTime >= 60) {
			text = R.plurals.minutes_ago;
			time = (int) Math.ceil((double) time / 60);
		} else {
			text = R.plurals.late_minutes;
		}
		view.updateProgress(text, time, overdueTime);
	}

	/**
	 * Called for each row; later steps can overwrite earlier ones, for example updateNfcTag and
	 * bindContent both set the same scroll state.
	 */
	public void bind(InteractionListView view, Interaction interaction) {
		this.view = view;
		this.interaction = interaction;
		applyLayoutParams();
		updateBespokeVisibility();
		updateTimeInfo();
		bindAlarms();
		bindInstanceLabel();
		updateNfcTag();
		updateBulkClosed();
		updateItemVisibility();
		view.showNotes(interaction);
		updateUnassignedView();
		view.openInteraction(interaction);
	}

	/**
	 * Runs only when hasEditableContent holds; it repeats the NFC check from updateNfcTag, then
	 * fills the header, the people, the state label, the refresh and the state.
	 */
	private void bindContent() {
		view.setResponsiblePeopleCount(View.VISIBLE);
		if (StringUtils.isNotBlank(interaction.getNfcTagId())) {
			view.scrollTo(View.VISIBLE);
		} else {
			view.scrollTo(View.GONE);
		}
		view.showInteractionDetails(interaction);
		bindHeader();
		bindResponsiblePeople();
		updateStateLabel();
		updateAutoRefresh();
		bindState();
	}

	private void bindHeader() {
		view.showAlarm(interaction);
	}

	/**
	 * The photo is the closer's when the closer is among the responsible people; the title shows
	 * the extra count, so three people give "+2".
	 */
	private void bindResponsiblePeople() {
		if (CollectionUtils.isNotEmpty(interaction.getResponsiblePeople())) {
			view.setTimeVisibility(View.VISIBLE);
			int minCarerId = Integer.MAX_VALUE;
			boolean hasClosedBy = false;
			for (ResponsiblePerson responsiblePerson : interaction.getResponsiblePeople()) {
				if (responsiblePerson.getCarer().getId() < minCarerId) {
					minCarerId = responsiblePerson.getCarer().getId();
				}
				if (interaction.getCloser() != null && responsiblePerson.getCarer().getId() == interaction.getCloser().getId()) {
					hasClosedBy = true;
				}
			}

			String picture;
			if (hasClosedBy) {
				picture = interaction.getCloser().getDefaultPhoto().getUrl();
			} else {
				// With no closer among the responsible people, the photo comes from the person
				// with the lowest carer id. If the lookup fails, it falls back to the closer's
				// photo, or to none if there is no closer.
				try {
					picture = ((Person) personDao.whereId(minCarerId).first()).getDefaultPhoto().getUrl();
				} catch (SQLException e) {
					logger.logException(e);
					picture = interaction.getCloser() != null ? interaction.getCloser().getDefaultPhoto().getUrl() : null;
				}
			}

			// The picture URL may be null here, when the lookup failed and there is no closer.
			view.showError(picture);
			if(interaction.getResponsiblePeople().size() > 1) {
				view.setNotesCount(View.VISIBLE);
				view.setTitle("+" + (interaction.getResponsiblePeople().size() - 1));
			}else{
			    view.setNotesCount(View.GONE);
			}
		} else {
			view.setTimeVisibility(View.GONE);
		}
	}

	/**
	 * Returns the highest alarm's state, with "_closed" appended when that alarm is closed; with
	 * no alarm it returns "ok".
	 */
	private String closedState(Interaction interaction) {
		final Alarm alarm = interaction.getHighestAlarm();
		if(alarm != null) {
			boolean isClosed = alarm.isClosed();
			String state = alarm.getState();
			return isClosed ? String.format("%s_closed", state) : state;
		}
		return "ok";
	}

	/**
	 * Same as closedState except that no alarm gives an empty string instead of "ok".
	 */
	private String plannedState(Interaction interaction) {
		final Alarm alarm = interaction.getHighestAlarm();
		if(alarm != null) {
			boolean isClosed = alarm.isClosed();
			String state = alarm.getState();
			return isClosed ? String.format("%s_closed", state) : state;
		}
		return "";
	}

	/**
	 * True when any of these holds: there are responsible people, a manual alarm is set, the
	 * public note is blank, the private note is blank on a cancelled interaction, there are filled
	 * parameter values, or the interaction is closed or snoozed.
	 */
	private boolean hasEditableContent(Interaction interaction) {
		boolean isEmptyResponsiblePeopleCount = CollectionUtils.isNotEmpty(interaction.getResponsiblePeople());
		boolean isEmptyAlarm = interaction.getManualAlarm() != null;
		boolean isEmptyNote = StringUtils.isBlank(interaction.getNotePublic())
				|| (StringUtils.isBlank(interaction.getNotePrivate())
				 && interaction.isCancelled());
		boolean isEmptyFilledParameters = CollectionUtils.isNotEmpty(interaction.getFilledParameterValues());

		return  isEmptyResponsiblePeopleCount
				|| isEmptyAlarm
				|| isEmptyNote
				|| isEmptyFilledParameters
				|| interaction.isClosed() || interaction.isSnoozed();
	}
}
