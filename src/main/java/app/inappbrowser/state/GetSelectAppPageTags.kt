/*
 * Supplies the app picker's two tab labels, resolved from string resources through the application
 * context.
 */
package app.inappbrowser.state

import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication

/**
 * The labels come in a fixed order: all apps, then detected apps.
 */
suspend fun getSelectAppPageTags(): List<String> = listOf(
    BlockerApplication.getContext().getString(R.string.all_apps),
    BlockerApplication.getContext().getString(R.string.detected_apps)
)

/** Loads the app picker's tab names. */
class GetSelectAppPageTags : suspend () -> List<String> {
    override suspend fun invoke() = getSelectAppPageTags()
}
