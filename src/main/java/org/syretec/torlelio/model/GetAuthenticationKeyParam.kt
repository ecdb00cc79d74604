/*
 * Wraps one uid string as a single-field parameter object.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetAuthenticationKeyParam(
    val uid: String
)
