/*
 * Shows a dropdown of resident sections (timeline, body map, events) and either opens the chosen
 * section for the bound client or collapses when the chosen one is already current. After the
 * constructor injects the presenter and binds views, a caller must call bindSection, which passes
 * the section name and client id to the presenter. The presenter then calls back showTimelineItem,
 * showBodyMapItem or showEventsItem to reveal items. The expanded flag tracks whether root is
 * shown, and collapsing also asks the owning selector to refresh its caret.
 */
package uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceViewerIntent;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionListIntent;
import uk.co.elladex.carerapp.ui.resident.ResidentIntent;
import uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorView;
import uk.co.elladex.carerapp.ui.view.custom.ConstraintBaseView;

public class ResidentSectionDropdownView extends ConstraintBaseView implements ResidentSectionView {

  /**
   * Container whose visibility is the dropdown's open or closed state; toggleDropdownVisibility
   * switches it between VISIBLE and GONE.
   */
  @BindView(R.id.root) ConstraintLayout root;
  @BindView(R.id.dropdown_item_timeline) ConstraintLayout itemTimeline;
  @BindView(R.id.dropdown_item_body_map) ConstraintLayout itemBodyMap;
  @BindView(R.id.dropdown_item_events) ConstraintLayout itemEvents;
  @BindView(R.id.guideline) Guideline guideline;

  /**
   * Owning selector, set by bindSection; collapseDropdown calls updateCaret on it, so bindSection
   * must run before any collapse.
   */
  private ResidentSectionSelectorView selector;
  /**
   * Kept from the constructor and used to start section activities and resolve strings.
   */
  private final Context context;
  /**
   * Mirrors root's visibility: true while the dropdown is shown. It starts false, so the first
   * toggle shows root.
   */
  private Boolean expanded = false;

  @Inject ResidentSectionPresenter presenter;

  public ResidentSectionDropdownView(Context context) {
    this(context, null);
  }

  public ResidentSectionDropdownView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ResidentSectionDropdownView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    // Injection sets presenter through the view component, then ButterKnife fills the bound fields
    // and wires the click handlers; both must finish before bindSection or any click.
    injectAndBind();
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.view_resident_section_dropdown;
  }

  private void injectAndBind() {
    getViewComponent().handleResidentSectionDropdownView(this);
    ButterKnife.bind(this);
  }

  /**
   * Puts the guideline at 0% of the parent when expanded and at 50% otherwise.
   */
  public void setGuidelineExpanded(boolean expanded) {
    guideline.setGuidelinePercent(expanded ? 0.0f : 0.5f);
  }

  /**
   * Does nothing when already collapsed; otherwise it hides root, flips expanded to false and lets
   * the selector update its caret.
   */
  public void collapseDropdown() {
    if (expanded) {
      toggleDropdownVisibility();
      selector.updateCaret();
    }
  }

  public void bindSection(String sectionName, int clientId, ResidentSectionSelectorView selector) {
    // The presenter is bound first, so the item show callbacks run during this call, before the
    // selector reference is stored.
    presenter.bind(this, sectionName, clientId);
    this.selector = selector;
  }

  /**
   * Example: with expanded false, root becomes VISIBLE and expanded becomes true; a second call
   * sets root GONE and expanded false.
   */
  public void toggleDropdownVisibility() {
    if (!expanded) {
      root.setVisibility(VISIBLE);
    } else {
      root.setVisibility(GONE);
    }
    expanded = !expanded;
  }

  /**
   * A tap on the area outside the items closes the dropdown.
   */
  @OnClick(R.id.dropdown_outside) public void onDropdownOutsideClicked() {
    collapseDropdown();
  }

  /**
   * Each item handler starts the matching activity for the presenter's client id only when that
   * section is not the current one; tapping the current section just closes the dropdown. For
   * example, when bound with "timeline", tapping timeline collapses and tapping events opens a
   * ResidentIntent.
   */
  @OnClick(R.id.dropdown_item_timeline) public void onTimelineItemClicked() {
    // The literal must equal the sectionName given to bindSection for the current-section case to
    // match.
    if (!presenter.isSectionSelected("timeline")) {
      InteractionListIntent intent = new InteractionListIntent(getContext(), presenter.getClientId());
      context.startActivity(intent);
    } else {
      collapseDropdown();
    }
  }

  @OnClick(R.id.dropdown_item_body_map) public void onBodyMapItemClicked() {
    if (!presenter.isSectionSelected("bodyMap")) {
      SkinInstanceViewerIntent intent = new SkinInstanceViewerIntent(context, presenter.getClientId());
      context.startActivity(intent);
    } else {
      collapseDropdown();
    }
  }

  @OnClick(R.id.dropdown_item_events) public void onEventsItemClicked() {
    if (!presenter.isSectionSelected("events")) {
      ResidentIntent intent = new ResidentIntent(context, presenter.getClientId());
      context.startActivity(intent);
    } else {
      collapseDropdown();
    }
  }

  /**
   * Items are only ever made visible in this class; nothing here hides them again.
   */
  @Override
  public void showTimelineItem() {
    itemTimeline.setVisibility(VISIBLE);
  }

  @Override
  public void showBodyMapItem() {
    itemBodyMap.setVisibility(VISIBLE);
  }

  @Override
  public void showEventsItem() {
    itemEvents.setVisibility(VISIBLE);
  }

  @Override
  public void logError(String message, Throwable error) {
  }

  /**
   * Resolves the string through the constructor's context.
   */
  @Override
  public String getString(int resId) {
    return context.getString(resId);
  }
}
