package onboarding

import app.ixtenia.ObdeRenState
import kotlin.reflect.KProperty1

/**
 * This is a shared reference for reading isFreeTrialAvailable from an ObdeRenState.
 */
internal object IsFreeTrialAvailableProperty {
    val instance: KProperty1<ObdeRenState, Boolean> = ObdeRenState::isFreeTrialAvailable
}
