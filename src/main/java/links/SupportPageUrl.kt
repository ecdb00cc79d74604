package links

/** Addresses of the support pages that open a native screen instead of loading. */
enum class SupportPageUrl(val value: String) {
    SKIP_PAGE("https://filterapp.example/support/skip/"),
    TALK_TO_EXPERT_PAGE("https://filterapp.example/support/talk-to-expert/"),
    /** Matched as a substring, so any page below it opens Reboot now. */
    REBOOT_NOW_PAGE("https://filterapp.example/support/reboot-now"),
    VIDEO_RESOURCES_PAGE("https://filterapp.example/support/video-resources/")
}
