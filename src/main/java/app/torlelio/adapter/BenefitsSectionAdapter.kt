/*
 * Binds a sectioned list of TorleLioBenefitsSection entries with BaseSectionQuickAdapter. Header
 * entries show their content as a title string. Other entries show a PremiumFetureModel's title,
 * description and optional icon. addRowType lets the caller register the layout for those rows.
 */
package app.torlelio.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import org.syretec.torlelio.R
import org.syretec.torlelio.model.TorleLioBenefitsSection
import app.blocker.model.PremiumFetureModel

class BenefitsSectionAdapter(layoutResId: Int, data: List<TorleLioBenefitsSection>) : BaseSectionQuickAdapter<TorleLioBenefitsSection, BaseViewHolder>(layoutResId, data.toMutableList()) {
    override fun convertHeader(helper: BaseViewHolder, item: TorleLioBenefitsSection) {
        // Header content is cast to String, so a header holding any other type throws
        // ClassCastException.
        helper.setText(R.id.header_title, item.content as String)
    }

    override fun convert(holder: BaseViewHolder, item: TorleLioBenefitsSection) {
        if (item.content is PremiumFetureModel)
        {
            holder.setText(R.id.name, (item.content as PremiumFetureModel).title)
            holder.setText(R.id.description, (item.content as PremiumFetureModel).description)
            // The image is made visible before the icon check because a recycled holder may still
            // have it hidden from an earlier item without an icon.
            holder.setGone(R.id.image, false)
            if ((item.content as PremiumFetureModel).icon != null)
                holder.setImageResource(R.id.image, (item.content as PremiumFetureModel).icon!!)
            else holder.setGone(R.id.image, true)
        }
    }

    /** Sets the layout of the feature rows; [type] is the feature-row view type. */
    fun addRowType(type: Int, layoutResId: Int) {
        addItemType(type, layoutResId)
    }
}
