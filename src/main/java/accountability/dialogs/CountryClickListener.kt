package accountability.dialogs

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.syretec.torlelio.model.SelectAppModel

/**
 * The tapped row's country code and name go to the dialog's onResult if it is set; the dialog
 * closes either way.
 */
class CountryClickListener(private val dialog: SelectCountryDialog) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val country = adapter.data[position] as SelectAppModel
        dialog.onResult?.invoke(country.appPackageName, country.appName)
        dialog.dismiss()
    }
}
