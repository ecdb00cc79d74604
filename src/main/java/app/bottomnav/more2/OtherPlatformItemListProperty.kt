package app.bottomnav.more2

import app.bottomnav.more.NewBottomNavigationMoreState

/**
 * Property reference that limits collectAsState to getTorleLioOtherPlatformItemList.
 */
internal object OtherPlatformItemListProperty {
    val instance =
        NewBottomNavigationMoreState::torleLioOtherPlatformItemList
}
