package uk.co.elladex.carerapp.business.msauth

import com.google.gson.annotations.SerializedName

/**
 * Carries the value stored under the "client_id" key, declared as a non-null String.
 */
data class MsauthConfig(
    @SerializedName("client_id") val clientId: String,
)
