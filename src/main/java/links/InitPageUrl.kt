package links

/** Address the first-run pages load to go back to the app. */
enum class InitPageUrl(val value: String) {
    INIT_BACK("https://filterapp.example/init-back/")
}
