/*
 * Holds a shared reference to ObdeRenState's offerCountdownTimer, typed as a String.
 */
package onboarding

import app.ixtenia.ObdeRenState
import kotlin.reflect.KProperty1

internal object OfferCountdownProperty {
  val instance: KProperty1<ObdeRenState, String> =
      ObdeRenState::offerCountdownTimer
}
