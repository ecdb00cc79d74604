/*
 * Pairs each filter type, list category and add or remove action with the string kept in its
 * value.
 */
package app.blocker.config

enum class FilterOption(val value: String) {
    TYPE_BLOCK("block"),
    TYPE_WHITELIST("whitelist"),
    TYPE_NEW_INSTALL("newInstall"),
    TYPE_IN_APP_BROWSER("inAppBrowser"),
    CATEGORY_KEYWORD("keyword"),
    CATEGORY_WEBSITE("website"),
    CATEGORY_APP("app"),
    ACTION_ADD("add"),
    ACTION_REMOVE("remove"),
}
