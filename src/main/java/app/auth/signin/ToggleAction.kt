package app.auth.signin

// Toggles the given boolean state.
class ToggleAction(val state: androidx.compose.runtime.MutableState<Boolean>) : kotlin.jvm.functions.Function0<Unit> {
    /**
     * Each call flips the value, so calling twice restores it.
     */
    override fun invoke() { state.value = !state.value }
}
