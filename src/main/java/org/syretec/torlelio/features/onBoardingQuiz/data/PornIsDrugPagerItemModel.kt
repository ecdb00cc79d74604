/*
 * Carries the image resource, title and message for one onboarding quiz pager page.
 */
package org.syretec.torlelio.features.onBoardingQuiz.data

import androidx.annotation.Keep
import org.syretec.torlelio.R

@Keep
data class PornIsDrugPagerItemModel(
    val image: Int = R.drawable.porn_is_drug,
    val title: String = "",
    val message: String = ""
)
