/*
 * Supplies a Random and attaches suppressed exceptions by reflection. It uses Throwable's methods,
 * looked up once when the nested object is first used. The file-level suppression allows
 * referencing the standard library's internal fallback random class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package throwable

import java.lang.reflect.Method
import kotlin.random.Random

internal open class ThrowableSuppressor {
    open fun newRandom(): Random = kotlin.random.FallbackThreadLocalRandom()

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If no matching method was found, the lookup is null and this call does nothing.
        SuppressedMethods.addSuppressedMethod?.run {
            invoke(cause, exception)
        }
    }

    private object SuppressedMethods {
        val addSuppressedMethod: Method?
        val getSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            addSuppressedMethod = throwableMethods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java
            }
            getSuppressedMethod = throwableMethods.firstOrNull {
                it.name == "getSuppressed"
            }
        }
    }
}
