/*
 * Whatever result comes back from an activity started through the fragment's launcher, it logs the
 * data, empties the list and reloads it, so the list shows the changed default or install status.
 */
package setdefault

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import logging.AppLogger
import java.util.ArrayList

class SetDefaultResultHandler(private val fragment: SetDefaultBrowserFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        AppLogger.d("registerForActivityResult==>>${result.data}")
        fragment.adapter?.setList(ArrayList())
        fragment.viewModel.refreshSupportedBrowserList()
    }
}
