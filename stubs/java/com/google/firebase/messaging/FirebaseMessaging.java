package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;

/**
 * Stand-in for Firebase Cloud Messaging's client, used because Firebase messaging needs Google's
 * push service and a Firebase project, which a local run does not have. It gives this device a
 * random push token, kept until deleteToken, and delivers pushed messages to the messaging service
 * the app registers in its manifest (see deliverMessage), in place of Google's push service.
 */
public class FirebaseMessaging {

    private static final String TAG = "FirebaseMessaging";

    private static FirebaseMessaging instance;

    private final SecureRandom random = new SecureRandom();
    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** This device's push token, made on first request and kept until deleteToken. */
    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        // The task is already complete when it is returned, and it never fails; Firebase fetches
        // the token from its servers, so its task completes later and can fail.
        source.setResult(currentToken());
        return source.getTask();
    }

    private synchronized String currentToken() {
        if (token == null) {
            byte[] bytes = new byte[32];
            random.nextBytes(bytes);
            token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        }
        return token;
    }

    /** Forgets the push token; the next getToken makes a new one. */
    public Task<Void> deleteToken() {
        synchronized (this) {
            token = null;
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    /**
     * Delivers a pushed message to the app: starts the service that the app's manifest registers
     * for FirebaseMessagingService.MESSAGING_EVENT with the message, which the service passes to
     * its onMessageReceived. Returns the started service, or null (and drops the message) when the
     * app registers none.
     */
    public ComponentName deliverMessage(Context context, RemoteMessage message) {
        Intent intent = new Intent(FirebaseMessagingService.MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) {
            Log.w(TAG, "No service for " + FirebaseMessagingService.MESSAGING_EVENT + " in the manifest; message dropped");
            return null;
        }
        intent.setClassName(context.getPackageName(), services.get(0).serviceInfo.name);
        intent.putExtras(message.toBundle());
        return context.startService(intent);
    }
}
