/*
 * Holds fixed video, blog, channel and community list addresses as strings in value.
 */
package app.links

import app.ui.StringUtils
import java.util.Locale

enum class ContentUrl(val value: String) {
    YOUTUBE_VIDEO_URL("https://www.youtube.com/watch"), BLOG_PAGE_URL("https://filterapp.example/blog/"),
    YOUTUBE_CHANNEL_URL("https://m.youtube.com/channel/UCexamplechannel000000000"),
    /**
     * Built once when the enum initializes, so a later change of default locale leaves this and
     * the next entry unchanged.
     */
    VIDEO_LIST_URL(StringUtils.appendLanguage(
        "https://community.filterapp.example/filterAppVideoSection8987y80780/video?lan=",
        Locale.getDefault().language
    )),
    ARTICLE_LIST_URL(StringUtils.appendLanguage(
        "https://community.filterapp.example/filterAppArticleSection8987y80780/article?lan=",
        Locale.getDefault().language
    ))
}
