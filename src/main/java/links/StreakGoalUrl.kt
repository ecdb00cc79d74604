package links

/** Address the goal pages load once a new goal is set; it opens the streak screen. */
enum class StreakGoalUrl(val value: String) {
    SET_NEW_GOAL_REDIRECT_HOME("https://filterapp.example/goal/set-new-goal-redirect-home/")
}
