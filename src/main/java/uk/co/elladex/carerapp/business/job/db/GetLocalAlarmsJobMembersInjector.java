/*
 * Writes the alarm collection and the interaction query into a GetLocalAlarmsJob's package-visible
 * fields, one static method per field. The two methods are independent, so they may be called in
 * any order.
 */
package uk.co.elladex.carerapp.business.job.db;

import uk.co.elladex.carerapp.data.model.collection.AlarmCollection;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;

public abstract class GetLocalAlarmsJobMembersInjector {
	public static void injectAlarmCollection(GetLocalAlarmsJob instance, AlarmCollection alarmCollection) {
		instance.alarmCollection = alarmCollection;
	}

	public static void injectInteractionCollection(GetLocalAlarmsJob instance, InteractionQuery interactionCollection) {
		instance.interactionCollection = interactionCollection;
	}
}
