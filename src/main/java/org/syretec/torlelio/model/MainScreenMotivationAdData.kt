/*
 * Wraps a status code and message around one required motivation data object; no field has a
 * default.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class MainScreenMotivationAdData(
    val status: Int,
    val message: String,
    val data: MainScreenMotivationDataObj,
)
