package app.blocking.ui

// Forwards the click to the wrapped action.
class UnitActionAdapter(
    private val action: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // The wrapped action runs once per click, and its exceptions reach the caller.
        action.invoke()
    }
}
