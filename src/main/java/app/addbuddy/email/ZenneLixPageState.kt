package app.addbuddy.email

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.Async
import org.syretec.torlelio.model.SendTorlelioGeneralEmailData

/**
 * The default Uninitialized is the same value that IdleStateLambda sets.
 */
data class ZenneLixPageState(val requestSendResponse: Async<SendTorlelioGeneralEmailData> = Uninitialized) : MavericksState
