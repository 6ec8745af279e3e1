/*
 * Writes an interaction's child records through two collection helpers that forInteraction builds
 * with the shared InteractionTracker listener. saveRelatedRecords replaces the responsible-people
 * rows by deleting those keyed to the interaction id and re-saving the current list, then saves
 * alarms only for an existing interaction.
 */
package persistence.writers;

import java.sql.SQLException;

import org.apache.commons.collections4.CollectionUtils;

import app.analytics.InteractionListener;
import app.analytics.InteractionTracker;
import app.util.ModelContext;

import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.collection.AlarmCollection;
import uk.co.elladex.carerapp.data.model.collection.ResponsiblePersonQuery;

public class InteractionWriter {

    private final Interaction interaction;
    private final ResponsiblePersonQuery responsiblePeopleWriter;
    private final AlarmCollection alarmWriter;

    private InteractionWriter(Interaction interaction, ResponsiblePersonQuery responsiblePeopleWriter, AlarmCollection alarmWriter) {
        this.interaction = interaction;
        this.responsiblePeopleWriter = responsiblePeopleWriter;
        this.alarmWriter = alarmWriter;
    }

    public static InteractionWriter forInteraction(Interaction interaction, ModelContext context) {
        InteractionListener listener = InteractionTracker.getInstance();
        return new InteractionWriter(
                interaction,
                new ResponsiblePersonQuery(context, listener),
                new AlarmCollection(context, listener)
        );
    }

    public boolean saveRelatedRecords(boolean newInteraction) throws SQLException {
        // The delete always runs, so an empty or null responsible-people list leaves this
        // interaction with no such rows.
        responsiblePeopleWriter.forInteraction(interaction.getId()).delete();
        if (CollectionUtils.isNotEmpty(interaction.getResponsiblePeople())) {
            responsiblePeopleWriter.save(interaction.getResponsiblePeople(), false);
        }
        // Alarms are skipped for a new interaction; inside this branch newInteraction is false, so
        // save always receives false.
        if (!newInteraction && CollectionUtils.isNotEmpty(interaction.getAlarms())) {
            alarmWriter.save(interaction.getAlarms(), newInteraction);
        }
        return true;
    }

}
