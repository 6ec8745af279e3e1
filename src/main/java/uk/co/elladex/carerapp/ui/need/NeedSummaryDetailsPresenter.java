/*
 * Fills a need details view. attachView loads the need by id, keeps the update time and the
 * provided service id, then pushes the title, formatted dates, a description editor and three
 * labelled sections to the view. A feature flag chooses between two string resources for each
 * section label. A separate startTimer and stopTimerAndTrack pair reports the time between the two
 * calls as an analytics event. startTimer must come first because the start time is cleared after
 * each report.
 */
package uk.co.elladex.carerapp.ui.need;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.analytics.InteractionListener;
import app.text.DocumentStep;
import app.config2.FeatureFlags;
import uk.co.elladex.carerapp.data.model.Need;
import uk.co.elladex.carerapp.data.model.collection.NeedQuery;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import watchers.Database;

public class NeedSummaryDetailsPresenter {

    private final NeedQuery needCollection;

    private NeedSummaryDetailsView view;

    private final InteractionListener analytics;

    private final Database formatter;

    private final FeatureFlags featureFlags;

    private Date startTime;

    /**
     * Holds the provided service id from the intent, not the need's id; populateView passes it to
     * the description lookup.
     */
    private int needId;

    private Need need;

    private String updateTime;

    public NeedSummaryDetailsPresenter(InteractionListener analytics, Database formatter, FeatureFlags featureFlags, NeedQuery needCollection) {
        this.analytics = analytics;
        this.formatter = formatter;
        this.featureFlags = featureFlags;
        this.needCollection = needCollection;
    }

    public void startTimer() {
        startTime = TimeAdapter.now();
    }

    public void stopTimerAndTrack() {
        // Example: a start of 10,000 ms and a now of 73,500 ms give 63,500 ms, reported as 63
        // because the integer division truncates.
        long elapsed = TimeAdapter.toEpochMillis(TimeAdapter.now()) - TimeAdapter.toEpochMillis(startTime);

        Map<String, Object> attributes = new HashMap<>();
        attributes.put("time (s)", elapsed / 1000L);

        analytics.trackEventWithAttributes("Care Plan Summary Details", attributes);
        // Cleared after reporting, so each report needs a fresh startTimer call.
        startTime = null;
    }

    public void attachView(NeedSummaryDetailsView view, NeedSummaryDetailsIntent intent) {
        this.view = view;
        // The view is stored first and the need loaded before populateView, which reads both.
        this.need = loadNeed(intent.getNeedId());
        this.updateTime = intent.getUpdateTime();
        this.needId = intent.getProvidedServiceId();

        // Runs only once the view, need, update time and service id are all set, since the
        // view-filling steps read each of them.
        populateView();
    }

    private void populateView() {
        view.setTitle(need.getTitle());
        view.setDates(formatter.formatDates(need));

        showDescription();
        view.showIdentifiedNeed(getIdentifiedNeedLabel(), need.getIdentifiedNeed());
        view.showPlannedOutcomes(getPlannedOutcomesLabel(), need.getPlannedOutcomes());
        view.showHowToAchieveOutcomes(getHowToAchieveLabel(), need.getHowToAchieveOutcomes());

        view.showNeed(need);
        view.setUpdateTime(updateTime);
    }

    private void showDescription() {
        // The description is looked up by the provided service id and shown with 3 as the view's
        // maxLines argument. The listener maps replace and append to two different error messages.
        view.showTextEditor(need.getDescription(needId), 3, new DocumentStep() {
            @Override
            public void onReplace() {
                view.showErrorMessage(2131953011);
            }

            @Override
            public void onAppend() {
                view.showErrorMessage(2131953009);
            }
        });
    }

    private String getIdentifiedNeedLabel() {
        // When the new-design flag is on, the first resource is used, otherwise the second; the
        // two label getters below follow the same pattern.
        return view.getString(isNewDesign() ? 2131951690 : 2131952223);
    }

    private String getPlannedOutcomesLabel() {
        return view.getString(isNewDesign() ? 2131951679 : 2131952913);
    }

    private String getHowToAchieveLabel() {
        return view.getString(isNewDesign() ? 2131952075 : 2131952216);
    }

    private Need loadNeed(int id) {
        try {
            // Takes the first row matching the id. On SQLException an empty Need is returned, so
            // the screen is still filled instead of failing.
            return (Need) needCollection.whereId(id).first();
        } catch (SQLException exception) {
            return new Need();
        }
    }

    private boolean isNewDesign() {
        return featureFlags.isEnabled(FeatureFlags.NEW_DESIGN);
    }

}
