/*
 * Writes the six dependencies of a GetLocalClientsWithAlarmsJob into its package-visible fields,
 * from the person and alarm collections to the alarm list sorter. Each static method sets one
 * field and nothing else, so the calls are independent and can run in any order. No argument is
 * checked, so a null leaves its field null. The job has all six fields set only once every method
 * has been called.
 */
package uk.co.elladex.carerapp.business.job.db;

import sorting.AlarmListSorter;

import uk.co.elladex.carerapp.data.model.collection.AlarmCollection;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.PersonOrganisationUnitCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;

public abstract class GetLocalClientsWithAlarmsJobMembersInjector {
	public static void injectClientCollection(GetLocalClientsWithAlarmsJob instance, PersonQuery clientCollection) {
		instance.clientCollection = clientCollection;
	}

	public static void injectAlarmCollection(GetLocalClientsWithAlarmsJob instance, AlarmCollection alarmCollection) {
		instance.alarmCollection = alarmCollection;
	}

	public static void injectInteractionCollection(GetLocalClientsWithAlarmsJob instance, InteractionQuery interactionCollection) {
		instance.interactionCollection = interactionCollection;
	}

	public static void injectClientsHelper(GetLocalClientsWithAlarmsJob instance, RelatedModelLoader clientsHelper) {
		instance.clientsHelper = clientsHelper;
	}

	public static void injectPersonOrganisationUnitCollection(GetLocalClientsWithAlarmsJob instance, PersonOrganisationUnitCollection personOrganisationUnitCollection) {
		instance.personOrganisationUnitCollection = personOrganisationUnitCollection;
	}

	public static void injectSortClientsWithAlarmsHelper(GetLocalClientsWithAlarmsJob instance, AlarmListSorter sortClientsWithAlarmsHelper) {
		instance.sortClientsWithAlarmsHelper = sortClientsWithAlarmsHelper;
	}
}
