/*
 * Serializable signature record mapped by Gson. The signing time is kept as a Date that defaults
 * to the current zoned date. The on-behalf flag is stored as a "Yes"/"No" string. Public
 * properties give a formatted time for display, a Boolean view of the flag and the raw flag
 * string.
 */
package uk.co.elladex.carerapp.data.model

import java.io.Serializable
import java.util.Date

import uk.co.elladex.carerapp.ui.adapters.TimeAdapter

import com.google.gson.annotations.SerializedName

data class CoercedSignatureFlagOnValue(
    @SerializedName(value = "name") val name: String?,
    @SerializedName(value = "datetime_signed") private var _datetimeSigned: Date? = TimeAdapter.currentZonedDate(),
    @SerializedName(value = "base64_file") var base64File: String?,
    @SerializedName(value = "signing_authority") var signingAuthority: String?,
    @SerializedName(value = "is_signing_on_behalf") private var _isSigningOnBehalf: String = "No",
) : Serializable {
    /**
     * Signing date formatted for display.
     */
    val datetimeSigned: String
        get() {
            // The pattern puts the day before the month and gives a 12-hour time with an AM/PM
            // marker.
            return TimeAdapter.formatLocal(
                this._datetimeSigned,
                "dd/MM/yyyy - hh:mm a",
            )
        }

    // Backed by the serialized "Yes"/"No" value
    var isSigningOnBehalf: Boolean = false
        get() = _isSigningOnBehalf == "Yes"
        set(value) {
            // The getter reads only _isSigningOnBehalf, so this backing field is written here but
            // never read back.
            field = value
            // true maps to "Yes" and false to "No", so the serialized flag stays one of those two
            // strings.
            _isSigningOnBehalf = if (value) "Yes" else "No"
        }

    /**
     * Returns the stored flag exactly as it is serialized, for example "Yes".
     */
    val isSigningOnBehalfString: String
        get() = _isSigningOnBehalf
}
