package org.syretec.torlelio.features.streakInfo.setGoalPage.identifier

/**
 * Where the set-goal screen was opened from: the home entry starts a new goal, a reached goal
 * offers a higher one and a failed goal starts over. SetGoalPageRouter branches on the ordinal.
 */
enum class SetGoalSetupIdentifier {
    INIT_SETUP_HOME,
    GOAL_SUCCESS,
    GOAL_FAIL
}
