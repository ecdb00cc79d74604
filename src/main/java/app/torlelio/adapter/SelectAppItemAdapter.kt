package app.torlelio.adapter

import app.blocker.prompts.CommonUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter as d_2
import org.syretec.torlelio.R
import org.syretec.torlelio.model.SelectAppModel

/**
 * Binds nullable SelectAppModel items, showing the app name and a flag emoji that CommonUtils
 * builds from appPackageName. A null item or null field falls back to an empty string for both.
 */
class SelectAppItemAdapter(layoutResId: Int, data: MutableList<SelectAppModel?>?) : d_2<SelectAppModel?, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: SelectAppModel?) {
        holder.setText(R.id.app_name, item?.appName?:"")
        holder.setText(R.id.flagTextView, CommonUtils.countryCodeToFlagEmoji(item?.appPackageName?:""))
    }

}
