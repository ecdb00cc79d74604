/*
 * Gson model that wraps the object read from the JSON key TimeDelayLinks.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Android(
    @field:SerializedName("TimeDelayLinks")
    val timeDelayLinks: TimeDelayLinks
)
