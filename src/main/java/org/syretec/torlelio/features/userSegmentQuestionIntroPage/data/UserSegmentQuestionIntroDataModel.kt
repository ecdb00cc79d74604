package org.syretec.torlelio.features.userSegmentQuestionIntroPage.data

import androidx.annotation.Keep

/**
 * One answer option of the user-segment question: a stable id and the text shown for it.
 */
@Keep
data class UserSegmentQuestionIntroDataModel(
    val id: String,
    val title: String
)
