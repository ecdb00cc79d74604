/*
 * Routes a WebView's page-load events to a callback and intercepts link clicks by scheme and
 * substring. Page start and finish each invoke clientCallBack with a PageEvent, the URL and a
 * flag. shouldOverrideUrlLoading picks the first matching case and either launches an activity for
 * it or consumes it, and it hands unmatched URLs back to WebViewClient. Every handled case returns
 * true, so the WebView itself does not navigate there.
 */
package app.web

import android.content.Intent
import android.graphics.Bitmap
import android.net.MailTo
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import app.blocker.prompts.CommonUtils
import app.links.ContentUrl
import app.navigation.openInstagramLink
import androidx.fragment.app.FragmentActivity as BaseActivity
import kotlin.Function3 as ComposableFunction3
import logging.AppLogger
import org.syretec.torlelio.activities.YoutubeViewPlayerActivity
import org.syretec.torlelio.features.pornAddictionTest.PornAddictionTestActivity
import splitties.bundle.with

class ContentWebViewClient(
    @JvmField val context: BaseActivity,
    @JvmField val clientCallBack: ComposableFunction3<PageEvent, String?, Boolean, Unit>
) : WebViewClient() {

    /**
     * Reports completion with the third callback argument false, while onPageStarted passes true
     * in the same slot.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        AppLogger.log("onPageFinished==url==>>$url")
        clientCallBack.invoke(PageEvent.ON_PAGE_FINISHED, url, false)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        AppLogger.log("onPageStarted==url==>>$url")
        clientCallBack.invoke(PageEvent.ON_PAGE_STARTED, url, true)
    }

    /**
     * Cases are tested top to bottom and the first match wins, so a URL containing both
     * instagram.com and google.com goes to openInstagramLink; null or empty URLs go straight to
     * the superclass.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return super.shouldOverrideUrlLoading(view, url)
        }

        when {
            // Only the suffix is checked, so a video URL with a query string after .mp4 falls
            // through to later cases.
            url.endsWith(".mp4") -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(url.toUri(), "video/*")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }

            // These schemes are passed by ACTION_VIEW to whichever app handles the URI.
            url.startsWith("tel:") ||
                url.startsWith("sms:") ||
                url.startsWith("smsto:") ||
                url.startsWith("mms:") ||
                url.startsWith("mmsto:") -> {
                val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }

            url.startsWith("mailto:") -> {
                // Fields of the mailto URI fill the send intent, and a missing cc yields a null CC
                // extra.
                val mailTo = MailTo.parse(url)
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/html"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                intent.putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
                intent.putExtra(Intent.EXTRA_CC, mailTo.cc?.let { arrayOf(it) })
                intent.putExtra(Intent.EXTRA_TEXT, mailTo.body)
                context.startActivity(intent)
            }

            else -> {
                AppLogger.log("url==>>$url")
                when {
                    url.contains(ContentUrl.YOUTUBE_VIDEO_URL.value) -> {
                        // If extractYoutubeVideoId returns null, the player still opens with an
                        // empty id.
                        val videoId = CommonUtils.extractYoutubeVideoId(url).orEmpty()
                        val intent = Intent(context, YoutubeViewPlayerActivity::class.java)
                        // Use typed bundle for video id
                        var bundle = intent.extras ?: Bundle()
                        // Writes the id through the activity's typed VideoIdArgs spec, then
                        // replaces the intent's extras with that bundle.
                        bundle.with(YoutubeViewPlayerActivity.VideoIdArgs) { this.videoId = videoId }
                        intent.replaceExtras(bundle)
                        context.startActivity(intent)
                    }

                    url.contains("instagram.com") -> {
                        openInstagramLink(context, url)
                    }

                    // Because this branch still returns true, google.com links neither load in the
                    // WebView nor open elsewhere.
                    url.contains("google.com") -> {
                        // google.com links are consumed without further action
                    }

                    url.contains("facebook.com") ||
                        url.contains("youtube.com/channel") ||
                        url.contains("twitter.com") ||
                        url.contains("telegram.me") ||
                        url.contains("reddit.com") ||
                        url.contains("linkedin.com") ||
                        url.contains("api.whatsapp") -> {
                        // Launch failures, such as no app handling the link, are logged, and the
                        // URL is still reported as handled.
                        try {
                            val largeIntent = Intent(Intent.ACTION_VIEW, url.toUri())
                            context.startActivity(largeIntent)
                        } catch (e: Exception) {
                            AppLogger.logError(e)
                        }
                    }

                    url.contains(ContentUrl.BLOG_PAGE_URL.value) -> {
                        // Marks the article as read before opening it in PornAddictionTestActivity
                        // with the URL and an empty title.
                        CommonUtils.markArticleRead(url)
                        val intent = Intent(context, PornAddictionTestActivity::class.java)
                        var bundle = intent.extras ?: Bundle()
                        bundle.with(PornAddictionTestActivity.ExtrasSpec) {
                            mUrlToLoad = url
                            mPageTitle = ""
                        }
                        intent.replaceExtras(bundle)
                        context.startActivity(intent)
                    }

                    else -> return super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
        // Reached by every branch except the empty-URL and unmatched cases, and tells the WebView
        // the URL was handled here.
        return true
    }
}
