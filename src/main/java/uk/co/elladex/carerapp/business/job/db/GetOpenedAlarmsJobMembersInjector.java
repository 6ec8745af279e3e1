/*
 * Gives GetOpenedAlarmsJob its five dependencies, four data queries and a Session, by writing each
 * into the matching field. The setters can run in any order and check nothing. A field whose
 * setter was never called stays null.
 */
package uk.co.elladex.carerapp.business.job.db;

import app.util.Session;

import uk.co.elladex.carerapp.data.model.collection.AlarmCollection;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.PersonCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonOrganisationUnitCollection;

public abstract class GetOpenedAlarmsJobMembersInjector {
    public static void setAlarmCollection(GetOpenedAlarmsJob instance, AlarmCollection alarmCollection) {
        instance.alarmCollection = alarmCollection;
    }

    /**
     * The InteractionQuery is stored under the field name interactionCollection.
     */
    public static void setInteractionCollection(GetOpenedAlarmsJob instance, InteractionQuery interactionQuery) {
        instance.interactionCollection = interactionQuery;
    }

    public static void setPersonCollection(GetOpenedAlarmsJob instance, PersonCollection personCollection) {
        instance.personCollection = personCollection;
    }

    public static void setPersonOrganisationUnitCollection(GetOpenedAlarmsJob instance, PersonOrganisationUnitCollection personOrganisationUnitCollection) {
        instance.personOrganisationUnitCollection = personOrganisationUnitCollection;
    }

    public static void setSession(GetOpenedAlarmsJob instance, Session session) {
        instance.session = session;
    }
}
