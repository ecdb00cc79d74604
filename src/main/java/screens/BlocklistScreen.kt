package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.blocklist.ui.BlocklistScreenScaffold
import app.purchase.allPremiumBenefitsList
import callbacks.Callback
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success

/**
 * The premium "all features" page: every premium feature, a close button (callback.onSuccess)
 * and the button that opens the purchase page (callback.onFailure). Shows nothing without a
 * callback.
 */
@Composable
fun BlocklistScreen(callback: Callback?) {
    if (callback == null) return
    val context = LocalContext.current
    val pairsState = remember {
        mutableStateOf<Async<List<Pair<String, String>>>>(Success(allPremiumBenefitsList(context)))
    }
    BlocklistScreenScaffold(false, callback, pairsState)
}
