/*
 * Describes one feature card: its background gradient, icon, title and message, all nullable.
 */
package org.syretec.torlelio.features.obdeRenScreen.data

import androidx.annotation.Keep

@Keep
data class ObdeRenFeaturesModel(
    val cardBgGradient: Int? = null,
    val featureTitle: String? = null,
    val featureMessage: String? = null,
    val featureIcon: Int? = null
)
