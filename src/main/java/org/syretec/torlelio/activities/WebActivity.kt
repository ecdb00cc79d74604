/*
 * Shows one web page chosen by an integer purpose code from the launching intent, inside a WebView
 * with an optional toolbar and an upgrade banner. onCreate reads the intent extras through
 * ArgumentsHolder, sets the subtitle and banner, picks the URL and configures the WebView before
 * loading it. PageClient sends some links (video, phone, messaging, mail, social hosts) to other
 * apps and injects page scripts once each page finishes. FullscreenChromeClient places fullscreen
 * video over the window decor and restores the saved UI flags and orientation afterwards. The
 * WebView's state is saved to and restored from the instance-state bundle.
 */
package org.syretec.torlelio.activities

import app.torlelio.listeners.ClickDispatcher
import app.torlelio.listeners.DownloadListener2
import app.torlelio.listeners.PremiumUpgradeClickListener
import app.ui.binding.WebCardBindingBase
import app.blocker.prompts.CommonUtils
import app.analytics.AnalyticsLogger
import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.MailTo
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import splitties.bundle.BundleSpec as ArgumentsStore
import splitties.bundle.bundleOrDefault as argumentOrDefault
import splitties.bundle.withExtras
import org.syretec.torlelio.R.drawable
import org.syretec.torlelio.R.string
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import logging.AppLogger

class WebActivity : AppCompatActivity() {
    lateinit var binding: WebCardBindingBase

    /**
     * Placeholder only: onCreate always reassigns it from openPurposeType before the WebView loads
     * anything.
     */
    var currentUrl = "https://site.example/terms-of-usage/" // This can be dynamic

    /**
     * Holds 0 only until the extras are read; an intent without this extra gets ArgumentsHolder's
     * default of 1 (terms of usage).
     */
    var openPurposeType = DEFAULT_PURPOSE
    var customUrl: String = ""
    var toolBarTitle: String = ""
    var needToShowToolbar: Boolean = false

    companion object {
        const val DEFAULT_PURPOSE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebCardBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsLogger.logEvent(
            "Other", AnalyticsLogger.buildOpenParams(
                "WebActivity"
            )
        )

        // Each ArgumentsHolder property read here comes from the intent extras, or from the
        // default declared in ArgumentsHolder when that extra is absent.
        intent.withExtras(WebActivity.ArgumentsHolder) {
            this@WebActivity.openPurposeType = ArgumentsHolder.openPurposeType
            this@WebActivity.customUrl = ArgumentsHolder.customUrl
            this@WebActivity.toolBarTitle = ArgumentsHolder.toolBarTitle
            this@WebActivity.needToShowToolbar = ArgumentsHolder.needToShowToolbar
        }

        if (needToShowToolbar) binding.cardView?.visibility = View.VISIBLE
        else binding.cardView?.visibility = View.GONE

        // Purpose codes: 1 terms of usage, 2 privacy policy, 5 blog list; 3, 6 and 7 open customUrl
        when (openPurposeType) {
            1 -> {
                binding.subtitleText?.setText(toolBarTitle)
            }

            2 -> {
                binding.subtitleText?.setText(toolBarTitle)
            }

            5 -> {
                binding.subtitleText?.setText("")
            }

            3 -> {
                binding.subtitleText?.setText(toolBarTitle)
            }

            6 -> {
                binding.subtitleText?.setText(toolBarTitle)
            }

            7 -> {
                binding.subtitleText?.setText(toolBarTitle)
            }

            else -> {
                binding.subtitleText?.setText("")
            }
        }

        // Only codes 5, 3 and 7 show the banner, and the subscription check below can hide it
        // again but never shows it.
        when (openPurposeType) {
            5 -> {
                binding.textView?.visibility = View.VISIBLE
            }

            3 -> {
                binding.textView?.visibility = View.VISIBLE
            }

            7 -> {
                binding.textView?.visibility = View.VISIBLE
            }

            else -> {
                binding.textView?.visibility = View.GONE
            }
        }

        // When not subscribed, the banner gets its text, colour and click handler but keeps the
        // visibility chosen above, so with purpose 1 it is wired up yet stays hidden.
        if (TorleLioAppSharePref.SUB_STATUS) {
            binding.textView.visibility = View.GONE
        } else {
            binding.textView.text = resources.getText(string.become_a_pro)
            binding.textView?.setBackgroundColor(getColor(drawable.custom_premium_gradient_color))
            binding.textView?.setOnClickListener(PremiumUpgradeClickListener(this))
        }

        binding.imageView?.setOnClickListener(ClickDispatcher(this, 0))

        // Worked case: code 6 logs a course click and loads customUrl; codes 0 and 4 fall to else
        // and load the terms page, as code 1 does.
        currentUrl = when (openPurposeType) {
            1 -> {
                "https://site.example/terms-of-usage/"
            }

            2 -> {
                "https://site.example/our-privacy-policy/"
            }

            5 -> {
                AnalyticsLogger.logEvent(
                    "ArticleVideoCourse", AnalyticsLogger.buildClickParams(
                        "WebActivity", "blogs"
                    )
                )
                "https://site.example/blog/"
            }

            3 -> {
                customUrl
            }

            6 -> {
                AnalyticsLogger.logEvent(
                    "ArticleVideoCourse", AnalyticsLogger.buildClickParams(
                        "WebActivity", "course"
                    )
                )
                customUrl
            }

            7 -> {
                customUrl
            }

            else -> {
                "https://site.example/terms-of-usage/"
            }
        }

        // Initialize WebView
        binding.webView.webChromeClient = FullscreenChromeClient()
        // The scripts injected in onPageFinished call ajaxBegin and ajaxDone on this name, so the
        // name must match those script strings.
        binding.webView.addJavascriptInterface(AjaxBridge(this), "ajaxHandler")
        binding.webView.webViewClient = PageClient()

        binding.webView.setDownloadListener(DownloadListener2(this))

        // JavaScript, DOM storage, database, geolocation and script-opened windows are enabled so
        // full web pages can run, and media may autoplay without a tap.
        val webSetting: WebSettings = binding.webView.settings
        webSetting.setSupportZoom(true)
        webSetting.mediaPlaybackRequiresUserGesture = false
        webSetting.builtInZoomControls = true
        webSetting.displayZoomControls = false
        webSetting.allowFileAccess = true
        webSetting.allowContentAccess = true
        webSetting.loadWithOverviewMode = true
        webSetting.saveFormData = true
        webSetting.useWideViewPort = true
        webSetting.loadsImagesAutomatically = true
        webSetting.blockNetworkImage = false
        webSetting.javaScriptEnabled = true

        // File and content access stays on, but scripts loaded from file URLs may not read other
        // files or other origins.
        webSetting.allowUniversalAccessFromFileURLs = false
        webSetting.allowFileAccessFromFileURLs = false

        //============================================================= HTML5API support
        webSetting.databaseEnabled = true
        webSetting.domStorageEnabled = true
        webSetting.setGeolocationEnabled(true)
        webSetting.javaScriptCanOpenWindowsAutomatically = true

        webSetting.setNeedInitialFocus(true)

        // Only code 3 records the page as read, and it passes the already chosen URL, which for
        // code 3 is customUrl.
        if (openPurposeType == 3) {
            CommonUtils.markArticleRead(currentUrl)
        }
        binding.webView.loadUrl(currentUrl)
    }

    /**
     * For navigations handled here, returning true keeps the WebView from loading the URL itself;
     * returning the super result leaves loading to the WebView.
     */
    inner class PageClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?, url: String?
        ): Boolean {
            // A null or empty URL is not inspected and goes straight to the default handling.
            if (url == null || url.isEmpty()) {
                return super.shouldOverrideUrlLoading(view, url)
            }
            // Links ending in .mp4 open in an external video player as a new task rather than
            // playing inside the page.
            if (url.endsWith(".mp4")) {
                val intent: Intent =
                    Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                view?.context?.startActivity(intent)
            } else if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("smsto:")
                || url.startsWith("mms:") || url.startsWith("mmsto:")
            ) {
                // Phone and messaging schemes cannot load in a WebView, so the raw URI goes to
                // whichever app handles ACTION_VIEW for it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                view?.context?.startActivity(intent)
            } else if (url.startsWith("mailto:")) {
                // The mailto URI is split into recipient, subject, cc and body and sent as an
                // ACTION_SEND intent; with no cc, the cc extra is put as null.
                val mailTo: MailTo = MailTo.parse(url)
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/html"
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                intent.putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
                intent.putExtra(Intent.EXTRA_CC, mailTo.cc?.let { arrayOf(it) })
                intent.putExtra(Intent.EXTRA_TEXT, mailTo.body)
                this@WebActivity.startActivity(intent)
            } else {
                AppLogger.printInfoLog("url==>>$url")
                // Links to a fixed set of social-media hosts open in an outside app or browser; if
                // no activity accepts the intent, the exception is only logged and the page stays
                // where it was.
                if (url.contains("facebook.com") || url.contains("instagram.com") || url.contains("youtube.com/channel") || url.contains(
                        "twitter.com"
                    ) || url.contains("reddit.com") || url.contains("linkedin.com") || url.contains(
                        "whatsapp.com"
                    )
                ) {
                    try {
                        view?.context?.startActivity(
                            Intent("android.intent.action.VIEW", Uri.parse(url))
                        )
                    } catch (ee: Exception) {
                        AppLogger.printExceptionLog(ee)
                    }
                } else {
                    // Every other URL, including ordinary site links, gets the default decision
                    // and loads inside the WebView.
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
            return true
        }

        override fun onPageStarted(
            view: WebView?, url: String?, favicon: Bitmap?
        ) {
            // The loading indicator is shown at each page start and hidden again in
            // onPageFinished.
            binding.blockerBinding.imageView?.visibility = View.VISIBLE
            if (url != null) {
                // A PDF URL is reloaded through an embedded viewer page, and the viewer's own URL
                // contains the host tested here. So for "a/file.pdf" the viewer URL starts
                // loading, and its own onPageStarted skips the rewrite, ending the loop after one
                // hop.
                if (!url.contains("docs.google.com") && url.endsWith(".pdf")) {
                    binding.webView.loadUrl("http://docs.google.com/gview?embedded=true&url=" + url)
                }
                AppLogger.printInfoLog("url1==>>$url")
            }
        }

        override fun onPageCommitVisible(
            view: WebView?, url: String?
        ) {
        }

        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?, error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            AppLogger.printLog("onReceivedError of Add_User request: $request")
            AppLogger.printLog("onReceivedError of Add_User error: $error")
        }

        override fun onPageFinished(
            view: WebView?, url: String?
        ) {
            binding.blockerBinding.imageView?.visibility = View.GONE
            try {
                // These hooks use the page's own "$" object; on a page without it the script fails
                // inside the page, and the catch only covers exceptions thrown by loadUrl itself.
                view?.loadUrl("javascript:$(document).ajaxStart(function (event, request, settings) { ajaxHandler.ajaxBegin(); });")
                view?.loadUrl("javascript:$(document).ajaxComplete(function (event, request, settings) { ajaxHandler.ajaxDone(); });")
            } catch (e: Exception) {
                AppLogger.printExceptionLog(e)
            }
            if (url != null) {
                try {
                    // On pages whose URL contains this string, the elements with ids "colophon"
                    // and "masthead" are removed so only the content shows.
                    if (url.contains("org.company.site.example") && view != null) {
                        view.loadUrl("javascript:var footer = document.getElementById(\"colophon\"); footer.parentNode.removeChild(footer); var header = document.getElementById(\"masthead\"); header.parentNode.removeChild(header);")
                    }
                    if (url.contains("https://accounts.site.example/") && view != null) {
                        // The first "outerHeader" element is hidden only if it exists. The
                        // trailing "void 0" makes the script return undefined so the WebView does
                        // not swap the page for the script's result.
                        view.loadUrl(
                            "javascript:if (typeof(document.getElementsByClassName('outerHeader')[0]) != " + "'undefined'" + " && document.getElementsByClassName('outerHeader')[0] != " + "null" + "){document.getElementsByClassName('outerHeader')[0].style.display = " + "'none'" + ";} void 0"
                        )
                    }
                } catch (e3: Exception) {
                    AppLogger.printExceptionLog(e3)
                }
            }
        }

        override fun onLoadResource(
            view: WebView?, url: String?
        ) {
        }
    }

    /**
     * Fields keep the single fullscreen view shown at a time and the window state to restore when
     * it is hidden.
     */
    inner class FullscreenChromeClient : WebChromeClient() {
        var customView: View? = null
        var originalOrientation: Int = Configuration.ORIENTATION_UNDEFINED
        var originalSystemUiVisibility: Int = View.VISIBLE

        var customViewCallback: CustomViewCallback? = null

        /**
         * Supplies a bundled drawable as the video poster frame.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            return BitmapFactory.decodeResource(
                applicationContext.resources, drawable.abc_list_selector_holo_dark
            )
        }

        override fun onShowCustomView(
            paramView: View, paramCustomViewCallback: CustomViewCallback
        ) {
            // A second show request while a view is already shown hides the current one and does
            // not add the new view.
            if (customView != null) {
                onHideCustomView()
            } else {
                customView = paramView
                // UI flags and orientation are saved before entering fullscreen so
                // onHideCustomView can put them back.
                originalSystemUiVisibility = window.decorView.systemUiVisibility
                originalOrientation = requestedOrientation
                customViewCallback = paramCustomViewCallback
                (window.decorView as FrameLayout).addView(
                    customView, FrameLayout.LayoutParams(-1, -1)
                )
                // Immersive flags hide the status and navigation bars while the layout keeps its
                // stable size.
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
            }
        }

        override fun onHideCustomView() {
            (window.decorView as FrameLayout).removeView(customView)
            this.customView = null
            window.decorView.systemUiVisibility = originalSystemUiVisibility
            requestedOrientation = originalOrientation
            // Requires a prior onShowCustomView that stored a callback; called with nothing shown,
            // the non-null assertion throws.
            customViewCallback!!.onCustomViewHidden()
            customViewCallback = null
        }
    }

    // Object exposed to page scripts as "ajaxHandler"
    class AjaxBridge(context: Context)

    /**
     * Restores the WebView's history and page from the bundle after the activity's own restore.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (binding.webView != null) {
            binding.webView.restoreState(savedInstanceState)
        }
    }

    /**
     * This overload takes a persistable bundle as well, and the WebView state is written into the
     * ordinary outState.
     */
    override fun onSaveInstanceState(
        outState: Bundle, outPersistentState: PersistableBundle
    ) {
        super.onSaveInstanceState(outState, outPersistentState)
        if (binding.webView != null) {
            binding.webView.saveState(outState)
        }
    }

    /**
     * Declares the typed extras onCreate reads, each with a fallback: purpose 1, the terms page
     * URL, an empty title and a hidden toolbar.
     */
    object ArgumentsHolder : ArgumentsStore() {
        var openPurposeType by argumentOrDefault(1)

        var customUrl by argumentOrDefault("https://site.example/terms-of-usage/")

        var toolBarTitle by argumentOrDefault("")

        var needToShowToolbar by argumentOrDefault(false)

    }
}
