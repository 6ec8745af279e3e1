/*
 * Stand-in for the app's backend, run on this machine for tests and the start command.
 *
 * The endpoints the app's Retrofit interfaces (app/api/service) call, each answered from the
 * State: sign-in and the account, the organisation and its unit, residents and what hangs off
 * them, and the writes (sync requests, messages, file uploads, preferences, password change).
 * Every route except sign-in needs the signed-in account: the X-API-KEY token with the X-API-ID
 * login it was issued to (RequestHeaders), or the session cookie sign-in sets; reads are limited
 * to that account's organisation units and their residents. The S3 bucket's routes (S3Bucket)
 * take AWS-signed requests instead.
 */
package backend;

import static backend.State.array;
import static backend.State.bool;
import static backend.State.has;
import static backend.State.instant;
import static backend.State.integer;
import static backend.State.isNull;
import static backend.State.list;
import static backend.State.object;
import static backend.State.same;
import static backend.State.text;

import backend.Router.Failure;
import backend.Router.Part;
import backend.Router.Reply;
import backend.Router.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Endpoints {

    /** The message a refused sign-in carries (AuthRequestJob shows it). */
    static final String SIGN_IN_REFUSED = "Invalid username or password.";
    /** Key of the Microsoft sign-in stand-in's tokens (stubs/java/com/microsoft/identity/client). */
    private static final byte[] MICROSOFT_KEY = "elladex-carerapp-microsoft-sign-in".getBytes(StandardCharsets.UTF_8);
    private static final String SESSION_COOKIE = "backend_session";
    private static final List<String> SYNCED = List.of("interactions", "alarms", "messages", "generic_files");

    private final State state;
    private final Router router = new Router();
    private final SecureRandom random = new SecureRandom();

    /** The state the answers come from, for BackendServer.record. */
    State state() {
        return state;
    }

    Endpoints(State state) {
        this.state = state;
        routes();
    }

    /** Requests are answered one at a time, so each sees the state the one before left. */
    Reply handle(Request request) throws Exception {
        synchronized (state) {
            return router.dispatch(request, this);
        }
    }

    private void routes() {
        // sign-in and the account
        router.addOpen("POST", "auth/person", this::signIn);
        router.addOpen("POST", "auth/person/ms_oauth", this::signInMicrosoft);
        router.add("POST", "auth/person/logout", this::signOut);
        router.add("POST", "auth/device", this::device);
        router.add("PUT", "me", this::updateMe);
        router.add("GET", "me/permissions", r -> Reply.json(object("permissions", accountOf(r).get("service_permissions"))));
        router.add("PUT", "users/{id}", this::changePassword);
        router.add("GET", "people/{id}/organisation_units/states", this::unitStates);
        router.add("GET", "people/{id}/person_preference", r -> Reply.json(object("person_preference", preferences(r))));
        router.add("PUT", "people/{id}/person_preference", this::updatePreferences);
        router.add("GET", "people/other_people", r -> rows("people", state.select("other_people", new JsonObject(), null)));
        router.add("GET", "people/integration_people", r -> rows("people", state.select("integration_people", new JsonObject(), null)));

        // the organisation
        router.add("GET", "organisations/{id}", r -> Reply.json(object("organisation", state.find("organisations", organisation(r)))));
        router.add("GET", "organisations/{id}/client_types", r -> rows("client_types", clientTypes(organisation(r))));
        router.add("GET", "organisations/{id}/client_types/active", this::activeClientTypes);
        router.add("GET", "organisations/{id}/client_types/libraries_and_actions", this::libraries);

        // the organisation unit
        router.add("GET", "organisation_units/{id}/provided_services", r -> rows("provided_services",
                withSpecification(state.select("provided_services", inUnit(r, r.queryObject()), "provided_service_ids"))));
        router.add("GET", "organisation_units/{id}/carers", this::carers);
        router.add("GET", "organisation_units/{id}/carer_organisation_units", this::carerUnits);
        router.add("GET", "organisation_units/{id}/subscribed_services", r -> rows("subscribed_services",
                withSpecification(state.select("subscribed_services", inUnit(r, r.queryObject()), "subscribed_service_ids"))));
        router.add("GET", "organisation_units/{id}/client_organisation_units", r -> rows("client_organisation_units",
                state.select("client_organisation_units", inUnit(r, new JsonObject()), null)));
        router.add("GET", "organisation_units/{id}/client_states_with_care_types", this::clientStates);
        router.add("POST", "organisation_units/{id}/clients/query", this::clients);
        router.add("GET", "organisation_units/{id}/shifts", r -> rows("shifts", state.select("shifts", inUnit(r, new JsonObject()), null)));
        router.add("GET", "organisation_units/{id}/shift_allocations", r -> rows("shift_allocations",
                state.select("shift_allocations", inUnit(r, r.queryObject()), null)));
        router.add("GET", "organisation_units/{id}/interaction_actions", r -> rows("actions",
                state.select("interaction_actions", inUnit(r, new JsonObject()), null)));
        router.add("POST", "organisation_units/{id}/interactions/query", this::interactions);
        router.add("POST", "organisation_units/{id}/interactions/search", this::searchInteractions);
        router.add("POST", "organisation_units/{id}/alarms/query", this::alarms);
        router.add("POST", "organisation_units/{id}/needs/query", r -> {
            List<Integer> clients = state.clientsOf(unit(r));
            return rows("needs", only(state.select("needs", r.queryObject(), null), clients));
        });
        router.add("POST", "organisation_units/{id}/generic_files", this::upload);
        router.add("POST", "organisation_units/{id}/reports", this::createReport);
        router.add("GET", "organisation_units/{id}/reports/{report}", r -> Reply.json(object("report", report(r))));
        router.add("GET", "organisation_units/{id}/reports/{report}/file", this::reportFile);
        router.add("GET", "feature_toggle", this::featureToggles);

        // residents
        router.add("GET", "clients/{id}/needs", this::clientNeeds);
        router.add("GET", "clients/{id}/health_profile", r -> {
            int clientId = client(r, r.param(0));
            return Reply.json(object("health_profile", state.first("health_profiles", h -> same(h.get("client_id"), clientId))));
        });
        router.add("GET", "clients/{id}/subscribed_services", r -> {
            JsonObject q = r.queryObject();
            q.addProperty("client_id", client(r, r.param(0)));
            return rows("subscribed_services", withSpecification(state.select("subscribed_services", q, "subscribed_service_ids")));
        });
        router.add("GET", "clients/{id}/relations", r -> rows("relations",
                state.select("relations", object("client_id", client(r, r.param(0))), null)));
        router.add("POST", "client_relations", r -> {
            JsonObject q = Router.toObject(r.form());
            q.add("client_ids", q.has("[client_ids]") ? q.remove("[client_ids]") : new JsonArray());
            q.addProperty("include_archived", r.flag("include_archived"));
            return rows("relations", only(state.select("relations", q, null), clientsOfAccount(r)));
        });
        router.add("GET", "client_dashboards", r -> Reply.json(array(state.select("client_dashboards", new JsonObject(), null))));
        router.add("GET", "categories/all_categories", r -> rows("categories", state.select("categories", new JsonObject(), null)));
        router.add("GET", "data_points/{id}", r -> Reply.json(dataPoints(client(r, r.param(0)))));
        router.add("POST", "data_points", this::queryDataPoints);
        router.add("POST", "health_profiles/query", r -> rows("health_profiles",
                only(state.select("health_profiles", query(r), null), clientsOfAccount(r))));
        router.add("GET", "skin_conditions", r -> rows("skin_conditions",
                only(state.select("skin_conditions", r.queryObject(), null), clientsOfAccount(r))));
        router.add("POST", "skin_conditions", this::createSkinCondition);
        router.add("PUT", "skin_conditions/{id}", this::updateSkinCondition);
        router.add("POST", "nourish_instances/query", r -> rows("nourish_instances",
                only(state.select("nourish_instances", r.queryObject(), null), clientsOfAccount(r))));
        router.add("POST", "nourish_instances", r -> rows("nourish_instances",
                only(state.select("nourish_instances", r.json(), null), clientsOfAccount(r))));

        // services
        router.add("POST", "services/query", r -> rows("services", state.select("services", query(r), "service_ids")));
        router.add("GET", "services/states", r -> rows("state_filters", state.select("state_filters", new JsonObject(), null)));
        router.add("GET", "services/{id}", r -> Reply.json(object("service", found(state.find("services", r.param(0))))));
        router.add("GET", "provided_services/{id}", r -> Reply.json(object("provided_service",
                withSpecification(List.of(found(state.find("provided_services", r.param(0))))).get(0))));
        router.add("POST", "provided_services/query", r -> rows("provided_services",
                withSpecification(state.select("provided_services", query(r), "provided_service_ids"))));
        router.add("POST", "subscribed_services/query", r -> rows("subscribed_services",
                withSpecification(state.select("subscribed_services", query(r), "subscribed_service_ids"))));
        router.add("GET", "service_summaries", this::serviceSummaries);

        // interactions, messages, files and writes
        router.add("GET", "interactions/{id}", r -> {
            JsonObject interaction = found(state.find("interactions", r.param(0)));
            if (has(interaction, "client_id")) client(r, integer(interaction, "client_id"));
            return Reply.json(object("interaction", interaction));
        });
        router.add("POST", "interactions/calculate", this::calculate);
        router.add("GET", "messages", r -> rows("messages", state.select("messages", new JsonObject(), null).stream()
                .filter(m -> same(m.get("sender_id"), r.personId) || State.in(new JsonPrimitive(r.personId), m.get("receiver_ids"))
                        || State.in(new JsonPrimitive(r.personId), m.get("recipient_ids")))
                .collect(Collectors.toList())));
        router.add("POST", "messages", this::postMessage);
        router.add("GET", "generic_files/{id}/download", this::download);
        router.add("POST", "sync_request", this::syncRequest);
        router.add("POST", "sync_request/query", r -> rows("sync_requests", state.select("sync_requests", query(r), null)
                .stream().filter(s -> same(s.get("person_id"), r.personId)).collect(Collectors.toList())));
        router.add("POST", "data_sets", this::dataSets);
        router.add("GET", "data_sets/translations", this::translations);
        // the S3 bucket the uploads go to
        new S3Bucket(state).routes(router);
    }

    // ---- the signed-in account

    /** The person the request is signed in as; a 401 when it carries no valid credentials. */
    int account(Request r) {
        List<String> logins = r.headers.getOrDefault("X-API-ID", List.of()).stream()
                .filter(s -> !s.isBlank()).collect(Collectors.toList());
        for (String key : r.headers.getOrDefault("X-API-KEY", List.of())) {
            Integer personId = state.sessions.get(key);
            if (personId != null && (logins.isEmpty() || logins.stream().anyMatch(l -> isLogin(personId, l)))) {
                return personId;
            }
        }
        Integer personId = state.sessions.get(cookie(r));
        if (personId != null) return personId;
        throw new Failure(Reply.error(401, "You need to sign in before continuing."));
    }

    private boolean isLogin(int personId, String login) {
        JsonObject person = state.person(personId);
        return login.equalsIgnoreCase(text(person, "email")) || login.equalsIgnoreCase(text(person, "username"));
    }

    private static String cookie(Request r) {
        for (String header : r.headers.getOrDefault("Cookie", List.of())) {
            for (String pair : header.split(";")) {
                String[] kv = pair.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(SESSION_COOKIE)) return kv[1];
            }
        }
        return null;
    }

    private JsonObject accountOf(Request r) {
        return state.account(r.personId);
    }

    /** The unit id in the path, when the account has a place in it; else 403. */
    private int unit(Request r) {
        return unit(r, r.param(0));
    }

    private int unit(Request r, int unitId) {
        if (!state.unitsOf(r.personId).contains(unitId)) throw new Failure(Reply.error(403, "Forbidden"));
        return unitId;
    }

    /** The organisation id in the path, when one of the account's units belongs to it. */
    private int organisation(Request r) {
        int id = r.param(0);
        boolean member = state.unitsOf(r.personId).stream().map(u -> state.find("organisation_units", u))
                .anyMatch(u -> same(u.get("organisation_id"), id));
        if (!member) throw new Failure(Reply.error(403, "Forbidden"));
        return id;
    }

    private List<Integer> clientsOfAccount(Request r) {
        return state.unitsOf(r.personId).stream().flatMap(u -> state.clientsOf(u).stream()).collect(Collectors.toList());
    }

    /** The resident's id, when the resident lives in one of the account's units. */
    private int client(Request r, int clientId) {
        found(state.find("clients", clientId));
        if (!clientsOfAccount(r).contains(clientId)) throw new Failure(Reply.error(403, "Forbidden"));
        return clientId;
    }

    /** Adds the unit in the path to a query, as the records' organisation_unit_id. */
    private JsonObject inUnit(Request r, JsonObject query) {
        query.addProperty("organisation_unit_id", unit(r));
        return query;
    }

    private static JsonObject query(Request r) {
        JsonObject body = r.json();
        return body.has("query") && body.get("query").isJsonObject() ? body.getAsJsonObject("query") : new JsonObject();
    }

    private static List<JsonObject> only(List<JsonObject> rows, List<Integer> clients) {
        return rows.stream().filter(row -> clients.contains(integer(row, "client_id"))).collect(Collectors.toList());
    }

    private static JsonObject found(JsonObject record) {
        if (record == null) throw new Failure(Reply.error(404, "Not found"));
        return record;
    }

    /** A provided or subscribed service carries the specification of its service, unless it has its own. */
    private List<JsonObject> withSpecification(List<JsonObject> providedServices) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject provided : providedServices) {
            JsonObject copy = provided.deepCopy();
            JsonObject via = provided.has("service_id") ? provided : state.find("provided_services", provided.get("provided_service_id"));
            JsonObject service = via == null ? null : state.find("services", via.get("service_id"));
            if (!copy.has("service_specification") && service != null && service.has("service_specification")) {
                copy.add("service_specification", service.get("service_specification"));
            }
            out.add(copy);
        }
        return out;
    }

    private static Reply rows(String key, List<JsonObject> rows) {
        return Reply.json(object(key, array(rows)));
    }

    private static String base(Request r) {
        return "http://" + r.host;
    }

    // ---- sign-in

    private Reply signIn(Request r) {
        Map<String, List<String>> form = r.form();
        JsonObject person = state.personByLogin(first(form, "person[email]"));
        JsonObject account = person == null ? null : state.account(integer(person, "id"));
        if (account == null || !text(account, "password").equals(first(form, "person[password]"))) {
            return Reply.error(401, SIGN_IN_REFUSED);
        }
        return signedIn(person, account);
    }

    private Reply signInMicrosoft(Request r) {
        String login = microsoftLogin(first(r.form(), "token"));
        if (login == null) return Reply.error(401, "The Microsoft sign-in token is not valid.");
        JsonObject person = state.personByLogin(login);
        JsonObject account = person == null ? null : state.account(integer(person, "id"));
        if (account == null) return Reply.error(401, SIGN_IN_REFUSED);
        return signedIn(person, account);
    }

    /** The preferred_username of a Microsoft sign-in token whose signature holds and isn't expired. */
    private static String microsoftLogin(String token) {
        try {
            String[] parts = token.split("\\.");
            if (parts.length != 3) return null;
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(MICROSOFT_KEY, "HmacSHA256"));
            byte[] expected = mac.doFinal((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
            byte[] signature = Base64.getUrlDecoder().decode(parts[2]);
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            if (!MessageDigest.isEqual(expected, signature) || !has(claims, "exp")
                    || claims.get("exp").getAsLong() <= Instant.now().getEpochSecond()) {
                return null;
            }
            return text(claims, "preferred_username");
        } catch (Exception e) {
            return null;
        }
    }

    /** The AuthResponse: person (with its new token), carer, permissions and active units. */
    private Reply signedIn(JsonObject person, JsonObject account) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        int personId = integer(person, "id");
        state.sessions.put(token, personId);
        JsonObject signedIn = person.deepCopy();
        signedIn.addProperty("authentication_token", token);
        List<JsonObject> units = state.unitsOf(personId).stream().map(u -> state.find("organisation_units", u)).collect(Collectors.toList());
        Reply reply = Reply.json(object("person", signedIn, "carer", signedIn.deepCopy(), "permissions", account.get("permissions"),
                "requires_certificate", false, "organisation_units", array(units)));
        reply.headers.put("Set-Cookie", SESSION_COOKIE + "=" + token + "; Path=/; HttpOnly");
        return reply;
    }

    private Reply signOut(Request r) {
        r.headers.getOrDefault("X-API-KEY", List.of()).forEach(state.sessions::remove);
        String cookie = cookie(r);
        if (cookie != null) state.sessions.remove(cookie);
        Reply reply = Reply.json(new JsonObject());
        reply.headers.put("Set-Cookie", SESSION_COOKIE + "=; Path=/; Max-Age=0");
        return reply;
    }

    /** Registers the device for push messages under the account, or removes it when delete is true. */
    private Reply device(Request r) {
        Map<String, List<String>> form = r.form();
        String uuid = first(form, "device[id]");
        state.table("devices").removeIf(d -> text(d, "uuid").equals(uuid));
        if ("true".equals(first(form, "delete"))) return Reply.json(new JsonObject());
        JsonObject device = state.insert("devices", object("uuid", uuid, "device_type", first(form, "device[type]"), "person_id", r.personId));
        return Reply.json(object("device", device));
    }

    private Reply unitStates(Request r) {
        int personId = r.param(0);
        if (personId != r.personId) throw new Failure(Reply.error(403, "Forbidden"));
        List<JsonObject> states = new ArrayList<>();
        for (JsonObject link : state.select("person_organisation_units", object("person_id", personId), null)) {
            JsonObject copy = link.deepCopy();
            copy.add("organisation_unit", state.find("organisation_units", link.get("organisation_unit_id")));
            states.add(copy);
        }
        return rows("organisation_unit_states", states);
    }

    /** PUT me: {"person": {...}} changes the account's own person; preferences merge by key. */
    private Reply updateMe(Request r) {
        JsonObject person = state.person(r.personId);
        JsonObject changes = r.json().getAsJsonObject("person");
        if (changes == null) return Reply.errors(422, "person", "is missing");
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (e.getKey().equals("preferences") && e.getValue().isJsonObject() && has(person, "preferences")) {
                e.getValue().getAsJsonObject().entrySet().forEach(p -> person.getAsJsonObject("preferences").add(p.getKey(), p.getValue()));
            } else if (!e.getKey().equals("id")) {
                person.add(e.getKey(), e.getValue());
            }
        }
        person.addProperty("updated_at", State.now());
        return rows("carers", List.of(person));
    }

    /** PUT users/{id}: changes the password when the current one is given right. */
    private Reply changePassword(Request r) {
        if (r.param(0) != r.personId) throw new Failure(Reply.error(403, "Forbidden"));
        Map<String, List<String>> form = r.form();
        JsonObject account = accountOf(r);
        String password = first(form, "user[password]");
        if (!text(account, "password").equals(first(form, "user[current_password]"))) {
            return Reply.errors(422, "base", "Current password is not correct");
        }
        if (password == null || password.length() < 8) {
            return Reply.errors(422, "password", "is too short (minimum is 8 characters)");
        }
        if (!password.equals(first(form, "user[password_confirmation]"))) {
            return Reply.errors(422, "password_confirmation", "doesn't match Password");
        }
        account.addProperty("password", password);
        JsonObject person = state.person(r.personId);
        person.addProperty("force_password_change", false);
        person.addProperty("updated_at", State.now());
        return Reply.json(object("user", person));
    }

    private JsonObject preferences(Request r) {
        int personId = r.param(0);
        if (personId != r.personId) throw new Failure(Reply.error(403, "Forbidden"));
        JsonObject stored = state.first("person_preferences", p -> same(p.get("person_id"), personId));
        return stored != null ? stored : state.insert("person_preferences", object("person_id", personId,
                "shared_preferences", object("accessibility_mode", false, "clients_last_seen", new JsonArray())));
    }

    private Reply updatePreferences(Request r) {
        JsonObject stored = preferences(r);
        JsonObject sent = r.json().getAsJsonObject("person_preference");
        if (sent == null) return Reply.errors(422, "person_preference", "is missing");
        JsonObject shared = sent.getAsJsonObject("shared_preferences");
        if (shared != null) {
            // The app sends accessibility_mode as the text "true" or "false".
            if (shared.has("accessibility_mode")) shared.addProperty("accessibility_mode", bool(shared.get("accessibility_mode")));
            JsonObject kept = stored.getAsJsonObject("shared_preferences");
            shared.entrySet().forEach(e -> kept.add(e.getKey(), e.getValue()));
        }
        stored.addProperty("updated_at", State.now());
        return Reply.json(object("person_preference", stored));
    }

    // ---- the organisation and its unit

    private List<JsonObject> clientTypes(int organisationId) {
        return state.select("client_types", object("organisation_id", organisationId), null);
    }

    /** Client types with how many residents of the organisation have each (admitted, and in all). */
    private Reply activeClientTypes(Request r) {
        List<JsonObject> types = new ArrayList<>();
        for (JsonObject type : clientTypes(organisation(r))) {
            List<JsonObject> links = state.select("client_organisation_units", object("client_type_id", type.get("id")), null);
            JsonObject copy = type.deepCopy();
            copy.addProperty("active_clients_count", links.stream().filter(l -> "admitted".equals(text(l, "state"))).count());
            copy.addProperty("total_clients_count", links.size());
            types.add(copy);
        }
        return rows("client_types", types);
    }

    /** Library services and actions by client type codename. */
    private Reply libraries(Request r) {
        JsonObject byType = new JsonObject();
        for (JsonObject type : clientTypes(organisation(r))) {
            JsonObject library = state.first("client_type_libraries", l -> text(l, "client_type_codename").equals(text(type, "codename")));
            if (library != null) {
                byType.add(text(type, "codename"), object("service_ids", library.get("service_ids"), "actions", library.get("actions")));
            }
        }
        return Reply.json(byType);
    }

    private Reply carers(Request r) {
        JsonObject q = object("organisation_unit_id", unit(r));
        if (r.q("state") != null) q.addProperty("state", r.q("state"));
        List<Integer> ids = state.select("person_organisation_units", q, null).stream()
                .map(l -> integer(l, "person_id")).collect(Collectors.toList());
        JsonObject wanted = r.query.containsKey("ids") ? object("ids", r.queryObject().get("ids")) : new JsonObject();
        return rows("carers", state.select("carers", wanted, null).stream()
                .filter(c -> ids.contains(integer(c, "id"))).collect(Collectors.toList()));
    }

    private Reply carerUnits(Request r) {
        List<JsonObject> links = new ArrayList<>();
        for (JsonObject link : state.select("person_organisation_units", inUnit(r, r.queryObject()), null)) {
            JsonObject copy = link.deepCopy();
            if (r.flag("include_carer")) copy.add("carer", state.person(integer(link, "person_id")));
            links.add(copy);
        }
        return rows("carer_organisation_units", links);
    }

    /** Which resident states each client type has in the unit, and the other way round. */
    private Reply clientStates(Request r) {
        Map<String, Set<String>> types = new LinkedHashMap<>();
        Map<String, Set<Integer>> states = new LinkedHashMap<>();
        for (JsonObject link : state.select("client_organisation_units", inUnit(r, new JsonObject()), null)) {
            if (!has(link, "client_type_id") || !has(link, "state")) continue;
            types.computeIfAbsent(text(link, "client_type_id"), k -> new LinkedHashSet<>()).add(text(link, "state"));
            states.computeIfAbsent(text(link, "state"), k -> new LinkedHashSet<>()).add(integer(link, "client_type_id"));
        }
        JsonObject typesJson = new JsonObject();
        types.forEach((k, v) -> typesJson.add(k, array(v.stream().map(JsonPrimitive::new).collect(Collectors.toList()))));
        JsonObject statesJson = new JsonObject();
        states.forEach((k, v) -> statesJson.add(k, array(v.stream().map(JsonPrimitive::new).collect(Collectors.toList()))));
        return Reply.json(object("types", typesJson, "states", statesJson));
    }

    /** The unit's residents the query names, with their health profile when asked. */
    private Reply clients(Request r) {
        List<Integer> inUnit = state.clientsOf(unit(r));
        List<JsonObject> clients = new ArrayList<>();
        for (JsonObject client : withIds(state.select("clients", query(r), "client_ids"), inUnit)) {
            JsonObject copy = client.deepCopy();
            if (r.flag("include_health_profile")) {
                copy.add("health_profile", state.first("health_profiles", h -> same(h.get("client_id"), client.get("id"))));
            }
            clients.add(copy);
        }
        return rows("clients", clients);
    }

    private static List<JsonObject> withIds(List<JsonObject> people, List<Integer> ids) {
        return people.stream().filter(p -> ids.contains(integer(p, "id"))).collect(Collectors.toList());
    }

    private Reply featureToggles(Request r) {
        int unitId = unit(r, Request.number("organisation_unit_id", r.q("organisation_unit_id")));
        JsonObject toggles = state.first("feature_toggles", t -> same(t.get("organisation_unit_id"), unitId));
        return Reply.json(object("feature_toggle", toggles == null ? new JsonObject() : toggles.get("feature_toggle")));
    }

    // ---- interactions and alarms

    /** Interactions of the unit (its own, or its residents'), filtered as the query asks, each with its alarms nested. */
    private Reply interactions(Request r) {
        int unitId = unit(r);
        List<Integer> clients = state.clientsOf(unitId);
        JsonObject q = query(r).deepCopy();
        if (r.q("sort") != null) q.addProperty("sort", r.q("sort"));
        return rows("interactions", state.select("interactions", q, "interaction_ids").stream()
                .filter(i -> same(i.get("organisation_unit_id"), unitId) || clients.contains(integer(i, "client_id")))
                .map(i -> {
                    JsonObject copy = i.deepCopy();
                    copy.add("alarms", array(state.where("alarms", a -> state.interactionOf(a) == i)));
                    return copy;
                })
                .collect(Collectors.toList()));
    }

    /** A resident's interactions whose name, notes or answers contain the text (today's only, unless ignore_date). */
    private Reply searchInteractions(Request r) {
        unit(r);
        Map<String, List<String>> form = r.form();
        int clientId = client(r, Request.number("search[client_id]", first(form, "search[client_id]")));
        String text = String.valueOf(first(form, "search[text]")).toLowerCase();
        JsonObject q = object("client_id", clientId);
        if (!"true".equals(first(form, "search[ignore_date]"))) q.addProperty("date", LocalDate.now().toString());
        return rows("interactions", state.select("interactions", q, null).stream().filter(i ->
                (text(i, "name") + " " + text(i, "note_public") + " " + text(i, "note_private") + " "
                        + list(i.get("parameters")).stream().map(p -> text(p.getAsJsonObject(), "coerced_value")).collect(Collectors.joining(" ")))
                        .toLowerCase().contains(text))
                .collect(Collectors.toList()));
    }

    private Reply alarms(Request r) {
        List<Integer> clients = state.clientsOf(unit(r));
        JsonObject q = query(r);
        List<JsonObject> alarms = new ArrayList<>();
        for (JsonObject alarm : state.select("alarms", q, null)) {
            JsonObject interaction = state.interactionOf(alarm);
            if (interaction == null || !clients.contains(integer(interaction, "client_id"))) continue;
            JsonObject copy = alarm.deepCopy();
            if (!has(copy, "interaction_id")) copy.add("interaction_id", interaction.get("id"));
            if (bool(q.get("include_interaction"))) copy.add("interaction", interaction);
            alarms.add(copy);
        }
        return rows("alarms", alarms);
    }

    /**
     * Adds up the numeric answers of an interaction into its computed parameters. A definition
     * with score bands (its coerced_multiple_choices, each from its value up) gives the total as
     * the band it falls in, with the band's label and options.
     */
    private Reply calculate(Request r) {
        JsonObject sent = r.json().getAsJsonObject("interaction");
        if (sent == null) return Reply.errors(422, "interaction", "is missing");
        JsonObject interaction = sent.deepCopy();
        double total = 0;
        for (JsonElement p : list(interaction.get("parameters"))) {
            Double n = number(p.getAsJsonObject());
            if (n != null) total += n;
        }
        JsonObject service = state.find("services", interaction.get("service_id"));
        JsonObject spec = service == null ? null : service.getAsJsonObject("service_specification");
        List<JsonElement> definitions = spec == null ? List.of() : list(spec.get("computed_parameters"));
        if (definitions.isEmpty()) definitions = List.of(object("id", "total", "name", "Total", "position", 0, "value_type", "number"));
        JsonArray computed = new JsonArray();
        for (JsonElement definition : definitions) {
            JsonObject c = definition.getAsJsonObject().deepCopy();
            c.addProperty("value", total);
            c.addProperty("coerced_value", total);
            for (JsonElement band : list(c.remove("coerced_multiple_choices"))) {
                if (band.getAsJsonObject().get("value").getAsDouble() > total) break;
                JsonObject choice = band.getAsJsonObject().deepCopy();
                choice.addProperty("value", total);
                c.add("coerced_value", choice);
            }
            computed.add(c);
        }
        interaction.add("computed_parameters", computed);
        interaction.addProperty("computable", true);
        return Reply.json(object("interaction", interaction));
    }

    /** A parameter's numeric answer (a chosen score's value), or null. */
    private static Double number(JsonObject parameter) {
        JsonElement value = has(parameter, "coerced_value") ? parameter.get("coerced_value") : parameter.get("value");
        if (value != null && value.isJsonObject()) value = value.getAsJsonObject().get("value");
        if (isNull(value) || !value.isJsonPrimitive() || value.getAsJsonPrimitive().isBoolean()) return null;
        try {
            return Double.parseDouble(value.getAsString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Service summaries for a resident: one per numeric parameter of the service, adding up the
     * answers of the closed interactions since the date_interval day (today when none is given).
     */
    private Reply serviceSummaries(Request r) {
        int clientId = client(r, Request.number("client_id", r.q("client_id")));
        Instant since = r.q("date_interval") == null ? null : instant(new JsonPrimitive(r.q("date_interval")));
        Instant from = State.startOf(since == null ? LocalDate.now() : since.atZone(ZoneId.systemDefault()).toLocalDate());
        JsonObject q = object("client_id", clientId, "service_id", r.q("service_id"), "state", "closed", "from_time", State.format(from));
        for (String link : List.of("provided_service_id", "subscribed_service_id")) {
            if (r.q(link) != null && !r.q(link).equals("0")) q.addProperty(link, r.q(link));
        }
        Map<String, JsonObject> summaries = new LinkedHashMap<>();
        for (JsonObject interaction : state.select("interactions", q, null)) {
            for (JsonElement p : list(interaction.get("parameters"))) {
                JsonObject parameter = p.getAsJsonObject();
                Double n = number(parameter);
                if (n == null) continue;
                String id = r.q("service_id") + "-" + text(parameter, "codename");
                JsonObject summary = summaries.computeIfAbsent(id, k -> object("compositeId", k, "name", parameter.get("name"),
                        "unit", parameter.get("unit"), "order_field", has(parameter, "position") ? parameter.get("position") : new JsonPrimitive(0),
                        "start_at", State.format(from), "finish_at", State.now(), "value", 0, "target", parameter.get("target")));
                summary.addProperty("value", summary.get("value").getAsDouble() + n);
            }
        }
        return rows("service_summaries", new ArrayList<>(summaries.values()));
    }

    // ---- residents

    /**
     * A resident's needs. Deleted links to provided services are left out, unless deleted ones are
     * asked for; then those of the given provided services (or all, when none is given) are kept.
     */
    private Reply clientNeeds(Request r) {
        int clientId = client(r, r.param(0));
        boolean includeDeleted = r.flag("include_deleted_need_provided_services");
        List<String> maybeDeleted = r.query.getOrDefault("maybe_deleted_provided_service_ids", List.of());
        List<JsonObject> needs = new ArrayList<>();
        for (JsonObject need : state.select("needs", object("client_id", clientId), null)) {
            JsonObject copy = need.deepCopy();
            JsonArray links = new JsonArray();
            for (JsonElement link : list(need.get("need_provided_services"))) {
                JsonObject l = link.getAsJsonObject();
                if (!has(l, "deleted_at") || (includeDeleted && (maybeDeleted.isEmpty() || maybeDeleted.contains(text(l, "provided_service_id"))))) {
                    links.add(l);
                }
            }
            copy.add("need_provided_services", links);
            needs.add(copy);
        }
        return rows("needs", needs);
    }

    /** The resident's latest data points, {"client_id": id, "data_points": {codename: point}}. */
    private JsonObject dataPoints(int clientId) {
        JsonObject stored = state.first("data_points", d -> same(d.get("client_id"), clientId));
        return stored != null ? stored : object("client_id", clientId, "data_points", new JsonObject());
    }

    /** POST data_points: the data points of each resident named in ids[]. */
    private Reply queryDataPoints(Request r) {
        List<Integer> allowed = clientsOfAccount(r);
        JsonArray points = new JsonArray();
        for (String id : r.form().getOrDefault("ids", List.of())) {
            if (allowed.contains(Request.number("ids", id))) points.add(dataPoints(Request.number("ids", id)));
        }
        return Reply.json(points);
    }

    private Reply createSkinCondition(Request r) {
        JsonObject sent = r.json().getAsJsonObject("skin_condition");
        if (sent == null || !has(sent, "client_id")) return Reply.errors(422, "client_id", "can't be blank");
        client(r, integer(sent, "client_id"));
        JsonObject created = sent.deepCopy();
        created.remove("id");
        return Reply.json(object("skin_condition", state.insert("skin_conditions", created)));
    }

    private Reply updateSkinCondition(Request r) {
        JsonObject stored = found(state.find("skin_conditions", r.param(0)));
        client(r, integer(stored, "client_id"));
        JsonObject sent = r.json().getAsJsonObject("skin_condition");
        if (sent == null) return Reply.errors(422, "skin_condition", "is missing");
        sent.addProperty("id", r.param(0));
        return Reply.json(object("skin_condition", state.upsert("skin_conditions", sent)));
    }

    // ---- messages, files, reports and data sets

    private Reply postMessage(Request r) {
        JsonObject sent = r.json().getAsJsonObject("message");
        if (sent == null) return Reply.errors(422, "message", "is missing");
        JsonObject message = sent.deepCopy();
        message.addProperty("sender_id", r.personId);
        if (!has(message, "receiver_ids") && has(message, "recipient_ids")) message.add("receiver_ids", message.get("recipient_ids"));
        return Reply.json(object("message", state.upsert("messages", message)));
    }

    /** Multipart upload: the file as generic_file[attachment], its uuid as generic_file[uuid]. */
    private Reply upload(Request r) {
        int unitId = unit(r);
        Map<String, Part> parts = r.multipart();
        Part file = parts.get("generic_file[attachment]");
        if (file == null) return Reply.errors(422, "attachment", "can't be blank");
        String uuid = parts.containsKey("generic_file[uuid]") ? parts.get("generic_file[uuid]").text() : null;
        JsonObject record = state.upsert("generic_files", object("uuid", uuid, "organisation_unit_id", unitId,
                "file_label", file.fileName, "archived", false));
        int id = integer(record, "id");
        state.files.put(id, file.data);
        state.fileTypes.put(id, file.contentType == null ? "application/octet-stream" : file.contentType);
        record.addProperty("url", base(r) + "/api/v3/generic_files/" + id + "/download");
        return Reply.json(object("generic_file", record));
    }

    private Reply download(Request r) {
        byte[] data = state.files.get(r.param(0));
        if (data == null) return Reply.error(404, "Not found");
        return new Reply(200, state.fileTypes.get(r.param(0)), data);
    }

    /** POST reports {"report": {title, format, report_class, params}}: made at once, so ready. */
    private Reply createReport(Request r) {
        int unitId = unit(r);
        JsonObject sent = r.json().getAsJsonObject("report");
        if (sent == null || !has(sent, "title")) return Reply.errors(422, "title", "can't be blank");
        JsonObject report = state.insert("reports", object("organisation_unit_id", unitId, "person_id", r.personId,
                "title", sent.get("title"), "format", sent.get("format"), "report_class", sent.get("report_class"),
                "params", sent.get("params"), "state", "ready"));
        report.add("file", object("url", base(r) + "/api/v3/organisation_units/" + unitId + "/reports/" + report.get("id") + "/file"));
        return Reply.json(object("report", report));
    }

    private JsonObject report(Request r) {
        int unitId = unit(r);
        JsonObject report = found(state.find("reports", r.param(1)));
        if (!same(report.get("organisation_unit_id"), unitId)) throw new Failure(Reply.error(404, "Not found"));
        return report;
    }

    /** The report as a one-page PDF: its title, then each resident with their interactions and needs. */
    private Reply reportFile(Request r) {
        JsonObject report = report(r);
        List<String> lines = new ArrayList<>(List.of(text(report, "title"), "Made " + State.now(), ""));
        JsonObject params = has(report, "params") && report.get("params").isJsonObject() ? report.getAsJsonObject("params") : new JsonObject();
        for (JsonElement id : list(params.get("client_ids"))) {
            JsonObject client = state.find("clients", id);
            if (client == null) continue;
            long interactions = state.select("interactions", object("client_id", id), null).size();
            long needs = state.select("needs", object("client_id", id), null).size();
            lines.add(text(client, "first_name") + " " + text(client, "last_name") + ": " + interactions + " interactions, " + needs + " needs");
        }
        return new Reply(200, "application/pdf", pdf(lines));
    }

    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL");
        for (String line : lines) text.append(" (").append(line.replaceAll("[()\\\\]", "\\\\$0").replaceAll("[^\\x20-\\x7e]", "?")).append(") '");
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        offsets.forEach(o -> pdf.append(String.format("%010d 00000 n \n", o)));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** POST data_sets {"codenames": [...]}: each named data set, keyed by its codename. */
    private Reply dataSets(Request r) {
        JsonObject sets = new JsonObject();
        for (JsonElement codename : list(r.json().get("codenames"))) {
            JsonObject set = state.first("data_sets", d -> same(d.get("id"), codename));
            if (set != null) sets.add(text(codename), set);
        }
        return Reply.json(sets);
    }

    /** The translations for the request's Accept-Language, else English, else the first set. */
    private Reply translations(Request r) {
        String language = String.valueOf(r.headers.getFirst("Accept-Language")).toLowerCase();
        List<JsonObject> all = state.table("translations");
        JsonObject chosen = all.stream().filter(t -> language.startsWith(text(t, "language"))).findFirst()
                .orElse(all.stream().filter(t -> "en".equals(text(t, "language"))).findFirst().orElse(all.isEmpty() ? null : all.get(0)));
        return Reply.json(chosen == null ? object("language", language, "translations", new JsonArray()) : chosen);
    }

    // ---- writes

    /**
     * POST sync_request {"sync_request": {uuid, ..., resources: {interactions|alarms|messages|
     * generic_files: {create, update, destroy}}}}: applies the resources and answers with the
     * request's id and state. A request seen before (same uuid) is answered without applying it
     * again.
     */
    private Reply syncRequest(Request r) {
        JsonObject sent = r.json().getAsJsonObject("sync_request");
        if (sent == null) return Reply.errors(422, "sync_request", "is missing");
        JsonObject done = has(sent, "uuid") ? state.first("sync_requests", s -> same(s.get("uuid"), sent.get("uuid"))) : null;
        if (done == null) {
            JsonObject resources = sent.has("resources") && sent.get("resources").isJsonObject() ? sent.getAsJsonObject("resources") : new JsonObject();
            for (String table : SYNCED) {
                if (resources.has(table) && resources.get(table).isJsonObject()) apply(table, resources.getAsJsonObject(table), r.personId);
            }
            done = state.insert("sync_requests", object("uuid", sent.get("uuid"), "api_client_id", sent.get("api_client_id"),
                    "counter_id", sent.get("counter_id"), "state", "complete", "person_id", r.personId,
                    "pending_at", has(sent, "pending_at") ? sent.get("pending_at") : new JsonPrimitive(State.now())));
        }
        return Reply.json(object("sync_request", done));
    }

    private void apply(String table, JsonObject resource, int personId) {
        for (String action : List.of("create", "update")) {
            for (JsonElement item : list(resource.get(action))) {
                JsonObject record = item.getAsJsonObject();
                if (table.equals("messages") && !has(record, "sender_id")) record.addProperty("sender_id", personId);
                written(table, state.upsert(table, record));
            }
        }
        for (JsonElement item : list(resource.get("destroy"))) {
            state.destroy(table, item.getAsJsonObject());
        }
    }

    /** Links alarms and interactions sent by uuid, and records a closed interaction's data points. */
    private void written(String table, JsonObject record) {
        if (table.equals("alarms") && !has(record, "interaction_id")) {
            JsonObject interaction = state.interactionOf(record);
            if (interaction != null) record.add("interaction_id", interaction.get("id"));
        }
        if (!table.equals("interactions")) return;
        for (JsonObject alarm : state.where("alarms", a -> !has(a, "interaction_id") && same(a.get("interaction_uuid"), record.get("uuid")))) {
            alarm.add("interaction_id", record.get("id"));
        }
        if (!"closed".equals(text(record, "state")) || !has(record, "client_id") || has(record, "deleted_at")) return;
        JsonObject stored = state.first("data_points", d -> same(d.get("client_id"), record.get("client_id")));
        if (stored == null) stored = state.insert("data_points", object("client_id", record.get("client_id"), "data_points", new JsonObject()));
        JsonObject points = stored.getAsJsonObject("data_points");
        Instant at = instant(record.get("finish_at")) != null ? instant(record.get("finish_at")) : Instant.now();
        for (JsonElement p : list(record.get("parameters"))) {
            JsonObject parameter = p.getAsJsonObject();
            JsonElement value = has(parameter, "coerced_value") ? parameter.get("coerced_value") : parameter.get("value");
            String codename = text(parameter, "data_point");
            if (codename.isEmpty() || isNull(value)) continue;
            JsonElement old = points.get(codename);
            Instant oldAt = old != null && old.isJsonObject() ? instant(old.getAsJsonObject().get("finish_at")) : null;
            if (oldAt != null && oldAt.isAfter(at)) continue;
            points.add(codename, object("value", value, "finish_at", State.format(at), "interaction_id", record.get("id")));
        }
        stored.addProperty("updated_at", State.now());
    }

    private static String first(Map<String, List<String>> form, String name) {
        List<String> values = form.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }
}
