/*
 * Wraps a username and password into a collection holding at most one UserCredentials.
 */
package app.mapper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;

import uk.co.elladex.carerapp.data.model.UserCredentials;

/**
 * <p/>
 * CredentialsBuilder builds a Collection of {@link UserCredentials}.
 */
public class CredentialsBuilder {

    public Collection buildCredentials(String username, String password) {
        Collection<UserCredentials> list = new ArrayList<>();

        // TextUtils.isEmpty is true for null or "", so if either value is missing the list stays
        // empty, e.g. ("user1", "") gives size 0.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            UserCredentials userCredentials = new UserCredentials();
            userCredentials.setUsername(username);
            userCredentials.setPassword(password);

            list.add(userCredentials);
        }

        return list;
    }
}
