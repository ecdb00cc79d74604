/*
 * Filters the dialog's app list by the search text. Each edit starts a background job that keeps
 * the apps whose name contains the query, ignoring case, and then swaps the result into the
 * dialog's adapter on the main thread. Only afterTextChanged does any work.
 */
package accountability.dialogs

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.AppLogger
import org.syretec.torlelio.model.SelectAppModel

class SearchTextWatcher2(
    private val dialog: BlockerAppsDialog
) : TextWatcher {

    private var searchJob: Job? = null

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        AppLogger.log("==>>" + p0)
        val query = p0?.toString()
        // The previous search is cancelled so that, if its list update has not yet started, only
        // the newest query reaches the adapter.
        searchJob?.cancel()
        searchJob = GlobalScope.launch(Dispatchers.Default) {


            var allShownApps: List<SelectAppModel> = dialog.allApps
            if (query != null) {
                try {
                    // Example: the query "cal" keeps "Calendar" and "Local" but not "Clock".
                    allShownApps = allShownApps.filter { eachApp ->
                        eachApp.appName.contains(query, true)
                    }
                } catch (e: Exception) {
                    AppLogger.logException(e)
                }
            }
            this.launch(Dispatchers.Main) {
                try {
                    // An empty or null query shows the full list straight from allApps.
                    if (query == null || query.isEmpty()) {
                        dialog.mSocialAppListListItemAdapter.apps = dialog.allApps
                        dialog.mSocialAppListListItemAdapter.notifyDataSetChanged()
                    } else {
                        dialog.mSocialAppListListItemAdapter.apps = allShownApps
                        dialog.mSocialAppListListItemAdapter.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    AppLogger.logException(e)
                }
            }
        }
    }
}
