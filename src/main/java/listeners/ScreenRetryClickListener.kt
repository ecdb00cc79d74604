package listeners

import android.app.Activity
import android.view.View

/**
 * The retry button of a screen that failed to load: the screen's activity is created again, which
 * loads it anew.
 */
class ScreenRetryClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        (v.context as? Activity)?.recreate()
    }
}
