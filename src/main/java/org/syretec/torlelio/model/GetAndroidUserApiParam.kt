/*
 * Bundles language, role, uid, an integer version and a name that may be null.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetAndroidUserApiParam(
    val language: String,
    val role: String,
    val uid: String,
    val version: Int,
    val name: String?
)
