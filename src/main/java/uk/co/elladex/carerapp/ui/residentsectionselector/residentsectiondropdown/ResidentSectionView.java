/*
 * Callbacks a section presenter uses to reveal dropdown items and to report errors.
 */
package uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown;

import ui.views.BaseView;

public interface ResidentSectionView extends BaseView {
  void showTimelineItem();
  void showBodyMapItem();
  void showEventsItem();

  void logError(String message, Throwable error);
}
