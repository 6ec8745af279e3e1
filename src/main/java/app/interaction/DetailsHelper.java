/*
 * Holds one interaction being edited, along with a copy of it taken when the helper is built, and
 * fills in whatever is still missing before a save. A caller typically calls assignCarer,
 * fillMissingParameterValues, applyDefaultNotes and stampCurrentTimes on the live interaction in
 * any order it needs. restoreFromSnapshot can then roll the times, note, parameter values,
 * handover, bulk-close id and responsible people back to the copy. The second constructor carries
 * one helper's entries onto a different interaction while keeping that target's own starting state
 * as its snapshot. isEditable gates assignCarer and caches the permission result from
 * PermissionUtils in a field.
 */
package app.interaction;

import app.analytics.InteractionTracker;
import app.forms.PermissionUtils;
import app.forms.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.GenericFile;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Note;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.data.model.ParameterValues;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.ResponsiblePerson;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

/**
 * Prepares interactions for saving, making sure that people are assigned, parameter values are
 * filled in, defaults are applied et al.
 */
public class DetailsHelper {

    private final PermissionUtils rules;
    /**
     * Null means the permission check has not run yet; once set, the value is reused for the life
     * of this helper, even after setInteraction.
     */
    private Boolean editable;
    /**
     * Either a clone made in the first constructor or the very object held by another helper; only
     * its id is read here, when matching and adding responsible people.
     */
    private Person person;
    /**
     * Taken through the Interaction copy constructor before this helper changes anything, so it
     * records the state that restoreFromSnapshot returns to.
     */
    private Interaction snapshot;
    private Interaction interaction;

    /**
     * The snapshot is built from the interaction as passed in, before any field is changed.
     */
    public DetailsHelper(Interaction interaction, Person person, PermissionUtils rules) {
        this.interaction = interaction;
        this.snapshot = new Interaction(interaction);
        this.person = person.createPersonClone();
        this.rules = rules;
    }

    /**
     * Propagate details from another helper.
     *
     * @param interaction  The interaction the other details are being copied to.
     * @param otherHelper  The helper from which details are being copied.
     */
    public DetailsHelper(Interaction interaction, DetailsHelper otherHelper) {
        this.interaction = interaction;
        // The snapshot is taken before the copying below, so restoring later returns this
        // interaction to its own state, not to the other helper's values.
        snapshot = new Interaction(interaction);
        // Person and rules are shared by reference with the other helper, while the editable cache
        // starts empty and is computed again for this interaction.
        person = otherHelper.person;
        rules = otherHelper.rules;
        // Depends on this.interaction already being set above, because each copied
        // ResponsiblePerson is bound to it.
        interaction.setResponsiblePeople(copyResponsiblePeople(otherHelper.interaction.getResponsiblePeople()));
        interaction.setStartAt(otherHelper.interaction.getStartAt());
        interaction.setFinishAt(otherHelper.interaction.getFinishAt());
        interaction.setNotePublic(otherHelper.interaction.getNotePublic());
        interaction.setHandover(otherHelper.interaction.isHandover());
        interaction.setBulkCloseUuid(otherHelper.interaction.getBulkCloseUuid());
        // The values are wrapped in a new ParameterValues before their generic files are cloned
        // for this interaction, so the two interactions do not share the container.
        interaction.setParameterValues(new ParameterValues(otherHelper.interaction.getParameterValues()));
        cloneGenericFiles(interaction.getParameterValues().getGenericFiles());
    }

    /**
     * Rebuilds each entry against the current interaction and keeps only its carer; the raw cast
     * means every element must be a ResponsiblePerson or the loop throws.
     */
    private List<ResponsiblePerson> copyResponsiblePeople(Collection existingPeople) {
        List list = new ArrayList();
        for (ResponsiblePerson responsiblePerson : (Collection<ResponsiblePerson>) existingPeople) {
            list.add(new ResponsiblePerson(interaction, responsiblePerson.getCarer()));
        }
        return list;
    }

    /**
     * A null or empty list yields an empty string, and so does a list with no default notes.
     * Otherwise only notes flagged as default are kept, in list order, and their texts go to
     * StringUtils.join with a single space.
     */
    private String joinDefaultNotes(List<Note> publicNotes) {
        if (org.apache.commons.collections4.CollectionUtils.isEmpty(publicNotes)) {
            return "";
        }

        List<String> testNotes = new ArrayList<>();
        for (Note note : publicNotes) {
            if (note.isDefault()) {
                testNotes.add(note.getNote());
            }
        }
        return StringUtils.join(" ", testNotes);
    }

    /**
     * Each file is cloned on its own, so an IOException on one is only recorded with the tracker
     * and the remaining files are still processed.
     */
    private void cloneGenericFiles(final ArrayList<GenericFile> files) {
        for (GenericFile genericFile : files) {
            try {
                genericFile.cloneForNewInteraction(interaction);
            } catch (IOException e) {
                InteractionTracker.getInstance().recordException(e);
            }
        }
    }

    /**
     * A carer counts as present when their id matches the helper's person id, so a different
     * ResponsiblePerson object for the same carer still matches.
     */
    private boolean isPersonResponsible() {
        for (ResponsiblePerson responsiblePerson : interaction.getResponsiblePeople()) {
            if (responsiblePerson.getCarer().getId() == person.getId()) {
                return true;
            }
        }

        return false;
    }

    /**
     * For a non-sticky interaction, when start is null only the finish time is checked. When start
     * is set, either time being unset is enough. For example, start set and finish unset returns
     * true, and both set returns false.
     */
    private boolean needsTimeStamp() {
        // Sticky interactions are always stamped with a time.
        if (interaction.isSticky()) {
            return true;
        }

        if (interaction.getStartAt() == null) {
            return TimeAdapter.isUnset(interaction.getFinishAt());
        }

        return TimeAdapter.isUnset(interaction.getStartAt())
            || TimeAdapter.isUnset(interaction.getFinishAt());
    }

    /**
     * Stores the computed value and hands it back, so the return expression in isEditable both
     * fills and answers from the cache.
     */
    private boolean cacheEditable(boolean value) {
        editable = value;
        return value;
    }

    private void addSelfAsResponsible() {
        interaction.getResponsiblePeople().add(new ResponsiblePerson(interaction, person));
    }

    /**
     * Must run before any iteration over the responsible people, since a null list is replaced
     * here with an empty one.
     */
    private void ensureResponsiblePeople() {
        if (interaction.getResponsiblePeople() == null) {
            interaction.setResponsiblePeople(new ArrayList<ResponsiblePerson>());
        }
    }

    /**
     * The first choice whose value equals the default is used. Array parameters get a mutable
     * one-element list and others get the choice itself. For example, choices with values "1" and
     * "2" and a default of "2" select the second choice.
     */
    private void applyDefaultChoice(Parameter parameter, ParameterValue parameterValue) {
        Object defaultValue = parameter.getDefaultValue();
        for (CoercedChoice choice : parameter.getMultipleChoices()) {
            if (choice.getValue().equals(defaultValue)) {
                if (parameter.isArray()) {
                    parameterValue.setCoercedValue(new ArrayList(Collections.singletonList(choice)));
                } else {
                    parameterValue.setCoercedValue((CoercedChoice) choice);
                }
                return;
            }
        }

        // With no matching choice, a new CoercedChoice is built from the default's toString and
        // the default itself, so a default of 5 becomes a choice made from "5" and 5. This is
        // reached only after createParameterValue's non-empty check passed.
        if (parameter.isArray()) {
            parameterValue.setCoercedValue(new ArrayList<>(Collections.singletonList(
                new CoercedChoice(defaultValue.toString(), defaultValue))));
        } else {
            parameterValue.setCoercedValue(new CoercedChoice(defaultValue.toString(), defaultValue));
        }
    }

    /**
     * Make sure that the current person is responsible for the interaction, if it is editable.
     */
    public void assignCarer() {
        // Calling this more than once does not add the person twice, because of the presence
        // check.
        ensureResponsiblePeople();
        // Presence is checked first, so the permission check and its caching are skipped when the
        // person is already listed.
        if (!isPersonResponsible() && isEditable()) {
            addSelfAsResponsible();
        }
    }

    /**
     * Create a parameter value from the parameter definition and add it to the interaction.
     */
    public ParameterValue createParameterValue(Parameter parameter) {
        // A default is always applied. Parameters with choices and a non-empty default go through
        // choice matching, while any other default, null included, is stored as it is.
        ParameterValue paramVal = new ParameterValue(parameter);
        Object defaultValue = parameter.getDefaultValue();
        if (parameter.hasMultipleChoices() && StringUtils.isNotEmpty(defaultValue)) {
            applyDefaultChoice(parameter, paramVal);
        } else {
            paramVal.setCoercedValue(defaultValue);
        }

        // The new value is appended without checking for an existing one, so calling this for a
        // parameter that already has a value adds a second entry; fillMissingParameterValues
        // guards against that by id.
        interaction.getParameterValues().getValues().add(paramVal);

        return paramVal;
    }

    /**
     * Replaces any existing public note. If the specification has no "close_public" entry, get
     * returns null and the note becomes an empty string.
     */
    public void applyDefaultNotes() {
        HashMap<String, List<Note>> defaultNotes = interaction.getServiceSpecification().getDefaultNotes();
        interaction.setNotePublic(joinDefaultNotes(defaultNotes.get("close_public")));
    }

    /**
     * Only parameters whose id has no value yet get one, so values that are already filled are
     * left unchanged.
     */
    public void fillMissingParameterValues() {
        ParameterValues parameterValues = interaction.getParameterValues();
        for (Parameter parameter : interaction.getServiceSpecification().getParameters()) {
            if (parameterValues.getParameterValue(parameter.getId()) == null) {
                createParameterValue(parameter);
            }
        }
    }

    /**
     * Checks if the interaction is editable. This depends on whether
     * the interaction is closed or open and whether the specification
     * indicates the interaction can be edited after it has been closed.
     *
     * @return True if user can edit details
     */
    public boolean isEditable() {
        // This read-only flag comes from the service's specification, while the parameter loop
        // below reads the interaction's own specification.
        if (interaction.isClosed() && interaction.getService().getServiceSpecification().isReadOnlyAfterClose()) {
            return false;
        }
        if (interaction.isClosed() && !rules.isSessionActive()) {
            return false;
        }
        // Any single parameter with a data point, a signature, or a combined multi data point
        // locks a closed interaction. For an open interaction this loop never returns.
        for (Parameter parameter : interaction.getServiceSpecification().getParameters()) {
            if (interaction.isClosed()
                    && (parameter.hasDataPoint()
                    || parameter.isSignatureType()
                    || parameter.hasCombinedMultiDataPoint())
                    ) {
                return false;
            }
        }

        // The three closed-interaction checks above run on every call; only the rules result is
        // cached. A return of 0 from isReadOnly means editable.
        return editable != null ? editable : cacheEditable(rules.isReadOnly(interaction) == 0);
    }

    public Interaction getInteraction() {
        return interaction;
    }

    public Interaction getSnapshot() {
        return snapshot;
    }

    /**
     * Revert to the snapshot.
     */
    public void restoreFromSnapshot() {
        interaction.setStartAt(snapshot.getStartAt());
        interaction.setFinishAt(snapshot.getFinishAt());
        interaction.setNotePublic(snapshot.getNotePublic());
        // The snapshot's values are wrapped in a new ParameterValues, so later edits change the
        // container of the interaction rather than the one held by the snapshot.
        interaction.setParameterValues(new ParameterValues(snapshot.getParameterValues()));
        interaction.setHandover(snapshot.isHandover());
        interaction.setBulkCloseUuid(snapshot.getBulkCloseUuid());
        // A non-empty snapshot list is put into a new ArrayList with the same entries. Otherwise
        // the interaction's current list is emptied in place instead of being replaced.
        if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(snapshot.getResponsiblePeople())) {
            interaction.setResponsiblePeople(new ArrayList<>(snapshot.getResponsiblePeople()));
        } else {
            interaction.getResponsiblePeople().clear();
        }
    }

    /**
     * Only the target changes; the snapshot, person and cached editable flag stay as they were.
     */
    public void setInteraction(Interaction interaction) {
        this.interaction = interaction;
    }

    /**
     * Stamp the finish time, and the start time if one is set, with the current time,
     * but only if it is necessary to do so.
     */
    public void stampCurrentTimes() {
        if (!needsTimeStamp()) {
            return;
        }

        // A single Date is used for both fields, so when both are stamped start and finish are
        // equal. A sticky interaction with no start only gets its finish stamped.
        Date d = TimeAdapter.now();
        if (interaction.getStartAt() != null) {
            interaction.setStartAt(d);
        }
        interaction.setFinishAt(d);
    }
}
