/*
 * Builds a two-group client filter menu from stored organisation unit data: client statuses first,
 * client types second, each headed by a default entry with a null value. Which statuses and types
 * appear depends on any choice already ticked. That choice is read back through getCheckedItems,
 * with the first checked item taken as the status and the second as the type. Status order follows
 * the label map, and types are sorted with ActiveClientTypeComparator. A database error is printed
 * and leaves the affected lists partly or wholly empty.
 */
package app.popupmenu;

import android.content.Context;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.Vector;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.ActiveClientType;
import uk.co.elladex.carerapp.data.model.OrganisationUnitActiveStates;
import uk.co.elladex.carerapp.data.model.OrganisationUnitActiveTypes;
import uk.co.elladex.carerapp.data.model.collection.ActiveClientTypeCollection;
import uk.co.elladex.carerapp.data.model.collection.ClientTypeQuery;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitActiveStatesCollection;
import uk.co.elladex.carerapp.data.model.collection.OrganisationUnitActiveTypesCollection;
import uk.co.elladex.carerapp.data.model.helper.AdmissionStatuses;

import app.analytics.AnalyticsTracker;

import sorting.ActiveClientTypeComparator;

import app.forms.StatusLabelSource;

public class ClientFilterPopupMenu extends BasePopupMenu {

    private OrganisationUnitActiveStatesCollection activeStates;
    private OrganisationUnitActiveTypesCollection activeTypes;
    private ClientTypeQuery clientTypes;
    private ActiveClientTypeCollection activeClientTypes;
    /**
     * Maps status keys to display labels; as a LinkedHashMap, its key order sets the order of the
     * status items.
     */
    private LinkedHashMap clientStatusLabels;

    public ClientFilterPopupMenu(Context context,
                                 ActiveClientTypeCollection activeClientTypes,
                                 OrganisationUnitActiveStatesCollection activeStates,
                                 OrganisationUnitActiveTypesCollection activeTypes,
                                 ClientTypeQuery clientTypes,
                                 StatusLabelSource statusLabelSource,
                                 AnalyticsTracker tracker) {
        super(context);

        this.activeClientTypes = activeClientTypes;
        this.activeStates = activeStates;
        this.activeTypes = activeTypes;
        this.clientTypes = clientTypes;
        this.clientStatusLabels = statusLabelSource.getLabels();

        // A size mismatch between the admission status list and the label map is recorded as a
        // non-fatal exception, and construction continues.
        if (AdmissionStatuses.admissionStatuses.length != this.clientStatusLabels.size()) {
            tracker.recordException(new Throwable("ALL_FILTER and clientStatusLabelMap are different lengths!"));
        }
    }

    @Override
    public PopupMenuItem[][] createItems() {
        final String ADMITTED = "admitted";

        PopupMenuItem[] checkedItems;
        try {
            // Before the adapter exists this call throws; any exception leaves checkedItems null,
            // which each check below treats as no prior selection.
            checkedItems = getCheckedItems();
        } catch (Exception e) {
            checkedItems = null;
        }

        ArrayList<OrganisationUnitActiveTypes> orgActiveTypes = new ArrayList<>();
        ArrayList<String> clientStatuses = new ArrayList<>();
        ArrayList<OrganisationUnitActiveTypes> allOrgActiveTypes= new ArrayList<>();
        ArrayList<OrganisationUnitActiveStates> allOrgActiveStates = new ArrayList<>();

        try {
            // With no status chosen, each active type that has a client type id and lists a known
            // admission status is collected. A type is added once per matching status, so repeats
            // can occur; they are dropped later.
            if (null == checkedItems || null == checkedItems[0].getValue()) {
                var types = new ArrayList<OrganisationUnitActiveTypes>(activeTypes.all());
                var states = new ArrayList<>(Arrays.asList(AdmissionStatuses.admissionStatuses));

                for (OrganisationUnitActiveTypes t : types) {
                    if (t.getClientTypeId().equals("")) continue;

                    for (String status : t.getClientStatuses()) {
                        if (states.contains(status)) {
                            orgActiveTypes.add(t);
                        }
                    }
                }
            }

            // Unless exactly two items are checked and the second has a value, every active state
            // with a label is listed.
            if (null == checkedItems || 2 != checkedItems.length || null == checkedItems[1].getValue()) {
                var statuses = new ArrayList<OrganisationUnitActiveStates>(activeStates.all());
                for (OrganisationUnitActiveStates t : statuses) {
                    if (clientStatusLabels.containsKey(t.getClientState())) {
                        clientStatuses.add(t.getClientState());
                    }
                }
            }

            // Full lists for the selection-dependent passes below; if an earlier query throws,
            // these stay empty.
            allOrgActiveTypes = new ArrayList<>(activeTypes.all());
            allOrgActiveStates = new ArrayList<>(activeStates.all());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Defaults to admitted when any active type lists it; otherwise it stays empty, which
        // ticks the default status entry.
        String selectedStatus = "";// default filter when null == checkedItems || null == checkedItems[0].getValue()
        for (OrganisationUnitActiveTypes t : allOrgActiveTypes) {
            if (t.getClientStatuses().contains(ADMITTED)) {
                selectedStatus = ADMITTED;
            }
        }
        // A chosen status replaces the default and adds each active type with a non-empty id that
        // lists that status.
        if (null != checkedItems && null != checkedItems[0].getValue()) {
            selectedStatus = checkedItems[0].getValue().toString();
            for (OrganisationUnitActiveTypes t: allOrgActiveTypes) {
                if (t.getClientStatuses().contains(selectedStatus) && !t.getClientTypeId().equals("")) {
                    orgActiveTypes.add(t);
                }
            }
        }

        String selectedType = "";// default filter when null == checkedItems || null == checkedItems[1].getValue()
        // The chosen type codename is looked up to get its numeric id, which stays 0 if the lookup
        // fails. Each state whose client type id list contains that id as text is then added.
        if (null != checkedItems && null != checkedItems[1].getValue()) {
            selectedType = checkedItems[1].getValue().toString();
            int selectedTypeId = 0;
            try {
                selectedTypeId = clientTypes.filterByCodename(selectedType).first().getId();
            } catch (SQLException e) {
                e.printStackTrace();
            }

            for (OrganisationUnitActiveStates t: allOrgActiveStates) {
                if (t.getClientTypeIds().contains(Integer.toString(selectedTypeId))) {
                    clientStatuses.add(t.getClientState());
                }
            }
        }

        Vector<PopupMenuItem> PopupMenuItems = new Vector<>();
        // The default status entry is ticked only when no status is selected, and it is marked
        // sticky.
        PopupMenuItems.add(0, createLabelItem(R.string.activity_filter_default, null, selectedStatus.equals("")));
        PopupMenuItems.get(0).setSticky(true);

        // The loop runs over map keys, so each status appears once even when clientStatuses holds
        // repeats, and only collected keys appear.
        for (String key : (Set<String>) this.clientStatusLabels.keySet()) {
            if (clientStatuses.contains(key)) {
                PopupMenuItem status = createLabeledItem((String) this.clientStatusLabels.get(key), key, selectedStatus.equals(key));

                // These two statuses are highlighted and are also ticked whenever admitted is the
                // selected status. The base menu's selectTail ticks highlighted items that follow
                // a checked item.
                if ("emergency_admission".equals(key) || "onboarding".equals(key)) {
                    status.setHighlighted(true);
                    if("admitted".equals(selectedStatus)) {
                        status.setChecked(true);
                    }
                }

                PopupMenuItems.add(status);
            }
        }

        var statusItems = PopupMenuItems.toArray(new PopupMenuItem[PopupMenuItems.size()]);

        var clientTypesForPopup = new ArrayList<ActiveClientType>();
        // Each collected active type is resolved to its client type record, and repeats are
        // skipped by equals. A missing or failing lookup skips only that type.
        for (OrganisationUnitActiveTypes t: orgActiveTypes) {
            try {
                ActiveClientType theType = activeClientTypes.whereId2(t.getClientTypeId()).first();
                if (theType != null && !clientTypesForPopup.contains(theType)) {
                    clientTypesForPopup.add(theType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Collections.sort(clientTypesForPopup, new ActiveClientTypeComparator());

        Vector<PopupMenuItem> clientTypeMenuItems = new Vector<>();
        // The default type entry is ticked only when no type is selected; unlike the status
        // default, it is not sticky.
        clientTypeMenuItems.add(0, createLabelItem(R.string.activity_filter_default, null, selectedType.equals("")));

        for (var typeForPopup : clientTypesForPopup) {
            // Type items show the name and carry the codename, which the selected-type lookup
            // above reads back.
            clientTypeMenuItems.add(createTextItem(typeForPopup.getName(), typeForPopup.getCodename(), selectedType.equals(typeForPopup.getCodename()), false));
        }

        var clientTypeItems = clientTypeMenuItems.toArray(new PopupMenuItem[clientTypeMenuItems.size()]);

        return new PopupMenuItem[][]{statusItems, clientTypeItems};
    }
}
