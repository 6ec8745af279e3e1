/*
 * Writes the interaction and responsible-person queries, the session and the related-model loader
 * into a GetLocalClientsJob's package-visible fields, one static method per field. Each method
 * only assigns, without checks, so the job holds exactly the objects passed. The order of calls
 * does not matter.
 */
package uk.co.elladex.carerapp.business.job.db;

import app.util.Session;

import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.ResponsiblePersonQuery;
import uk.co.elladex.carerapp.data.model.helper.RelatedModelLoader;

public abstract class GetLocalClientsJobMembersInjector {
	public static void injectInteractionCollection(GetLocalClientsJob instance, InteractionQuery interactionCollection) {
		instance.interactionCollection = interactionCollection;
	}

	public static void injectResponsiblePersonCollection(GetLocalClientsJob instance, ResponsiblePersonQuery responsiblePersonCollection) {
		instance.responsiblePersonCollection = responsiblePersonCollection;
	}

	public static void injectSession(GetLocalClientsJob instance, Session session) {
		instance.session = session;
	}

	public static void injectClientsHelper(GetLocalClientsJob instance, RelatedModelLoader clientsHelper) {
		instance.clientsHelper = clientsHelper;
	}
}
