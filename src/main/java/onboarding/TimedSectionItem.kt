/*
 * Shows a PercentBadge, built from the stored index and elapsed milliseconds, inside
 * DialogHelper.Container as the content of one lazy-list item.
 */
package onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.compose.widgets.DialogHelper

internal class TimedSectionItem(
  private val index: Int,
  private val elapsedMillis: Long,
) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    DialogHelper.Container { PercentBadge(index, elapsedMillis) }
  }
}
