/*
 * Builds a fixed table of body-map locations, each with a point in a shared coordinate table, and
 * resolves stored skin conditions and instances to those locations. The constructor reads the
 * extended-map flag, fills the coordinate table and group keys, then registers every location;
 * both fill steps stop after the base set when the flag is off. The resolve methods look locations
 * up by key and can number them through assignIndex, which keeps a running list in seenKeys until
 * clearSeenKeys resets it. Every lookup of a key hands back the same registered object, so
 * numbering written by one call stays on it for later callers.
 */
package uk.co.elladex.carerapp.data.model.helper;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import app.config2.FeatureFlags;
import uk.co.elladex.carerapp.data.model.NourishInstance;
import uk.co.elladex.carerapp.data.model.SkinCondition;
import uk.co.elladex.carerapp.data.model.SkinConditionLocation;

/**
 * Body map body part location indexer
 */
public class BodyLocationIndex {
    /**
     * Location key to the single SkinConditionLocation built for it by register; lookups return
     * this shared instance rather than a copy.
     */
    private HashMap locationsByKey;
    /**
     * Grid key to a PointF whose x and y both lie between 0 and 1; several locations can share one
     * grid key and so one point.
     */
    private HashMap coordinates;
    /**
     * Grid keys marked as groups while initCoordinates runs; register reads it to set the group
     * flag on each location.
     */
    private ArrayList groupKeys;
    /**
     * Descriptions in the order they were first met by assignIndex; a value's position plus one is
     * the number handed out for it.
     */
    private ArrayList seenKeys;
    /**
     * Fixed at construction, so the extended entries of both tables are either all present or all
     * absent for the object's lifetime.
     */
    private final boolean useExtendedMap;

    /**
     * The flag must be read before the two init calls because both check it. initCoordinates must
     * run before initLocations, since register asks isGroupKey, which only sees what
     * initCoordinates has added to groupKeys.
     */
    public BodyLocationIndex(FeatureFlags featureFlags) {
        locationsByKey = new HashMap();
        coordinates = new HashMap();
        groupKeys = new ArrayList();
        seenKeys = new ArrayList();
        useExtendedMap = featureFlags.isEnabled(FeatureFlags.EXTENDED_BODY_MAP);
        initCoordinates();
        initLocations();
    }

    /**
     * The group flag comes from the grid key, not the location key, so for example left_brachial's
     * location is a group because its grid left_brachial was added to groupKeys. Registering a key
     * that is already present replaces the earlier entry.
     */
    private void register(String key,
                          SkinConditionLocation.ShowOn showOn,
                          String grid,
                          int color,
                          int label,
                          int description) {
        locationsByKey.put(key, new SkinConditionLocation(key, showOn, grid, color, label, description,
                isGroupKey(grid)));
    }

    /**
     * Linear scan that skips null entries and matches when getLabel() equals the given string; an
     * empty list gives false.
     */
    private boolean hasLocationNamed(ArrayList locations, String key) {
        for (SkinConditionLocation location : (ArrayList<SkinConditionLocation>) locations) {
            if (location == null) {
                continue;
            }
            if (location.getLabel().equals(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each of these three returns null when the extended map is off, since the whole-body keys are
     * registered only in the extended section.
     */
    private SkinConditionLocation getWholeBodyBack() {
        return (SkinConditionLocation) locationsByKey.get("whole_body_back");
    }

    private SkinConditionLocation getWholeBodyFront() {
        return (SkinConditionLocation) locationsByKey.get("whole_body_front");
    }

    private SkinConditionLocation getWholeBody() {
        return (SkinConditionLocation) locationsByKey.get("whole_body");
    }

    /**
     * A contains check on the list, so its cost grows with the number of group keys.
     */
    private boolean isGroupKey(String key) {
        return groupKeys.contains(key);
    }

    /**
     * Looks the point up by the location's description; a null location, a null description or no
     * matching point all give 0 rather than an exception.
     */
    public float getXCoordinate(SkinConditionLocation location) {
        if (location != null && location.getDescription() != null &&
                coordinates.get(location.getDescription()) != null) {
            PointF point = (PointF) coordinates.get(location.getDescription());
            return point.x;
        }
        return 0;
    }

    /**
     * Same lookup as getXCoordinate but returns the y value, with the same fallback to 0.
     */
    public float getYCoordinate(SkinConditionLocation location) {
        if (location != null && location.getDescription() != null &&
                coordinates.get(location.getDescription()) != null) {
            PointF point = (PointF) coordinates.get(location.getDescription());
            return point.y;
        }
        return 0;

    }

    /**
     * Numbers locations by description in the order first seen and marks repeats. For descriptions
     * A, B, A the rotations come out 1, 2, 1, and only the third call sets selected to true.
     * Because the object is the shared registered one, a later call on the same key overwrites
     * these values.
     */
    private void assignIndex(SkinConditionLocation location) {
        if (seenKeys.contains(location.getDescription())) {
            location.setRotation(seenKeys.indexOf(location.getDescription()) + 1);
            location.setSelected(true);
        } else {
            // Adding first makes size() equal to the new entry's index plus one, which matches the
            // number a later repeat gets from indexOf + 1.
            seenKeys.add(location.getDescription());
            location.setRotation(seenKeys.size());
            location.setSelected(false);
        }
    }

    /**
     * Uses the condition's location string as the key; an unknown key gives null, which the
     * resolve methods turn into an empty SkinConditionLocation.
     */
    public SkinConditionLocation findByCondition(SkinCondition condition) {
        if (locationsByKey.containsKey(condition.getLocation())) {
            return (SkinConditionLocation) locationsByKey.get(condition.getLocation());
        }
        return null;
    }

    /**
     * A null return means the key was never registered, including extended keys while the flag is
     * off.
     */
    public SkinConditionLocation findByKey(String key) {
        if (locationsByKey.containsKey(key)) {
            return (SkinConditionLocation) locationsByKey.get(key);
        }
        return null;
    }

    /**
     * The instance's location meta value is turned into a string; a missing value becomes "null",
     * which is no registered key, so the caller gets a new empty SkinConditionLocation that is not
     * numbered and not added to seenKeys.
     */
    public SkinConditionLocation resolveInstance(NourishInstance instance) {
        SkinConditionLocation location = findByKey(String.valueOf(instance.getMeta().get("location")));
        if (location != null) {
            assignIndex(location);
            return location;
        }
        return new SkinConditionLocation();
    }

    /**
     * Keeps locations on the requested side or shown on both sides whose getOffsetX equals index.
     * The order follows the HashMap's iteration order, not registration order.
     */
    public List findByIndex(int index, boolean front) {
        List list = new ArrayList();
        for (SkinConditionLocation location : (Collection<SkinConditionLocation>) locationsByKey.values()) {
            if ((location.isFrontVisible() == front || location.isShownOnBoth())
                    && index == location.getOffsetX()) {
                list.add(location);
            }
        }
        return list;
    }

    /**
     * Same filter as findByIndex, then appends the whole-body entries when they exist and are not
     * already in the list by label. For front=true the result can end with whole_body and
     * whole_body_front; for false, whole_body and whole_body_back. With the extended map off none
     * are appended, because the getters return null.
     */
    public List findByIndexWithWholeBody(int index, boolean front) {
        ArrayList list = new ArrayList();
        for (SkinConditionLocation location : (Collection<SkinConditionLocation>) locationsByKey.values()) {
            if ((location.isFrontVisible() == front || location.isShownOnBoth())
                    && index == location.getOffsetX()) {
                list.add(location);
            }
        }
        if (!hasLocationNamed(list, "whole_body") && getWholeBody() != null) {
            list.add(getWholeBody());
        }
        // Only one side entry is appended: front gets the front whole-body entry and back gets the
        // back one, never both.
        if (front) {
            if (!hasLocationNamed(list, "whole_body_front") && getWholeBodyFront() != null) {
                list.add(getWholeBodyFront());
            }
        } else if (!hasLocationNamed(list, "whole_body_back") && getWholeBodyBack() != null) {
            list.add(getWholeBodyBack());
        }
        return list;
    }

    /**
     * Result is keyed by instance id, so two instances with the same id leave only the later one's
     * location. Each call goes through resolveInstance and so advances the numbering in seenKeys.
     */
    public HashMap resolveInstances(ArrayList instances) {
        HashMap map = new HashMap();
        for (NourishInstance instance : (ArrayList<NourishInstance>) instances) {
            map.put(instance.getId(), resolveInstance(instance));
        }
        return map;
    }

    /**
     * Same lookup as resolveConditions but without assignIndex, so seenKeys and each location's
     * rotation and selected state are left as they were. The output list has one entry per input
     * condition, in order, with an empty location for unknown keys.
     */
    public List resolveConditionsUnassigned(ArrayList conditions) {
        List list = new ArrayList();
        for (SkinCondition condition : (ArrayList<SkinCondition>) conditions) {
            SkinConditionLocation location = findByCondition(condition);
            if (location != null) {
                list.add(location);
            } else {
                list.add(new SkinConditionLocation());
            }
        }
        return list;
    }

    /**
     * Resolves conditions in input order and numbers each found location through assignIndex. The
     * output keeps one entry per input, so positions line up with the conditions list; unknown
     * keys get an empty location that takes no number.
     */
    public List resolveConditions(ArrayList conditions) {
        List list = new ArrayList();
        for (SkinCondition condition : (ArrayList<SkinCondition>) conditions) {
            SkinConditionLocation location = findByCondition(condition);
            if (location != null) {
                assignIndex(location);
                list.add(location);
            } else {
                list.add(new SkinConditionLocation());
            }
        }
        return list;
    }

    /**
     * Without this reset, numbering continues from the previous count, so the first location of a
     * new pass would not get 1.
     */
    public void clearSeenKeys() {
        this.seenKeys = new ArrayList();
    }

    /**
     * Points are grouped as a base set and an extended set; the base set is always added and the
     * rest only when the extended flag is on. Several grid keys share a point, such as abdomen and
     * core_back at (0.5, 0.4).
     */
    private void initCoordinates() {
        // BEGIN BASE
        coordinates.put("frontal", new PointF(0.5f, 0.0f));

        coordinates.put("abdomen", new PointF(0.5f, 0.4f));
        coordinates.put("core_back", new PointF(0.5f, 0.4f));
        coordinates.put("head", new PointF(0.5f, 0.08f));

        // Left and right pairs mostly mirror across x = 0.5, for example left_acromial at 0.77 and
        // right_acromial at 0.23 add up to 1 with the same y.
        coordinates.put("left_acromial", new PointF(0.77f, 0.17f));
        coordinates.put("left_antebrachial", new PointF(0.84f, 0.423f));
        coordinates.put("left_axillary", new PointF(0.7f, 0.285f));
        coordinates.put("left_brachial", new PointF(0.78f, 0.4f));
        // Group keys are added next to their points so both tables stay in step; only
        // left_brachial and right_brachial are groups in the base set.
        groupKeys.add("left_brachial");
        coordinates.put("left_carpal", new PointF(0.895f, 0.5f));
        coordinates.put("left_clavicle", new PointF(0.63f, 0.155f));
        coordinates.put("left_crural", new PointF(0.65f, 0.885f));
        coordinates.put("left_cubital", new PointF(0.19f, 0.37f));
        coordinates.put("left_femoral", new PointF(0.64f, 0.625f));
        coordinates.put("left_foot_back", new PointF(0.36f, 0.99f));
        coordinates.put("left_foot_front", new PointF(0.69f, 0.99f));
        coordinates.put("left_gluteal", new PointF(0.41f, 0.5f));
        coordinates.put("left_hand", new PointF(0.94f, 0.55f));
        coordinates.put("left_head", new PointF(0.63f, 0.04f));
        coordinates.put("left_malleolus", new PointF(0.6f, 0.94f));
        coordinates.put("left_mammary", new PointF(0.6f, 0.22f));
        coordinates.put("left_orbital", new PointF(0.555f, 0.045f));
        coordinates.put("left_patellar", new PointF(0.65f, 0.72f));
        coordinates.put("left_pelvic", new PointF(0.64f, 0.5f));
        coordinates.put("left_popliteal", new PointF(0.35f, 0.75f));
        coordinates.put("left_scapular", new PointF(0.38f, 0.18f));
        coordinates.put("left_sural", new PointF(0.37f, 0.83f));
        coordinates.put("left_coxal", new PointF(0.75f, 0.5f));

        coordinates.put("neck", new PointF(0.5f, 0.14f));
        coordinates.put("occipital", new PointF(0.5f, 0.12f));
        coordinates.put("pelvis", new PointF(0.5f, 0.5f));
        coordinates.put("perineum", new PointF(0.5f, 0.53f));

        coordinates.put("right_acromial", new PointF(0.23f, 0.17f));
        coordinates.put("right_antebrachial", new PointF(0.16f, 0.423f));
        coordinates.put("right_axillary", new PointF(0.3f, 0.285f));
        coordinates.put("right_brachial", new PointF(0.22f, 0.4f));
        groupKeys.add("right_brachial");
        coordinates.put("right_carpal", new PointF(0.105f, 0.5f));
        coordinates.put("right_clavicle", new PointF(0.37f, 0.155f));
        coordinates.put("right_crural", new PointF(0.35f, 0.885f));
        coordinates.put("right_cubital", new PointF(0.81f, 0.37f));
        coordinates.put("right_femoral", new PointF(0.36f, 0.625f));
        coordinates.put("right_foot_back", new PointF(0.64f, 0.99f));
        coordinates.put("right_foot_front", new PointF(0.31f, 0.99f));
        coordinates.put("right_gluteal", new PointF(0.59f, 0.5f));
        coordinates.put("right_hand", new PointF(0.06f, 0.55f));
        coordinates.put("right_head", new PointF(0.37f, 0.04f));
        coordinates.put("right_malleolus", new PointF(0.4f, 0.94f));
        coordinates.put("right_mammary", new PointF(0.4f, 0.22f));
        coordinates.put("right_orbital", new PointF(0.445f, 0.045f));
        coordinates.put("right_patellar", new PointF(0.35f, 0.72f));
        coordinates.put("right_pelvic", new PointF(0.36f, 0.5f));
        coordinates.put("right_popliteal", new PointF(0.65f, 0.75f));
        coordinates.put("right_scapular", new PointF(0.62f, 0.18f));
        coordinates.put("right_sural", new PointF(0.63f, 0.83f));
        coordinates.put("right_coxal", new PointF(0.25f, 0.5f));

        coordinates.put("sternum", new PointF(0.5f, 0.21f));
        coordinates.put("vertebral", new PointF(0.5f, 0.34f));

        // Returning here also skips the extended group keys, so no extended grid is ever treated
        // as a group when the flag is off.
        if (!useExtendedMap) return;

        // BEGIN EXTENDED MAP
        coordinates.put("lower_right_back", new PointF(0.6f, 0.36f));
        coordinates.put("lower_left_back", new PointF(0.4f, 0.36f));
        coordinates.put("upper_back", new PointF(0.5f, 0.19f));
        coordinates.put("whole_upper_body", new PointF(0.5f, 0.28f));
        groupKeys.add("whole_upper_body");

        coordinates.put("front_right_upper_arm", new PointF(0.22f, 0.33f));
        coordinates.put("back_of_right_hand", new PointF(0.89f, 0.53f));
        coordinates.put("back_of_right_forearm", new PointF(0.9f, 0.43f));
        coordinates.put("back_of_upper_right_arm", new PointF(0.84f, 0.32f));
        coordinates.put("whole_upper_right_limb", new PointF(0.23f, 0.25f));
        groupKeys.add("whole_upper_right_limb");

        coordinates.put("front_left_upper_arm", new PointF(0.78f, 0.33f));
        coordinates.put("back_of_left_hand", new PointF(0.11f, 0.53f));
        coordinates.put("back_of_left_forearm", new PointF(0.1f, 0.43f));
        coordinates.put("back_of_upper_left_arm", new PointF(0.16f, 0.32f));
        coordinates.put("whole_upper_left_limb", new PointF(0.77f, 0.25f));
        groupKeys.add("whole_upper_left_limb");

        coordinates.put("left_tibial", new PointF(0.65f, 0.8f));
        coordinates.put("left_foot", new PointF(0.66f, 0.95f));
        coordinates.put("left_back_leg", new PointF(0.385f, 0.65f));
        coordinates.put("left_mid_thigh", new PointF(0.65f, 0.585f));
        coordinates.put("left_upper_leg", new PointF(0.63f, 0.55f));
        groupKeys.add("left_upper_leg");
        coordinates.put("left_lower_leg", new PointF(0.66f, 0.85f));
        groupKeys.add("left_lower_leg");
        coordinates.put("whole_left_lower_limb", new PointF(0.71f, 0.65f));
        groupKeys.add("whole_left_lower_limb");

        coordinates.put("occipital_back", new PointF(0.5f, 0.055f));

        coordinates.put("both_whole_head", new PointF(0.5f, 0.035f));
        groupKeys.add("both_whole_head");
        coordinates.put("both_neck", new PointF(0.5f, 0.158f));
        coordinates.put("both_scalp", new PointF(0.5f, 0.00f));
        coordinates.put("both_whole_head_and_neck", new PointF(0.5f, 0.1f));
        groupKeys.add("both_whole_head_and_neck");

        coordinates.put("genitals", new PointF(0.5f, 0.53f));
        coordinates.put("coccyx", new PointF(0.5f, 0.44f));
        coordinates.put("right_abdomen", new PointF(0.4f, 0.34f));
        coordinates.put("left_abdomen", new PointF(0.6f, 0.34f));
        coordinates.put("lower_body", new PointF(0.5f, 0.375f));
        groupKeys.add("lower_body");

        coordinates.put("right_tibial", new PointF(0.35f, 0.8f));
        coordinates.put("right_foot", new PointF(0.34f, 0.95f));
        coordinates.put("right_back_leg", new PointF(0.615f, 0.65f));
        coordinates.put("right_mid_thigh", new PointF(0.35f, 0.585f));
        coordinates.put("right_upper_leg", new PointF(0.37f, 0.55f));
        groupKeys.add("right_upper_leg");
        coordinates.put("right_lower_leg", new PointF(0.34f, 0.85f));
        groupKeys.add("right_lower_leg");
        coordinates.put("whole_right_lower_limb", new PointF(0.29f, 0.65f));
        groupKeys.add("whole_right_lower_limb");

        // The front and back whole-body grids share one point; findByIndexWithWholeBody looks up
        // the locations registered under the matching keys.
        coordinates.put("whole_body", new PointF(0.5f, 0.31f));
        groupKeys.add("whole_body");
        coordinates.put("whole_body_front", new PointF(0.48f, 0.24f));
        groupKeys.add("whole_body_front");
        coordinates.put("whole_body_back", new PointF(0.48f, 0.24f));
        groupKeys.add("whole_body_back");
    }

    /**
     * Each register call passes the key, the side, the grid key that picks a point from the
     * coordinate table, then three ints that are stored on the location unchanged. Later calls
     * with the same key would replace earlier ones, and the order here does not affect lookups.
     */
    private void initLocations() {
        SkinConditionLocation.ShowOn f = SkinConditionLocation.ShowOn.FRONT;
        SkinConditionLocation.ShowOn b = SkinConditionLocation.ShowOn.BACK;
        SkinConditionLocation.ShowOn bb = SkinConditionLocation.ShowOn.BOTH;

        register("frontal", f, "frontal", 2131952974, 2131951865, 2131951790);

        register("left_orbital", f, "left_orbital", 2131952974, 2131951902, 2131951801);
        register("right_orbital", f, "right_orbital", 2131952974, 2131951962, 2131951801);

        // Several locations can share one grid, so nasal and oral both resolve to the head point
        // and get the same coordinates.
        register("nasal", f, "head", 2131952974, 2131951920, 2131951797);
        register("oral", f, "head", 2131952974, 2131951923, 2131951800);

        // A location registered with bb passes the side filter in findByIndex for both the front
        // and the back view.
        register("left_otic", bb, "left_head", 2131952974, 2131951903, 2131951802);
        register("right_otic", bb, "right_head", 2131952974, 2131951963, 2131951802);

        register("left_buccal", f, "left_orbital", 2131952974, 2131951873, 2131951777);
        register("right_buccal", f, "right_orbital", 2131952974, 2131951932, 2131951777);

        register("mental", f, "neck", 2131952974, 2131951919, 2131951796);

        register("cervical", f, "neck", 2131952974, 2131951860, 2131951780);

        register("left_clavicle", f, "left_clavicle", 2131952983, 2131951876, 2131951781);
        register("right_clavicle", f, "right_clavicle", 2131952983, 2131951935, 2131951781);

        register("left_axillary", f, "left_axillary", 2131952975, 2131951870, 2131951775);
        register("right_axillary", f, "right_axillary", 2131952980, 2131951929, 2131951775);

        register("left_acromial", bb, "left_acromial", 2131952983, 2131951868, 2131951773);
        register("right_acromial", bb, "right_acromial", 2131952983, 2131951927, 2131951773);

        register("left_mammary", f, "left_mammary", 2131952983, 2131951900, 2131951795);
        register("right_mammary", f, "right_mammary", 2131952983, 2131951960, 2131951795);

        register("sternum", f, "sternum", 2131952983, 2131951979, 2131951812);

        register("left_brachial", f, "left_brachial", 2131952975, 2131951872, 2131951776);
        register("right_brachial", f, "right_brachial", 2131952980, 2131951931, 2131951776);

        register("left_cubital", b, "left_cubital", 2131952975, 2131951879, 2131951784);
        register("right_cubital", b, "right_cubital", 2131952980, 2131951938, 2131951784);

        register("left_antebrachial", f, "left_antebrachial", 2131952975, 2131951869, 2131951774);
        register("right_antebrachial", f, "right_antebrachial", 2131952980, 2131951928, 2131951774);

        register("left_carpal", f, "left_carpal", 2131952975, 2131951875, 2131951779);
        register("right_carpal", f, "right_carpal", 2131952980, 2131951934, 2131951779);

        register("left_palmar", f, "left_hand", 2131952975, 2131951904, 2131951803);
        register("right_palmar", f, "right_hand", 2131952980, 2131951964, 2131951803);

        register("left_digital_hand_1", f, "left_hand", 2131952975, 2131951885, 2131951785);
        register("right_digital_hand_1", f, "right_hand", 2131952980, 2131951944, 2131951785);
        register("left_digital_hand_2", f, "left_hand", 2131952975, 2131951886, 2131951785);
        register("right_digital_hand_2", f, "right_hand", 2131952980, 2131951945, 2131951785);
        register("left_digital_hand_3", f, "left_hand", 2131952975, 2131951887, 2131951785);
        register("right_digital_hand_3", f, "right_hand", 2131952980, 2131951946, 2131951785);
        register("left_digital_hand_4", f, "left_hand", 2131952975, 2131951888, 2131951785);
        register("right_digital_hand_4", f, "right_hand", 2131952980, 2131951947, 2131951785);
        register("left_digital_hand_5", f, "left_hand", 2131952975, 2131951889, 2131951785);
        register("right_digital_hand_5", f, "right_hand", 2131952980, 2131951948, 2131951785);

        register("abdominal", f, "abdomen", 2131952978, 2131951852, 2131951772);

        register("umbilical", f, "abdomen", 2131952978, 2131951981, 2131951815);

        register("left_pelvic", f, "left_pelvic", 2131952979, 2131951906, 2131951805);
        register("right_pelvic", f, "right_pelvic", 2131952979, 2131951966, 2131951805);

        register("left_inguinal", f, "pelvis", 2131952979, 2131951896, 2131951792);
        register("right_inguinal", f, "pelvis", 2131952979, 2131951956, 2131951792);

        register("pubis", f, "pelvis", 2131952979, 2131951925, 2131951809);

        register("left_trochanter", bb, "left_coxal", 2131952979, 2131951913, 2131951814);
        register("right_trochanter", bb, "right_coxal", 2131952979, 2131951973, 2131951814);

        register("left_coxal", bb, "left_coxal", 2131952979, 2131951877, 2131951782);
        register("right_coxal", bb, "right_coxal", 2131952979, 2131951936, 2131951782);

        register("left_femoral", f, "left_femoral", 2131952977, 2131951892, 2131951789);
        register("right_femoral", f, "right_femoral", 2131952982, 2131951951, 2131951789);

        register("left_patellar", f, "left_patellar", 2131952977, 2131951905, 2131951804);
        register("right_patellar", f, "right_patellar", 2131952982, 2131951965, 2131951804);

        register("left_crural", bb, "left_crural", 2131952977, 2131951878, 2131951783);
        register("right_crural", bb, "right_crural", 2131952982, 2131951937, 2131951783);

        register("left_internal_malleolus", bb, "left_malleolus", 2131952976, 2131951897, 2131951793);
        register("right_internal_malleolus", bb, "right_malleolus", 2131952981, 2131951957, 2131951793);

        register("left_external_malleolus", bb, "left_malleolus", 2131952976, 2131951891, 2131951788);
        register("right_external_malleolus", bb, "right_malleolus", 2131952981, 2131951950, 2131951788);

        register("left_digital_foot_1", f, "left_foot_front", 2131952976, 2131951880, 2131951786);
        register("right_digital_foot_1", f, "right_foot_front", 2131952981, 2131951939, 2131951786);
        register("left_digital_foot_2", f, "left_foot_front", 2131952976, 2131951881, 2131951785);
        register("right_digital_foot_2", f, "right_foot_front", 2131952981, 2131951940, 2131951785);
        register("left_digital_foot_3", f, "left_foot_front", 2131952976, 2131951882, 2131951785);
        register("right_digital_foot_3", f, "right_foot_front", 2131952981, 2131951941, 2131951785);
        register("left_digital_foot_4", f, "left_foot_front", 2131952976, 2131951883, 2131951785);
        register("right_digital_foot_4", f, "right_foot_front", 2131952981, 2131951942, 2131951785);
        register("left_digital_foot_5", f, "left_foot_front", 2131952976, 2131951884, 2131951785);
        register("right_digital_foot_5", f, "right_foot_front", 2131952981, 2131951943, 2131951785);

        register("left_plantar", b, "left_foot_back", 2131952976, 2131951907, 2131951807);
        register("right_plantar", b, "right_foot_back", 2131952981, 2131951967, 2131951807);

        register("left_dorso", f, "left_foot", 2131952976, 2131951890, 2131951787);
        register("right_dorso", f, "right_foot", 2131952981, 2131951949, 2131951787);

        // BACK
        register("occipital", b, "occipital", 2131952974, 2131951922, 2131951799);

        register("left_scapular", b, "left_scapular", 2131952983, 2131951909, 2131951811);
        register("right_scapular", b, "right_scapular", 2131952983, 2131951969, 2131951811);

        register("vertebral", b, "vertebral", 2131952978, 2131951987, 2131951816);

        register("lumbar", b, "core_back", 2131952978, 2131951918, 2131951794);
        register("sacrum", b, "core_back", 2131952979, 2131951975, 2131951810);

        register("left_gluteal", b, "left_gluteal", 2131952979, 2131951894, 2131951791);
        register("right_gluteal", b, "right_gluteal", 2131952979, 2131951954, 2131951791);

        register("perineum", b, "perineum", 2131952979, 2131951924, 2131951806);

        register("left_popliteal", b, "left_popliteal", 2131952977, 2131951908, 2131951808);
        register("right_popliteal", b, "right_popliteal", 2131952982, 2131951968, 2131951808);

        register("left_sural", b, "left_sural", 2131952977, 2131951911, 2131951813);
        register("right_sural", b, "right_sural", 2131952982, 2131951971, 2131951813);

        register("left_calcaneal", b, "left_foot_back", 2131952976, 2131951874, 2131951778);
        register("right_calcaneal", b, "right_foot_back", 2131952981, 2131951933, 2131951778);

        // Must match the early return in initCoordinates, since extended locations rely on
        // extended grid keys for their points and group flags.
        if (!useExtendedMap) return;

        // EXTENDED MAP
        register("lower_right_back", b, "lower_right_back", 2131952983, 2131951917, 2131951798);
        register("lower_left_back", b, "lower_left_back", 2131952983, 2131951916, 2131951798);
        register("upper_back", b, "upper_back", 2131952983, 2131951982, 2131951798);
        register("whole_upper_body", bb, "whole_upper_body", 2131952983, 2131951995, 2131951798);
        register("front_right_upper_arm", f, "front_right_upper_arm", 2131952980, 2131951864, 2131951798);
        register("back_of_right_hand", b, "back_of_right_hand", 2131952980, 2131951857, 2131951798);
        register("back_of_right_forearm", b, "back_of_right_forearm", 2131952980, 2131951856, 2131951798);
        register("back_of_upper_right_arm", b, "back_of_upper_right_arm", 2131952980, 2131951859, 2131951798);
        register("whole_upper_right_limb", bb, "whole_upper_right_limb", 2131952980, 2131951997, 2131951798);
        register("front_left_upper_arm", f, "front_left_upper_arm", 2131952975, 2131951863, 2131951798);
        register("back_of_left_hand", b, "back_of_left_hand", 2131952975, 2131951855, 2131951798);
        register("back_of_left_forearm", b, "back_of_left_forearm", 2131952975, 2131951854, 2131951798);
        register("back_of_upper_left_arm", b, "back_of_upper_left_arm", 2131952975, 2131951858, 2131951798);
        register("whole_upper_left_limb", bb, "whole_upper_left_limb", 2131952975, 2131951996, 2131951798);
        register("left_tibial", f, "left_tibial", 2131952977, 2131951912, 2131951798);
        // left_front_leg reuses the base left_femoral grid rather than a grid of its own, so it
        // has that point and is not a group.
        register("left_front_leg", f, "left_femoral", 2131952977, 2131952009, 2131951798);
        register("left_foot", f, "left_foot", 2131952976, 2131951893, 2131951798);
        register("left_back_leg", b, "left_back_leg", 2131952977, 2131951871, 2131951798);
        register("left_mid_thigh", bb, "left_mid_thigh", 2131952977, 2131951901, 2131951798);
        register("left_upper_leg", bb, "left_upper_leg", 2131952977, 2131951914, 2131951798);
        register("left_lower_leg", bb, "left_lower_leg", 2131952977, 2131951899, 2131951798);
        register("whole_left_lower_limb", bb, "whole_left_lower_limb", 2131952977, 2131951993, 2131951798);
        register("left_supraorbital", f, "left_orbital", 2131952974, 2131951910, 2131951798);
        register("right_supraorbital", f, "right_orbital", 2131952974, 2131951970, 2131951798);
        register("occipital_back", b, "occipital_back", 2131952974, 2131951853, 2131951798);
        register("whole_head", bb, "both_whole_head", 2131952974, 2131951991, 2131951798);
        register("neck", bb, "both_neck", 2131952974, 2131951921, 2131951798);
        register("scalp", bb, "both_scalp", 2131952974, 2131951976, 2131951798);
        register("side_left_head", bb, "left_head", 2131952974, 2131951977, 2131951798);
        register("side_right_head", bb, "right_head", 2131952974, 2131951978, 2131951798);
        register("whole_head_and_neck", bb, "both_whole_head_and_neck", 2131952974, 2131951992, 2131951798);
        register("genitals", f, "genitals", 2131952979, 2131951866, 2131951798);
        register("coccyx", b, "coccyx", 2131952979, 2131951862, 2131951798);
        register("right_abdomen", f, "right_abdomen", 2131952978, 2131951926, 2131951798);
        register("left_abdomen", f, "left_abdomen", 2131952978, 2131951867, 2131951798);
        register("lower_body", bb, "lower_body", 2131952978, 2131951915, 2131951798);
        register("right_tibial", f, "right_tibial", 2131952982, 2131951972, 2131951798);
        register("right_front_leg", f, "right_femoral", 2131952982, 2131951953, 2131951798);
        register("right_foot", f, "right_foot", 2131952981, 2131951952, 2131951798);
        register("right_back_leg", b, "right_back_leg", 2131952982, 2131951930, 2131951798);
        register("right_mid_thigh", bb, "right_mid_thigh", 2131952982, 2131951961, 2131951798);
        register("right_upper_leg", bb, "right_upper_leg", 2131952982, 2131951974, 2131951798);
        register("right_lower_leg", bb, "right_lower_leg", 2131952982, 2131951959, 2131951798);
        register("whole_right_lower_limb", bb, "whole_right_lower_limb", 2131952982, 2131951994, 2131951798);
        // whole_body is shown on both sides while the front and back entries are each tied to one
        // side; findByIndexWithWholeBody fetches these three by key.
        register("whole_body", bb, "whole_body", 2131952978, 2131951988, 2131951798);
        register("whole_body_front", f, "whole_body_front", 2131952978, 2131951990, 2131951798);
        register("whole_body_back", b, "whole_body_back", 2131952978, 2131951989, 2131951798);
    }
}
