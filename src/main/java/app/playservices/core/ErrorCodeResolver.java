/*
 * Works out and caches the Play services availability code for API clients, keyed by each client's
 * minimum APK version. getErrorCode checks the cache and reuses a success recorded for a higher
 * minimum. Only otherwise does it ask GoogleApiAvailabilityLight. clearCache forces fresh checks.
 */
package app.playservices.core;

import android.content.Context;
import android.util.SparseIntArray;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Preconditions;

public final class ErrorCodeResolver {
    private final SparseIntArray errorCodeCache = new SparseIntArray();
    private GoogleApiAvailabilityLight availability;

    public ErrorCodeResolver(GoogleApiAvailabilityLight availability) {
        Preconditions.checkNotNull(availability);
        this.availability = availability;
    }

    /**
     * Returns -1 when no code is cached for this version. The context is not used.
     */
    public final int getCachedErrorCode(Context context, int sdkVersion) {
        return this.errorCodeCache.get(sdkVersion, -1);
    }

    public final int getErrorCode(Context context, Api.Client client) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(client);
        int errorCode = 0;
        // Clients that do not need Play services get 0, and nothing is cached for them.
        if (!client.requiresGooglePlayServices()) {
            return 0;
        }
        int sdkVersion = client.getMinApkVersion();
        int cachedErrorCode = getCachedErrorCode(context, sdkVersion);
        // SparseIntArray keys ascend. If any cached version above this one recorded 0, the loop
        // breaks with errorCode still 0; otherwise errorCode becomes -1 and availability is
        // queried. Example: with a cache of {20000000: 0}, a client minimum of 15000000 returns 0
        // without a query and caches 15000000 as 0.
        if (cachedErrorCode == -1) {
            cachedErrorCode = 0;
            while (true) {
                if (cachedErrorCode >= this.errorCodeCache.size()) {
                    errorCode = -1;
                    break;
                }
                int keyAt = this.errorCodeCache.keyAt(cachedErrorCode);
                if (keyAt > sdkVersion && this.errorCodeCache.get(keyAt) == 0) {
                    break;
                }
                cachedErrorCode++;
            }
            errorCode = errorCode == -1 ? this.availability.isGooglePlayServicesAvailable(context, sdkVersion) : errorCode;
            this.errorCodeCache.put(sdkVersion, errorCode);
            cachedErrorCode = errorCode;
        }
        return cachedErrorCode;
    }

    public final void clearCache() {
        this.errorCodeCache.clear();
    }
}
