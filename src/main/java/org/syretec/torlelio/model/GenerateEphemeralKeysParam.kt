/*
 * Groups five strings, uid through apiVersion, into one immutable parameter object.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GenerateEphemeralKeysParam(
    val uid: String,
    val role: String,
    val email: String,
    val userName: String,
    val apiVersion: String
)
