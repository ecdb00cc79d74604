/*
 * Holds a shared reference to ObdeRenState's purchasePlans, an Async value with any type argument.
 */
package onboarding

import app.ixtenia.ObdeRenState
import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1

internal object PurchasePlansProperty {
  val instance: KProperty1<ObdeRenState, Async<*>> =
      ObdeRenState::purchasePlans
}
