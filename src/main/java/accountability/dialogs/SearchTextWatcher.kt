/*
 * Filters the country dialog's list as the user types. Each edit cancels the previous filter job,
 * then matches dialog.items by case-insensitive substring on the Default dispatcher. The result is
 * posted to the adapter on the main thread. dialog.items is never changed here, so every search
 * runs against the full list loaded by LoadCountriesJob.
 */
package accountability.dialogs

import android.text.Editable
import android.text.TextWatcher
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.syretec.torlelio.model.SelectAppModel

class SearchTextWatcher(private val dialog: SelectCountryDialog) : TextWatcher {
    private var job: Job? = null
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        AppLogger.debug("==>>$s")
        val query = s?.toString()
        // Only the latest edit's job is kept in job, so a new edit cancels the one that may still
        // be running.
        job?.cancel()
        job = GlobalScope.launch(Dispatchers.Default) {
            // Starts as the full list, so if filtering throws, every item is shown.
            var newList: List<SelectAppModel> = dialog.items
            if (query != null) {
                try {
                    val arrayList = ArrayList<SelectAppModel>()
                    for (selectAppModel in dialog.items) {
                        if (selectAppModel.appName.contains(query, true)) {
                            arrayList.add(selectAppModel)
                        }
                    }
                    newList = arrayList
                } catch (e: Exception) {
                    AppLogger.error(e)
                }
            }
            launch(Dispatchers.Main) {
                try {
                    // Empty or null text restores every item; for example, "ger" keeps only names
                    // containing that text in any letter case.
                    if (query == null || query.length == 0) {
                        dialog.adapter.setList(dialog.items)
                    } else {
                        dialog.adapter.setList(newList)
                    }
                } catch (e: Exception) {
                    AppLogger.error(e)
                }
            }
        }
    }
}
