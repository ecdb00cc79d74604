/*
 * Request body for a sticker bonus call, carrying user identity, locale, version and a set of
 * token strings.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class CreditStickerBonusApiParam(
    val language: String,
    val role: String,
    val uid: String,
    val version: Int,
    val name: String?,
    val googleTokenArray: Set<String>
)
