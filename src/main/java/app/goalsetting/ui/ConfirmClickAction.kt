package app.goalsetting.ui

/**
 * A click handler of the streak tab's sheets, passed where its buttons are built.
 */
fun interface ConfirmClickAction {
    operator fun invoke()
}
