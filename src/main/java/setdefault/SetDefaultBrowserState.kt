/*
 * Mavericks state for the browser screen: a skip flag and the browser list as an Async result,
 * starting Uninitialized.
 */
package setdefault

import app.blocker.model.AppEntry
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class SetDefaultBrowserState constructor(
    val isSkipInVisible: Boolean = false,
    val supportedBrowserList: Async<List<AppEntry>> = Uninitialized
) : MavericksState
