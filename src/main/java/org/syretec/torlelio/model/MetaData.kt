package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * Optional extras of a notification: what it points to.
 */
@Keep
data class MetaData(
    val postId: String? = null,
    val link: String? = null
)
