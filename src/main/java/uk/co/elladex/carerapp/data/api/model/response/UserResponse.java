/*
 * Wraps the user of an API response as a PersonApi, null until deserialization fills it.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import uk.co.elladex.carerapp.data.api.model.PersonApi;

public class UserResponse {

    private PersonApi user;

    public PersonApi getUser() {
        return user;
    }
}
