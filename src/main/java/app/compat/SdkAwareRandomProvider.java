package app.compat;

import kotlin.random.Random;

import kotlin.internal.jdk7.JDK7PlatformImplementations;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

public class SdkAwareRandomProvider extends JDK7PlatformImplementations {
    private final boolean isSdkAtLeast(int minSdk) {
        Integer sdkInt = SdkVersion.SDK_INT;
        // A null SDK level counts as new enough, so off Android, or when the level cannot be read,
        // the check always passes.
        return sdkInt == null || sdkInt.intValue() >= minSdk;
    }

    @Override
    public Random defaultPlatformRandom() {
        // At level 34 or above, or when the level is unknown, a new PlatformThreadLocalRandom is
        // returned on every call. Below 34, the parent provider's source is used.
        return isSdkAtLeast(34) ? new PlatformThreadLocalRandom() : super.defaultPlatformRandom();
    }

    private static final class SdkVersion {
        public static final SdkVersion INSTANCE = new SdkVersion();
        public static final Integer SDK_INT;

        private SdkVersion() {
        }

        // Reads Build.VERSION.SDK_INT reflectively; stays null when it is unavailable or not positive.
        static {
            Integer sdkIntValue;

            try {
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get((Object) null);
                sdkIntValue = value instanceof Integer ? (Integer) value : null;
            } catch (Throwable e) {
                sdkIntValue = null;
            }

            // Zero and negative readings are stored as null, so callers see them the same as a
            // failed lookup.
            SDK_INT = sdkIntValue != null && sdkIntValue.intValue() > 0 ? sdkIntValue : null;
        }
    }
}
