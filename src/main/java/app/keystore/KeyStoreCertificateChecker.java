/*
 * Checks whether any certificate in a key store has an issuer name that contains a given fragment.
 * hasIssuer loads the store, walks every alias, and answers as soon as one certificate matches.
 * Any failure to load or read the store is passed to the logger and reported as false, so callers
 * only ever get a yes or no.
 */
package app.keystore;

import app.analytics.InteractionListener;
import app.config2.Preconditions;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

public class KeyStoreCertificateChecker {

    /**
     * Prefix shared by the alias constants and DEFAULT_ISSUER below.
     */
    public static String NAME_PREFIX = "nourish";
    public static String MOUTH_KEY_ALIAS = NAME_PREFIX + "care-mouth";
    public static String MULTI_AUTH_KEY_ALIAS = NAME_PREFIX + "care-multi-auth";
    /**
     * The issuer fragment of the certificate a login that requires one must find.
     */
    public static String DEFAULT_ISSUER = NAME_PREFIX;

    private final KeyStore keyStore;
    private final InteractionListener logger;

    public KeyStoreCertificateChecker(KeyStore keystore, InteractionListener logger) {
        this.keyStore = keystore;
        this.logger = logger;
    }

    /**
     * An alias with no certificate counts as no match. Only the issuer name is lower-cased, so
     * issuerPart must already be lower case to match.
     */
    private boolean issuerContains(String certAlias, String issuerPart) throws KeyStoreException {
        X509Certificate certificate = (X509Certificate) keyStore.getCertificate(certAlias);
        if (certificate == null) {
            return false;
        }
        String issuer = certificate.getIssuerDN().getName();
        return issuer.toLowerCase().contains(issuerPart);

    }

    /**
     * Stops at the first match, so later aliases are not read.
     */
    private boolean anyIssuerContains(Enumeration<String> aliases, String issuerPart) throws KeyStoreException {
        while (aliases.hasMoreElements()) {
            if (issuerContains(aliases.nextElement(), issuerPart)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A KeyStore must be loaded before aliases can be listed. It is loaded with no input stream
     * and no password.
     */
    private void reload() throws IOException, java.security.NoSuchAlgorithmException, java.security.cert.CertificateException {
        keyStore.load(null, null);
    }

    /**
     * Reloads the store on each call, so a new answer reflects the store as it is at that moment.
     */
    public boolean hasIssuer(String issuerPart) {
        Preconditions.checkNotNull(keyStore, "Key store can not be null");
        try {
            reload();
            return anyIssuerContains(keyStore.aliases(), issuerPart);
        } catch (IOException | KeyStoreException | java.security.NoSuchAlgorithmException
                | java.security.cert.CertificateException exception) {
            // Load and read errors are logged and treated the same as finding no matching
            // certificate.
            logger.logException(exception);
            return false;
        }
    }
}
