/*
 * Property reference to ObdeRenState.offerSecondCountdownTimer, a String; get casts its receiver
 * without checking, so any other type throws.
 */
package onboarding

import app.ixtenia.ObdeRenState
import kotlin.jvm.internal.PropertyReference1Impl

object OfferSecondCountdownTimerGetter : PropertyReference1Impl(
    ObdeRenState::class.java,
    "offerSecondCountdownTimer",
    "getOfferSecondCountdownTimer()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as ObdeRenState).offerSecondCountdownTimer
}
