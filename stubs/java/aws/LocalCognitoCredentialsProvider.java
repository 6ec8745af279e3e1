/*
 * Unlike the SDK's CognitoCachingCredentialsProvider, which asks Cognito over the network for an
 * identity id and temporary credentials, this class never contacts AWS: the identity id is a
 * random id prefixed with the region, the credentials are random keys valid for the session
 * duration, and refresh only drops them.
 */
package aws;

import android.content.Context;

import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.security.SecureRandom;
import java.util.Date;
import java.util.UUID;

/**
 * Stand-in for the AWS Cognito sign-in service that signs the S3 uploads. The SDK's
 * CognitoCachingCredentialsProvider asks Cognito over the network for an identity id and for
 * temporary AWS credentials; a local run has no identity pool to ask. This provider keeps the SDK
 * type the app is wired with but issues both itself: an identity id in the pool's region, and
 * session credentials (access key, secret key, session token) made from random bytes, valid for
 * the provider's session duration and issued anew after refresh() or when they run out. Nothing
 * reaches AWS. It also hands on the app's Context, from which LocalS3Client reads the S3 endpoint
 * setting.
 */
public class LocalCognitoCredentialsProvider extends CognitoCachingCredentialsProvider {

    private static final char[] KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".toCharArray();
    private static final char[] SECRET_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    private final Context context;
    private final String identityId;
    private final SecureRandom random = new SecureRandom();

    public LocalCognitoCredentialsProvider(Context context, String identityPoolId, Regions region) {
        super(context, identityPoolId, region);
        this.context = context;
        // Cognito identity ids have the form "<region>:<uuid>".
        this.identityId = region.getName() + ":" + UUID.randomUUID();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public String getIdentityId() {
        return identityId;
    }

    @Override
    public AWSSessionCredentials getCredentials() {
        credentialsLock.writeLock().lock();
        try {
            if (sessionCredentials == null || sessionCredentialsExpiration == null
                    || sessionCredentialsExpiration.getTime() <= System.currentTimeMillis()) {
                // Temporary credentials: "ASIA" access key ids, 40-character secrets.
                sessionCredentials = new BasicSessionCredentials("ASIA" + randomText(KEY_CHARS, 16),
                        randomText(SECRET_CHARS, 40), randomText(SECRET_CHARS, 64));
                sessionCredentialsExpiration = new Date(System.currentTimeMillis() + getSessionDuration() * 1000L);
            }
            return sessionCredentials;
        } finally {
            credentialsLock.writeLock().unlock();
        }
    }

    /** Drops the current credentials; the next getCredentials() issues new ones. */
    @Override
    public void refresh() {
        credentialsLock.writeLock().lock();
        try {
            sessionCredentials = null;
            sessionCredentialsExpiration = null;
        } finally {
            credentialsLock.writeLock().unlock();
        }
    }

    private String randomText(char[] alphabet, int length) {
        char[] text = new char[length];
        for (int i = 0; i < length; i++) {
            text[i] = alphabet[random.nextInt(alphabet.length)];
        }
        return new String(text);
    }
}
