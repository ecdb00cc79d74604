/*
 * Wires a RecyclerFormBinding list to a SelectAppItemAdapter, then fills items on a background
 * coroutine through LoadCountriesJob while a progress bar is shown. CountryClickListener and
 * SearchTextWatcher each receive the dialog itself, so they can reach its binding, adapter and
 * items.
 */
package accountability.dialogs

import androidx.fragment.app.FragmentActivity as l_2
import app.analytics.AnalyticsLogger
import app.blocker.prompts.CommonUtils
import app.torlelio.adapter.SelectAppItemAdapter
import app.torlelio.listeners.DismissClickListener
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import app.ui.binding.RecyclerFormBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.syretec.torlelio.model.SelectAppModel
import org.syretec.torlelio.R

/**
 * Lists the countries with a search filter. It is not cancelable and closes through the icon's
 * DismissClickListener or when a country is picked, which CountryClickListener hands to onResult.
 */
class SelectCountryDialog(context1: l_2,
                          val onResult: ((String, String) -> Unit)?) : Dialog(context1, R.style.Theme_RobinDialogTheme) {
    lateinit var binding: RecyclerFormBinding
    val activity: Activity = context1
    val adapter: SelectAppItemAdapter = SelectAppItemAdapter(R.layout.select_layout, null)
    /**
     * Cleared on the IO dispatcher right before LoadCountriesJob runs, so it is written off the
     * main thread.
     */
    var items = ArrayList<SelectAppModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RecyclerFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)

        AnalyticsLogger.logEvent("Streak", AnalyticsLogger.buildOpenParams("SelectCountryDialog"))


        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(CountryClickListener(this))

        binding.progressBar.visibility = View.VISIBLE
        CommonUtils.toggleViewState(null, binding.progressBar, false, binding.listContainer)

        // GlobalScope ties the loading coroutine to the process rather than to the dialog, so
        // closing the dialog does not cancel it.
        GlobalScope.launch (Dispatchers.IO){

            items.clear()
            // Inside launch, this is the CoroutineScope and this@SelectCountryDialog is the
            // dialog; the job receives both.
            LoadCountriesJob(this, this@SelectCountryDialog).invoke()
        }

        binding.iconView?.setOnClickListener(DismissClickListener(this, 1))
        binding.searchLayout.editText?.clearFocus()
        binding.recyclerView.requestFocus()

        binding.searchLayout.editText?.addTextChangedListener(SearchTextWatcher(this))
    }
}
