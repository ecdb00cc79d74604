/*
 * Holds a property reference to the state's other-app item list.
 */
package app.bottomnav.more2

import app.bottomnav.more.NewBottomNavigationMoreState

internal object OtherAppItemListProperty {
    val instance =
        NewBottomNavigationMoreState::otherAppItemList
}
