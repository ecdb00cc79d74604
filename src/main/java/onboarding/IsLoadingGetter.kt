package onboarding

import app.ixtenia.ObdeRenState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Reflective reference to ObdeRenState.isLoading; any other receiver type throws
 * ClassCastException.
 */
object IsLoadingGetter : PropertyReference1Impl(
    ObdeRenState::class.java, "isLoading", "isLoading()Z", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as ObdeRenState).isLoading
}
