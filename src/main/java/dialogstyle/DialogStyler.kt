package dialogstyle

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * The title and message setters that the app's alert builders go through.
 */
object DialogStyler {
    fun setTitle(builder: AlertDialog.Builder, title: CharSequence?): AlertDialog.Builder = builder.setTitle(title)

    fun setTitle(builder: AlertDialog.Builder, @StringRes title: Int): AlertDialog.Builder = builder.setTitle(title)

    fun setMessage(builder: AlertDialog.Builder, message: CharSequence?): AlertDialog.Builder = builder.setMessage(message)

    fun setMessage(builder: AlertDialog.Builder, @StringRes message: Int): AlertDialog.Builder = builder.setMessage(message)
}

/** Sets the title from a string resource. */
fun AlertDialog.Builder.titleRes(@StringRes title: Int): AlertDialog.Builder = DialogStyler.setTitle(this, title)

/** Sets the message from a string resource. */
fun AlertDialog.Builder.messageRes(@StringRes message: Int): AlertDialog.Builder = DialogStyler.setMessage(this, message)
