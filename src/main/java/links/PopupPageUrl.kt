package links

/** Addresses the pop-up pages load to close themselves or to open the social profile. */
enum class PopupPageUrl(val value: String) {
    REDIRECT_HOME("https://filterapp.example/popup/redirect-home/"),
    REDIRECT_POPUP_HOME("https://filterapp.example/popup/home/"),
    FOLLOW_PAGE("https://filterapp.example/popup/follow/")
}
