package org.syretec.torlelio.model

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.SectionEntity

/**
 * A row of the benefits list: a header carries its title String as content, a feature row its
 * PremiumFetureModel.
 */
@Keep
data class TorleLioBenefitsSection(
    override val isHeader: Boolean,
    val content: Any?
) : SectionEntity
