/*
 * Wraps one required language string, and @Keep guards the class against code shrinking.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetTorleLioSupportUrlParam(
    val language: String
)
