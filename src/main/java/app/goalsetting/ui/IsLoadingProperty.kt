/*
 * Reads the general loading flag straight from the page state.
 */
package app.goalsetting.ui

import goalsetting.GoalSettingPageState

object IsLoadingProperty {
  fun get(state: GoalSettingPageState): Boolean {
    return state.isLoading
  }
}
