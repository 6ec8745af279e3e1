/*
 * Starts the seeded backend once for the class, signs in through Host, opens a message's details
 * screen so the app marks it read, then polls the backend directly until a sync request reports
 * complete and the message shows as read. The static backend is shared state, so startTheBackend
 * must run before any Host.start and stopTheBackend runs after the test. backendGet wraps
 * backendCall, which logs in afresh over Retrofit for a token and then sends a plain OkHttp
 * request with it, so the checks do not depend on the app's own session.
 */
package uk.co.elladex.carerapp.business.job.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.api.service.AuthApi;
import backend.BackendServer;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Path;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import start.Host;
import uk.co.elladex.carerapp.ui.view.activity.MessageDetailsActivity;

/** A change made on the device goes to the backend in a sync request, which the backend applies. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SyncRequestJobTest {

    /**
     * Shared by every test in the class; null until startTheBackend has run.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startTheBackend() throws Exception {
        backend = BackendServer.start(Path.of("stubs/server/seed.json"));
    }

    @AfterClass
    public static void stopTheBackend() {
        backend.stop();
    }

    @Test
    public void readingAMessageSendsASyncRequestThatTheBackendApplies() throws Exception {
        // Host.start takes the running backend, so it can only be called after startTheBackend.
        Host host = Host.start(backend);
        assertTrue(host.signIn());

        // A message's notification opens its details with this extra; showing it marks it read.
        Intent intent = new Intent(host.onTop(), MessageDetailsActivity.class);
        // The id is put as an int extra, and 1 must match the message the backend later lists
        // first.
        intent.putExtra("message_id", 1);
        host.onTop().startActivity(intent);
        // Every startActivity in these tests is followed by follow before the new screen is
        // checked.
        host.follow();
        assertTrue(host.waitFor(() -> host.screen().contains("Handover")));

        // An empty JSON object makes this a POST; the answer is matched as plain text, so any
        // "state":"complete" anywhere in it ends the wait.
        assertTrue(host.waitFor(() -> backendGet("sync_request/query", "{}").contains("\"state\":\"complete\"")));
        // Only the first entry of the messages array is read, so the checks below rely on message
        // 1 being listed first.
        JsonObject message = JsonParser.parseString(backendGet("messages", null)).getAsJsonObject()
                .getAsJsonArray("messages").get(0).getAsJsonObject();
        assertEquals(1, message.get("id").getAsInt());
        assertTrue(message.get("is_read").getAsBoolean());
    }

    /** The backend's answer to the seeded carer's request (a POST when there is a JSON body). */
    private static String backendGet(String path, String postJson) {
        // Checked exceptions are rethrown unchecked so backendGet can be called inside the waitFor
        // lambda.
        try {
            return backendCall(path, postJson);
        } catch (Exception e) {
            // The wrapped cause is kept, so a failed login or request shows its original
            // exception.
            throw new IllegalStateException(e);
        }
    }

    private static String backendCall(String path, String postJson) throws Exception {
        // A new Retrofit client and a fresh login are made on every call, so each poll inside
        // waitFor costs a login round trip.
        AuthApi auth = new Retrofit.Builder().baseUrl(backend.url() + "/api/v3/").client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create()))
                .build().create(AuthApi.class);
        String token = auth.login("sarah.jones@elmgrove.example", "CareWell-2024").execute().body().getPerson().getAuthToken();
        // The login token goes in the X-API-KEY header, under the same /api/v3/ base path the
        // Retrofit client uses.
        Request.Builder request = new Request.Builder().url(backend.url() + "/api/v3/" + path).header("X-API-KEY", token);
        // A null body means a GET; any non-null string, even "{}", turns the request into a JSON
        // POST.
        if (postJson != null) {
            request.post(okhttp3.RequestBody.create(postJson, okhttp3.MediaType.get("application/json")));
        }
        // Reading the body as a string also closes the response.
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }
}
