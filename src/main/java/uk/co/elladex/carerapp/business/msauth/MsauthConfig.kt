package uk.co.elladex.carerapp.business.msauth

import w4.c_2

/**
 * Carries the value stored under the "client_id" key, declared as a non-null String.
 */
data class MsauthConfig(
    @c_2("client_id") val clientId: String,
)
