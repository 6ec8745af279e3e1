/*
 * Decides whether an alarm notification should be shown and sets up what happens when it is
 * tapped. The alarm is looked up by id. A missing alarm is reported with the current user and org
 * unit, and nothing is shown. A manual alarm whose interaction was closed by the current user is
 * also suppressed. Any other alarm gets an icon and a tap action that opens AlarmCloseActivity
 * carrying the alarm. This relies on show in NotificationHandler having already built the builder
 * and increased the counter.
 */
package app.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.analytics.InteractionListener;
import app.config2.PendingIntentProvider;
import app.util.Session;

import java.sql.SQLException;

import uk.co.elladex.carerapp.business.notifications.AppNotificationManager;
import uk.co.elladex.carerapp.data.model.Alarm;
import uk.co.elladex.carerapp.data.model.collection.AlarmCollection;
import uk.co.elladex.carerapp.ui.alarms.AlarmCloseActivity;

public class AlarmNotification extends NotificationHandler {

    private final AlarmCollection alarmRepository;
    private final InteractionListener exceptionReporter;
    private final Session session;

    public AlarmNotification(Context context, AppNotificationManager sender,
                             AlarmCollection alarmRepository,
                             InteractionListener exceptionReporter,
                             Session session) {
        super(context, sender);
        this.alarmRepository = alarmRepository;
        this.exceptionReporter = exceptionReporter;
        this.session = session;
    }

    /**
     * An SQLException is rethrown unchecked, so a database failure propagates out of show instead
     * of being treated as a missing alarm.
     */
    private Alarm findAlarm(int alarmId) {
        try {
            return (Alarm) alarmRepository.whereId(alarmId).first();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Report an alarm that could not be found, with the current user and org unit.
     */
    private void reportMissingAlarm(int alarmId) {
        String msg = "alarmId: " + alarmId
                + " userId: " + session.getUser().getId()
                + " orgUnit: " + session.getOrgUnit().getId();
        exceptionReporter.reportException(new Exception(msg));
    }

    /**
     * Non-manual alarms are never suppressed here. A manual one is suppressed only when its
     * interaction's closer id equals the session user's id.
     */
    private boolean isOwnManualAlarm(Alarm alarm) {
        if (!alarm.isManualType()) {
            return false;
        }

        return alarm.getInteraction().getCloser().getId() == session.getUser().getId();
    }

    @Override
    protected boolean shouldShow(int alarmId) {
        Alarm alarm = findAlarm(alarmId);
        // A null lookup result is reported and suppresses the notification, and the builder
        // prepared by show is simply left unused.
        if (alarm == null) {
            reportMissingAlarm(alarmId);
            return false;
        }

        if (isOwnManualAlarm(alarm)) {
            return false;
        }

        builder.setSmallIcon(2131231274);
        Intent resultIntent = new Intent(context, AlarmCloseActivity.class);
        resultIntent.putExtra("alarm", alarm);

        // The current counter value is the request code, which differs on each show call.
        // FLAG_UPDATE_CURRENT makes a matching pending intent take this intent's extras.
        PendingIntent resultPendingIntent = new PendingIntentProvider()
                .getActivityIntent(context, counter.get(),
                        resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);
        builder.setSmallIcon(2131231274);
        return true;
    }
}
