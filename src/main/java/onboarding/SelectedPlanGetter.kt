/*
 * Property reference to ObdeRenState.selectedPlan, an Async value as its JVM signature says; get
 * casts its receiver unchecked.
 */
package onboarding

import app.ixtenia.ObdeRenState
import kotlin.jvm.internal.PropertyReference1Impl

object SelectedPlanGetter : PropertyReference1Impl(
    ObdeRenState::class.java,
    "selectedPlan",
    "getSelectedPlan()Lcom/airbnb/mvrx/Async;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as ObdeRenState).selectedPlan
}
