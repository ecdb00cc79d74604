package app.torlelio.listeners

import app.callbacks.BuilderAppender
import events.ListenerRegistry.ItemClickListener
import org.syretec.torlelio.core.BlockerApplication

class ResourceUtils : ItemClickListener {

    /**
     * This only casts the listener. An argument that is not a BuilderAppender throws
     * ClassCastException; otherwise nothing happens.
     */
    override fun invoke(listener: Any?) {
        listener as BuilderAppender<*>
    }

    companion object {
        @JvmStatic
        fun appendLongAndText(builder: StringBuilder, value: Long, suffix: String): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun getResourceString(resId: Int, expression: String): String {
            return BlockerApplication.ContextHolder.getAppContext().getString(resId)
                ?: throw NullPointerException("$expression must not be null")
        }
    }

}
