/*
 * Stand-in for the app's backend, run on this machine for tests and the start command.
 *
 * The in-memory state: named tables of JSON records in the shape the app parses (the
 * @SerializedName names of its API models), the signed-in sessions, uploaded file contents and
 * the query filters the app's list and query calls send.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Records are plain JsonObjects that find, first, where and select hand out by reference, so a
 * caller that edits one edits the stored row. Ids and links are compared as text through same, so
 * the number 5.0 and the string "5" match. Deleting only stamps deleted_at, and insert numbers a
 * new record one past the highest id present, deleted rows included. select keeps a row when any
 * of the table's time fields falls in the asked range and every query key passes matches, then
 * sorts by the latest such time and applies the limit. Times are written as APP_DATE in the system
 * zone and read back by instant, which tries each known form in turn and gives null when none
 * fits.
 */
final class State {

    /** The app's Gson date pattern (AppModule.provideGson). */
    static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);

    /** Other forms the app sends in queries: its isoDateTimeZone pattern and Date.toString(). */
    private static final List<DateTimeFormatter> OTHER_DATES = List.of(
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm Z", Locale.US),
            DateTimeFormatter.ISO_OFFSET_DATE_TIME,
            DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US));

    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** Access token to person id, filled by sign-in and emptied by log-out. */
    final Map<String, Integer> sessions = new HashMap<>();
    /** Uploaded file contents by generic file id, with their content type. */
    final Map<Integer, byte[]> files = new HashMap<>();
    final Map<Integer, String> fileTypes = new HashMap<>();
    /** Objects uploaded to the S3 bucket stand-in (S3Bucket), by key. */
    final Map<String, byte[]> objects = new LinkedHashMap<>();

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject find(String table, Object id) {
        return first(table, r -> same(r.get("id"), id));
    }

    JsonObject first(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).findFirst().orElse(null);
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).collect(java.util.stream.Collectors.toList());
    }

    /** Adds a record, giving it the next free id (when it has none) and its timestamps. */
    JsonObject insert(String table, JsonObject record) {
        if (integer(record, "id") == null || integer(record, "id") == 0) {
            record.addProperty("id", table(table).stream().map(r -> integer(r, "id"))
                    .filter(Objects::nonNull).max(Integer::compare).orElse(0) + 1);
        }
        String now = now();
        if (!has(record, "created_at")) record.addProperty("created_at", now);
        record.addProperty("updated_at", now);
        table(table).add(record);
        return record;
    }

    /** Finds the record by id, or by uuid when the id is missing or unknown. */
    JsonObject locate(String table, JsonObject record) {
        Integer id = integer(record, "id");
        JsonObject found = id != null && id != 0 ? find(table, id) : null;
        if (found == null && has(record, "uuid")) {
            String uuid = text(record, "uuid");
            found = first(table, r -> uuid.equals(text(r, "uuid")));
        }
        return found;
    }

    /** Creates the record, or overwrites the fields it carries on the stored one. */
    JsonObject upsert(String table, JsonObject record) {
        JsonObject stored = locate(table, record);
        if (stored == null) return insert(table, record.deepCopy());
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().equals("created_at")) stored.add(e.getKey(), e.getValue());
        }
        stored.addProperty("updated_at", now());
        return stored;
    }

    /** Marks the record deleted, so reads leave it out unless they ask for deleted records. */
    JsonObject destroy(String table, JsonObject record) {
        JsonObject stored = locate(table, record);
        if (stored != null) {
            stored.addProperty("deleted_at", now());
            stored.addProperty("updated_at", now());
        }
        return stored;
    }

    // ---- the signed-in account

    JsonObject person(int id) {
        return find("carers", id);
    }

    JsonObject account(int personId) {
        return first("accounts", a -> same(a.get("person_id"), personId));
    }

    /** The carer whose email or username equals the login, ignoring case. */
    JsonObject personByLogin(String login) {
        if (login == null || login.trim().isEmpty()) return null;
        String wanted = login.trim();
        return first("carers", p -> wanted.equalsIgnoreCase(text(p, "email")) || wanted.equalsIgnoreCase(text(p, "username")));
    }

    /** Unit ids the person holds an active place in. */
    List<Integer> unitsOf(int personId) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject link : where("person_organisation_units", l -> same(l.get("person_id"), personId)
                && "active".equals(text(l, "state")) && !has(l, "deleted_at"))) {
            ids.add(integer(link, "organisation_unit_id"));
        }
        return ids;
    }

    List<Integer> clientsOf(int unitId) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject link : where("client_organisation_units", l -> same(l.get("organisation_unit_id"), unitId))) {
            ids.add(integer(link, "person_id"));
        }
        return ids;
    }

    // ---- queries

    /**
     * Applies the filters of a query (a QueryRequest's "query" object, or the query string turned
     * into one) to a table's records. "own" names the key that means the records' own id, such as
     * "service_ids" for services. Keys:
     * ids / uuids: exactly these records (an empty list selects none);
     * include_deleted: deleted records are left out unless true; include_archived: archived ones
     * are left out when it is false; updated_since; closed (has closed_at); state; handover;
     * instance_type; alarm_ids (interactions those alarms belong to);
     * date, from_date/to_date, from_time/to_time: the record's time in that range;
     * any other X_id or X_ids: the record's X_id is one of the values (an empty list, or a record
     * without that link, is not narrowed); sort "-time" and limit order and cut the result.
     */
    List<JsonObject> select(String table, JsonObject query, String own) {
        boolean includeDeleted = bool(query.get("include_deleted"));
        Instant[] range = range(query);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (!includeDeleted && has(row, "deleted_at")) continue;
            if (range != null && !inRange(table, row, range)) continue;
            boolean keep = true;
            for (Map.Entry<String, JsonElement> e : query.entrySet()) {
                if (!matches(table, row, e.getKey(), e.getValue(), own)) {
                    keep = false;
                    break;
                }
            }
            if (keep) rows.add(row);
        }
        if (query.has("sort") && text(query, "sort").equals("-time")) {
            rows.sort(Comparator.comparing((JsonObject r) -> latest(table, r), Comparator.nullsLast(Comparator.reverseOrder())));
        }
        if (has(query, "limit") && rows.size() > integer(query, "limit")) {
            rows = new ArrayList<>(rows.subList(0, integer(query, "limit")));
        }
        return rows;
    }

    private boolean matches(String table, JsonObject row, String key, JsonElement want, String own) {
        switch (key) {
            case "ids":
                return in(row.get("id"), want);
            case "uuids":
                return in(row.get("uuid"), want);
            case "include_archived":
                return bool(want) || !bool(row.get("archived"));
            case "updated_since": {
                Instant since = instant(want), updated = instant(row.get("updated_at"));
                return since == null || updated == null || !updated.isBefore(since);
            }
            case "closed":
                return bool(want) == has(row, "closed_at");
            case "state":
            case "instance_type":
                return isNull(want) || text(want).equals(text(row, key));
            case "handover":
                return !bool(want) || bool(row.get("handover"));
            case "alarm_ids":
                return list(want).stream().map(id -> find("alarms", id)).filter(Objects::nonNull)
                        .anyMatch(a -> same(a.get("interaction_id"), row.get("id"))
                                || (has(row, "uuid") && text(row, "uuid").equals(text(a, "interaction_uuid"))))
                        || list(row.get("alarm_ids")).stream().anyMatch(id -> in(id, want));
            default:
                String field = key.endsWith("_ids") ? key.substring(0, key.length() - 1) : key.endsWith("_id") ? key : null;
                if (field == null || (want.isJsonArray() && want.getAsJsonArray().size() == 0) || isNull(want)) return true;
                List<JsonElement> values = key.equals(own) ? List.of(row.get("id")) : values(table, row, field);
                return values.isEmpty() || values.stream().anyMatch(v -> in(v, want));
        }
    }

    /** A record's link to another record, following a link the record itself doesn't carry. */
    List<JsonElement> values(String table, JsonObject row, String field) {
        if (row.has(field) && !row.get(field).isJsonNull()) return List.of(row.get(field));
        List<JsonElement> values = new ArrayList<>();
        if (table.equals("alarms") && field.equals("client_id")) {
            JsonObject interaction = interactionOf(row);
            if (interaction != null && has(interaction, "client_id")) values.add(interaction.get("client_id"));
        } else if (table.equals("subscribed_services") && has(row, "provided_service_id")) {
            JsonObject provided = find("provided_services", row.get("provided_service_id"));
            if (provided != null && has(provided, field)) values.add(provided.get(field));
        } else if (table.equals("services") && field.equals("organisation_unit_id")) {
            for (JsonObject provided : where("provided_services", p -> same(p.get("service_id"), row.get("id")))) {
                values.add(provided.get("organisation_unit_id"));
            }
        } else if (table.equals("shift_allocations") && field.equals("organisation_unit_id")) {
            JsonObject shift = find("shifts", row.get("shift_id"));
            if (shift != null) values.add(shift.get("organisation_unit_id"));
        }
        return values;
    }

    JsonObject interactionOf(JsonObject alarm) {
        JsonObject found = has(alarm, "interaction_id") ? find("interactions", alarm.get("interaction_id")) : null;
        if (found == null && has(alarm, "interaction_uuid")) {
            found = first("interactions", i -> text(alarm, "interaction_uuid").equals(text(i, "uuid")));
        }
        return found;
    }

    // ---- times

    /** The range a query asks for, [from, to), or null when it names none. */
    private Instant[] range(JsonObject query) {
        if (has(query, "date")) {
            LocalDate day = day(query.get("date"));
            return new Instant[]{startOf(day), startOf(day.plusDays(1))};
        }
        if (has(query, "from_date") || has(query, "to_date")) {
            return new Instant[]{has(query, "from_date") ? startOf(day(query.get("from_date"))) : null,
                    has(query, "to_date") ? startOf(day(query.get("to_date")).plusDays(1)) : null};
        }
        if (has(query, "from_time") || has(query, "to_time")) {
            Instant a = instant(query.get("from_time")), b = instant(query.get("to_time"));
            // Bounds sent the other way round are put in order.
            if (a != null && b != null && a.isAfter(b)) return new Instant[]{b, a};
            return new Instant[]{a, b};
        }
        return null;
    }

    private boolean inRange(String table, JsonObject row, Instant[] range) {
        for (String field : timeFields(table)) {
            Instant t = instant(row.get(field));
            if (t != null && (range[0] == null || !t.isBefore(range[0])) && (range[1] == null || t.isBefore(range[1]))) {
                return true;
            }
        }
        return false;
    }

    private Instant latest(String table, JsonObject row) {
        return timeFields(table).stream().map(f -> instant(row.get(f))).filter(Objects::nonNull)
                .max(Comparator.naturalOrder()).orElse(null);
    }

    private static List<String> timeFields(String table) {
        switch (table) {
            case "interactions": return List.of("planned_start_at", "start_at", "finish_at");
            case "shift_allocations": return List.of("date", "start_at");
            default: return List.of("created_at");
        }
    }

    static String now() {
        return format(Instant.now());
    }

    static String format(Instant t) {
        return APP_DATE.format(t.atZone(ZoneId.systemDefault()));
    }

    static Instant startOf(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant();
    }

    static LocalDate day(JsonElement value) {
        String s = text(value);
        // The rota sends its week as day/month/year.
        if (s.length() == 10) return s.charAt(2) == '/' ? LocalDate.parse(s, java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")) : LocalDate.parse(s);
        Instant t = instant(value);
        return t == null ? LocalDate.now() : t.atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** Reads a time in any of the forms the app writes, or null. */
    static Instant instant(JsonElement value) {
        if (isNull(value) || !value.isJsonPrimitive()) return null;
        String s = value.getAsString().trim();
        if (s.length() == 10) {
            try {
                return startOf(LocalDate.parse(s));
            } catch (RuntimeException e) {
                return null;
            }
        }
        try {
            return ZonedDateTime.parse(s, APP_DATE).toInstant();
        } catch (RuntimeException ignored) {
            // tried next
        }
        for (DateTimeFormatter f : OTHER_DATES) {
            try {
                return ZonedDateTime.parse(s, f).toInstant();
            } catch (RuntimeException ignored) {
                // tried next
            }
        }
        try {
            return OffsetDateTime.parse(s).toInstant();
        } catch (RuntimeException e) {
            try {
                return LocalDateTime.parse(s).atZone(ZoneId.systemDefault()).toInstant();
            } catch (RuntimeException e2) {
                return null;
            }
        }
    }

    // ---- JSON helpers

    static boolean isNull(JsonElement e) {
        return e == null || e.isJsonNull();
    }

    static boolean has(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull();
    }

    static String text(JsonElement e) {
        if (isNull(e)) return "";
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            if (d == Math.rint(d) && !Double.isInfinite(d)) return String.valueOf((long) d);
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String text(JsonObject o, String key) {
        return o == null ? "" : text(o.get(key));
    }

    static Integer integer(JsonObject o, String key) {
        if (!has(o, key)) return null;
        try {
            return (int) Double.parseDouble(text(o.get(key)));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean bool(JsonElement e) {
        return !isNull(e) && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }

    static List<JsonElement> list(JsonElement e) {
        List<JsonElement> items = new ArrayList<>();
        if (isNull(e)) return items;
        if (e.isJsonArray()) e.getAsJsonArray().forEach(items::add);
        else items.add(e);
        return items;
    }

    static boolean same(JsonElement a, Object b) {
        return !isNull(a) && b != null && text(a).equals(b instanceof JsonElement ? text((JsonElement) b) : String.valueOf(b));
    }

    /** True when value equals the wanted value or one of the wanted list. */
    static boolean in(JsonElement value, JsonElement wanted) {
        return list(wanted).stream().anyMatch(w -> same(value, w));
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    static JsonObject object(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            JsonElement e = v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v));
            o.add((String) keysAndValues[i], e);
        }
        return o;
    }
}
