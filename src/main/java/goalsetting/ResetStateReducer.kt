/*
 * Yields an identical copy, since copy is called with no arguments.
 */
package goalsetting

val ResetStateReducer: GoalSettingPageState.() -> GoalSettingPageState = {
    copy()
}
