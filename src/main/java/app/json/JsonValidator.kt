/*
 * Tells whether a string parses as a JSON object with org.json; empty strings, arrays and parse
 * failures give false.
 */
package app.json

import org.json.JSONObject

abstract class JsonValidator {

    companion object {

        fun isValidJson(jsonString: String): Boolean {
            if (jsonString.isEmpty())
                return false

            return try {
                JSONObject(jsonString)
                true
            } catch (ex: Exception) {
                false
            }
        }
    }
}
