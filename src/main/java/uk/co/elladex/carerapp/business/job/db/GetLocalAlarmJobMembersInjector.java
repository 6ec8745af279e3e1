/*
 * Writes the given alarm collection into a GetLocalAlarmJob's package-visible field, without any
 * checks.
 */
package uk.co.elladex.carerapp.business.job.db;

import uk.co.elladex.carerapp.data.model.collection.AlarmCollection;

public abstract class GetLocalAlarmJobMembersInjector {
	public static void injectAlarmCollection(GetLocalAlarmJob instance, AlarmCollection alarmCollection) {
		instance.alarmCollection = alarmCollection;
	}
}
