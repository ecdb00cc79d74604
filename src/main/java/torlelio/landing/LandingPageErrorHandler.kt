package torlelio.landing

import app.model.enums.GridMode
import com.airbnb.mvrx.Async
import org.syretec.torlelio.features.torlelioLandingPage.home.data.TorleLioLandingPageFeatureItemModel

/**
 * Stores the landing page rows as loaded, whether loading, success or failure; a failure stays in
 * the state for the screen to show.
 */
object LandingPageErrorHandler :
    (TorleLioLandingPageState, Async<List<Pair<GridMode, ArrayList<TorleLioLandingPageFeatureItemModel>>>>) -> TorleLioLandingPageState {
    override fun invoke(
        state: TorleLioLandingPageState,
        it: Async<List<Pair<GridMode, ArrayList<TorleLioLandingPageFeatureItemModel>>>>,
    ) = state.copy(torleLioLandingPageItemList = it)
}
