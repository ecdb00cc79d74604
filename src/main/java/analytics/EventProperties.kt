/*
 * Collects Amplitude user-property operations into one Identify, which AnalyticsClient.identify
 * sends. addOperation returns this, so calls can be chained. It sorts each value by type to one of
 * three apply overloads, and an operation that an overload doesn't know is logged under TAG and
 * dropped rather than thrown.
 */
package analytics

import android.util.Log
import com.amplitude.api.Identify

/**
 * User-property operations for [AnalyticsClient.identify]. Each call names the Amplitude operation
 * ("\$set", "\$setOnce", "\$add", "\$append", "\$prepend" or "\$unset") and the property it
 * applies to.
 */
class EventProperties {

    /**
     * Built up across the chained calls; the class never resets it.
     */
    val identify = Identify()

    /**
     * Whole numbers are sent as Long and decimals as Double; any other value is sent as its text.
     * An unknown operation, or "\$add" with a Boolean, is logged and skipped.
     */
    fun addOperation(value: Any?, operation: String, property: String): EventProperties {
        // $unset needs no value, so it is handled before the null check, and a null value still
        // unsets the property.
        if (operation == UNSET) {
            identify.unset(property)
            return this
        }
        when (value) {
            // For every other operation a null value is only logged.
            null -> Log.w(TAG, "Skipping $operation of $property: the value is null")
            is Boolean -> when (operation) {
                SET -> identify.set(property, value)
                SET_ONCE -> identify.setOnce(property, value)
                APPEND -> identify.append(property, value)
                PREPEND -> identify.prepend(property, value)
                else -> unsupported(operation, property)
            }
            is Int, is Long, is Short, is Byte -> apply(operation, property, (value as Number).toLong())
            is Number -> apply(operation, property, value.toDouble())
            else -> apply(operation, property, value.toString())
        }
        return this
    }

    /**
     * The whole-number path: an Int 5 arrives here as 5L.
     */
    private fun apply(operation: String, property: String, value: Long) {
        when (operation) {
            SET -> identify.set(property, value)
            SET_ONCE -> identify.setOnce(property, value)
            ADD -> identify.add(property, value)
            APPEND -> identify.append(property, value)
            PREPEND -> identify.prepend(property, value)
            else -> unsupported(operation, property)
        }
    }

    /**
     * Any other Number lands here, so a Float 1.5f is sent as the Double 1.5.
     */
    private fun apply(operation: String, property: String, value: Double) {
        when (operation) {
            SET -> identify.set(property, value)
            SET_ONCE -> identify.setOnce(property, value)
            ADD -> identify.add(property, value)
            APPEND -> identify.append(property, value)
            PREPEND -> identify.prepend(property, value)
            else -> unsupported(operation, property)
        }
    }

    /**
     * The text path gets toString() of any other value, so a list of 1 and 2 is sent as the string
     * "[1, 2]".
     */
    private fun apply(operation: String, property: String, value: String) {
        when (operation) {
            SET -> identify.set(property, value)
            SET_ONCE -> identify.setOnce(property, value)
            ADD -> identify.add(property, value)
            APPEND -> identify.append(property, value)
            PREPEND -> identify.prepend(property, value)
            else -> unsupported(operation, property)
        }
    }

    private fun unsupported(operation: String, property: String) {
        Log.w(TAG, "Skipping unsupported operation $operation of $property")
    }

    /**
     * The dollar signs are escaped, so each constant holds the literal operation name, such as
     * $set.
     */
    private companion object {
        const val TAG = "EventProperties"
        const val SET = "\$set"
        const val SET_ONCE = "\$setOnce"
        const val ADD = "\$add"
        const val APPEND = "\$append"
        const val PREPEND = "\$prepend"
        const val UNSET = "\$unset"
    }
}
