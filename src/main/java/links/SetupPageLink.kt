package links

/** Set-up pages of the group therapy feature. */
enum class SetupPageLink(val value: String) {
    INIT_SETUP_HOME("https://filterapp.example/group-therapy/")
}
