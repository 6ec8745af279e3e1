package uk.co.elladex.carerapp.business.msauth

import com.google.gson.annotations.SerializedName

/**
 * Carries the values stored under the "client_id" and "api_uri" keys of the MSAL configuration,
 * declared as non-null Strings. api_uri is the base of the backend API's scopes.
 */
data class MsauthConfig(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("api_uri") val apiUri: String,
)
