package landingpage.home

import com.airbnb.mvrx.MavericksState

/**
 * State of the feature-details page. overlay.first shows the overlay frame, overlay.second is the
 * overlay's title (an empty title hides the title view).
 */
data class FeatureDetailsState(
    val overlay: Pair<Boolean, String> = Pair(false, ""),
) : MavericksState
