package onboarding

import app.ixtenia.ObdeRenState
import kotlin.reflect.KProperty1

internal object OfferRunningProperty {
  /**
   * A shared reference to ObdeRenState.isOfferRunning, typed to a Boolean.
   */
  val instance: KProperty1<ObdeRenState, Boolean> =
      ObdeRenState::isOfferRunning
}
