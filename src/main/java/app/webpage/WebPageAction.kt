package app.webpage

/**
 * Pages of the support/addiction-test site that the app asks the web page host to load.
 */
enum class WebPageAction(val value: String) {
    LOAD_MAIN_PAGE("https://filterapp.example/porn-addiction-test/")
}
