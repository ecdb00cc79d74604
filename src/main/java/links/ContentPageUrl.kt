package links

/** Addresses the content pages redirect to when they hand control back to the app. */
enum class ContentPageUrl(val value: String) {
    REDIRECT_HOME("https://community.filterapp.example/redirect-home/"),
    /** Matched as a substring: any YouTube watch link opens in the YouTube app. */
    REDIRECT_YOUTUBE("youtube.com/watch")
}
