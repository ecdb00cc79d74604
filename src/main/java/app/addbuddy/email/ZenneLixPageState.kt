package app.addbuddy.email

import b3.B_2
import b3.b0_2
import b3.b_2
import org.syretec.torlelio.model.SendTorlelioGeneralEmailData

/**
 * The default b0_2.b is the same value that IdleStateLambda sets.
 */
data class ZenneLixPageState(val requestSendResponse: b_2<SendTorlelioGeneralEmailData> = b0_2.b) : B_2
