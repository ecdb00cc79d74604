/*
 * Enumerates six navigation tabs, with EMPTY listed alongside the named screens.
 */
package app.navigation3

enum class Tab {
    EMPTY,
    GOAL_SETTING,
    BLOCKING,
    BLOCK_ITEM,
    PREMIUM,
    MORE
}
