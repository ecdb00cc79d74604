package links

/** Pages of the live podcast. */
enum class PodcastPageLink(val value: String) {
    LIVE_PODCAST_MAIN_PAGE("https://filterapp.example/live-podcast/")
}
