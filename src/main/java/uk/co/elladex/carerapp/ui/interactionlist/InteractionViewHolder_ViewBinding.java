/*
 * Copies view references from a layout into an InteractionViewHolder's fields and clears them
 * again. The constructor looks up each id in source. Required lookups through
 * Utils.findRequiredViewAsType throw if the view is missing or of the wrong type, while optional
 * lookups leave the field null when the id is absent. Three plain findViewById calls for the two
 * borders and the banner divider do no checks. unbind works once: it drops its own target
 * reference first and then nulls every bound field, so a second call throws IllegalStateException.
 */
package uk.co.elladex.carerapp.ui.interactionlist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.NotesView;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterValuesView;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class InteractionViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what marks the bindings as cleared.
   */
  private InteractionViewHolder target;

  public InteractionViewHolder_ViewBinding(InteractionViewHolder target, View source) {
    this.target = target;

    // Seven fields are required: categoryView, titleView, interactionCardTopView,
    // leftContainerView, bespokeView, timeView and alarmStatusView. The layout must contain all
    // seven ids, or construction fails.
    target.categoryView = Utils.findRequiredViewAsType(source, R.id.iv_card_category, "field 'categoryView'", RoundedImageWithBorder.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'titleView'", TextView.class);
    // Optional bindings stay null when the id is absent, so holder code has to check them before
    // use.
    target.subTitleInstanceView = Utils.findOptionalViewAsType(source, R.id.tv_time_instance_sub_title, "field 'subTitleInstanceView'", TextView.class);
    // Plain lookup with no type or presence check; it yields null when the layout lacks this id.
    target.topClosedLineView = source.findViewById(R.id.view_top_border);
    target.bottomClosedLineView = source.findViewById(R.id.view_card_border);
    target.dateHeaderView = Utils.findOptionalViewAsType(source, R.id.daily_date, "field 'dateHeaderView'", MyTextView.class);
    target.subTitleView = Utils.findOptionalViewAsType(source, R.id.tv_card_subtitle, "field 'subTitleView'", TextView.class);
    target.interactionCardTopView = Utils.findRequiredViewAsType(source, R.id.ll_interaction_card_top, "field 'interactionCardTopView'", RelativeLayout.class);
    target.leftContainerView = Utils.findRequiredViewAsType(source, R.id.rl_left_container, "field 'leftContainerView'", RelativeLayout.class);
    target.bespokeView = Utils.findRequiredViewAsType(source, R.id.iv_is_bespoke, "field 'bespokeView'", ImageView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.tv_time_instance_title, "field 'timeView'", TextView.class);
    target.alarmStatusView = Utils.findRequiredViewAsType(source, R.id.ib_alarm_status, "field 'alarmStatusView'", ImageView.class);
    target.notesView = Utils.findOptionalViewAsType(source, R.id.nv_notes, "field 'notesView'", NotesView.class);
    target.nfcInfoView = Utils.findOptionalViewAsType(source, R.id.nfc_icon, "field 'nfcInfoView'", ImageView.class);
    target.groupClose = Utils.findOptionalViewAsType(source, R.id.iv_group_indicator, "field 'groupClose'", ImageView.class);
    target.detailsView = Utils.findOptionalViewAsType(source, R.id.rl_error_info, "field 'detailsView'", RelativeLayout.class);
    target.responsiblePeopleContainerView = Utils.findOptionalViewAsType(source, R.id.fl_rpo_background, "field 'responsiblePeopleContainerView'", FrameLayout.class);
    target.responsiblePeopleCounterView = Utils.findOptionalViewAsType(source, R.id.tv_rpo_counter, "field 'responsiblePeopleCounterView'", TextView.class);
    target.responsiblePersonPhotoView = Utils.findOptionalViewAsType(source, R.id.iv_rpo_photo, "field 'responsiblePersonPhotoView'", RoundedImageWithBorder.class);
    target.parameterValuesView = Utils.findOptionalViewAsType(source, R.id.pv_interactions, "field 'parameterValuesView'", ParameterValuesView.class);
    target.computedBanner = Utils.findOptionalViewAsType(source, R.id.tv_computed, "field 'computedBanner'", TextView.class);
    target.actionsNoNetworkBanner = Utils.findOptionalViewAsType(source, R.id.tv_actions_network_status_banner, "field 'actionsNoNetworkBanner'", TextView.class);
    // Also a plain lookup, so bannersDivider may be null.
    target.bannersDivider = source.findViewById(R.id.v_banner_divider);
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared before the holder's fields are nulled.
    InteractionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the 23 fields set in the constructor, so the holder no longer refers to any
    // bound view.
    target.categoryView = null;
    target.titleView = null;
    target.subTitleInstanceView = null;
    target.topClosedLineView = null;
    target.bottomClosedLineView = null;
    target.dateHeaderView = null;
    target.subTitleView = null;
    target.interactionCardTopView = null;
    target.leftContainerView = null;
    target.bespokeView = null;
    target.timeView = null;
    target.alarmStatusView = null;
    target.notesView = null;
    target.nfcInfoView = null;
    target.groupClose = null;
    target.detailsView = null;
    target.responsiblePeopleContainerView = null;
    target.responsiblePeopleCounterView = null;
    target.responsiblePersonPhotoView = null;
    target.parameterValuesView = null;
    target.computedBanner = null;
    target.actionsNoNetworkBanner = null;
    target.bannersDivider = null;
  }
}
