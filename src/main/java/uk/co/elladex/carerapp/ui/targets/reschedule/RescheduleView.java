/*
 * Reschedule-specific setters; setState takes a string resource id rather than text.
 */
package uk.co.elladex.carerapp.ui.targets.reschedule;

public interface RescheduleView extends targets.TargetViewContract {
    void setLastTime(String s);

    void setNextTime(String s);

    void setState(int late);

    void setTitle(String turn);
}
