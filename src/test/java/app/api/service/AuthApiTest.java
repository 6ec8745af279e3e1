/*
 * Each test starts a fresh backend from the seed file, builds a Retrofit AuthApi against it with a
 * plain OkHttpClient and a Gson date format, and stops the backend afterwards. One test signs in
 * with the seeded credentials and checks the returned person id and token. The other sends a wrong
 * password and checks the 401 status and the error text.
 */
package app.api.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import com.google.gson.GsonBuilder;
import java.nio.file.Path;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import uk.co.elladex.carerapp.data.api.model.response.AuthResponse;

/**
 * Sign-in with username and password through the app's AuthApi and AuthResponse against the
 * backend stand-in, with the date format of AppModule.provideGson.
 */
public class AuthApiTest {

    private BackendServer backend;
    private AuthApi api;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(Path.of("stubs/server/seed.json"));
        // The base URL ends in a slash, which Retrofit requires so that relative endpoint paths
        // resolve under /api/v3/.
        api = new Retrofit.Builder()
                .baseUrl(backend.url() + "/api/v3/")
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create()))
                .build()
                .create(AuthApi.class);
    }

    @After
    public void tearDown() {
        // Runs in @After, so the server is stopped even when a test fails.
        backend.stop();
    }

    @Test
    public void signInWithTheSeededCarerReturnsThePersonAndToken() throws Exception {
        Response<AuthResponse> response = api.login("sarah.jones@elmgrove.example", "CareWell-2024").execute();

        assertTrue(response.isSuccessful());
        // The id 100 is the person that the seed file assigns to these credentials.
        assertEquals(100, response.body().getPerson().getId());
        assertFalse(response.body().getPerson().getAuthToken().isEmpty());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheMessageTheAppCompares() throws Exception {
        Response<AuthResponse> response = api.login("sarah.jones@elmgrove.example", "wrong").execute();

        assertEquals(401, response.code());
        // The error body can be read only once, so its text is checked in a single string call.
        assertTrue(response.errorBody().string().contains("Invalid username or password."));
    }
}
