package app.blocker.config

/**
 * Lists the keyword, website and app lists for blocking and whitelisting, plus the new-install app
 * list.
 */
enum class ListCategory(id: Int) {
    BLOCK_LIST_KEYWORD(0),
    BLOCK_LIST_WEBSITE(1),
    BLOCK_LIST_APP(2),
    WHITE_LIST_KEYWORD(3),
    WHITE_LIST_WEBSITE(4),
    WHITE_LIST_APP(5),
    NEW_INSTALL_APP_LIST(6)
}
