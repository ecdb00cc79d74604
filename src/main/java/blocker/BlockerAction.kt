/*
 * Two constants naming blocker actions, carrying no data of their own.
 */
package blocker

enum class BlockerAction {
    ALL_IN_APP_BROWSER_BLOCKING_SWITCH,
    APP_DELETE,
}
