// Stand-in for com.louiscad.splitties:splitties-toast, which no registry here serves (see README, stubs/).
package splitties.toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** Shows a short toast with the text of [msgResId]. */
fun Context.toast(@StringRes msgResId: Int) = Toast.makeText(this, msgResId, Toast.LENGTH_SHORT).show()

/** Shows a short toast from the fragment's context; nothing when it is detached. */
fun Fragment.toast(@StringRes msgResId: Int) {
    context?.toast(msgResId)
}
