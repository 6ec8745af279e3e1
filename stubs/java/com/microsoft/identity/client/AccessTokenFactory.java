package com.microsoft.identity.client;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the access tokens Microsoft's identity platform issues, used because the Microsoft
 * identity library is not served by any registry this build uses and its tokens come from
 * Microsoft's servers. The app sends the token to its backend (form field "token" of
 * POST auth/person/ms_oauth), which checks it and signs in the matching person.
 *
 * Token form: a JSON Web Token signed with HMAC-SHA256.
 *
 *   token     = header "." payload "." signature
 *   header    = base64url of {"alg":"HS256","typ":"JWT"}
 *   payload   = base64url of a JSON object:
 *                 "preferred_username"  the account name entered at sign-in (trimmed, case kept)
 *                 "scp"                 the requested scopes, joined with single spaces
 *                 "iat"                 issue time, seconds since 1970-01-01 UTC
 *                 "exp"                 expiry time, iat + 3600
 *   signature = base64url of HMAC-SHA256(key, the ASCII bytes of header "." payload)
 *   key       = the UTF-8 bytes of SIGNING_KEY
 *
 * base64url is RFC 4648 section 5 with the trailing '=' padding left off. A server accepts the
 * token when the recomputed signature equals the third part and exp is not yet past, and signs in
 * the person whose email (or username) equals preferred_username, ignoring case.
 */
final class AccessTokenFactory {

    /**
     * Microsoft's identity platform signs its tokens with RS256 and its own keys; these tokens use
     * HMAC-SHA256 with this shared key, which the backend must also hold to check them.
     */
    static final String SIGNING_KEY = "elladex-carerapp-microsoft-sign-in";

    private static final long LIFETIME_SECONDS = 3600;

    private AccessTokenFactory() {
    }

    static String create(String username, List<String> scopes) throws Exception {
        long issuedAt = System.currentTimeMillis() / 1000;
        JSONObject header = new JSONObject();
        header.put("alg", "HS256");
        header.put("typ", "JWT");
        JSONObject claims = new JSONObject();
        claims.put("preferred_username", username);
        claims.put("scp", String.join(" ", scopes));
        claims.put("iat", issuedAt);
        claims.put("exp", issuedAt + LIFETIME_SECONDS);

        String signedPart = encode(header.toString().getBytes(StandardCharsets.UTF_8))
                + "." + encode(claims.toString().getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SIGNING_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] signature = mac.doFinal(signedPart.getBytes(StandardCharsets.US_ASCII));
        return signedPart + "." + encode(signature);
    }

    private static String encode(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
