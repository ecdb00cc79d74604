package links

/** Main pages of the web features opened from the landing page. */
enum class MainPageLink(val value: String) {
    GIVEAWAY_MAIN_PAGE("https://filterapp.example/coin-giveaway/")
}
