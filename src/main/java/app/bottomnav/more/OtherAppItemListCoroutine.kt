/*
 * Builds the two fixed entries of the "other apps" section, taking their labels from string
 * resources through the view model's premiumContextHolder context and pairing each label with a
 * drawable.
 */
package app.bottomnav.more

import org.syretec.torlelio.R
import org.syretec.torlelio.features.newBottomNavMore.NewBottomNavigationMoreViewModel
import org.syretec.torlelio.features.newBottomNavMore.data.NewBottomNavigationMoreItemModel

internal suspend fun NewBottomNavigationMoreViewModel.getOtherAppItemList(): List<NewBottomNavigationMoreItemModel> {
    val newBottomNavigationMoreItemModelForMyApps =
        NewBottomNavigationMoreItemModel(
            1,
            premiumContextHolder.context.getString(R.string.buddy),
            R.drawable.ic_my_apps,
        )

    val newBottomNavigationMoreItemModelForAppSuggestion =
        NewBottomNavigationMoreItemModel(
            1,
            premiumContextHolder.context.getString(R.string.app_suggestion),
            R.drawable.ads_app_suggestions,
        )

    // The list order sets the display order: the entry labelled from R.string.buddy comes first,
    // then the app suggestion entry.
    return listOf(newBottomNavigationMoreItemModelForMyApps, newBottomNavigationMoreItemModelForAppSuggestion)
}
