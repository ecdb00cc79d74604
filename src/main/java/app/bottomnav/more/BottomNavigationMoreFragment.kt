package app.bottomnav.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsLogger
import app.bottomnav.more2.renderScreen
import app.model.enums.FeatureKind
import app.navigation.openFeatureDetails
import app.theme2.AccentSwitcher
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import logging.AppLogger
import org.syretec.torlelio.features.newBottomNavMore.NewBottomNavigationMoreViewModel
import org.syretec.torlelio.features.torlelioLandingPage.home.data.TorleLioLandingPageFeatureItemModel

/**
 * The More tab of the main screen: the list of further features, the sister apps and the other
 * apps. A tap on a feature opens it in the feature-details screen.
 */
class BottomNavigationMoreFragment : Fragment(), MavericksView, BottomNavMoreListener {

    private val viewModel: NewBottomNavigationMoreViewModel by fragmentViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        AnalyticsLogger.logEvent("HomePage", AnalyticsLogger.buildOpenParams("BottomNavigationMoreFragment"))
        return ComposeView(requireContext()).apply {
            setContent {
                AccentSwitcher.renderAccentSwitcher(false, null) {
                    renderScreen(viewModel, this@BottomNavigationMoreFragment)
                }
            }
        }
    }

    /**
     * The itemId is the ordinal of the FeatureKind to open; an id that names no loaded entry is
     * only logged.
     */
    override fun onItemClick(itemId: Int) {
        val item = withState(viewModel) { state ->
            state.bottomNavigationMoreItemList()?.firstOrNull { it.itemId == itemId }
        }
        val featureKind = FeatureKind.entries.getOrNull(itemId)
        if (item == null || featureKind == null) {
            AppLogger.log("==>>")
            return
        }
        AnalyticsLogger.logPageClick("HomePage", "BottomNavigationMoreFragment", featureKind.name.lowercase())
        openFeatureDetails(
            requireActivity(),
            TorleLioLandingPageFeatureItemModel(featureKind = featureKind, featureName = item.itemName),
            null,
            false
        )
    }

    // The screen collects the view model's state itself, so there is nothing to redraw here.
    override fun invalidate() = Unit
}
