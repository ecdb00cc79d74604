/*
 * Holds the screen number from the intro screen experiment response.
 */
package org.syretec.torlelio.features.obdeRenScreen.data

import androidx.annotation.Keep

@Keep
data class IntroScreenData(
    val screen: Int?
)
