/*
 * Answers whether a feature is allowed by asking FeatureFlags whether its flag is granted. The two
 * lock-screen names are FeatureFlags keys that callers pass to hasPermission.
 */
package app.permission;

import app.config2.FeatureFlags;

/**
 * Whether the organisation lets its carers use a feature, from the feature flags the backend sends
 * (a flag it never sent counts as granted).
 */
public class PermissionChecker {
    /**
     * Locking the app after a time without use, so that it opens on the lock screen.
     */
    public static final String LOCK_SCREEN_PERMISSION = FeatureFlags.carerAppAutoLockout;
    /**
     * Unlocking with the PIN set after sign-in.
     */
    public static final String LOCK_SCREEN_SECONDARY_PERMISSION = FeatureFlags.PIN_ENABLED;

    private final FeatureFlags featureFlags;

    public PermissionChecker(FeatureFlags featureFlags) {
        this.featureFlags = featureFlags;
    }

    public boolean hasPermission(String permission) {
        // The permission string is used as the flag key itself, so any FeatureFlags key can be
        // checked here.
        return featureFlags.isGranted(permission);
    }
}
