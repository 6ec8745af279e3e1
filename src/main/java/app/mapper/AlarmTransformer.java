/*
 * Maps alarms between the domain Alarm and the API AlarmApi. Both directions check for null input
 * through Preconditions.check, then copy identity, timestamps, state, type and closing details.
 * The nested interaction is handled differently in each direction. toApiModel flattens it to its
 * id and UUID. fromApi stores those ids and, only when an interaction converter was supplied and
 * the API alarm embeds an interaction, also converts the full interaction.
 */
package app.mapper;

import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.AlarmApi;
import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.model.Alarm;

public class AlarmTransformer extends ModelMapper<Alarm, AlarmApi> {

    /**
     * Converter for an embedded interaction; it stays null under the no-argument constructor,
     * which makes fromApi skip the nested conversion.
     */
    private CompositeDataSource interactionTransformer;

    public AlarmTransformer() {
    }

    public AlarmTransformer(
        final CompositeDataSource interactionTransformer
    ) {
        this.interactionTransformer = interactionTransformer;
    }

    @Override
    public Alarm toDomain(AlarmApi model) {
        return fromApi((AlarmApi) model);
    }

    @Override
    public AlarmApi toApi(Alarm model) {
        return toApiModel((Alarm) model);
    }

    public AlarmApi toApiModel(final Alarm alarm) {
        Preconditions.check(
            alarm != null,
            "Cannot transform a null value"
        );

        AlarmApi alarmApi = new AlarmApi();
        alarmApi.setId(alarm.getId());
        alarmApi.setCreatedAt(alarm.getCreatedAt());
        alarmApi.setUUID(alarm.getUUID());
        // The alarm must carry an interaction here, since its id and UUID are read without a null
        // check.
        alarmApi.setInteractionId(alarm.getInteraction().getId());
        alarmApi.setInteractionUuid(alarm.getInteraction().getUUID());
        alarmApi.setState(alarm.getState());
        alarmApi.setAlarmType(alarm.getAlarmType());
        // Only an alarm that has a closer gets a closer id; otherwise the closer id is not set on
        // the API model.
        if (alarm.getCloser() != null) {
            alarmApi.setCloserId(alarm.getCloser().getId());
        }
        alarmApi.setClosedAt(alarm.getClosedAt());
        alarmApi.setCloseJustification(alarm.getCloseJustification());
        alarmApi.setCreatedAt(alarm.getCreatedAt());

        return alarmApi;
    }

    public Alarm fromApi(final AlarmApi alarmApi) {
        Preconditions.check(
            alarmApi != null,
            "Cannot transform a null value"
        );

        final Alarm alarm = new Alarm();
        alarm.setId(alarmApi.getId());
        alarm.setUUID(alarmApi.getUUID());
        alarm.setCreatedAt(alarmApi.getCreatedAt());
        alarm.setInteractionIds(
            alarmApi.getInteractionId(),
            alarmApi.getInteractionUuid()
        );
        alarm.setState(alarmApi.getState());
        alarm.setAlarmType(alarmApi.getAlarmType());
        alarm.setCloserId(alarmApi.getCloserId());
        alarm.setClosedAt(alarmApi.getClosedAt());
        alarm.setCloseJustification(alarmApi.getCloseJustification());
        alarm.setCreatedAt(alarmApi.getCreatedAt());

        // Both conditions must hold; without a converter or without an embedded interaction, the
        // alarm keeps only the interaction ids set above.
        if (interactionTransformer != null) {
            if (alarmApi.getInteraction() != null) {
                alarm.setInteraction(
                    interactionTransformer.toDomain(
                        alarmApi.getInteraction()
                    )
                );
            }
        }

        return alarm;
    }
}
