package goalsteps

/**
 * The pages of the set-goal flow, in the order AdvanceStepAction walks them.
 */
enum class SetGoalStep {
    START_PAGE,
    SET_GOAL,
    GOAL_SET_COMPLETE
}
