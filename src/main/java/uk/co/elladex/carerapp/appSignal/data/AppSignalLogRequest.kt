/*
 * A log entry stamped with the time it is created, defaulting to error severity and the app group.
 */
package uk.co.elladex.carerapp.appSignal.data

data class AppSignalLogRequest(
    val timestamp: String = getCurrentDate(),
    val severity: String = "error",
    val group: String = "app",
    val message: String? = null,
    val attributes: AppSignalAttribute? = null
)
