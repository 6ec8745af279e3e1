/*
 * Records an interaction as opened and closed in one step. The interaction is either the one
 * passed in or a new one built for the carer and provided service at the current time. execute
 * tags it with the NFC tag id and prepares it through a DetailsHelper for the session user: the
 * user is assigned, missing parameter values get defaults, and the default closing notes are
 * applied. It then sets start and finish to the same instant and runs an InteractionSaveTask
 * inside the same execute call.
 */
package app.interaction;

import app.forms.PermissionUtils;
import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import java.util.Date;

import uk.co.elladex.carerapp.business.AsyncOperation;
import uk.co.elladex.carerapp.business.JobCallback;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.ProvidedService;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

/**
 * This is used to open and close an interaction when a NFC tag has been scanned.
 */

public class OpenInteractionJob implements AsyncOperation {

    private final Person carer;
    private final PermissionUtils rules;
    private final int orgUnitId;
    private final String nfcTagId;
    private final JobCallback jobTag;
    private final InteractionJobFactory service;
    private final ProvidedService providedService;
    private final Session session;
    private final Person user;
    private Interaction interaction;
    private JobManager jobManager;

    public OpenInteractionJob(InteractionJobFactory service, Session session, Person carer,
                              ProvidedService providedService, String nfcTagId,
                              Interaction interaction, JobCallback jobTag, PermissionUtils rules,
                              JobManager jobManager) {
        this.service = service;
        this.session = session;
        // The user and org unit id are read from the session once, here, so later changes to the
        // session do not affect this job.
        this.user = session.getUser();
        this.orgUnitId = session.getOrgUnit().getId();
        this.carer = carer;
        this.providedService = providedService;
        this.nfcTagId = nfcTagId;
        this.interaction = interaction;
        this.jobTag = jobTag;
        this.rules = rules;
        this.jobManager = jobManager;
    }

    private void createAndCloseInteraction(Interaction interaction) {
        // The helper is built for the session user, not the carer passed in; the carer is used
        // only when a new interaction is created.
        DetailsHelper helper = new DetailsHelper(interaction, user, rules);
        helper.assignCarer();
        helper.fillMissingParameterValues();
        helper.applyDefaultNotes();
        // These times are set directly rather than through helper.stampCurrentTimes, so both are
        // always overwritten with now, whatever was there before.
        stampTimes(interaction);
        InteractionSaveTask saveTask =
            new InteractionSaveTask(service, helper, session, interaction, "ok", null, jobManager);
        saveTask.execute();
    }

    private Interaction createInteraction() {
        Date now = TimeAdapter.now();
        return new InteractionFactory(orgUnitId, carer, providedService, now, null, null).execute();
    }

    private void stampTimes(Interaction interaction) {
        Date now = TimeAdapter.now();
        // One Date serves both fields, so the recorded duration is zero.
        interaction.setStartAt(now);
        interaction.setFinishAt(now);
    }

    @Override
    public JobCallback getCallback() {
        return jobTag;
    }

    @Override
    public Interaction execute() {
        // A created interaction is stored in the field, so a later execute call works on the same
        // object instead of creating another.
        if (interaction == null) {
            interaction = createInteraction();
        }
        interaction.setNfcTagId(nfcTagId);
        createAndCloseInteraction(interaction);

        return interaction;
    }
}
