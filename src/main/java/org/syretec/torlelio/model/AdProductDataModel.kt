/*
 * Holds the heading, button text, two redirect URLs and an optional icon for one ad product.
 */
package org.syretec.torlelio.model

import android.graphics.drawable.Drawable

import androidx.annotation.Keep

@Keep
data class AdProductDataModel(
    val redirectUrl: String,
    val redirectOptionalUrl: String,
    val heading: String,
    val buttonText: String,
    val icon: Drawable?
)
