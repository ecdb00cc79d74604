/*
 * Holds a property reference to the state's bottom-navigation item list.
 */
package app.bottomnav.more2

import app.bottomnav.more.NewBottomNavigationMoreState

internal object BottomNavItemListProperty {
    val instance =
        NewBottomNavigationMoreState::bottomNavigationMoreItemList
}
