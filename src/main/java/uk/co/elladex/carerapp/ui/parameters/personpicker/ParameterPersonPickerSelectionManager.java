/*
 * Holds the candidate lists for the person-picker selector screen and tracks which ids are
 * selected. load fetches the relations, active carers and archived carers by id, reports each
 * preselected id to the view, and removes it from the pickable lists. After that, onPersonSelected
 * and restorePerson move people between the selected ids and the selectable lists. allPersons,
 * allRelations and allCarers are static, so every instance shares them and they keep growing
 * across loads; several lookups search them rather than the per-load lists.
 */
package uk.co.elladex.carerapp.ui.parameters.personpicker;

import sorting.PersonNameComparator;
import sorting.RelationPersonNameComparator;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.Relation;
import uk.co.elladex.carerapp.data.model.collection.NonSystemPersonCollection;
import uk.co.elladex.carerapp.data.model.collection.RelationCollection;

import org.apache.commons.collections4.CollectionUtils;

public class ParameterPersonPickerSelectionManager implements ParameterPersonPickerSelectionListener {

    private final RelationCollection relationRepository;
    private final NonSystemPersonCollection personRepository;
    private final PersonLabelFormatter displayHelper;
    /**
     * Static: entries added by earlier loads stay available to lookups in later instances.
     */
    private static ArrayList allPersons = new ArrayList();
    private static ArrayList allRelations = new ArrayList();
    private static ArrayList allCarers = new ArrayList();
    private ParameterPersonPickerSelectorView view;
    private int position;
    private ArrayList relations = new ArrayList();
    private ArrayList carers = new ArrayList();
    private ArrayList archivedCarers = new ArrayList();
    /**
     * People still offered for selection: relation persons and active carers, minus those already
     * selected.
     */
    private ArrayList selectablePersons = new ArrayList();
    private ArrayList selectedIds = new ArrayList();

    public ParameterPersonPickerSelectionManager(final PersonLabelFormatter displayHelper, final RelationCollection relationRepository, final NonSystemPersonCollection personRepository) {
        this.displayHelper = displayHelper;
        this.relationRepository = relationRepository;
        this.personRepository = personRepository;
    }

    /**
     * Compares the id's decimal text, so "12" matches but "012" does not.
     */
    private Person findPersonByIdText(final String id) {
        for (final Person person : (ArrayList<Person>) allPersons) {
            if (String.valueOf(person.getId()).equals(id)) {
                return person;
            }
        }

        return null;
    }

    private Person findSelectablePerson(final String id) {
        for (final Person person : (ArrayList<Person>) selectablePersons) {
            if (id.equals(String.valueOf(person.getId()))) {
                return person;
            }
        }

        return null;
    }

    /**
     * Searches every carer seen by any instance, then this instance's archived carers.
     */
    private Person findPerson(final int id) {
        for (final Person person : (ArrayList<Person>) allCarers) {
            if (person.getId() == id) {
                return person;
            }
        }

        for (final Person person : (ArrayList<Person>) archivedCarers) {
            if (person.getId() == id) {
                return person;
            }
        }

        return null;
    }

    /**
     * Matches on the relation's person id, so a person id finds that person's relation.
     */
    private Relation findRelation(final int id) {
        for (final Relation relation : (ArrayList<Relation>) allRelations) {
            if (relation.getPerson().getId() == id) {
                return relation;
            }
        }

        return null;
    }

    public Collection getCarers() {
        return carers;
    }

    public Collection getAllCarers() {
        return allCarers;
    }

    public Collection getAllRelations() {
        return allRelations;
    }

    public ArrayList getSelectedIds() {
        return selectedIds;
    }

    public Collection getRelations() {
        return relations;
    }

    public void load(
            final ParameterPersonPickerSelectorView view,
            final ArrayList ids,
            final ArrayList relationIds,
            final ArrayList carerIds,
            final ArrayList archivedCarerIds
    ) {
        this.view = view;

        // If a query fails part-way, the lists already filled are kept.
        try {
            relations.addAll(relationRepository.whereIds(relationIds).all());
            carers.addAll(personRepository.whereIds(carerIds).all());
            archivedCarers.addAll(personRepository.whereIds(archivedCarerIds).all());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Keeps the caller's list itself, so later selections and restores change that list too.
        selectedIds = ids;

        // The persons of all relations and all active carers become selectable; the static lists
        // gain each new entry only once.
        for (final Relation relation : (ArrayList<Relation>) relations) {
            selectablePersons.add(relation.getPerson());

            if (!allRelations.contains(relation)) {
                allRelations.add(relation);
            }
        }

        for (final Person person : (ArrayList<Person>) carers) {
            selectablePersons.add(person);

            if (!allCarers.contains(person)) {
                allCarers.add(person);
            }
        }

        // Runs after selectablePersons is built, so it drops archived relations from the relation
        // list only.
        removeArchivedRelations();

        Collections.sort(relations, new RelationPersonNameComparator());
        Collections.sort(carers, new PersonNameComparator());

        allPersons.addAll(selectablePersons);

        if (CollectionUtils.isEmpty(ids)) {
            return;
        }

        // Each preselected id is reported to the view. An id that matches both a relation and a
        // carer produces two reports.
        for (final String id : (ArrayList<String>) ids) {
            final Relation relation = findRelation(Integer.valueOf(id));

            if (relation != null) {
                view.onPersonSelectionChanged(
                        Integer.valueOf(id),
                        displayHelper.formatRelation(relation),
                        displayHelper.isRelationArchived(relation)
                );

                // Selected relations and active carers are removed so they are not offered again.
                relations.remove(relation);
            }

            final Person person = findPerson(Integer.valueOf(id));

            if (person != null) {
                if (carers.contains(person)) {
                    view.onPersonSelectionChanged(
                            Integer.valueOf(id),
                            displayHelper.formatPerson(person),
                            false
                    );

                    carers.remove(person);
                } else {
                    // A carer missing from the active list, such as an archived one, is reported
                    // with the archived flag.
                    view.onPersonSelectionChanged(
                            Integer.valueOf(id),
                            displayHelper.formatPerson(person),
                            true
                    );
                }
            }

            // An id with no match is still reported, labelled by formatRelation with a null
            // relation.
            if (relation == null && person == null) {
                view.onPersonSelectionChanged(
                        Integer.valueOf(id),
                        displayHelper.formatRelation(null),
                        displayHelper.isRelationArchived(null)
                );
            }
        }

    }

    @Override
    public void onPersonSelected(final String personLabel, final int id) {
        final Person person = findSelectablePerson(String.valueOf(id));

        // Ids that are already selected are ignored.
        if (selectedIds.contains(String.valueOf(id))) {
            return;
        }

        // Relation mode is inferred from a non-empty relations list; otherwise the person is
        // treated as a carer.
        if (relations.size() != 0) {
            final Relation relation = findRelation(id);

            view.onRelationSelected(relation);
        } else {
            view.onRelationRemoved(person);
        }

        // person comes from selectablePersons and is dereferenced here, so the id must be one that
        // is still offered.
        selectedIds.add(String.valueOf(person.getId()));
        selectablePersons.remove(person);

        if (relations.size() != 0) {
            final Relation relation = findRelation(id);

            relations.remove(relation);
            view.onPersonSelectionChanged(person.getId(), personLabel, displayHelper.isRelationArchived(relation));
        } else {
            carers.remove(person);
            view.onPersonSelectionChanged(person.getId(), personLabel, false);
        }
    }

    private void removeArchivedRelations() {
        // Collects the archived relations first and removes them afterwards, so the list is not
        // changed while it is being iterated.
        final ArrayList archivedRelations = new ArrayList();
        for (final Relation relation : (ArrayList<Relation>) relations) {
            if (relation.isArchived()) {
                archivedRelations.add(relation);
            }
        }
        relations.removeAll(archivedRelations);
    }

    /**
     * Reverses a selection: the id is deselected and the person returns to the matching selectable
     * list.
     */
    public void restorePerson(final int id) {
        final Person person = findPersonByIdText(String.valueOf(id));

        final Relation relation = findRelation(id);

        selectedIds.remove(String.valueOf(id));

        if (person != null) {
            // Only a non-archived relation is offered again.
            if (relation != null && !relation.isArchived()) {
                relations.add(relation);
                selectablePersons.add(person);
            }

            // Archived carers are not offered for selection again.
            if (relation == null && !archivedCarers.contains(person)) {
                selectablePersons.add(person);
                carers.add(person);
            }

            // Re-sorted so the restored entry appears in name order.
            Collections.sort(relations, new RelationPersonNameComparator());
            Collections.sort(carers, new PersonNameComparator());
        }
    }

    public void setPosition(final int position) {
        this.position = position;
    }

}
