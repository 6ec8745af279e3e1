/*
 * Presents one Monday-to-Sunday week of shift allocations. selectedDate is the anchor:
 * computeWeekDates fills weekDates with Monday at index 0 through Sunday at index 6. refreshView
 * then writes the headers, date labels, week label and selection to the view, and the local and
 * remote load jobs request exactly weekDates[0] to weekDates[6]. attachView must come first, since
 * almost every method dereferences view. weekDates must be filled before any job is created or the
 * view refreshed. initialLoad and dayAutoSelected block scroll-driven selection until the list
 * settles at scroll state 0.
 */
package app.rota;

import de.greenrobot.event.EventBus;

import com.birbit.android.jobqueue.JobManager;

import org.apache.commons.collections4.CollectionUtils;

import app.util.DateFormats;
import app.util.Session;

import events.ShiftsEvent;

import java.util.Collection;
import java.util.Date;

import app.presenter.BaseDataPresenter;

import uk.co.elladex.carerapp.business.job.api.GetRemoteDataAbstractJob;
import uk.co.elladex.carerapp.business.job.api.GetRemoteShiftAllocationsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalShiftAllocationsJob;
import uk.co.elladex.carerapp.data.model.ShiftAllocation;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

import app.forms.Scheduler;

public class ShiftRotaPresenter extends BaseDataPresenter {
    /**
     * True after construction and after each restartLoading. While set, bound data scrolls to the
     * selected day and selectDateFromString is ignored.
     */
    private boolean initialLoad;
    private final Session session;
    /**
     * Seven dates, Monday at index 0 through Sunday at index 6, recomputed from selectedDate.
     */
    private final Date[] weekDates;
    private RotaView view = null;
    private Date selectedDate = TimeAdapter.today();
    /**
     * Set when selectCurrentDay has scrolled the list itself. It keeps the resulting scroll
     * callbacks from changing the selection back.
     */
    private boolean dayAutoSelected = false;

    /**
     * During an initial or restarted load, the list is moved to the selected day once the data is
     * bound.
     */
    @Override
    protected void onDataBound() {
        if (this.initialLoad) {
            selectCurrentDay();
        }
    }

    @Override
    protected GetLocalDataAbstractJob createLocalJob() {
        // Queries local allocations from Monday through Sunday of the shown week, tagged with the
        // base presenter's request id.
        return new GetLocalShiftAllocationsJob(getRequestId(), this.weekDates[0], this.weekDates[6]);
    }

    @Override
    protected GetRemoteDataAbstractJob createRemoteJob() {
        // The remote query sends the session's organisation unit id and the week's Monday and
        // Sunday, both in the slash date format.
        return new GetRemoteShiftAllocationsJob(this.session.getOrganisationUnit().getId(), TimeAdapter.format(this.weekDates[0], DateFormats.slashDate), TimeAdapter.format(this.weekDates[6], DateFormats.slashDate));
    }

    @Override
    protected void showData(Collection collection) {
        // Markers are hidden first and then reshown only for days that have allocations. A null or
        // empty collection leaves all seven hidden.
        super.showData(collection);
        hideAllDays();
        if (CollectionUtils.isNotEmpty(collection)) {
            highlightShiftDays(collection);
        }
    }

    public ShiftRotaPresenter(JobManager jobManager, EventBus eventBus, Scheduler scheduler, Session session) {
        super(jobManager, eventBus, scheduler);
        this.weekDates = new Date[7];
        this.initialLoad = true;
        this.session = session;
    }

    /**
     * weekDates is recomputed before refreshView because every label reads it. refreshDayStates
     * runs after refreshView, so its reset of all seven colours is what remains, with today's
     * column recoloured only when today is not the selected date. restartLoading sets initialLoad
     * again, so the next bound data scrolls to the new selection.
     */
    public void setSelectedDate(Date date) {
        this.selectedDate = date;
        computeWeekDates();
        refreshView();
        refreshDayStates();
        // The new week's shifts mark their days again once they are shown.
        hideAllDays();
        restartLoading();
    }

    public void showDatePicker() {
        // Hands the current selection to the view as the starting date.
        this.view.showSelectedDate(this.selectedDate);
    }

    /**
     * Each select method takes its weekday's slot in weekDates, for example Friday at index 4. It
     * repaints the selection and details, then scrolls the list to that day through
     * selectCurrentDay.
     */
    public void selectFriday() {
        Date[] dateArr = this.weekDates;
        this.selectedDate = dateArr[4];
        updateSelectedDay();
        selectCurrentDay();
    }

    public void selectMonday() {
        this.selectedDate = this.weekDates[0];
        updateSelectedDay();
        selectCurrentDay();
    }

    public void selectSaturday() {
        Date[] dateArr = this.weekDates;
        this.selectedDate = dateArr[5];
        updateSelectedDay();
        selectCurrentDay();
    }

    /**
     * Only state 0 clears both flags, so later selectDateFromString calls take effect.
     */
    public void onScrollStateChanged(int i) {
        if (i == 0) {
            this.dayAutoSelected = false;
            this.initialLoad = false;
        }
    }

    /**
     * Parses the date shown by the scrolled list and repaints the header selection. It does not
     * call selectCurrentDay, so the list is not scrolled again from here.
     */
    public void selectDateFromString(String str) {
        if (this.initialLoad || this.dayAutoSelected) {
            return;
        }
        this.selectedDate = TimeAdapter.parseDate(str);
        updateSelectedDay();
    }

    public void selectSunday() {
        Date[] dateArr = this.weekDates;
        this.selectedDate = dateArr[6];
        updateSelectedDay();
        selectCurrentDay();
    }

    public void selectThursday() {
        Date[] dateArr = this.weekDates;
        this.selectedDate = dateArr[3];
        updateSelectedDay();
        selectCurrentDay();
    }

    public void selectTuesday() {
        this.selectedDate = this.weekDates[1];
        updateSelectedDay();
        selectCurrentDay();
    }

    public void selectWednesday() {
        Date[] dateArr = this.weekDates;
        this.selectedDate = dateArr[2];
        updateSelectedDay();
        selectCurrentDay();
    }

    /**
     * EventBus dispatches onEventMainThread handlers on the main thread. The event is passed on to
     * the base presenter's state handling.
     */
    public void onEventMainThread(ShiftsEvent shiftsEvent) {
        onStateEvent(shiftsEvent);
    }

    /**
     * Must be called before any other presenter method, since the others use view without a null
     * check.
     */
    public void attachView(RotaView rotaView) {
        this.view = rotaView;
        super.bindView(rotaView);
        showInitialState();
    }

    /**
     * Sets visibility 4 on all seven shift markers. highlightShiftDays later shows the markers for
     * days that have allocations with visibility 0.
     */
    private void hideAllDays() {
        this.view.setMondayVisibility(4);
        this.view.setTuesdayVisibility(4);
        this.view.setWednesdayVisibility(4);
        this.view.setThursdayVisibility(4);
        this.view.setFridayVisibility(4);
        this.view.setSaturdayVisibility(4);
        this.view.setSundayVisibility(4);
    }

    private void resetDayColors() {
        this.view.setMondayColor(2131100558);
        this.view.setTuesdayColor(2131100558);
        this.view.setWednesdayColor(2131100558);
        this.view.setThursdayColor(2131100558);
        this.view.setFridayColor(2131100558);
        this.view.setSaturdayColor(2131100558);
        this.view.setSundayColor(2131100558);
    }

    /**
     * Fills weekDates before refreshView reads it. The progress indicator is shown and hidden
     * within the same call.
     */
    private void showInitialState() {
        computeWeekDates();
        this.view.showProgress();
        this.view.setTitle(2131952962);
        this.view.hideProgress();
        refreshView();
    }

    /**
     * Date.equals compares millisecond values. A match therefore needs today() to give the exact
     * instant stored by dateForDayOfWeek.
     */
    private boolean containsDate(Date date) {
        for (Date date2 : this.weekDates) {
            if (date2.equals(date)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets both flags so the next bound data scrolls to the selected day again. It then cycles
     * the base presenter through pause and onResume.
     */
    private void restartLoading() {
        this.initialLoad = true;
        this.dayAutoSelected = false;
        pause();
        onResume();
    }

    /**
     * The selected date is formatted with fullDate to find its list position. -1 changes nothing,
     * and any other index scrolls there and marks the selection as automatic.
     */
    private void selectCurrentDay() {
        int findDayIndex = this.view.findDayIndex(TimeAdapter.format(this.selectedDate, DateFormats.fullDate));
        if (findDayIndex != -1) {
            this.dayAutoSelected = true;
            this.view.highlightDay(findDayIndex);
        }
    }

    /**
     * Only the weekday of each allocation is used, so this relies on the collection holding only
     * the week the jobs requested. Several allocations on one day set the same marker again.
     */
    private void highlightShiftDays(Collection collection) {
        for (ShiftAllocation shiftAllocation : (Collection<ShiftAllocation>) collection) {
            switch (TimeAdapter.getDayOfWeek(shiftAllocation.getDate())) {
                case MONDAY:
                    this.view.setMondayVisibility(0);
                    break;
                case TUESDAY:
                    this.view.setTuesdayVisibility(0);
                    break;
                case WEDNESDAY:
                    this.view.setWednesdayVisibility(0);
                    break;
                case THURSDAY:
                    this.view.setThursdayVisibility(0);
                    break;
                case FRIDAY:
                    this.view.setFridayVisibility(0);
                    break;
                case SATURDAY:
                    this.view.setSaturdayVisibility(0);
                    break;
                case SUNDAY:
                    this.view.setSundayVisibility(0);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Does nothing when today falls outside the shown week. Otherwise only today's column gets the
     * today colour.
     */
    private void highlightToday() {
        Date date = TimeAdapter.today();
        if (!containsDate(date)) {
            return;
        }
        switch (TimeAdapter.getDayOfWeek(date)) {
            case MONDAY:
                this.view.setMondayColor(2131100550);
                return;
            case TUESDAY:
                this.view.setTuesdayColor(2131100550);
                return;
            case WEDNESDAY:
                this.view.setWednesdayColor(2131100550);
                return;
            case THURSDAY:
                this.view.setThursdayColor(2131100550);
                return;
            case FRIDAY:
                this.view.setFridayColor(2131100550);
                return;
            case SATURDAY:
                this.view.setSaturdayColor(2131100550);
                return;
            case SUNDAY:
                this.view.setSundayColor(2131100550);
                return;
            default:
                return;
        }
    }

    /**
     * The today colour is applied first and the selected column is painted afterwards. So when
     * today is also selected, the selection colour wins. A selectedDate matching none of weekDates
     * leaves only the cleared selection and the today colour.
     */
    private void updateSelectedDay() {
        highlightToday();
        this.view.clearSelection();
        if (this.selectedDate.equals(this.weekDates[0])) {
            this.view.setMondayColor(2131100558);
            this.view.showMondayDetail();
        } else if (this.selectedDate.equals(this.weekDates[1])) {
            this.view.setTuesdayColor(2131100558);
            this.view.showTuesdayDetail();
        } else if (this.selectedDate.equals(this.weekDates[2])) {
            this.view.setWednesdayColor(2131100558);
            this.view.showWednesdayDetail();
        } else if (this.selectedDate.equals(this.weekDates[3])) {
            this.view.setThursdayColor(2131100558);
            this.view.showThursdayDetail();
        } else if (this.selectedDate.equals(this.weekDates[4])) {
            this.view.setFridayColor(2131100558);
            this.view.showFridayDetail();
        } else if (this.selectedDate.equals(this.weekDates[5])) {
            this.view.setSaturdayColor(2131100558);
            this.view.showSaturdayDetail();
        } else if (this.selectedDate.equals(this.weekDates[6])) {
            this.view.setSundayColor(2131100558);
            this.view.showSundayDetail();
        }
    }

    private void updateWeekRange() {
        // The week label is derived from selectedDate alone, in the month format.
        this.view.setWeekRange(TimeAdapter.format(this.selectedDate, DateFormats.month));
    }

    /**
     * Assumes computeWeekDates has already run for the current selectedDate.
     */
    private void refreshView() {
        updateWeekRange();
        updateShiftHeaders();
        updateDateLabels();
        updateSelectedDay();
    }

    private void updateDateLabels() {
        // Each label is the day-of-month number of its column, written as a plain decimal string.
        this.view.setMondayDate(String.valueOf(TimeAdapter.getDayOfMonth(this.weekDates[0])));
        this.view.setTuesdayDate(String.valueOf(TimeAdapter.getDayOfMonth(this.weekDates[1])));
        this.view.setWednesdayDate(String.valueOf(TimeAdapter.getDayOfMonth(this.weekDates[2])));
        this.view.setThursdayDate(String.valueOf(TimeAdapter.getDayOfMonth(this.weekDates[3])));
        this.view.setFridayDate(String.valueOf(TimeAdapter.getDayOfMonth(this.weekDates[4])));
        this.view.setSaturdayDate(String.valueOf(TimeAdapter.getDayOfMonth(this.weekDates[5])));
        this.view.setSundayDate(String.valueOf(TimeAdapter.getDayOfMonth(this.weekDates[6])));
    }

    private void refreshDayStates() {
        resetDayColors();
        // Today's column is recoloured only when the selection is on another day.
        if (TimeAdapter.isToday(this.selectedDate)) {
            return;
        }
        highlightToday();
    }

    private void computeWeekDates() {
        // Each slot is the date of that weekday in the week containing selectedDate, as computed
        // by TimeAdapter.dateForDayOfWeek.
        this.weekDates[0] = TimeAdapter.dateForDayOfWeek(this.selectedDate, TimeAdapter.dayOfWeek.MONDAY);
        this.weekDates[1] = TimeAdapter.dateForDayOfWeek(this.selectedDate, TimeAdapter.dayOfWeek.TUESDAY);
        this.weekDates[2] = TimeAdapter.dateForDayOfWeek(this.selectedDate, TimeAdapter.dayOfWeek.WEDNESDAY);
        this.weekDates[3] = TimeAdapter.dateForDayOfWeek(this.selectedDate, TimeAdapter.dayOfWeek.THURSDAY);
        this.weekDates[4] = TimeAdapter.dateForDayOfWeek(this.selectedDate, TimeAdapter.dayOfWeek.FRIDAY);
        this.weekDates[5] = TimeAdapter.dateForDayOfWeek(this.selectedDate, TimeAdapter.dayOfWeek.SATURDAY);
        this.weekDates[6] = TimeAdapter.dateForDayOfWeek(this.selectedDate, TimeAdapter.dayOfWeek.SUNDAY);
    }

    private void updateShiftHeaders() {
        // Column headers show each date in the weekday format.
        this.view.setMondayHeader(TimeAdapter.format(this.weekDates[0], DateFormats.weekday));
        this.view.setTuesdayHeader(TimeAdapter.format(this.weekDates[1], DateFormats.weekday));
        this.view.setWednesdayHeader(TimeAdapter.format(this.weekDates[2], DateFormats.weekday));
        this.view.setThursdayHeader(TimeAdapter.format(this.weekDates[3], DateFormats.weekday));
        this.view.setFridayHeader(TimeAdapter.format(this.weekDates[4], DateFormats.weekday));
        this.view.setSaturdayHeader(TimeAdapter.format(this.weekDates[5], DateFormats.weekday));
        this.view.setSundayHeader(TimeAdapter.format(this.weekDates[6], DateFormats.weekday));
    }
}
