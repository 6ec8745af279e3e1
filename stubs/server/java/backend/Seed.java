/*
 * Stand-in for the app's backend, run on this machine for tests and the start command.
 *
 * Loads the seed file (stubs/server/seed.json) into a fresh State. The file is one JSON object
 * whose members are tables: arrays of records written with the app's JSON field names. Times in
 * it may be written relative to the day the server starts, as "{today}", "{today-2}" or
 * "{today+1} 14:30" (the time defaults to midnight), so the seeded rota, planned interactions and
 * alarm fall around the current date, or relative to the moment it starts, as "{now-90m}" (for
 * what the app looks for in the last hours); they are stored in the app's date format.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tables are loaded in file order, and resolve rewrites every string at any depth in each record.
 * A "{now±Nm}" string is tried before a "{today±N} HH:mm" one. Both patterns must match the whole
 * string, so text with anything around a pattern is kept as written.
 */
final class Seed {

    private static final Pattern RELATIVE = Pattern.compile("\\{today([+-]\\d+)?\\}(?: (\\d{1,2}):(\\d{2}))?");
    /** A time this many minutes from the server's start, as "{now-90m}". */
    private static final Pattern NOW = Pattern.compile("\\{now([+-]\\d+)m\\}");

    private Seed() {
    }

    static State load(Path file) throws IOException {
        JsonObject root;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        }
        State state = new State();
        for (Map.Entry<String, JsonElement> table : root.entrySet()) {
            for (JsonElement record : table.getValue().getAsJsonArray()) {
                state.table(table.getKey()).add(resolve(record).getAsJsonObject());
            }
        }
        // A seeded generic file carries its contents as text ("content", of "content_type"),
        // served by its download route as an uploaded file's are.
        for (JsonObject seeded : state.table("generic_files")) {
            if (seeded.has("content")) {
                int id = seeded.get("id").getAsInt();
                state.files.put(id, seeded.remove("content").getAsString().getBytes(StandardCharsets.ISO_8859_1));
                state.fileTypes.put(id, seeded.remove("content_type").getAsString());
            }
        }
        return state;
    }

    /** Copies the element with every relative time replaced by the date it stands for. */
    private static JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(m -> copy.add(m.getKey(), resolve(m.getValue())));
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            e.getAsJsonArray().forEach(item -> copy.add(resolve(item)));
            return copy;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher now = NOW.matcher(e.getAsString());
            if (now.matches()) {
                return new JsonPrimitive(State.format(java.time.Instant.now().plusSeconds(60L * Integer.parseInt(now.group(1)))));
            }
            Matcher m = RELATIVE.matcher(e.getAsString());
            if (m.matches()) {
                LocalDate day = LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
                LocalTime time = m.group(2) == null ? LocalTime.MIDNIGHT
                        : LocalTime.of(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
                return new JsonPrimitive(State.format(day.atTime(time).atZone(ZoneId.systemDefault()).toInstant()));
            }
        }
        return e;
    }
}
