/*
 * Builds the default timestamp string for a log entry from the device clock, using the default
 * locale.
 */
@file:JvmName("AppSignalLogRequestKt")

package uk.co.elladex.carerapp.appSignal.data

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun getCurrentDate(): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    // Each set writes back the value it just read from the same Calendar, so the formatted time is
    // simply the current moment.
    return dateFormat.format(Calendar.getInstance().apply {
        set(Calendar.YEAR, get(Calendar.YEAR))
        set(Calendar.MONTH, get(Calendar.MONTH))
        set(Calendar.DAY_OF_MONTH, get(Calendar.DAY_OF_MONTH))
        set(Calendar.HOUR_OF_DAY, get(Calendar.HOUR_OF_DAY))
        set(Calendar.MINUTE, get(Calendar.MINUTE))
        set(Calendar.SECOND, get(Calendar.SECOND))

    }.time)
}
