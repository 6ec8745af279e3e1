/*
 * Writes the three collections a GetLocalCarersJob reads into its package-visible fields, one
 * static method per field. Each method only assigns, with no null check, so a null argument leaves
 * its field null until another call sets it. The methods are independent and may run in any order.
 */
package uk.co.elladex.carerapp.business.job.db;

import uk.co.elladex.carerapp.data.model.collection.CarerUpdateableServicesQuery;
import uk.co.elladex.carerapp.data.model.collection.NonSystemPersonCollection;
import uk.co.elladex.carerapp.data.model.collection.PersonOrganisationUnitCollection;

public abstract class GetLocalCarersJobMembersInjector {
	public static void injectCarerCollection(GetLocalCarersJob instance, NonSystemPersonCollection carerCollection) {
		instance.carerCollection = carerCollection;
	}

	public static void injectCarerUpdateableServicesCollection(GetLocalCarersJob instance, CarerUpdateableServicesQuery carerUpdateableServicesCollection) {
		instance.carerUpdateableServicesCollection = carerUpdateableServicesCollection;
	}

	public static void injectPersonOrganisationUnitCollection(GetLocalCarersJob instance, PersonOrganisationUnitCollection personOrganisationUnitCollection) {
		instance.personOrganisationUnitCollection = personOrganisationUnitCollection;
	}
}
