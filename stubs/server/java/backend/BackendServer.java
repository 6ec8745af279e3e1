/*
 * Stand-in for the app's backend, run on this machine for tests and the start command.
 *
 * An HTTP server on a free port of this machine's loopback address that answers the app's API
 * calls (<api domain>/api/v3/...) from in-memory state seeded from stubs/server/seed.json. Start it
 * from a test with BackendServer.start(seedPath) and point the session's API domain at url();
 * or run main (optional argument: the seed file's path).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final Endpoints endpoints;

    private BackendServer(HttpServer server, ExecutorService executor, Endpoints endpoints) {
        this.server = server;
        this.executor = executor;
        this.endpoints = endpoints;
    }

    /** Loads the seed and starts serving on a free loopback port. */
    public static BackendServer start(Path seed) throws IOException {
        Endpoints endpoints = new Endpoints(Seed.load(seed));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        BackendServer backend = new BackendServer(server, executor, endpoints);
        server.createContext("/", backend::serve);
        server.setExecutor(executor);
        server.start();
        return backend;
    }

    /** The API domain to give the app, such as http://127.0.0.1:PORT (no trailing slash). */
    public String url() {
        InetSocketAddress address = server.getAddress();
        String host = address.getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + address.getPort();
    }

    /** A copy of the record of the table (such as "interactions") with this id, or null: what the app has sent so far. */
    public com.google.gson.JsonObject record(String table, Object id) {
        State state = endpoints.state();
        synchronized (state) {
            com.google.gson.JsonObject found = state.find(table, id);
            return found == null ? null : found.deepCopy();
        }
    }

    /** The objects the app has uploaded to the S3 bucket stand-in so far, by key. */
    public java.util.Map<String, byte[]> objects() {
        State state = endpoints.state();
        synchronized (state) {
            return new java.util.LinkedHashMap<>(state.objects);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Router.Reply reply;
        try {
            Router.Request request = new Router.Request(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), exchange.getRequestBody().readAllBytes());
            reply = endpoints.handle(request);
        } catch (Router.Failure failure) {
            reply = failure.reply;
        } catch (Exception | Error e) {
            reply = Router.Reply.error(500, String.valueOf(e));
        }
        reply.headers.forEach(exchange.getResponseHeaders()::add);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        // The server's clock, which the app compares with the device's at sign-in.
        exchange.getResponseHeaders().set("X-Server-Time", java.time.ZonedDateTime.now().toString());
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        Path seed = Path.of(args.length > 0 ? args[0] : "stubs/server/seed.json");
        BackendServer backend = start(seed);
        System.out.println("Backend stand-in listening on " + backend.url());
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        // The serving threads are daemons, so main waits until the process is stopped.
        Thread.currentThread().join();
    }
}
