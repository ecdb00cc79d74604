/*
 * Writes a playlist-videos Async result into the page state as a singleton two-argument function.
 */
package app.purchase

import com.airbnb.mvrx.Async
import org.syretec.torlelio.model.GetYoutubePlaylistVideosData

object PurchaseStateReducer : (NewPurchasePremiumPageState, Async<List<GetYoutubePlaylistVideosData>?>) -> NewPurchasePremiumPageState {

    override fun invoke(
        state: NewPurchasePremiumPageState,
        models: Async<List<GetYoutubePlaylistVideosData>?>,
    ): NewPurchasePremiumPageState {
        // Only this field changes; copy keeps every other field.
        return state.copy(getYoutubePlaylistVideosModels = models)
    }
}
