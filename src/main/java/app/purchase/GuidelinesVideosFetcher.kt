/*
 * Loads the guideline playlist videos through the view model's API client, requesting them for the
 * device's current default language.
 */
package app.purchase

import java.util.Locale
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageViewModel
import org.syretec.torlelio.model.GetTorlelioYoutubePlaylistVideosParams
import org.syretec.torlelio.model.GetYoutubePlaylistVideosData

class GuidelinesVideosFetcher(
    private val viewModel: NewPurchasePremiumPageViewModel
) {

    suspend fun fetchGuidelinesVideos(): List<GetYoutubePlaylistVideosData> {
        val guidelinesParams = GetTorlelioYoutubePlaylistVideosParams(
            Locale.getDefault().language,
            "torlelioGuidelines"
        )
        val response = viewModel.apiWithParamsCalls.getYoutubePlaylistVideos(guidelinesParams)

        // A null body or null data yields an empty list; exceptions from the call are not caught
        // here and reach the caller.
        return response.body()?.data ?: emptyList()
    }

}
