/*
 * Filters the loaded app list by a name query and pairs the result with the query it answers.
 */
package app.inappbrowser.state

import org.syretec.torlelio.features.inAppBrowserBlocking.data.AppsDataModel
import java.util.Locale

class SearchAppsByName(
    private val query: String,
    private val state: InAppBrowserBlockingState
) {
    fun search(): Pair<List<AppsDataModel>, String> {
        if (query.isEmpty()) {
            return (state.allAppsList.invoke() ?: emptyList()) to query
        }

        // Substring match after root-locale lowercasing, so the query "mail" keeps an app named
        // "My Email"; an unloaded list yields an empty result.
        return (state.allAppsList.invoke()?.filter {
            it.appName.lowercase(Locale.ROOT).contains(
                query.lowercase(
                    Locale.ROOT
                )
            )
        } ?: emptyList()) to query
    }
}
