/*
 * Bundles three optional strings, each null by default, and @Keep preserves the class during code
 * shrinking.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetBlockScreenContentParams(
    val userUid: String? = null,

    val role: String? = null,

    val language: String? = null
)
