/*
 * Unlike a plain AmazonS3Client, which addresses Amazon S3, this client uses the stored
 * s3-endpoint setting when there is one, and always path-style access.
 */
package aws;

import android.content.Context;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

/**
 * Stand-in setup of the SDK's S3 client for a local run: an AmazonS3Client that sends its
 * requests to the endpoint stored under "s3-endpoint" in the app's "carer-app" preferences (such
 * as the backend stand-in's http://127.0.0.1:PORT) instead of Amazon S3, with path-style
 * addressing (endpoint/bucket/key) so that a plain host and port can serve the bucket. The
 * setting is read from the Context that LocalCognitoCredentialsProvider hands on, when the client
 * is built; without it the SDK's own S3 endpoint stays.
 */
public class LocalS3Client extends AmazonS3Client {

    public LocalS3Client(AWSCredentialsProvider credentialsProvider) {
        super(credentialsProvider);
        if (credentialsProvider instanceof LocalCognitoCredentialsProvider) {
            Context context = ((LocalCognitoCredentialsProvider) credentialsProvider).getContext();
            String endpoint = context.getSharedPreferences("carer-app", Context.MODE_PRIVATE)
                    .getString("s3-endpoint", null);
            if (endpoint != null && !endpoint.isEmpty()) {
                setEndpoint(endpoint);
            }
        }
        setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
    }
}
