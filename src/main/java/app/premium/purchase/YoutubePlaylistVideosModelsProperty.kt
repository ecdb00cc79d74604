/*
 * Property reference that reads the Async property getYoutubePlaylistVideosModels; because the
 * property name starts with get, its getter is getGetYoutubePlaylistVideosModels.
 */
package app.premium.purchase

import app.purchase.NewPurchasePremiumPageState as PurchasePremiumState
import kotlin.jvm.internal.PropertyReference1Impl

object YoutubePlaylistVideosModelsProperty: PropertyReference1Impl(PurchasePremiumState::class.java, "getYoutubePlaylistVideosModels", "getGetYoutubePlaylistVideosModels()Lcom/airbnb/mvrx/Async;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PurchasePremiumState).getYoutubePlaylistVideosModels
}
