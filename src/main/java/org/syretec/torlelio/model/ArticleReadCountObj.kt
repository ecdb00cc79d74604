/*
 * Pairs a nullable, mutable list of article strings with a nullable count.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class ArticleReadCountObj(
    val articleList: MutableList<String>?,
    val count: Int?
)
