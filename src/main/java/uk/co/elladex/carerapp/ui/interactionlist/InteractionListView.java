/*
 * Contract a view for the interaction list has to meet. It covers refreshing the list, card and
 * details layout parameters, banner, title, subtitle and counters, per-interaction actions such as
 * notes, alarm, menu and details, search state, scrolling, and the progress, empty and error
 * states.
 */
package uk.co.elladex.carerapp.ui.interactionlist;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import uk.co.elladex.carerapp.data.model.Interaction;

public interface InteractionListView {

    void notifyDataChanged();

    void refreshList();

    /**
     * Paired with getCardLayoutParams, so a caller can read the parameters, change them and write
     * them back.
     */
    void setCardLayoutParams(RelativeLayout.LayoutParams params);

    RelativeLayout.LayoutParams getCardLayoutParams();

    /**
     * Paired with getDetailsLayoutParams in the same read, change and write-back way as the card
     * parameters.
     */
    void setDetailsLayoutParams(RelativeLayout.LayoutParams params);

    RelativeLayout.LayoutParams getDetailsLayoutParams();

    void setBannerColor(int color);

    void hideBanner();

    void setCardBackground(int color);

    void setDateHeader(String dateText);

    void setSubTitle(String subTitle);

    RelativeLayout getLeftContainer();

    void setResponsiblePeopleCount(int count);

    void setNotesCount(int count);

    void showTitleMessage(String title);

    void setTimeVisibility(int visibility);

    void setAlarmStatus(int alarmStatusIconVisibility);

    void setTitle(String displayTitle);

    void setBannerVisibility(int visibility);

    void showNotes(Interaction interaction);

    void showAlarm(Interaction interaction);

    void showMenu(Interaction interaction);

    void showInteractionDetails(Interaction interaction);

    void openInteraction(Interaction interaction);

    void setContainerLayoutParams(ViewGroup.LayoutParams layoutParams);

    void updateProgress(int current, int count, double percent);

    Resources getResources();

    void hideSearch();

    void hideDetails();

    void clearSearch();

    void showSearchHint();

    boolean isSearchOpen();

    /**
     * Paired with scrollTo, so a position read before a refresh can be applied again afterwards.
     */
    int getScrollPosition();

    void scrollTo(int pos);

    void showProgress();

    void hideLoading();

    void showEmptyState();

    void showError(String message);

    boolean isEmpty();
}
