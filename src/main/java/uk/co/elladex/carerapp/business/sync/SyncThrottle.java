/*
 * Decides whether a resource type with given parameters should be fetched again, using stored
 * per-key timestamps. All entries live as one JSON set of SyncEntry in a single PrefsStore string.
 * Every lookup parses that string afresh, and every save loads it, replaces the matching entry and
 * writes the whole set back asynchronously. shouldRefresh combines a short login window, a
 * two-hour cap, a per-type interval and a day change. markSynced stamps an entry with the current
 * time, and invalidateAll clears every stamp.
 */
package uk.co.elladex.carerapp.business.sync;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.session.PrefsStore;
import com.google.gson.reflect.TypeToken;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class SyncThrottle {
    private final PrefsStore preferences;
    private final Gson gson;

    private static final long alarmInterval = TimeUnit.MINUTES.toMillis(5);
    private static final long carerInterval = TimeUnit.HOURS.toMillis(1);
    private static final long clientInterval = TimeUnit.HOURS.toMillis(1);
    private static final long dataPointInterval = TimeUnit.MINUTES.toMillis(5);
    private static final long handoverInterval = TimeUnit.MINUTES.toMillis(2);
    private static final long interactionInterval = TimeUnit.MINUTES.toMillis(5);
    private static final long loggedInInterval = TimeUnit.MINUTES.toMillis(3);
    private static final long messageInterval = TimeUnit.MINUTES.toMillis(5);
    private static final long organisationInterval = TimeUnit.HOURS.toMillis(1);
    private static final long providedInteractionsInterval = TimeUnit.HOURS.toMillis(1);
    private static final long providedServiceInterval = TimeUnit.HOURS.toMillis(1);
    private static final long relationInterval = TimeUnit.HOURS.toMillis(1);
    private static final long serviceInterval = TimeUnit.HOURS.toMillis(1);
    private static final long skinConditionsInterval = TimeUnit.MINUTES.toMillis(5);
    private static final long nourishInstancesInterval = TimeUnit.MINUTES.toMillis(5);
    private static final long subscribedServiceInterval = TimeUnit.HOURS.toMillis(1);
    private static final long targetsInterval = TimeUnit.MINUTES.toMillis(5);
    private static final long clientTypeInterval = TimeUnit.HOURS.toMillis(1);
    /**
     * Static list shared by all instances and filled by the constructor; keys in it bypass the
     * login-freshness gate in shouldRefresh.
     */
    private static final ArrayList alwaysSyncTypes = new ArrayList();


    public SyncThrottle(PrefsStore preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
        alwaysSyncTypes.add("relation");
        alwaysSyncTypes.add("shifts");
        alwaysSyncTypes.add("skin_conditions");
    }

    /**
     * Returns null when no stored entry matches; an entry that exists but was never stamped yields
     * tomorrow's date from SyncEntry.getLastSynced.
     */
    public Date getLastSynced(String key, Map params) {
        SyncEntry existingEntry = findEntry(key, params);
        if (existingEntry != null && existingEntry.getLastSynced() != null) {
            return existingEntry.getLastSynced();
        } else {
            return null;
        }
    }

    public SyncEntry findEntry(String key, Map params) {
        Set<SyncEntry> parsed = loadEntries();

        for (SyncEntry entry : parsed) {
            if (entry.getKey() != null && key != null) {
                if (entry.getKey().equals(key) && entry.getParams().equals(params)) {
                    return entry;
                }
            }
        }

        return null;
    }

    /**
     * A new entry is persisted right away with no timestamp, so it is in the stored set even if
     * the caller never marks it synced.
     */
    private SyncEntry getOrCreateEntry(String key, Map params) {
        SyncEntry entry = findEntry(key, params);

        if (entry == null) {
            entry = new SyncEntry(key, params);
            saveEntry(entry);
        }

        return entry;
    }

    /**
     * The values come out as follows. Five minutes: nourish_instances, targets, skin_conditions,
     * alarm, message, data_point and interaction. Three minutes: logged_in. Two minutes: handover.
     * One hour: client, relation(s), subscribed_service, client_type, carer,
     * provided_interactions, provided_service, organisation and service. Zero: the rest, which
     * makes the age test in shouldRefresh pass whenever the stamp is not in the future. Unknown
     * keys throw IllegalArgumentException, and a null key throws NullPointerException from the
     * string switch.
     */
    private long getIntervalMillis(String key) {
        long interval = 0;

        // several cases fall through and return 0
        switch (key) {
            case "nourish_instances":
                return nourishInstancesInterval;
            case "startup":
                break;
            case "logged_in":
                interval = loggedInInterval;
                break;
            case "targets":
                return targetsInterval;
            // client sets one hour and falls into the organisation_units return, so client gets 1
            // hour while organisation_units alone gets 0.
            case "client":
                interval = clientInterval;
            case "organisation_units":
                return interval;
            case "relation":
            case "relations":
                interval = relationInterval;
            case "feature_flags":
            case "shifts":
                return interval;
            case "subscribed_service":
                return subscribedServiceInterval;
            case "skin_conditions":
                interval = skinConditionsInterval;
            case "data_sets":
            case "client_dashboards":
            case "all":
                return interval;
            case "client_type":
                return clientTypeInterval;
            case "handover":
                return handoverInterval;
            case "alarm":
                interval = alarmInterval;
            case "need":
                return interval;
            case "carer":
                return carerInterval;
            case "provided_interactions":
                return providedInteractionsInterval;
            case "provided_service":
                return providedServiceInterval;
            case "message":
                return messageInterval;
            case "organisation":
                return organisationInterval;
            case "data_point":
                interval = dataPointInterval;
            case "permissions":
                return interval;
            case "interaction":
                interval = interactionInterval;
            case "service_summary":
                return interval;
            case "service":
                return serviceInterval;
            default:
                throw new IllegalArgumentException("Unknown resource type!");
        }

        return interval;
    }

    /**
     * Fresh means the logged_in entry (empty params) was stamped under 3 minutes ago on the same
     * day. Example: stamped at 10:00 and checked at 10:02 gives 120000 ms, below 180000, so the
     * same-day test decides; at 10:03 the result is false. A new entry's date is tomorrow, so the
     * same-day test decides.
     */
    private boolean isLoggedInFresh() {
        SyncEntry loginEntry = getOrCreateEntry("logged_in", new HashMap());
        Date now = TimeAdapter.currentDate();

        if (now.getTime() - loginEntry.getLastSynced().getTime() >= getIntervalMillis("logged_in")) {
            return false;
        } else {
            return TimeAdapter.isSameDay(now, loginEntry.getLastSynced());
        }
    }

    public boolean shouldRefresh(String key, Map params) {
        // while the last login is recent, only the always-synced types and interactions never
        // synced with these params (such as another day's) are refreshed
        if (alwaysSyncTypes.contains(key) || !isLoggedInFresh() || ("interaction".equals(key) && findEntry(key, params) == null)) {
            SyncEntry existingEntry = getOrCreateEntry(key, params);

            if (existingEntry.getLastSynced() == null) { return true; }

            // The two-hour cap applies whatever the type's own interval. Example: a carer entry
            // stamped at 09:00 is kept at 09:40 on the same day and refreshed at 10:05, 65 minutes
            // later, by the one-hour test below.
            final long MAX_INTERVAL = TimeUnit.HOURS.toMillis(2);
            Date now = TimeAdapter.currentDate();

            if (now.getTime() - existingEntry.getLastSynced().getTime() >= MAX_INTERVAL) {
                return true;
            }

            if (now.getTime() - existingEntry.getLastSynced().getTime() >= getIntervalMillis(key)) {
                return true;
            }

            return !TimeAdapter.isSameDay(now, existingEntry.getLastSynced());
        } else {
            return false;
        }
    }

    /**
     * Each entry is saved separately, and each saveEntry reloads and rewrites the whole set;
     * cleared entries then report tomorrow's date.
     */
    public void invalidateAll() {
        Set<SyncEntry> parsed = loadEntries();

        for (SyncEntry entry : parsed) {
            entry.setLastSynced(null);
            saveEntry(entry);
        }
    }

    public void markSynced(String key, Map params) {
        SyncEntry existingEntry = getOrCreateEntry(key, params);
        existingEntry.setLastSynced(TimeAdapter.currentDate());
        saveEntry(existingEntry);
    }

    /**
     * With no stored string the result is an empty set; otherwise a new set is parsed each call,
     * so edits to returned entries persist only through saveEntry.
     */
    private Set loadEntries() {
        if (preferences.contains()) {
            Type SET_TYPE = new TypeToken<Set<SyncEntry>>() {}.getType();
            return (Set) gson.fromJson(preferences.getString(), SET_TYPE);
        } else {
            return new HashSet();
        }
    }

    /**
     * The loop stops right after Set.remove, because iterating further over a standard set
     * modified outside its iterator throws ConcurrentModificationException.
     */
    private void removeEntry(Set entries, SyncEntry removeable) {
        for (Object entry : entries) {
            SyncEntry entryAsSyncEntry = (SyncEntry)entry;
            if (entryAsSyncEntry.equals(removeable)) {
                entries.remove(entry);
                break;
            }
        }
    }

    /**
     * Removing the equal entry first keeps one entry per key and params, so a new timestamp
     * replaces the old one rather than sitting beside it.
     */
    private void saveEntry(SyncEntry entry) {
        Set entries = loadEntries();

        removeEntry(entries, entry);
        entries.add(entry);

        String encoded = gson.toJson(entries);
        preferences.putStringAsync(encoded);
    }
}
