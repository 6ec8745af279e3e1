/*
 * Decides which health badges a client dashboard shows and supplies the data points behind each
 * badge. setClient must run first: it stores the client id and loads that client's map of data
 * points. Every getter calls requireClient, which throws while the id is still 0. Each getter
 * hands a list of data-point keys to filterDataPoints, which keeps only points with meaningful
 * answers; the keys are either a fixed single key or the keys DashboardDataStore holds for a
 * critical-information category. The has* checks and updateVisibility turn those lists into View
 * visibility, while collectValues and latestDataPoint turn them into display strings and the most
 * recent point.
 */
package app.forms;

import android.view.View;

import com.google.gson.internal.LinkedTreeMap;

import org.apache.commons.collections4.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sorting.StringComparator;
import uk.co.elladex.carerapp.data.model.ClientDataPoint;
import uk.co.elladex.carerapp.data.model.HealthProfile;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.collection.ClientDataPointsQuery;

/**
 * Getters read whichever client setClient loaded last, so calling setClient with another person
 * changes the result of every later call.
 */
public class ClientDashboardCallbacks {

    /**
     * Answers that count as nothing recorded. filterDataPoints compares the lowercased string form
     * of each scalar value against these entries, so "None" and "NONE" both match "none". A Gson
     * map value matches only when its string form prints exactly as one of the braced entries,
     * with its keys in that order.
     */
    public static List emptyValues = Arrays.asList(
            "no",
            "none known",
            "none",
            "not recorded",
            "N/A",
            "n/a",
            "",
            "{value=no, label=no}",
            "{value=superseded by respect plan, label=superseded by respect plan}"
    );

    /**
     * Each fixed key list names one data-point key. filterDataPoints takes lists, so these lists
     * and the category key lists from DashboardDataStore go through the same path.
     */
    private static List awiInPlace = Collections.singletonList("awi_in_place");
    private static List dnacprInPlace = Collections.singletonList("dnacpr_in_place");
    private static List dolsInPlace = Collections.singletonList("dols_in_place");
    private static List paramedicAssistance = Collections.singletonList("paramedic_assistance");

    private static List emergencyDetails = Collections.singletonList("emergency_situation_details");
    private static List hasPeepFlag = Collections.singletonList("has_peep");
    private static List peepLocation = Collections.singletonList("peep_location");

    /**
     * Both keys are looked up, and meaningful answers under either one are returned together in
     * this order.
     */
    private static List evacuationEquipmentKeys = Arrays.asList("evacuation_equipment", "my_evacuation_equipment_new_ao");
    private static List evacuationEquipment = Collections.singletonList("my_evacuation_equipment_new_ao");
    private static List rescueMedication = Collections.singletonList("rescue_medication");
    private static List rescueMedicationLocation = Collections.singletonList("rescue_medication_location");
    private static List rescueMedicationDetails = Collections.singletonList("rescue_medication_details");
    private static List contactPerson = Collections.singletonList("contact_person");
    private static List respectInPlace = Collections.singletonList("respect_in_place");
    private final ClientDataPointsQuery repository;
    private final DashboardDataStore dashboardData;
    /**
     * 0 means no client has been set; requireClient relies on this.
     */
    private int clientId;
    /**
     * Data points of the current client, keyed by data-point name, and replaced together with
     * clientId by setClient.
     */
    private HashMap dataPoints;

    public ClientDashboardCallbacks(
            ClientDataPointsQuery repository,
            DashboardDataStore dashboardData
    ) {
        this.repository = repository;
        this.dashboardData = dashboardData;
    }

    /**
     * An AWI in place hides this badge whatever else is recorded. Otherwise the badge shows when
     * the health profile flags DoLS or dols_in_place holds a meaningful answer. getDols is called
     * with true, so a "None" placeholder cannot count.
     */
    private boolean needsDolsOrPeep(HealthProfile healthProfile) {
        if (this.hasAwiInPlace()) {
            return false;
        }

        if (healthProfile.isDols() || CollectionUtils.isNotEmpty(this.getDols(true))) {
            return true;
        }

        return false;
    }

    /**
     * Called at the start of every getter. Reading data before setClient then fails with this
     * message rather than with a NullPointerException on the unset map.
     */
    private void requireClient() {
        if (this.clientId == 0) {
            throw new RuntimeException("No client set");
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden badge takes no layout space. The 1 or 0 result
     * lets a caller count shown badges; updateVisibility ignores it.
     */
    private int setVisible(boolean state, View view) {
        view.setVisibility(state ? View.VISIBLE : View.GONE);
        return state ? 1 : 0;
    }

    /**
     * Acts only when no meaningful answer was found but at least one blank answer was. It adds a
     * "None" point dated with the latest blank answer's finish time, so the screen can show when
     * "none" was recorded. For example, with nothing kept and one "no" answer finished at 10:00,
     * the list becomes a single "None" point at 10:00. With both lists empty, nothing is added.
     */
    private void addNoneIfEmpty(ArrayList toCheck, ArrayList otherCollection) {
        if (CollectionUtils.isEmpty((ArrayList) toCheck) && CollectionUtils.isNotEmpty((ArrayList) otherCollection)) {
            ClientDataPoint dataPoint = this.latestDataPoint((ArrayList) otherCollection);
            toCheck.add(new ClientDataPoint(dataPoint.getFinishAt(), 0, "None"));
        }
    }

    /**
     * A key absent from the client's map, or one with a null value, lands in neither list, so it
     * cannot bring in the "None" placeholder. Values accepted by isValuePositiveList are kept, and
     * other list values count as blank. Any other value is kept unless its lowercased string form
     * is in emptyValues: "Peanuts" is kept, while "None" becomes "none" and counts as blank. Kept
     * points stay in key-list order.
     */
    private ArrayList filterDataPoints(List dataPointNames, boolean skipAddingNone) {
        ArrayList valueData = new ArrayList();
        ArrayList blankData = new ArrayList();

        for (Object name : dataPointNames) {
            ClientDataPoint dataPoint = (ClientDataPoint) this.dataPoints.get(name.toString());
            if (dataPoint != null && dataPoint.getValue() != null) {
                if (dataPoint.isValuePositiveList()) {
                    valueData.add(dataPoint);
                } else {
                    if (dataPoint.isValueList()) {
                        blankData.add(dataPoint);
                    } else {
                        if (!emptyValues.contains(String.valueOf(dataPoint.getValue()).toLowerCase())) {
                            valueData.add(dataPoint);
                        } else {
                            blankData.add(dataPoint);
                        }
                    }
                }
            }
        }

        // Callers pass true when they only test for real answers, as every has* check does, so the
        // placeholder never makes a badge appear.
        if (!skipAddingNone) {
            this.addNoneIfEmpty(valueData, blankData);
        }

        return valueData;
    }

    /**
     * Asks for the "critical_information" dashboard with the given name as its category. An
     * unknown category gives an empty key list, and the getter then returns an empty list too.
     */
    private List getCriticalInformation(String dashboardName) {
        return this.dashboardData.getDataPoints("critical_information", dashboardName);
    }

    /**
     * Each has* check calls its getter with true, so only stored meaningful answers make it true.
     * Each check also throws when no client is set.
     */
    public boolean hasAwiInPlace() {
        return CollectionUtils.isNotEmpty(this.getAwiInPlace(true));
    }

    public boolean hasDols() {
        return CollectionUtils.isNotEmpty(this.getContactPerson(true));
    }

    public boolean hasEmergencyDetails() {
        return CollectionUtils.isNotEmpty(this.getDiet(true));
    }

    public boolean hasDnacpr() {
        return CollectionUtils.isNotEmpty(this.getDnacpr(true));
    }

    public boolean hasPeep() {
        return CollectionUtils.isNotEmpty(this.getPeep(true));
    }

    public boolean hasRescueMedication() {
        return CollectionUtils.isNotEmpty(this.getRescueMedication(true));
    }

    public boolean hasRescueMedicationDetails() {
        return CollectionUtils.isNotEmpty(this.getRescueMedicationDetails(true));
    }

    public boolean hasRescueMedicationLocation() {
        return CollectionUtils.isNotEmpty(this.getRescueMedicationLocation(true));
    }

    public boolean hasRespectInPlace() {
        return CollectionUtils.isNotEmpty(this.getRespectInPlace(true));
    }

    /**
     * A null person is ignored, so the previous client's id and data stay in use.
     */
    public void setClient(Person client) {
        if (client != null) {
            this.clientId = client.getId();
            // Loads the whole map at once. Getters read this snapshot and do not query the
            // repository again until the next setClient.
            this.dataPoints = this.repository.findById(this.clientId).getDataPoints();
        }
    }

    /**
     * Each view is shown or hidden on its own condition. hasAbilities is evaluated first and
     * throws when no client is set, so in that case no view changes at all.
     */
    public void updateVisibility(
            HealthProfile healthProfile,
            View abilitiesView,
            View allergiesView,
            View awiView,
            View covidContainer,
            View cultureView,
            View dietView,
            View dnacprView,
            View dolsOrPeepView
    ) {
        this.setVisible(this.hasAbilities(), abilitiesView);
        this.setVisible(this.hasAllergies(), allergiesView);
        // The COVID-19 badge depends only on the health profile, not on the client's data points.
        this.setVisible(healthProfile.isCovid19(), covidContainer);
        this.setVisible(this.hasEmergencyDetails(), cultureView);
        this.setVisible(this.hasRespectInPlace(), dietView);
        this.setVisible(this.hasDnacpr(), dnacprView);
        this.setVisible(this.needsDolsOrPeep(healthProfile), dolsOrPeepView);
        this.setVisible(this.hasAwiInPlace(), awiView);
    }

    /**
     * Flattens points into unique display strings. Values accepted by isValuePositiveList add
     * every element, and Gson map values add only their "value" entry, or nothing if it is absent.
     * Any other value adds its string form. For example, a point holding ["b", "a"] and another
     * holding "a" give "a" and "b" once each.
     */
    public ArrayList collectValues(List dataPoints) {
        Set outData = new HashSet();

        for (Object point : dataPoints) {
            ClientDataPoint dataPoint = (ClientDataPoint) point;
            if (dataPoint.isValuePositiveList()) {
                for (Object sub : (ArrayList) dataPoint.getValue()) {
                    outData.add(String.valueOf(sub));
                }
            } else {
                if (dataPoint.getValue() instanceof LinkedTreeMap) {
                    LinkedTreeMap valueMap = (LinkedTreeMap) dataPoint.getValue();
                    if (valueMap.get("value") != null) {
                        outData.add(String.valueOf(valueMap.get("value")));
                    }
                } else {
                    outData.add(String.valueOf(dataPoint.getValue()));
                }
            }
        }

        // HashSet order is arbitrary, so sorting with StringComparator is what gives the output a
        // stable order.
        ArrayList out = new ArrayList(outData);
        Collections.sort(out, new StringComparator());
        return out;
    }

    /**
     * Category getters take their keys from DashboardDataStore. Which points count as abilities,
     * allergies, diet, medical conditions or intolerance is therefore set by the stored
     * dashboards, not in this class.
     */
    public ArrayList getAbilities(boolean skipAddingNone) {
        this.requireClient();
        ClientDashboardCallbacks callbacks = this;
        return callbacks.filterDataPoints(callbacks.getCriticalInformation("abilities"), skipAddingNone);
    }

    public ArrayList getAllergies(boolean skipAddingNone) {
        this.requireClient();
        ClientDashboardCallbacks callbacks = this;
        return callbacks.filterDataPoints(callbacks.getCriticalInformation("allergies"), skipAddingNone);
    }

    /**
     * Fixed-key getters look up one named data point. The flag passed on decides whether an empty
     * result may gain a "None" placeholder.
     */
    public ArrayList getAwiInPlace(boolean skipAddingNone) {
        this.requireClient();
        ClientDashboardCallbacks callbacks = this;
        return callbacks.filterDataPoints(awiInPlace, skipAddingNone);
    }

    public ArrayList getContactPerson(boolean skipAddingNone) {
        this.requireClient();
        ClientDashboardCallbacks callbacks = this;
        return callbacks.filterDataPoints(contactPerson, skipAddingNone);
    }

    public ArrayList getDiet(boolean skipAddingNone) {
        this.requireClient();
        ClientDashboardCallbacks callbacks = this;
        return callbacks.filterDataPoints(callbacks.getCriticalInformation("diet"), skipAddingNone);
    }

    public ArrayList getDnacpr(boolean skipAddingNone) {
        this.requireClient();
        ClientDashboardCallbacks callbacks = this;
        return callbacks.filterDataPoints(dnacprInPlace, skipAddingNone);
    }

    public ArrayList getDols(boolean skipAddingNone) {
        this.requireClient();
        ClientDashboardCallbacks callbacks = this;
        return callbacks.filterDataPoints(dolsInPlace, true);
    }

    public ArrayList getEmergencyDetails(boolean skipAddingNone) {
        this.requireClient();
        return this.filterDataPoints(emergencyDetails, skipAddingNone);
    }

    public ArrayList getEvacuationEquipment(boolean skipAddingNone) {
        this.requireClient();
        return this.filterDataPoints(evacuationEquipmentKeys, skipAddingNone);
    }

    public ArrayList getMedicalConditions(boolean skipAddingNone) {
        this.requireClient();
        return this.filterDataPoints(this.getCriticalInformation("medical_conditions"), skipAddingNone);
    }

    public ArrayList getIntolerance(boolean skipAddingNone) {
        this.requireClient();
        return this.filterDataPoints(this.getCriticalInformation("intolerance"), skipAddingNone);
    }

    /**
     * Returns the point with the latest finish time. When the list is empty, returns a
     * new point with null finish time instead.
     */
    public ClientDataPoint latestDataPoint(ArrayList dataPoints) {
        if (CollectionUtils.isEmpty(dataPoints)) {
            return new ClientDataPoint(null, 0, null);
        } else {
            ClientDataPoint latest = (ClientDataPoint) dataPoints.get(0);

            // The loop starts with the first point itself, so a single point is returned
            // unchanged. A current pick with a null date is replaced by the next point, a point
            // with a null date never replaces a dated one, and equal times keep the earlier point.
            // For example, [null, 09:00, 11:00, 10:00] ends on 11:00.
            for (Object dataPointObj : dataPoints) {
                ClientDataPoint dataPoint = (ClientDataPoint) dataPointObj;
                if (latest.getFinishAt() == null
                        || (dataPoint.getFinishAt() != null && latest.getFinishAt().before(dataPoint.getFinishAt()))) {
                    latest = dataPoint;
                }
            }

            return latest;
        }
    }

    public ArrayList getParamedicAssistance(boolean skipAddingNone) {
        this.requireClient();
        return this.filterDataPoints(paramedicAssistance, skipAddingNone);
    }

    public ArrayList getPeep(boolean skipAddingNone) {
        this.requireClient();
        return this.filterDataPoints(hasPeepFlag, skipAddingNone);
    }

    public ArrayList getPeepLocation(boolean skipAddingNone) {
        this.requireClient();
        return this.filterDataPoints(peepLocation, skipAddingNone);
    }

    public ArrayList getRescueMedication(boolean skipAddingNone) {
        this.requireClient();
        return this.filterDataPoints(rescueMedication, skipAddingNone);
    }

    public ArrayList getRescueMedicationDetails(boolean skipAddingNone) {
        this.requireClient();
        return this.filterDataPoints(rescueMedicationDetails, skipAddingNone);
    }

    public ArrayList getRescueMedicationLocation(boolean skipAddingNone) {
        this.requireClient();
        return this.filterDataPoints(rescueMedicationLocation, skipAddingNone);
    }

    public ArrayList getRespectInPlace(boolean skipAddingNone) {
        this.requireClient();
        ClientDashboardCallbacks callbacks = this;
        return callbacks.filterDataPoints(respectInPlace, skipAddingNone);
    }

    public boolean hasAbilities() {
        return CollectionUtils.isNotEmpty(this.getAbilities(true));
    }

    public boolean hasAllergies() {
        return CollectionUtils.isNotEmpty(this.getAllergies(true));
    }

    // Other names screens use for the methods above.

    public void setPerson(Person client) {
        setClient(client);
    }

    public void onPersonBound(Person client) {
        setClient(client);
    }

    /**
     * Passes the views on by position. Each view gets the visibility that updateVisibility assigns
     * to the parameter in the same place, whatever this method calls it.
     */
    public void showBadges(HealthProfile healthProfile, View abilitiesView, View allergiesView,
                           View awiView, View covidContainer, View dietView, View respectView,
                           View dnacprView, View dolsOrPeepView) {
        updateVisibility(healthProfile, abilitiesView, allergiesView, awiView, covidContainer,
                dietView, respectView, dnacprView, dolsOrPeepView);
    }

    public void showHealthBadges(HealthProfile healthProfile, View abilitiesView, View allergiesView,
                                 View awiView, View covidContainer, View dietView, View respectView,
                                 View dnacprView, View dolsOrPeepView) {
        updateVisibility(healthProfile, abilitiesView, allergiesView, awiView, covidContainer,
                dietView, respectView, dnacprView, dolsOrPeepView);
    }

    public void bindBadges(HealthProfile healthProfile, View abilitiesView, View allergiesView,
                           View awiView, View covidContainer, View dietView, View respectView,
                           View dnacprView, View dolsOrPeepView) {
        updateVisibility(healthProfile, abilitiesView, allergiesView, awiView, covidContainer,
                dietView, respectView, dnacprView, dolsOrPeepView);
    }

    public void applyBadges(HealthProfile healthProfile, View abilitiesView, View allergiesView,
                            View awiView, View covidContainer, View dietView, View respectView,
                            View dnacprView, View dolsOrPeepView) {
        updateVisibility(healthProfile, abilitiesView, allergiesView, awiView, covidContainer,
                dietView, respectView, dnacprView, dolsOrPeepView);
    }

    public ArrayList getItemNames(List dataPoints) {
        return collectValues(dataPoints);
    }

    public ArrayList formatValues(List dataPoints) {
        return collectValues(dataPoints);
    }

    public ClientDataPoint findLatestItem(ArrayList dataPoints) {
        return latestDataPoint(dataPoints);
    }

    public ArrayList getIntolerances(boolean skipAddingNone) {
        return getIntolerance(skipAddingNone);
    }
}
