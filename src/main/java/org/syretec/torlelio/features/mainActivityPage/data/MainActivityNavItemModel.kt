/*
 * Describes one navigation item by its feature, title, drawable and Lottie asset name, while
 * equals and hashCode look only at featureType, so items differ in title or icons yet still match.
 */
package org.syretec.torlelio.features.mainActivityPage.data

import androidx.annotation.Keep
import app.navigation3.Tab
import org.syretec.torlelio.R

@Keep
data class MainActivityNavItemModel(
    val featureType: Tab? = null,
    val navItemTitle: String? = null,
    val navItemImageId: Int = R.drawable.ic_landing_nav_home_icon,
    val navItemLottieId: String = "landing_nav_home.json",
) {
    // Two items are the same when they point to the same feature
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // A null other also lands here and gives false.
            other?.javaClass != MainActivityNavItemModel::class.java -> false
            else -> featureType == (other as MainActivityNavItemModel).featureType
        }
    }

    override fun hashCode(): Int {
        // Agrees with equals by hashing only featureType, and a null featureType hashes to 0.
        return featureType.hashCode()
    }
}
