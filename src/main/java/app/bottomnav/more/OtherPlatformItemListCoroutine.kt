package app.bottomnav.more

import org.syretec.torlelio.R
import org.syretec.torlelio.features.newBottomNavMore.data.NewBottomNavigationMoreItemModel

/**
 * Builds the sister apps shown on the More tab. A tap opens the app's store listing; the icon
 * picks which one (see MoreItemClickAction).
 */
class OtherPlatformItemListCoroutine : suspend () -> List<NewBottomNavigationMoreItemModel> {
    override suspend fun invoke(): List<NewBottomNavigationMoreItemModel> {
        // The store names are the apps' brand names, the same in every language.
        return listOf(
            NewBottomNavigationMoreItemModel(2, "Dtox", R.drawable.ic_dtox_logo),
            NewBottomNavigationMoreItemModel(3, "SocialX", R.drawable.ic_social_app_icon),
        )
    }
}
