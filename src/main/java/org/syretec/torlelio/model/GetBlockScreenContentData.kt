/*
 * Holds a list of display items, a message and a status typed as String rather than Int.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetBlockScreenContentData(
    val data: List<GetBlockScreenContentDisplayData>,
    val message: String,
    val status: String

)
