package onboarding

import app.ixtenia.ObdeRenState
import kotlin.reflect.KProperty1

/**
 * This is a shared reference for reading isSecondOfferRunning from an ObdeRenState.
 */
internal object IsSecondOfferRunningProperty {
    val instance: KProperty1<ObdeRenState, Boolean> = ObdeRenState::isSecondOfferRunning
}
