/*
 * Lists the display operations AlarmClosePresenter uses: open or closed state, close controls,
 * closer and duration details, title, icon and note, interaction and service text, and success or
 * error feedback. Implementations choose how each is rendered.
 */
package alarm;

import ui.views.BaseView;

import androidx.core.app.TaskStackBuilder;

import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;

/**
 * Screen driven by AlarmClosePresenter. The presenter also calls getContext on it, which comes
 * from BaseView.
 */
public interface AlarmCloseView extends BaseView {
    void showOpenAlarm();
    void showCloseHint();
    void hideCloseAction();
    void showCloseAction();
    void hideStatusActions();
    void showCloseOptions();
    void resetViews();
    void setClientAbsent();
    void showClient(Person closer);
    void showCloser(Person closer);
    /**
     * Receives either the raw alarm state or that state with "_closed" appended.
     */
    void setState(String state);
    void setClientPhoto(String url);
    void setCloseJustification(String justification);
    void setPhotoUrl(String url);
    void setCloserName(String str);
    void setClosedAt(String str);
    void setDuration(String str);
    void hideDuration();
    void setTitle(String str);
    /**
     * Takes a drawable resource id.
     */
    void setIcon(int icon);
    void setNote(String str);
    void setInteractionName(String str);
    void setServiceName(String str);
    void setServiceTime(String str);
    void setInteraction(Interaction interaction);
    void showInteraction(Interaction interaction);
    void onAlarmClosed();
    void showShareSheet(TaskStackBuilder builder);
    /**
     * Called from the close job's result callback.
     */
    void showToastOnMainThread(String message);
    /**
     * The presenter passes formatted validation errors here with a null Throwable.
     */
    void showError(String message, Throwable error);
}
