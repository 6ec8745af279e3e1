/*
 * Drives a person-picker form parameter. bindView loads either the client's relations or the
 * carers of the organisation unit the client is admitted to, reads the question and option labels,
 * and restores any saved answer onto the view. New selections arrive through setValues as lists of
 * numeric id strings, and option choices arrive through setSelectedOption. Both pass through
 * applyPickerValue, which builds the CoercedPersonPickerValue and writes it to the parameter. The
 * previousValues snapshot taken on restore lets later selections show as added and removed chips
 * in relation mode. bindView must run before any other call, because it sets the view, parameter
 * and options that everything else reads.
 */
package uk.co.elladex.carerapp.ui.parameters.personpicker;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import sorting.PersonNameComparator;
import sorting.RelationPersonNameComparator;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.common.SelectorType;
import uk.co.elladex.carerapp.data.model.CoercedPersonPickerValue;
import uk.co.elladex.carerapp.data.model.CoercedValue;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.PersonOrganisationUnit;
import uk.co.elladex.carerapp.data.model.Relation;
import uk.co.elladex.carerapp.data.model.collection.PersonOrganisationUnitCollection;
import uk.co.elladex.carerapp.data.model.collection.NonSystemPersonCollection;
import uk.co.elladex.carerapp.data.model.collection.RelationCollection;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

import org.apache.commons.collections4.CollectionUtils;
import app.forms.StringUtils;

public class ParameterPersonPickerPresenter implements PersonPickerPresenter {
    /**
     * Set in bindView; every view call assumes bindView has already run.
     */
    private PersonPickerViewContract view;
    private final RelationCollection relationRepository;
    private final NonSystemPersonCollection personRepository;
    private final PersonLabelFormatter displayHelper;
    private final PersonOrganisationUnitCollection organisationUnitRepository;

    private Person person;
    private ParameterValue2 parameter;

    /**
     * Relations of the client, loaded once by loadRelations. Ids elsewhere match a relation's
     * person id, not the relation's own id.
     */
    private ArrayList relations = new ArrayList<>();

    /**
     * Last value built by applyPickerValue or read back from the parameter; null until either
     * happens.
     */
    private CoercedPersonPickerValue pickerValue;
    /**
     * Current selection as id strings, replaced on each updateSelectedValues.
     */
    private ArrayList selectedValues = new ArrayList<>();

    /**
     * Carers with an active admission to the client's organisation unit; archivedCarers holds the
     * inactive ones.
     */
    private ArrayList carers = new ArrayList<>();
    private ArrayList archivedCarers = new ArrayList<>();

    /**
     * Values saved on the parameter when it was bound. setValues diffs new selections against this
     * snapshot to find added and removed ids.
     */
    private ArrayList previousValues = new ArrayList<>();

    /**
     * Reset to RELATION on every bindView and switched to CARER only by the person_picker_type
     * property.
     */
    private SelectorType selectorType = SelectorType.RELATION;

    private boolean singleSelect = false;

    private String question;
    private String[] options;
    private boolean questionIsDefault;

    /**
     * In carer mode this holds the carer term of the admitted unit; loadRelations sets it to null.
     */
    private String carerTerm = new String();

    private boolean optionsBound = false;

    public ParameterPersonPickerPresenter(
            final RelationCollection relationRepository,
            final NonSystemPersonCollection personRepository,
            final PersonOrganisationUnitCollection organisationUnitRepository,
            final PersonLabelFormatter displayHelper
    ) {
        this.relationRepository = relationRepository;
        this.personRepository = personRepository;
        this.displayHelper = displayHelper;
        this.organisationUnitRepository = organisationUnitRepository;
    }

    private void updateRemovedValuesVisibility(final ArrayList values) {
        view.setRemovedValuesVisibility(CollectionUtils.isEmpty(values) ? GONE : VISIBLE);
    }

    /**
     * Maps id strings to carers, searching active carers before archived ones, then sorts by name.
     * An id with no match yields a null entry.
     */
    private List toPersons(final List ids) {
        final List persons = new ArrayList<>();
        for (final String id : (List<String>) ids) {
            persons.add(findPersonById(id));
        }
        Collections.sort(persons, new PersonNameComparator());
        return persons;
    }

    /**
     * Works like toPersons but for relations, matching each id against the relation's person id.
     */
    private List toRelations(final List ids) {
        final List relationList = new ArrayList<>();

        for (final String id : (List<String>) ids) {
            relationList.add(findRelationById(id));
        }
        Collections.sort(relationList, new RelationPersonNameComparator());
        return relationList;
    }

    private void applyPickerValue(
            final ArrayList values,
            final ArrayList addedValues,
            final ArrayList removedValues,
            final String option
    ) {
        // Missing option text, or an empty selection with the first option, falls back to the
        // second option, or to no answer when there is no second option.
        final String nullCheckedOption = (option == null
                || (CollectionUtils.isEmpty(values) && option.equals(options[0])))
                ? (options.length > 1 ? options[1] : null) : option;
        // The stored answer is the resolved option argument, not any answer held by an earlier
        // pickerValue.
        pickerValue = new CoercedPersonPickerValue(values, addedValues, removedValues, nullCheckedOption);

        // Any non-empty list stores the value and shows the chips. If all three lists are empty
        // the parameter is cleared, so an answer alone is not saved here; setSelectedOption stores
        // it separately.
        if (CollectionUtils.isNotEmpty(values) || CollectionUtils.isNotEmpty(addedValues)
                || CollectionUtils.isNotEmpty(removedValues)) {
            parameter.setCoercedValue(pickerValue);

            view.setSelectLayoutVisibility(GONE);
            view.setValuesVisibility(VISIBLE);
            view.setAllOptionsVisibility(GONE);
        } else {
            parameter.setCoercedValue(null);
        }
    }

    private Person findPersonById(final String id) {
        // Integer.valueOf throws NumberFormatException for a non-numeric id.
        final int parsedId = Integer.valueOf(id);

        for (final Person person : (ArrayList<Person>) carers) {
            if (person.getId() == parsedId) {
                return person;
            }
        }

        for (final Person person : (ArrayList<Person>) archivedCarers) {
            if (person.getId() == parsedId) {
                return person;
            }
        }

        return null;
    }

    private Relation findRelationById(final String id) {
        final int parsedId = Integer.valueOf(id);

        for (final Relation relation : (ArrayList<Relation>) relations) {
            if (relation.getPerson().getId() == parsedId) {
                return relation;
            }
        }

        return null;
    }

    private void showAddedValues(final ArrayList addedValues) {
        // Added and removed chips are shown in relation mode only.
        if (selectorType == SelectorType.CARER) {
            return;
        }

        updateAddedValuesVisibility(addedValues);

        if (CollectionUtils.isEmpty(addedValues)) {
            return;
        }

        if (selectorType == SelectorType.RELATION) {
            for (final Relation relation : (List<Relation>) toRelations(addedValues)) {
                view.addAddedValueChip(
                        displayHelper.formatRelation(relation),
                        displayHelper.isRelationArchived(relation)
                );
            }
        }
    }

    @Override
    public void setValues(final ArrayList values) {
        // Example: previousValues [1, 2] and values [2, 3] give added [3] and removed [1]. With no
        // previous values the diff is skipped, so added keeps every value and removed stays empty.
        final ArrayList addedValues = new ArrayList<>(values);
        final ArrayList removedValues = new ArrayList(previousValues);

        if (CollectionUtils.isNotEmpty(previousValues)) {
            addedValues.removeAll(previousValues);
            showAddedValues(addedValues);

            optionsBound = true;

            if (CollectionUtils.isNotEmpty(values)) {
                removedValues.removeAll(values);
            }
            showRemovedValues(removedValues);
        }

        updateSelectedValues(values);
        // Passing the first option means an empty selection resolves to the second option as the
        // answer.
        applyPickerValue(values, addedValues, removedValues, options[0]);
    }

    private void updateSelectedValues(final ArrayList values) {
        // Copied so that later changes to the caller's list do not alter the selection.
        selectedValues = new ArrayList<>(values);

        // Null or empty values only switch back to the selector; existing chips are not cleared
        // here.
        if (!CollectionUtils.isNotEmpty(values)) {
            updateSelectLayoutVisibility();
            return;
        }

        view.clearValueChips();

        if (selectorType == SelectorType.RELATION) {
            for (final Relation relation : (List<Relation>) toRelations(values)) {
                final String relationLabel = displayHelper.formatRelation(relation);
                // Despite its name this holds the archived flag. In both branches, addValueChip's
                // second argument receives that flag.
                final boolean isActive = displayHelper.isRelationArchived(relation);

                view.addValueChip(relationLabel, isActive);
            }
        } else if (selectorType == SelectorType.CARER) {
            for (final Person person : (List<Person>) toPersons(values)) {
                // Active carers get a plain chip; anyone else, such as an archived carer, gets the
                // archived flag.
                if (carers.contains(person)) {
                    view.addValueChip(displayHelper.formatPerson(person), false);
                    continue;
                }

                view.addValueChip(displayHelper.formatPerson(person), true);
            }
        }

        updateSelectLayoutVisibility();
    }

    private void storePreviousValues(final ArrayList values) {
        // A null or empty list keeps the earlier snapshot.
        if (CollectionUtils.isNotEmpty(values)) {
            previousValues = new ArrayList<>(values);
        }
    }

    private void showRemovedValues(final ArrayList removedValues) {
        if (selectorType == SelectorType.CARER) {
            return;
        }

        updateRemovedValuesVisibility(removedValues);

        if (CollectionUtils.isEmpty(removedValues)) {
            return;
        }

        if (selectorType == SelectorType.RELATION) {
            for (final Relation relation : (List<Relation>) toRelations(removedValues)) {
                view.addRemovedValueChip(
                        displayHelper.formatRelation(relation),
                        displayHelper.isRelationArchived(relation)
                );
            }
        }
    }

    private void readOptions(final HashMap parameters) {
        // Starts from the default question; a question property that is neither a string nor null
        // leaves it in place.
        question = view.getString(R.string.default_parameter_question);
        if (parameters != null) {
            if (parameters.get("question") instanceof String) {
                question = parameters.get("question").toString();
            } else if (parameters.get("question") == null) {
                // An absent or null question property selects the empty-question text.
                question = view.getString(R.string.default_parameter_empty_question);
            }
            // Only ever set to true here; bindView resets it to false before this runs.
            if (question.equalsIgnoreCase(view.getString(R.string.default_parameter_question))) {
                questionIsDefault = true;
            }

            if (parameters.get("options") instanceof String) {
                // Options come from one string split on " / ", so "Yes / No / Maybe" gives three
                // options.
                options = parameters.get("options").toString().split(" / ");
                return;
            }
        }
        // Without a string options property, the two options become the default question text and
        // the empty-question text.
        options = new String[2];
        options[0] = view.getString(R.string.default_parameter_question);
        options[1] = view.getString(R.string.default_parameter_empty_question);
    }

    private void bindOptionTexts() {
        // Up to three option labels are bound. A missing second or third option hides its control.
        if (options.length > 0) {
            view.setYesOptionText(options[0]);
        }

        if (options.length > 1) {
            view.setOption2Text(options[1]);
        } else {
            view.hideOption2();
        }

        if (options.length > 2) {
            view.setOption3Text(options[2]);
        } else {
            view.hideOption3();
        }

        optionsBound = true;
    }

    private void updateVisibility() {
        if (selectorType == SelectorType.RELATION) {
            // With nothing to pick from, only the message is shown and the question is skipped.
            if (relations.size() == 0) {
                final String message = "There are no contacts in " + person.getFirstName() + "'s circle of care";
                view.setNoAvailableValues(0, message);
                view.setAllOptionsVisibility(GONE);
                view.setValuesVisibility(GONE);
                return;
            }
        } else if (carers.size() == 0) {
            final String message = "There are no carers for " + person.getFirstName();
            view.setNoAvailableValues(0, message);
            view.setAllOptionsVisibility(GONE);
            view.setValuesVisibility(GONE);
            return;
        }

        // When the question equals the first option, the user answers the options first; otherwise
        // the selector is shown directly.
        if (question.equals(options[0])) {
            bindOptionTexts();
            view.setAllOptionsVisibility(VISIBLE);
            view.setValuesVisibility(GONE);
            view.setAddedValuesVisibility(GONE);
            view.setRemovedValuesVisibility(GONE);
        } else {
            view.setAllOptionsVisibility(GONE);
            if (selectorType == SelectorType.RELATION) {
                view.setSelectLayoutVisibility(relations.size() == 0 ? GONE : VISIBLE);
                view.setValuesVisibility(GONE);
            } else {
                view.setSelectLayoutVisibility(carers.size() == 0 ? GONE : VISIBLE);
                view.setValuesVisibility(GONE);
            }
        }
    }

    /**
     * Returns true for a non-array parameter, as set in bindView.
     */
    @Override
    public boolean isEditable() {
        return singleSelect;
    }

    /**
     * Returns the presenter's own archived carers list, not a copy; the getters below also hand
     * out internal lists directly.
     */
    @Override
    public ArrayList getRemovedPersons() {
        return archivedCarers;
    }

    @Override
    public ArrayList getRelations() {
        return relations;
    }

    @Override
    public ArrayList getAllPersons() {
        return selectedValues;
    }

    @Override
    public ArrayList getAddedPersons() {
        return carers;
    }

    @Override
    public String getParameterName() {
        return carerTerm;
    }

    @Override
    public void bindView(
            final PersonPickerViewContract view,
            final Person person,
            final ParameterValue2 parameterValue2,
            final HashMap parameterProperties
    ) {
        this.view = view;
        this.person = person;
        parameter = parameterValue2;
        // A non-array parameter takes a single person.
        singleSelect = !parameter.isArray();
        questionIsDefault = false;
        selectorType = SelectorType.RELATION;

        // Matched case-insensitively; any value other than "carers" keeps relation mode.
        // parameterProperties is read directly, so it must be non-null here.
        final Object selectorTypeValue = parameterProperties.get("person_picker_type");
        if (selectorTypeValue != null) {
            final String parsedValue = (String) selectorTypeValue;
            if (parsedValue.equalsIgnoreCase("carers")) {
                selectorType = SelectorType.CARER;
            }
        }

        final CoercedValue coercedValue = parameterValue2.getCoercedValue();

        // Data loads before readOptions and applyCoercedValue. This order matters because
        // updateVisibility, run first in applyCoercedValue, reads the loaded lists, the question
        // and the options.
        if (selectorType == SelectorType.RELATION) {
            loadRelations(person);
        } else if (selectorType == SelectorType.CARER) {
            loadCarers(person);
        }

        readOptions(parameterProperties);
        applyCoercedValue(coercedValue);
    }

    private void applyCoercedValue(final CoercedValue coercedValue) {
        updateVisibility();

        // A missing value, or one whose text is "[]" or "[null]", counts as no saved answer and
        // leaves the initial visibility in place.
        if (coercedValue == null) {
            return;
        }

        if (coercedValue.getValue() == null) {
            return;
        }

        if (coercedValue.getValue().toString().equalsIgnoreCase("[]")) {
            return;
        }

        if (coercedValue.getValue().toString().equalsIgnoreCase("[null]")) {
            return;
        }

        // The answer is restored before the values, so the matching option is selected before
        // applyValues hides the options.
        pickerValue = (CoercedPersonPickerValue) coercedValue.getValue(CoercedPersonPickerValue.class);
        applyAnswer();
        applyValues();
    }

    private void applyAnswer() {
        final String answer = pickerValue.getAnswer();

        // The first option needs no call; only the second or third is selected explicitly.
        if (options.length > 1 && options[1].equals(answer)) {
            view.setOption2Selected();
        } else if (options.length > 2 && options[2].equals(answer)) {
            view.setOption3Selected();
        }
    }

    private void loadCarers(final Person person) {
        // Cached: a non-empty list skips the query, including on later binds.
        if (carers.size() != 0) {
            return;
        }

        try {
            // Uses the first admission in an admitted state to find the client's organisation
            // unit.
            final PersonOrganisationUnit carerAdmission = (PersonOrganisationUnit) organisationUnitRepository
                    .wherePersonId(person.getId())
                    .whereAnyState("admitted")
                    .first();

            // Without an admission, both carer lists stay empty and updateVisibility shows the
            // no-carers message.
            if (carerAdmission == null) {
                return;
            }

            carerTerm = carerAdmission.getOrganisationUnit().getCarerTerm();

            final int organisationUnitId = carerAdmission.getOrganisationUnit().getId();
            // Fetches all admissions to the unit; the loop below splits them into active and
            // archived carer ids.
            final ArrayList<PersonOrganisationUnit> admissions = new ArrayList<>(
                    organisationUnitRepository
                            .whereOrganisationUnitId(organisationUnitId)
                            .joinCarer()
                            .all()
            );

            ArrayList activeIds = new ArrayList();
            ArrayList archivedIds = new ArrayList();

            for (PersonOrganisationUnit admission : admissions) {
                if (admission.isActive()) {
                    activeIds.add(admission.getPerson().getId());
                } else {
                    archivedIds.add(admission.getPerson().getId());
                }
            }

            carers.addAll(personRepository.whereIds(activeIds).all());
            archivedCarers.addAll(personRepository.whereIds(archivedIds).all());
        } catch (final SQLException e) {
            e.printStackTrace();
            // On a database error both lists are emptied, so the no-carers message appears.
            carers = new ArrayList<>();
            archivedCarers = new ArrayList<>();
        }
    }

    private void loadRelations(final Person person) {
        // Relation mode has no carer term.
        carerTerm = null;

        // Cached in the same way as loadCarers.
        if (relations.size() != 0) {
            return;
        }

        try {
            relations = new ArrayList<>(
                    relationRepository
                            .whereClientId(person.getId())
                            .all()
            );
        } catch (final SQLException e) {
            e.printStackTrace();
            relations = new ArrayList<>();
        }
    }

    private void applyValues() {
        // An empty answer defaults to the first option before the values are applied.
        if (StringUtils.isEmpty(pickerValue.getAnswer())) {
            pickerValue.setAnswer(options[0]);
        }

        final ArrayList values = pickerValue.getValues();

        // The snapshot must be taken here, because later setValues calls diff against it.
        storePreviousValues(values);
        updateSelectedValues(values);

        view.setAllOptionsVisibility(GONE);

        if (selectorType == SelectorType.RELATION) {
            showAddedValues(pickerValue.getAddedValues());
            showRemovedValues(pickerValue.getRemovedValues());
        }

        // Writes the restored value back through applyPickerValue. With empty values the answer
        // becomes the second option; otherwise it is the first.
        applyPickerValue(
                pickerValue.getValues(),
                pickerValue.getAddedValues(),
                pickerValue.getRemovedValues(),
                options[0]
        );
    }

    private void updateAddedValuesVisibility(final ArrayList values) {
        view.setAddedValuesVisibility(CollectionUtils.isEmpty(values) ? GONE : VISIBLE);
    }

    private void updateSelectLayoutVisibility() {
        // Exactly one of the chip list and the selector is visible.
        view.setValuesVisibility(CollectionUtils.isEmpty(selectedValues) ? GONE : VISIBLE);
        view.setSelectLayoutVisibility(
                CollectionUtils.isEmpty(selectedValues) ? VISIBLE : GONE
        );
    }

    @Override
    public void setSelectedOption(final String selectedOption) {
        // Any previously chosen values move to the removed list, and the selection is cleared.
        final ArrayList values = pickerValue == null ? new ArrayList() : pickerValue.getValues();
        applyPickerValue(new ArrayList(), new ArrayList(), values, selectedOption);
        // Example: choosing "No" with no prior selection leaves all lists empty, so
        // applyPickerValue clears the parameter; this line then stores the value holding only the
        // answer. A null option keeps the cleared state.
        if (selectedOption != null) {
            parameter.setCoercedValue(pickerValue);
        }
    }
}
