package onedaypremium

import com.airbnb.mvrx.MavericksState
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * State of the one-day free premium page: when the offered free day ends (0 when none was given),
 * read once when the state is built. It is shown only; premium checks do not read it.
 */
data class OneDayFreePremiumState(
    val oneDayFreeAccessEndTime: Long = TorleLioAppSharePref.ONE_DAY_FREE_ACCESS_END_TIME
) : MavericksState
