/*
 * Sets up the test device in two steps. prepare runs before the Application exists and sets
 * process-wide state: the Android id, a security provider serving the AndroidCAStore key store,
 * and an https URL handler. install runs with the created Application; it grants permissions,
 * reports a validated Wi-Fi network and registers a back camera. The key store type resolves
 * through the provider to TrustedCertificates, which reads the JVM's cacerts when loaded and then
 * answers read queries from it. The provider, the URL factory and the camera are each checked
 * before they are added, so repeated calls in one JVM add no duplicates.
 */
package start;

import android.provider.Settings;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.Date;
import java.util.Enumeration;

/**
 * What a device has before the app starts and Robolectric's host lacks: an Android id, and the
 * "AndroidCAStore" key store of trusted certificates (a stand-in at the device's edge, holding the
 * JVM's trusted certificates, read-only as on a device).
 */
public final class Device {

    private Device() {
    }

    /** Runs before the application is created (the test class uses a lazy application). */
    public static void prepare() {
        // A fixed id, so every run sees the same device identity.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2c9a1e7b3d4c60");
        // Security providers are JVM-wide, so the name is checked to register this one only once
        // across tests.
        if (Security.getProvider("AndroidCAStoreHost") == null) {
            // Provider's constructors are protected, hence the empty anonymous subclass.
            Provider provider = new Provider("AndroidCAStoreHost", "1.0", "Trusted certificates of the device") {
            };
            // This key makes KeyStore.getInstance("AndroidCAStore") create TrustedCertificates by
            // its class name, which requires a public class with a public no-argument constructor.
            provider.put("KeyStore.AndroidCAStore", TrustedCertificates.class.getName());
            // addProvider places the provider last in priority order, so providers already
            // registered still win for the types they offer.
            Security.addProvider(provider);
        }
        answerOutsideRequests();
    }

    /**
     * The device's network reaches no outside host: an https connection fails as on a network
     * without a route, but for the connectivity probe, which a network with working internet
     * access answers with 204 and no body. The JVM takes one such factory; a later test in the
     * same JVM finds it set.
     */
    private static void answerOutsideRequests() {
        // setURLStreamHandlerFactory throws an Error, not an exception, when a factory is already
        // set, hence the catch below.
        try {
            // Returning null for any protocol other than https leaves that protocol on the JDK's
            // own handler.
            java.net.URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new java.net.URLStreamHandler() {
                @Override
                protected java.net.URLConnection openConnection(java.net.URL url) throws java.io.IOException {
                    // Only the path is matched, so a /generate_204 request to any host gets the
                    // canned reply.
                    if (!"/generate_204".equals(url.getPath())) {
                        // Thrown while opening the connection, before any connect call, with the
                        // host name as its message.
                        throw new java.net.UnknownHostException(url.getHost());
                    }
                    // connect and disconnect do nothing and the code and length are fixed values,
                    // so no socket is ever opened.
                    return new java.net.HttpURLConnection(url) {
                        @Override public void connect() { }
                        @Override public void disconnect() { }
                        @Override public boolean usingProxy() { return false; }
                        @Override public int getResponseCode() { return 204; }
                        @Override public int getContentLength() { return 0; }
                    };
                }
            });
        } catch (Error alreadySet) {
            // Set by an earlier test of this JVM.
        }
    }

    /**
     * A device grants the manifest's normal (install-time) permissions when the app is installed;
     * Robolectric grants none.
     */
    public static void install(android.app.Application app) {
        // Robolectric's shadow records these grants, so permission checks for exactly these five
        // names report granted.
        org.robolectric.Shadows.shadowOf(app).grantPermissions("android.permission.INTERNET",
                "android.permission.ACCESS_NETWORK_STATE", "android.permission.NFC",
                "android.permission.WAKE_LOCK", "android.permission.RECEIVE_BOOT_COMPLETED");
        // The device is on a Wi-Fi network with working internet access.
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        // Capabilities start empty; the three lines below make the network Wi-Fi, internet-capable
        // and validated, which matches the 204 probe answer.
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Attached to whichever network is active now, so a lookup of the active network's
        // capabilities returns this set.
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        addBackCamera(app);
    }

    /** The device has one camera, on its back, with a flash and JPEG output at 640x480 and 320x240. */
    private static void addBackCamera(android.app.Application app) {
        android.hardware.camera2.CameraManager cameras = app.getSystemService(android.hardware.camera2.CameraManager.class);
        try {
            // Returns when any camera is already listed, so repeated calls never register a second
            // camera under id 0.
            if (cameras.getCameraIdList().length > 0) {
                return;
            }
        } catch (android.hardware.camera2.CameraAccessException e) {
            // Turns the checked CameraAccessException into an unchecked one, so install needs no
            // throws clause.
            throw new IllegalStateException(e);
        }
        android.hardware.camera2.CameraCharacteristics back = org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics();
        org.robolectric.shadows.ShadowCameraCharacteristics shadow = org.robolectric.Shadows.shadowOf(back);
        shadow.set(android.hardware.camera2.CameraCharacteristics.LENS_FACING, android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK);
        // 90 means the sensor image must be turned 90 degrees clockwise to look upright in the
        // display's natural orientation.
        shadow.set(android.hardware.camera2.CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(android.hardware.camera2.CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadow.set(android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                android.hardware.camera2.CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadow.set(android.hardware.camera2.CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[] {android.hardware.camera2.CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        org.robolectric.shadows.StreamConfigurationMapBuilder outputs = org.robolectric.shadows.StreamConfigurationMapBuilder.newBuilder();
        // Each size is added once per format, so every format offers both 640x480 and 320x240.
        for (android.util.Size size : new android.util.Size[] {new android.util.Size(640, 480), new android.util.Size(320, 240)}) {
            // The map takes the HAL's formats: BLOB (JPEG), YCbCr 4:2:0 and the preview's own.
            outputs.addOutputSize(0x21, size).addOutputSize(0x23, size).addOutputSize(size);
        }
        shadow.set(android.hardware.camera2.CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, outputs.build());
        // The active array equals the larger output size, 640x480, so full-frame crop rectangles
        // map one to one onto that output.
        shadow.set(android.hardware.camera2.CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new android.graphics.Rect(0, 0, 640, 480));
        // Registered under id "0"; the early return above keeps it the only camera.
        org.robolectric.Shadows.shadowOf(cameras).addCamera("0", back);
    }

    /** The device's trusted certificates, taken from the JVM's cacerts file. */
    public static final class TrustedCertificates extends KeyStoreSpi {
        /**
         * KeyStore refuses queries until it is loaded, so the read methods below run only after
         * engineLoad has set this field.
         */
        private KeyStore store;

        @Override
        public void engineLoad(InputStream stream, char[] password) throws java.io.IOException {
            // The stream and password passed in are ignored and the JDK's cacerts under java.home
            // is always read, so load(null, null) is enough.
            try (InputStream in = Files.newInputStream(Path.of(System.getProperty("java.home"), "lib", "security", "cacerts"))) {
                store = KeyStore.getInstance(KeyStore.getDefaultType());
                // A null password reads the certificates without checking the file's integrity.
                store.load(in, null);
            } catch (java.security.GeneralSecurityException e) {
                // Format and algorithm failures also reach the caller as an IOException from load,
                // the same way a missing or unreadable file does.
                throw new java.io.IOException(e);
            }
        }

        @Override
        public Enumeration<String> engineAliases() {
            try {
                return store.aliases();
            } catch (java.security.KeyStoreException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            try {
                return store.getCertificate(alias);
            } catch (java.security.KeyStoreException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            // An alias counts as present only when it maps to a certificate.
            return engineGetCertificate(alias) != null;
        }

        @Override
        public int engineSize() {
            try {
                return store.size();
            } catch (java.security.KeyStoreException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            // Every present entry is a certificate entry, since the store holds only certificates
            // and engineIsKeyEntry is always false.
            return engineContainsAlias(alias);
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return false;
        }

        /**
         * Key, chain and creation-date lookups always return null, since the store exposes only
         * the trusted certificates themselves.
         */
        @Override
        public Key engineGetKey(String alias, char[] password) {
            return null;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            try {
                return store.getCertificateAlias(cert);
            } catch (java.security.KeyStoreException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * This method and every other mutating one, including engineStore, throws, so tests cannot
         * add, remove or save entries.
         */
        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException("read-only");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("read-only");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("read-only");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            throw new UnsupportedOperationException("read-only");
        }

        @Override
        public void engineStore(java.io.OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("read-only");
        }
    }
}
