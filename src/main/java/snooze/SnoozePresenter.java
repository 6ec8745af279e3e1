/*
 * Backs the snooze form. setup fills the header and adds one checkbox per entry of DELAY_MINUTES,
 * recording each box in options. The view reports every check change to onOptionChanged, which
 * keeps at most one box checked and tracks its delay in selectedDelay. save then applies that
 * delay to snoozedInteraction on a background thread and reports success on the main thread.
 */
package snooze;

import android.content.Context;
import android.widget.CheckBox;

import java.util.LinkedHashMap;
import java.util.Map;

import app.forms.Scheduler;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;

/**
 * Snoozes an interaction: the carer picks one delay and may type a reason; saving moves the
 * interaction's start and finish by the delay from the original times, stores the reason as the
 * public note and saves it, which queues it for sync.
 */
public class SnoozePresenter {

    /**
     * The delays offered, in minutes. The first one is selected when the form opens.
     */
    static final int[] DELAY_MINUTES = {15, 30, 60, 120};

    private final Context context;
    private final ServiceCategoryResolver categoryResolver;
    private final Scheduler scheduler;

    /**
     * Maps each checkbox to its delay in minutes, in DELAY_MINUTES order; onOptionChanged ignores
     * a box that is missing from it.
     */
    private final Map<CheckBox, Integer> options = new LinkedHashMap<>();
    private SnoozeView view;
    private Interaction originalInteraction;
    private Interaction snoozedInteraction;
    /**
     * Null while no box is checked; save does nothing then.
     */
    private Integer selectedDelay;

    public SnoozePresenter(Context context, ServiceCategoryResolver categoryResolver, Scheduler scheduler) {
        this.context = context;
        this.categoryResolver = categoryResolver;
        this.scheduler = scheduler;
    }

    public void setup(SnoozeView view, Interaction originalInteraction, Interaction snoozedInteraction, Person client) {
        this.view = view;
        this.originalInteraction = originalInteraction;
        this.snoozedInteraction = snoozedInteraction;

        view.setupToolbar();
        view.setClient(client);
        view.setServiceName(snoozedInteraction.getServiceName());
        view.setCategory(categoryResolver.getCategoryForInteraction(snoozedInteraction));

        // Cleared so that a repeated setup starts with no old checkboxes in the map and no delay
        // selected.
        options.clear();
        selectedDelay = null;
        for (int i = 0; i < DELAY_MINUTES.length; i++) {
            int delay = DELAY_MINUTES[i];
            // The delay both chooses the plural form and fills its format argument, e.g. 15 picks
            // the resource's form for 15 and writes 15 into it.
            String name = context.getResources().getQuantityString(R.plurals.snooze_delay_minutes, delay, delay);
            // The row reports its initial state through onOptionChanged, so the map must already
            // hold the checkbox when it is checked: it is added unchecked, then checked.
            CheckBox checkBox = view.addOptionView(name, false);
            options.put(checkBox, delay);
            if (i == 0) {
                checkBox.setChecked(true);
            }
        }
    }

    /**
     * Only one delay is selected at a time: checking one clears the others.
     */
    public void onOptionChanged(CheckBox checkBox, boolean isChecked) {
        Integer delay = options.get(checkBox);
        if (delay == null) {
            return;
        }
        if (isChecked) {
            selectedDelay = delay;
            // Unchecking the others calls back here with false. E.g. checking 60 while 15 is
            // checked sets selectedDelay to 60; 15's callback then leaves it alone, because 15
            // differs from 60.
            for (CheckBox other : options.keySet()) {
                if (other != checkBox && other.isChecked()) {
                    other.setChecked(false);
                }
            }
        } else if (delay.equals(selectedDelay)) {
            selectedDelay = null;
        }
    }

    /**
     * Without a selected delay there is nothing to save. The database write runs in the
     * background; the view is told on the main thread.
     */
    public void save(String reason) {
        if (selectedDelay == null) {
            return;
        }
        // Copied to a final local because the lambda needs an effectively final value, and
        // selectedDelay may change before the task runs.
        final int delay = selectedDelay;
        scheduler.runInBackground(() -> {
            // The delay is added to the original interaction's times, not to the snoozed copy's
            // current ones.
            boolean saved = snoozedInteraction.snooze(delay, originalInteraction.getStartAt(),
                    originalInteraction.getFinishAt(), reason);
            // When snooze returns false, the view gets no callback.
            if (saved) {
                scheduler.runOnMainThread(view::onSaveSuccess);
            }
        });
    }
}
