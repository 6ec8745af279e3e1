/*
 * Fills a body-map detail screen for one skin condition and starts archiving it. attachView keeps
 * the view, loads the condition by id from the query object and, only if one was found, pushes
 * each field to the view in a fixed order. Archiving is handed to ArchiveConditionDialog with this
 * presenter as listener. When the dialog reports success, onDismiss sets RESULT_OK and finishes
 * the view.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.app.Activity;

import app.analytics.InteractionListener;
import app.util.DateFormats;
import app.util.Session;

import java.sql.SQLException;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.SkinCondition;
import uk.co.elladex.carerapp.data.model.SkinConditionLocation;
import uk.co.elladex.carerapp.data.model.collection.SkinConditionQuery;
import uk.co.elladex.carerapp.data.model.helper.BodyLocationIndex;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class ArchivedConditionPresenter
    implements BodyMapDetailsPresenter, ConditionActionListener {

  private BodyMapDetailsView view;
  private SkinCondition condition;

  private final InteractionListener analytics;
  private final ArchiveConditionDialog dialog;
  private final Session networkStatus;

  private final BodyLocationIndex locationHelper;
  private final SkinConditionQuery dao;

  public ArchivedConditionPresenter(InteractionListener analytics,
                                    ArchiveConditionDialog dialog,
                                    Session networkStatus,
                                    BodyLocationIndex locationHelper,
                                    SkinConditionQuery dao) {
    this.analytics = analytics;
    this.dialog = dialog;
    this.networkStatus = networkStatus;
    this.locationHelper = locationHelper;
    this.dao = dao;
  }

  @Override
  public void attachView(BodyMapDetailsView view, BodyMapDetailsIntent intent) {
    this.view = view;
    loadCondition(intent.getConditionId());
    // A missing row or a failed query leaves condition unchanged, so on a first attach no show
    // method runs.
    if (condition != null) {
      showLocation();
      showStartDate();
      showWoundType();
      showTreatment();
      showTreatmentFrequency();
      showDescription();
      showFinishedOn();
      showEditActions();
    }
  }

  private void loadCondition(int id) {
    try {
      // The first match of the query is cast to SkinCondition. A SQLException is logged to
      // analytics instead of thrown, so callers must check condition for null.
      condition = (SkinCondition) dao.whereId(id).first();
    }
    catch (SQLException e) {
      analytics.logException(e);
    }
  }

  @Override
  public void archiveCondition(int conditionId) {
    analytics.logEvent("Body_Map_archived_clicked");
    dialog.open(conditionId, this);
  }

  @Override
  public void onDismiss() {
    // Called by ArchiveConditionDialog after the archive job succeeds. The result is set before
    // finish so that it goes back with the closing screen.
    view.setResult(Activity.RESULT_OK);
    view.finish();
  }

  private void showEditActions() {
    // Status and stage controls appear only while online and for a condition that is not archived.
    // Both receive the condition id.
    if (networkStatus.isOnline() && !condition.isArchived()) {
      view.showStatus(condition.getId());
      view.showStage(condition.getId());
    }
  }

  private void showFinishedOn() {
    // The finish date is shown, formatted as a slash date, only for an archived condition that has
    // one.
    if ((condition.getFinishOn() != null) & condition.isArchived()) {
      String date = TimeAdapter.formatDate(
          condition.getFinishOn(),
          DateFormats.slashDate
      );
      view.showDate(date);
    }
  }

  private void showLocation() {
    // If no location is found for this condition, the view is told to show loading. Otherwise the
    // location's offsetY and width go to showDuration and showSeverity.
    SkinConditionLocation location = locationHelper.findByCondition(condition);
    if (location == null) {
      view.showLoading();
    }
    else {
      view.showDuration(location.getOffsetY());
      view.showSeverity(location.getWidth());
    }
  }

  private void showDescription() {
    view.showDescription(condition.getDescription());
  }

  private void showStartDate() {
    if (condition.getStartOn() != null) {
      String date = TimeAdapter.formatDate(condition.getStartOn(), DateFormats.slashDate);
      view.showTitle(date);
    }
  }

  private void showTreatment() {
    view.showLocation(condition.getTreatment());
  }

  private void showTreatmentFrequency() {
    // A null frequency passes 0 instead of a string resource id.
    if (condition.getTreatmentFrequency() == null) {
      view.showPhotoCount(0);
      return;
    }

    // Each known frequency code maps to a string resource, for example "days_3" to
    // every_three_days. An unrecognised code makes no view call at all.
    switch (condition.getTreatmentFrequency()) {
      case "days_2":
        view.showPhotoCount(R.string.every_two_days);
        break;
      case "days_3":
        view.showPhotoCount(R.string.every_three_days);
        break;
      case "days_4":
        view.showPhotoCount(R.string.every_four_days);
        break;
      case "days_5":
        view.showPhotoCount(R.string.every_five_days);
        break;
      case "days_6":
        view.showPhotoCount(R.string.every_six_days);
        break;
      case "weekly":
        view.showPhotoCount(R.string.every_week);
        break;
      case "daily":
        view.showPhotoCount(R.string.daily);
        break;
      case "biweekly":
        view.showPhotoCount(R.string.every_two_weeks);
        break;
      case "monthly":
        view.showPhotoCount(R.string.monthly);
        break;
    }
  }

  private void showWoundType() {
    view.showNotes(condition.getWoundType());
  }

}
