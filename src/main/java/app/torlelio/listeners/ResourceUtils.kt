/*
 * Holds two static helpers: one appends a number and a suffix to a builder, and one loads a string
 * resource from the application context.
 */
package app.torlelio.listeners

import org.syretec.torlelio.core.BlockerApplication

class ResourceUtils {

    companion object {
        @JvmStatic
        fun appendLongAndText(builder: StringBuilder, value: Long, suffix: String): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun getResourceString(resId: Int, expression: String): String {
            // A null result from getString throws NullPointerException naming the expression
            // instead of returning null.
            return BlockerApplication.ContextHolder.getAppContext().getString(resId)
                ?: throw NullPointerException("$expression must not be null")
        }
    }

}
