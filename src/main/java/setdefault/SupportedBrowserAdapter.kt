/*
 * Binds each AppEntry row with its icon, name and status label, falling back to a default icon and
 * empty text for a null item or null fields. Rows whose status equals the preferred-product string
 * get a light grey card. All other rows get light green, including not-installed rows and null
 * items.
 */
package setdefault

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.card.MaterialCardView
import app.blocker.model.AppEntry
import app.ui.context.ContextDrawables.getContextDrawable
import androidx.core.content.ContextCompat
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

class SupportedBrowserAdapter(res: Int, data: MutableList<AppEntry?>?) : BaseQuickAdapter<AppEntry?, BaseViewHolder>(res, data) {

    override fun convert(helper: BaseViewHolder, item: AppEntry?) {
        val imgDrawable = item?.icon ?: getContextDrawable(BlockerApplication.ContextHolder.appContext, R.drawable.ic_app_info)
        helper.setImageDrawable(R.id.iv_app_icon, imgDrawable)
        helper.setText(R.id.tv_app_name, item?.appName ?: "")
        helper.setText(R.id.tv_package_name, item?.chooseOption ?: "")
        // Compares against the same localized string the loader assigns to the current default
        // browser, so the card colour follows the loader's status choice.
        if (item?.chooseOption == BlockerApplication.ContextHolder.appContext.getString(R.string.cc_preferred_product)) {
            (helper.getView(R.id.container) as MaterialCardView).setCardBackgroundColor(
                ContextCompat.getColor(BlockerApplication.ContextHolder.appContext, R.color.light_grey)
            )
        } else {
            (helper.getView(R.id.container) as MaterialCardView).setCardBackgroundColor(
                ContextCompat.getColor(BlockerApplication.ContextHolder.appContext, R.color.light_green)
            )
        }
    }
}
