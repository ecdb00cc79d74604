package app.goal.ui

/**
 * Receives the number of days picked in the goal option list.
 */
fun interface OnGoalValueChanged {
    operator fun invoke(days: Int)
}
