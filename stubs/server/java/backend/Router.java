/*
 * Stand-in for the app's backend, run on this machine for tests and the start command.
 *
 * Matches a request's method and path (relative to <api domain>/api/v3/, or to the bare domain)
 * against the route table, reads its query string, form, JSON or multipart body, and hands it to
 * the route's handler. Routes other than sign-in need the signed-in account (see
 * Endpoints.account).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes are tried in the order they were added, and the first whose method and whole path match
 * wins, with each {name} group added to the request's params in order. A route not added through
 * addOpen sets personId from endpoints.account before its handler runs. Query strings and form
 * bodies share decode, so a name ending in [] and a repeated name both collect into one list.
 * toObject then turns any list of more than one value, or any name ending in ids, into a JSON
 * array.
 */
final class Router {

    interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String template, boolean open, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(template.replaceAll("\\{[a-z_]+\\}", "([^/]+)"));
            this.open = open;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** Adds a route; a {name} segment of the template is a path parameter. */
    void add(String method, String template, Handler handler) {
        routes.add(new Route(method, template, false, handler));
    }

    /** Adds a route that needs no signed-in account. */
    void addOpen(String method, String template, Handler handler) {
        routes.add(new Route(method, template, true, handler));
    }

    Reply dispatch(Request request, Endpoints endpoints) throws Exception {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(request.path);
            if (route.method.equals(request.method) && m.matches()) {
                for (int i = 1; i <= m.groupCount(); i++) request.params.add(m.group(i));
                if (!route.open) request.personId = endpoints.account(request);
                return route.handler.handle(request);
            }
        }
        return Reply.error(404, "Not found: " + request.method + " " + request.path);
    }

    /** One request, read in full. */
    static final class Request {
        final String method;
        final String path;
        final Headers headers;
        final Map<String, List<String>> query;
        final byte[] body;
        final String host;
        final List<String> params = new ArrayList<>();
        /** The signed-in person, set for routes that need one. */
        int personId;

        Request(String method, String rawPath, String rawQuery, Headers headers, byte[] body) {
            this.method = method;
            String path = rawPath.replaceAll("^/+", "");
            this.path = path.startsWith("api/v3/") ? path.substring("api/v3/".length()) : path;
            this.headers = headers;
            this.query = decode(rawQuery);
            this.body = body;
            this.host = headers.getFirst("Host");
        }

        /** The i-th path parameter as an id; a path with no number there names nothing (404). */
        int param(int i) {
            try {
                return Integer.parseInt(params.get(i));
            } catch (NumberFormatException e) {
                throw new Failure(Reply.error(404, "Not found: " + path));
            }
        }

        /** A whole-number query or form value; a missing or malformed one is refused (422). */
        static int number(String name, String value) {
            try {
                return Integer.parseInt(String.valueOf(value).trim());
            } catch (NumberFormatException e) {
                throw new Failure(Reply.errors(422, name, "is not a number"));
            }
        }

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        boolean flag(String name) {
            return "true".equals(q(name));
        }

        /** The query string as a query object: repeated or [] names become arrays. */
        JsonObject queryObject() {
            return toObject(query);
        }

        Map<String, List<String>> form() {
            return decode(new String(body, StandardCharsets.UTF_8));
        }

        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }

        /** The parts of a multipart/form-data body, by name: content type, file name and bytes. */
        Map<String, Part> multipart() {
            Map<String, Part> parts = new LinkedHashMap<>();
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(headers.getFirst("Content-Type")));
            if (!b.find()) return parts;
            // ISO-8859-1 keeps every byte as one char, so file contents survive the split.
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String chunk : text.split("--" + Pattern.quote(b.group(1)))) {
                int split = chunk.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = chunk.substring(0, split);
                String content = chunk.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher type = Pattern.compile("(?i)content-type: *([^\r\n]+)").matcher(head);
                if (name.find()) {
                    parts.put(name.group(1), new Part(type.find() ? type.group(1).trim() : null,
                            file.find() ? file.group(1) : null, content.getBytes(StandardCharsets.ISO_8859_1)));
                }
            }
            return parts;
        }
    }

    static final class Part {
        final String contentType;
        final String fileName;
        final byte[] data;

        Part(String contentType, String fileName, byte[] data) {
            this.contentType = contentType;
            this.fileName = fileName;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** Decodes a query string or form body; a name's trailing [] is dropped. */
    static Map<String, List<String>> decode(String encoded) {
        Map<String, List<String>> values = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return values;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (name.endsWith("[]")) name = name.substring(0, name.length() - 2);
            values.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return values;
    }

    static JsonObject toObject(Map<String, List<String>> values) {
        JsonObject o = new JsonObject();
        values.forEach((name, list) -> {
            if (list.size() == 1 && !name.endsWith("ids")) {
                o.add(name, new JsonPrimitive(list.get(0)));
            } else {
                JsonArray array = new JsonArray();
                list.forEach(array::add);
                o.add(name, array);
            }
        });
        return o;
    }

    /** A response: status, content type and body. */
    static final class Reply {
        private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(JsonElement body) {
            return json(200, body);
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        /** The error body the app reads: {"message": ...} (ErrorMessageMapper, ApiResponseUtils). */
        static Reply error(int status, String message) {
            return json(status, State.object("message", message));
        }

        /** Field errors, {"errors": {field: [message]}}, as ApiResponseUtils hands them on. */
        static Reply errors(int status, String field, String message) {
            JsonArray messages = new JsonArray();
            messages.add(message);
            JsonObject errors = new JsonObject();
            errors.add(field, messages);
            return json(status, State.object("errors", errors));
        }
    }

    /** Ends a request early with the given reply. */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Reply reply;

        Failure(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }
}
