/*
 * Opens account and subscription pages in a WebView, picking the start URL from the integer extras
 * that Launcher.launch puts on the intent. onCreate builds the URL, attaches WebChromeEventClient
 * and WebEventClient, applies the WebView settings and only then loads the page. The two clients
 * forward page events as broadcasts limited to this app's package through WebEvents.Broadcaster,
 * each tagged with activityId so receivers can tell screens apart. WebEventClient also acts on
 * finished pages of the accounts host: it refreshes the premium state, closes the screen, or
 * restarts the app at the splash screen. The shared companion flag finishOnPause, set by Launcher,
 * makes the screen close on its next pause, and destroyWebView tears the view down on back press,
 * on pause-close and on destroy.
 */
package org.syretec.torlelio.activities

import app.analytics.AnalyticsLogger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import app.ui.binding.WebProgressBindingBase
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale
import app.torlelio.listeners.PaymentDownloadListener
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import org.syretec.torlelio.model.TorleLioUserDataObj
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import appcontext.AppContextProvider
import app.toast.makeToastFromRes
import app.blocker.prompts.CommonUtils

class PaymentWebViewActivity : AppCompatActivity(){

    lateinit var binding: WebProgressBindingBase
    private var currentUrl: String = ""
    /**
     * Identity hash of this instance, sent as EXTRA_KEY with every event so a receiver can ignore
     * events from other WebView screens.
     */
    val activityId = System.identityHashCode(this)
    /**
     * Built with this activity and attached to the WebView in onCreate, so downloads started by a
     * page go to this listener.
     */
    val downloadListener = PaymentDownloadListener(this)


    /**
     * The view is removed from its parent before destroy() is called. Any Exception is logged and
     * not rethrown, so a second call, as when onBackPressed is followed by onDestroy, does not
     * crash the screen.
     */
    private fun destroyWebView() {
        try {
            val webView = binding.webView
            if (webView != null) {
                if (webView.parent != null) (webView.parent as ViewGroup).removeView(webView)
                webView.removeAllViews()
                webView.destroy()
            }
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }

    /**
     * Closes the whole screen instead of stepping back through the web history. onPause also calls
     * this to close the screen.
     */
    override fun onBackPressed() {
        destroyWebView()
        finish()
    }

    /**
     * True only when the scheme is https and the host is the accounts host, both compared without
     * case, and the lowercased path starts with pathPrefix. For example, "/Thanks/ok" becomes
     * "/thanks/ok" and matches "/thanks". The prefix itself is not lowercased, so callers must
     * pass it in lower case. A missing path counts as "", which matches no non-empty prefix.
     */
    private fun isAccountsPage(url: String, pathPrefix: String): Boolean {
        val uri = Uri.parse(url)
        return "https".equals(uri.scheme, ignoreCase = true) &&
            "accounts.torlelio.net".equals(uri.host, ignoreCase = true) &&
            (uri.path ?: "").lowercase(Locale.ENGLISH).startsWith(pathPrefix)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebProgressBindingBase.inflate(layoutInflater)
        setContentView(binding.root)

        CommonUtils.lockPortraitOrientation(this)
        AppLogger.logInfo("IntExtra ==>> id ==>> "+intent?.getIntExtra("webUrlId", 0))
        // Both extras must be present, otherwise the screen closes before any WebView setup. The
        // return is needed because finish() does not stop the rest of onCreate from running.
        if (!intent.hasExtra("webUrlId") || !intent.hasExtra("selectedPlan")){
            finish()
            return
        }
        val id = intent.getIntExtra("webUrlId", 0)
        val selectedPlan = intent.getIntExtra("selectedPlan", 0)
        // For id 1 the query string is Base64-encoded through CommonUtils and sent as the single
        // data parameter. Values are joined by plain string concatenation, so a null uid or email
        // shows up as the text "null".
        if (id == 1){
            val userEmail = CommonUtils.getCurrentUser()?.uid
            val language = Locale.getDefault().language
            var device_countryCode = TorleLioAppSharePref.DEVICE_COUNRTY_CODE
            // A mobile country code of "INR" overrides the device country with "IN". Any other
            // value keeps the device code.
            if (TorleLioAppSharePref.MOBILE_COUNRTY_CODE.equals("INR")){
                device_countryCode = "IN"
            }
            // The cached user API JSON is parsed here, and its purchase token is sent as
            // customerId. It becomes "" when the object, its premium information or the token is
            // null.
            val torleLioUserDataObj = CommonUtils.fromJson(TorleLioUserDataObj::class.java, TorleLioAppSharePref.GET_ANDROID_USER_API_DATA) as TorleLioUserDataObj?
            val currentPurchaseId:String = torleLioUserDataObj?.premiumInformation?.purchaseToken ?: ""
            val logearEmail = CommonUtils.getCurrentUser()?.email
            val emailName = CommonUtils.getCurrentUser()?.displayName ?: "User"
            val needToEnncodeUrlPart = "&params=" + userEmail + "&role=1&language=" + language + "&selectedPlan=" + selectedPlan + "&country=" + device_countryCode + "&customerId=" + currentPurchaseId + "&loginEmail=" + logearEmail+ "&emailName=" + emailName + "&deviceType=android"
            AppLogger.logInfo("needToEnncodeUrlPart==>>$needToEnncodeUrlPart")

            currentUrl = "https://accounts.torlelio.net/premiumPurchase?data="+CommonUtils.encodeBase64(needToEnncodeUrlPart)+"&ec=true"
        }else if (id == 2){
            // For id 2 the stored customer-portal URL is loaded exactly as it is saved.
            currentUrl = TorleLioAppSharePref.CREATE_STRIPE_CUSTOMER_PORTAL_NEW_URL


        }else if (id == 3){
            // For id 3 only the user's uid is sent, as the params value.
            val userEmail = CommonUtils.getCurrentUser()?.uid
            currentUrl = "https://accounts.torlelio.net/updateSub?params=$userEmail"
        }else if (id == 4){
            // Uses the same parameters as id 1, but they go as a plain, unencoded query on the
            // donate page.
            val userEmail = CommonUtils.getCurrentUser()?.uid
            val language = Locale.getDefault().language
            var device_countryCode = TorleLioAppSharePref.DEVICE_COUNRTY_CODE
            if (TorleLioAppSharePref.MOBILE_COUNRTY_CODE.equals("INR")){
                device_countryCode = "IN"
            }
            val torleLioUserDataObj = CommonUtils.fromJson(TorleLioUserDataObj::class.java, TorleLioAppSharePref.GET_ANDROID_USER_API_DATA) as TorleLioUserDataObj?
            val currentPurchaseId:String = torleLioUserDataObj?.premiumInformation?.purchaseToken ?: ""
            val logearEmail = CommonUtils.getCurrentUser()?.email
            val emailName = CommonUtils.getCurrentUser()?.displayName ?: "User"
            val needToEnncodeUrlPart = "https://accounts.torlelio.net/donateTorlelio?params=" + userEmail + "&role=1&language=" + language + "&selectedPlan=" + selectedPlan + "&country=" + device_countryCode + "&customerId=" + currentPurchaseId + "&loginEmail=" + logearEmail+ "&emailName=" + emailName + "&deviceType=android"
            currentUrl = needToEnncodeUrlPart
        }
        // Any id other than 1 to 4 leaves currentUrl empty, and then nothing is loaded.
        AppLogger.logInfo("webUrl==>>$currentUrl")

        // The clients are attached before loadUrl, so the first page's start, progress and finish
        // events are broadcast too.
        binding.webView?.webChromeClient =  WebChromeEventClient()
        binding.webView?.webViewClient =  WebEventClient()
        binding.webView?.setDownloadListener(downloadListener)

        binding.webView?.settings?.setSupportZoom(true)
        binding.webView?.settings?.setMediaPlaybackRequiresUserGesture(true)
        binding.webView?.settings?.setBuiltInZoomControls(true)
        binding.webView?.settings?.setDisplayZoomControls(false)
        binding.webView?.settings?.setAllowFileAccess(true)
        binding.webView?.settings?.setAllowContentAccess(true)
        binding.webView?.settings?.setLoadWithOverviewMode(true)
        binding.webView?.settings?.setSaveFormData(true)
        binding.webView?.settings?.setUseWideViewPort(false)
        binding.webView?.settings?.setSupportMultipleWindows(false)
        binding.webView?.settings?.setLoadsImagesAutomatically(true)
        binding.webView?.settings?.setBlockNetworkImage(false)
        binding.webView?.settings?.setBlockNetworkLoads(false)
        binding.webView?.settings?.setJavaScriptEnabled(true)

        binding.webView?.settings?.setAllowUniversalAccessFromFileURLs(true)
        binding.webView?.settings?.setAllowFileAccessFromFileURLs(true)
        binding.webView?.settings?.setDatabaseEnabled(true)
        binding.webView?.settings?.setDomStorageEnabled(true)
        binding.webView?.settings?.setGeolocationEnabled(true)
        binding.webView?.settings?.setJavaScriptCanOpenWindowsAutomatically(true)
        binding.webView?.settings?.setNeedInitialFocus(true)
        binding.webView?.settings?.setOffscreenPreRaster(true)

        // An empty URL, from an unknown id or an empty stored portal URL, leaves a blank WebView
        // instead of calling loadUrl.
        if (currentUrl.isNotEmpty()){
            binding.webView?.loadUrl(currentUrl)
        }

    }

    /**
     * Builds the intent that onCreate requires. The webUrlId and selectedPlan extras must both be
     * set, or the screen closes straight away.
     */
    object Launcher {

        fun launch(
            activity: Activity?,
            context: Context,
            id: Int,
            selectedPlan: Int,
            isForResult: Boolean,
            clearTask: Boolean,
        ) {
            val intent = Intent(context, PaymentWebViewActivity::class.java).apply {
                putExtra("webUrlId", id)
                putExtra("selectedPlan", selectedPlan)
                putExtra("paymentMethod", "")
                putExtra("planId", "")

                // clearTask only takes effect when isForResult is false. It also sets the shared
                // companion flag, and nothing in this class sets that flag back to false, so later
                // instances close on pause as well.
                if (!isForResult && clearTask) {
                    finishOnPause = true
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }
            if (isForResult){
                // Plan 1000 uses request code 6677 and any other plan uses 9988. If activity is
                // null, nothing is started.
                if (selectedPlan == 1000){
                    activity?.startActivityForResult(intent, 6677)
                }else{
                    activity?.startActivityForResult(intent, 9988)
                }
            }else{
                // Without clearTask the intent carries no flags, so the screen opens on the
                // caller's task.
                context.startActivity(intent)
            }
        }
    }

    companion object {
        // Set when launched in a fresh task; the screen then closes as soon as it is paused
        var finishOnPause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyWebView()
    }

    /**
     * When the flag is set, any pause, such as switching to another app, runs onBackPressed, which
     * destroys the WebView and finishes the screen.
     */
    override fun onPause() {
        super.onPause()

        if (finishOnPause) {
            onBackPressed()
        }
    }

    inner class WebChromeEventClient : WebChromeClient() {
        /**
         * newProgress runs from 0 to 100. Receivers must read it under the key exactly as spelled
         * here, "EXTRA_PROGESS".
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            WebEvents.Broadcaster.sendBroadcastEvent(
                this@PaymentWebViewActivity, WebEvents.Broadcaster.buildEventIntent(
                    activityId, WebEvents.WebEventType.PROGRESS_CHANGED
                ).putExtra("EXTRA_PROGESS", newProgress)
            )
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            WebEvents.Broadcaster.sendBroadcastEvent(
                this@PaymentWebViewActivity, WebEvents.Broadcaster.buildEventIntent(
                    activityId, WebEvents.WebEventType.RECEIVED_TITLE
                ).putExtra("EXTRA_TITLE", title)
            )
        }

        override fun onReceivedTouchIconUrl(view: WebView, url: String, precomposed: Boolean) {
            WebEvents.Broadcaster.sendBroadcastEvent(
                this@PaymentWebViewActivity, WebEvents.Broadcaster.buildEventIntent(
                    activityId, WebEvents.WebEventType.RECEIVED_TOUCH_ICON_URL
                ).putExtra("EXTRA_URL", url)
                    .putExtra("EXTRA_PRECOMPOSED", precomposed)
            )
        }
    }

    inner class WebEventClient : WebViewClient() {
        override fun onLoadResource(view: WebView, url: String) {
            WebEvents.Broadcaster.sendBroadcastEvent(
                this@PaymentWebViewActivity, WebEvents.Broadcaster.buildEventIntent(
                    activityId, WebEvents.WebEventType.LOAD_RESOURCE
                ).putExtra("EXTRA_URL", url)
            )
        }

        override fun onPageCommitVisible(view: WebView, url: String) {
            WebEvents.Broadcaster.sendBroadcastEvent(
                this@PaymentWebViewActivity, WebEvents.Broadcaster.buildEventIntent(
                    activityId, WebEvents.WebEventType.PAGE_COMMIT_VISIBLE
                ).putExtra("EXTRA_URL", url)
            )
        }

        /**
         * The progress bar is hidden first. The URL then picks at most one of three branches: the
         * thanks page, the cancel page or the subscription-change success page.
         */
        override fun onPageFinished(view: WebView, url: String) {
            AppLogger.logInfo("onPageFinished==url==>>$url")
            WebEvents.Broadcaster.sendBroadcastEvent(
                this@PaymentWebViewActivity, WebEvents.Broadcaster.buildEventIntent(
                    activityId, WebEvents.WebEventType.PAGE_FINISHED
                ).putExtra("EXTRA_URL", url)
            )
            binding.progressBarBinding.progressBar?.visibility = View.GONE

            // On the thanks page the progress bar stays visible and the purchase is logged. After
            // 4000 ms the premium state is updated locally, and the screen stays open.
            if (isAccountsPage(url, "/thanks")){
                binding.progressBarBinding.progressBar?.visibility = View.VISIBLE
                AnalyticsLogger.logEvent("PurchasePremium", AnalyticsLogger.buildClickParams("PaymentWebViewActivity", "purchase_success"))
                Handler(Looper.getMainLooper()).postDelayed({
                    TorleLioAppSharePref.updateCurrentUserLocallyForPremiumAccount()
                }, 4000)
            }else if (url.lowercase(Locale.ENGLISH).contains("https://accounts.torlelio.net/cancle")){
                binding.progressBarBinding.progressBar?.visibility = View.GONE
                finish()
            }else if (url.lowercase(Locale.ENGLISH).contains("https://accounts.torlelio.net/updateSubscriptionSuccess", ignoreCase = true)){
                try {
                    binding.progressBarBinding.progressBar?.visibility = View.GONE
                    val webView = binding.webView
                    if (webView != null) {
                        (webView.parent as ViewGroup).removeView(webView)
                        webView.removeAllViews()
                        webView.destroy()
                    }
                    makeToastFromRes(
                        R.string.your_subscription_has_been_changed_successfully_pleas_login_again,
                        this@PaymentWebViewActivity,
                        Toast.LENGTH_SHORT
                    ).show()

                    val splashScreenIntent =
                        Intent(this@PaymentWebViewActivity, SplashScreenActivity::class.java)
                    splashScreenIntent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(splashScreenIntent)
                } catch (e: Exception) {
                    AppLogger.logError(e)
                }
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            WebEvents.Broadcaster.sendBroadcastEvent(
                this@PaymentWebViewActivity, WebEvents.Broadcaster.buildEventIntent(
                    activityId, WebEvents.WebEventType.PAGE_STARTED
                ).putExtra("EXTRA_URL", url)
            )

            // PDFs are shown through the Google Docs viewer
            if (!url.contains("docs.google.com")) {
                // The docs.google.com check above keeps the viewer URL, which itself contains that
                // host, from being wrapped again on its own page start.
                if (url.endsWith(".pdf")) {
                    binding.webView?.loadUrl("http://docs.google.com/gview?embedded=true&url=$url")
                }
            }
            // The progress bar is shown at every page start and hidden again in onPageFinished.
            binding.progressBarBinding.progressBar?.visibility = View.VISIBLE

        }


        /**
         * Returning true stops the WebView from loading the URL. mp4 links open in an external
         * video player, phone and message schemes open through ACTION_VIEW, and mailto opens a
         * send intent. Any listed social or messaging host is blocked, with nothing opened. All
         * other URLs go to the WebViewClient default, which returns false so the WebView loads
         * them itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            var result = true
            if (url.endsWith(".mp4")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(Uri.parse(url), "video/*")
                // Start Intent
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The intent is started from the view's context with FLAG_ACTIVITY_NEW_TASK, so
                // the player opens in its own task.
                view.context.startActivity(intent)
            } else if (url.startsWith("tel:") || url.startsWith("sms:") ||
                url.startsWith("smsto:") || url.startsWith("mms:") || url.startsWith("mmsto:")
            ) {
                val intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(url))
                    // Start Intent
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                view.context.startActivity(intent)
            } else if (url.startsWith("mailto:")) {
                // The address, subject, cc and body are taken from the mailto URL, and each
                // address field is wrapped in a one-element array as the send intent expects.
                val mailTo = MailTo.parse(url)
                val i =
                    Intent(Intent.ACTION_SEND)
                i.type = "text/html"
                i.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                i.putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
                // When the mailto URL has no cc, EXTRA_CC is set to null rather than to an array
                // holding null.
                i.putExtra(Intent.EXTRA_CC, mailTo.cc?.let { arrayOf(it) })
                i.putExtra(Intent.EXTRA_TEXT, mailTo.body)
                startActivity(i)
            } else if (url.contains("facebook.com")) {
                return true
            } else if (url.contains("youtube.com")) {
                return true
            } else if (url.contains("twitter.com")) {
                return true
            } else if (url.contains("telegram.me")) {
                return true
            } else if (url.contains("reddit.com")) {
                return true
            } else if (url.contains("linkedin.com")) {
                return true
            } else if (url.contains("api.whatsapp")) {
                return true
            } else if (url.contains("pinterest.com")) {
                return true
            } else if (url.contains("mastodon.social")) {
                return true
            } else if (url.contains("glassdoor")) {
                return true
            } else if (url.contains("instagram.com")) {
                return true
            } else {
                result = super.shouldOverrideUrlLoading(view, url)
            }
            return result
        }

    }
    /**
     * Defines the broadcast format that both clients use: an action, the sender's activityId and
     * an event type.
     */
    class WebEvents {

        companion object Broadcaster {

            /**
             * The action is "WEBVIEW_EVENT", with the sender id under EXTRA_KEY and the enum type
             * under EXTRA_TYPE. The enum goes in as a Serializable extra.
             */
            fun buildEventIntent(id: Int, type: WebEventType): Intent {
                return Intent("WEBVIEW_EVENT").putExtra("EXTRA_KEY", id).putExtra("EXTRA_TYPE", type)
            }

            /**
             * setPackage limits delivery to receivers in this app's own package. runCatching
             * discards any failure, so sending a broadcast never throws into the WebView
             * callbacks.
             */
            fun sendBroadcastEvent(context: Context, intent: Intent) {
                runCatching {
                    context.sendBroadcast(intent.setPackage(AppContextProvider.getAppContext().packageName))
                }
            }
        }

        /**
         * Each constant names one kind of WebView event carried in EXTRA_TYPE. Receivers tell the
         * events apart by this value.
         */
        enum class WebEventType {
            PROGRESS_CHANGED,
            RECEIVED_TITLE,
            RECEIVED_TOUCH_ICON_URL,

            PAGE_STARTED,
            PAGE_FINISHED,

            LOAD_RESOURCE,
            PAGE_COMMIT_VISIBLE,
            DOWNLOADED_START,
            UNREGISTER
        }
    }

}
