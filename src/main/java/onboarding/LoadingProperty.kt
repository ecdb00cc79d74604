package onboarding

import app.ixtenia.ObdeRenState
import kotlin.reflect.KProperty1

internal object LoadingProperty {
  /**
   * A shared reference to ObdeRenState.isLoading, typed to a Boolean.
   */
  val instance: KProperty1<ObdeRenState, Boolean> =
      ObdeRenState::isLoading
}
