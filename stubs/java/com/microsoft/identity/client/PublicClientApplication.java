package com.microsoft.identity.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.microsoft.identity.client.exception.MsalException;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for MSAL's client application factory, used because the Microsoft identity library is
 * not served by any registry this build uses and its sign-in needs Microsoft's servers. It reads
 * the app's MSAL configuration (a JSON raw resource) and makes a single-account application that
 * signs in on the device itself, with no network.
 */
public class PublicClientApplication implements IPublicClientApplication {

    PublicClientApplication() {
    }

    /**
     * Reads the configuration and tells the listener, on the main thread, about the new
     * application, or about the error when the configuration can't be read as JSON.
     */
    public static void createSingleAccountPublicClientApplication(
            Context context,
            int configFileResourceId,
            ISingleAccountApplicationCreatedListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        try {
            // Only checks that the resource parses as JSON; MSAL also requires settings such as
            // client_id and a SINGLE account_mode, and reports an error to the listener when they
            // are absent.
            new JSONObject(readResource(context, configFileResourceId));
        } catch (Exception e) {
            MsalException error = new MsalException("The MSAL configuration could not be read: " + e.getMessage(), e);
            mainThread.post(() -> listener.onError(error));
            return;
        }
        ISingleAccountPublicClientApplication application =
                new SingleAccountPublicClientApplication(context.getApplicationContext());
        mainThread.post(() -> listener.onCreated(application));
    }

    private static String readResource(Context context, int resourceId) throws Exception {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
