/*
 * Optional request and user details for a log entry; the app version defaults to a fixed string.
 */
package uk.co.elladex.carerapp.appSignal.data

data class AppSignalAttribute(
    var url: String? = null,
    var requestMethod: String? = null,
    var responseCode: String? = null,
    var userOrganisationUnits: String? = null,
    var appVersion: String = "7.12.9",
    val apiDomain: String? = null,
    var userId: String? = null
)
