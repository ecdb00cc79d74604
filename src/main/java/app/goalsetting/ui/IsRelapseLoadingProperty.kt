/*
 * Reads the relapse loading flag from the page state; return type inferred.
 */
package app.goalsetting.ui

import goalsetting.GoalSettingPageState

object IsRelapseLoadingProperty {
  fun get(state: GoalSettingPageState) = state.isRelapseLoading
}
