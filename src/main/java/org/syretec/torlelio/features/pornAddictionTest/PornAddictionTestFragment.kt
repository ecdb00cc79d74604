/*
 * Shows a web page inside a Mavericks fragment whose title and start URL come from the parcelable
 * args. When the title equals the localized support_text string, the view model fetches the
 * support page and invalidate loads it once it arrives; otherwise the argument URL is loaded
 * directly. Each page start reported by ContentWebViewClient goes to a lambda that updates the
 * loading flag and the last URL in the view model. The same lambda compares the URL with known
 * redirect values to finish the activity or open other screens. A back press logs a click and
 * finishes the activity.
 */
package org.syretec.torlelio.features.pornAddictionTest

import web.WebPresenter
import app.analytics.AnalyticsLogger
import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import app.ui.binding.WebContentBindingBase
import java.util.Timer
import java.util.TimerTask
import kotlinx.parcelize.Parcelize
import links.ContentPageUrl
import links.InitPageUrl
import links.PopupPageUrl
import app.links.PremiumUrl
import links.StreakGoalUrl
import links.SupportPageUrl
import logging.AppLogger
import app.model.enums.FeatureKind
import app.navigation.openFeatureDetails
import app.navigation.openInstagramLink
import app.navigation.openStreakInfo
import app.navigation.openYoutubeLink
import org.syretec.torlelio.R
import org.syretec.torlelio.features.torlelioLandingPage.home.data.TorleLioLandingPageFeatureItemModel
import app.blocker.prompts.CommonUtils
import app.web.ContentWebViewClient
import app.web.PageEvent

class PornAddictionTestFragment : Fragment(), MavericksView, WebPresenter {

    /**
     * Scoped to this fragment and built by the companion factory of PornAddictionTestViewModel,
     * which supplies the API service.
     */
    private val viewModel: PornAddictionTestViewModel by fragmentViewModel()
    /**
     * Read from the fragment's arguments; pageTitle also decides between the support fetch and a
     * direct URL load.
     */
    private val initData: PornAddictionTestPageArgModel by args()
    /**
     * Assigned in onCreateView; any access before that throws.
     */
    private lateinit var binding: WebContentBindingBase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebContentBindingBase.inflate(inflater, container, false)
        // Exposes this fragment to the bound layout as its WebPresenter.
        binding.presenter = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsLogger.logEvent("HomePage", AnalyticsLogger.buildOpenParams("PornAddictionTestFragment"))
        val pageTitle = initData.pageTitle

        try {
            binding.titleView.setText(pageTitle)
            // An empty title hides contentLayout.
            binding.contentLayout.visibility = if (pageTitle.isEmpty()) View.GONE else View.VISIBLE
        } catch (e: Exception) {
            AppLogger.logError(e)
        }

        try {
            // Enabled from the start, so every back press goes through onBack. Registering it with
            // viewLifecycleOwner removes it when the view is destroyed.
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack()
                }
            }
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
        // Compared with a localized string, so the match depends on the current locale. The
        // fetched support page arrives later through invalidate.
        if (initData.pageTitle == getString(R.string.support_text)) {
            viewModel.loadSupportPage()
        } else {
            loadWebPage(initData.loadUrl)
        }
    }

    /**
     * Sets RESULT_OK before finishing so the launching activity receives it. Several redirect
     * branches below end the flow this way.
     */
    fun finishWithResult() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    /**
     * Finishes without setting a result, unlike finishWithResult.
     */
    override fun onBack() {
        if (initData.pageTitle == getString(R.string.support_text)) {
            AnalyticsLogger.logPageClick("HomePage", "PornAddictionTestFragment", "support_back")
        } else {
            AnalyticsLogger.logPageClick("HomePage", "PornAddictionTestFragment", "back")
        }
        requireActivity().finish()
    }

    /**
     * Called from onViewCreated with the argument URL and from invalidate with a fetched page.
     * Each call reassigns the clients and settings on the same web view.
     */
    private fun loadWebPage(loadUrl: String) {
        val activity = requireActivity()
        val webView = binding.webView

        // Reacts to page navigation inside the web view: updates the loading flag and handles redirect URLs
        val setting: (PageEvent, String?, Boolean) -> Unit = { pageLoaded, url, loading ->
            viewModel.setLoading(loading)
            if (pageLoaded == PageEvent.ON_PAGE_STARTED) {
                // The loaded URL is stored only on page start, not on page finish.
                url?.let {
                    viewModel.setLoadUrl(it)
                }
                when {
                    // Only the first matching branch runs. The contains checks match any URL that
                    // has the value as a substring, so such a URL is taken by that branch before
                    // any later exact comparison is tried.
                    url == StreakGoalUrl.SET_NEW_GOAL_REDIRECT_HOME.value -> openStreakInfo(requireActivity())
                    url == ContentPageUrl.REDIRECT_HOME.value -> finishWithResult()
                    // Opens the link externally and then finishes with RESULT_OK.
                    url?.contains(ContentPageUrl.REDIRECT_YOUTUBE.value, ignoreCase = false) == true -> {
                        openYoutubeLink(requireActivity(), url, false)
                        finishWithResult()
                    }
                    url == InitPageUrl.INIT_BACK.value -> finishWithResult()
                    url == PopupPageUrl.REDIRECT_HOME.value -> finishWithResult()
                    url == PopupPageUrl.REDIRECT_POPUP_HOME.value -> finishWithResult()
                    url == PopupPageUrl.FOLLOW_PAGE.value ->
                        openInstagramLink(requireActivity(), "https://social.example/app_profile/")
                    // Finishes through the nullable activity and sets no result. Nothing happens
                    // if the fragment is detached.
                    url == SupportPageUrl.SKIP_PAGE.value -> this.activity?.finish()
                    url == SupportPageUrl.TALK_TO_EXPERT_PAGE.value -> {
                        AppLogger.log("==>>TALK_TO_EXPERT_PAGE")
                        openFeatureDetails(
                            requireActivity(),
                            TorleLioLandingPageFeatureItemModel(
                                featureKind = FeatureKind.COACHING,
                                featureName = getString(R.string.coaching)
                            ),
                            null,
                            true
                        )
                    }
                    url?.contains(SupportPageUrl.REBOOT_NOW_PAGE.value, ignoreCase = false) == true -> {
                        AppLogger.log("==>>REBOOT_NOW_PAGE")
                        // Only this branch checks isAdded. getString and requireActivity throw
                        // when the fragment is not attached.
                        if (isAdded) {
                            openFeatureDetails(
                                requireActivity(),
                                TorleLioLandingPageFeatureItemModel(
                                    featureKind = FeatureKind.REBOOT_NOW,
                                    featureName = getString(R.string.reboot_now)
                                ),
                                null,
                                true
                            )
                        }
                    }
                    url?.contains(PremiumUrl.PAYMENT_CONFIRM.value, ignoreCase = false) == true -> {
                        AppLogger.log("==>>PAYMENT_CONFIRM")
                        val timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                            }
                        }, 3000)
                    }
                    url == SupportPageUrl.VIDEO_RESOURCES_PAGE.value -> {
                        AppLogger.log("==>>VIDEO_RESOURCES_PAGE")
                        openFeatureDetails(
                            requireActivity(),
                            TorleLioLandingPageFeatureItemModel(
                                featureKind = FeatureKind.LEARNING,
                                featureName = getString(R.string.learning)
                            ),
                            null,
                            true
                        )
                    }
                }
            }
        }
        // The clients and settings are applied before loadUrl, so the first navigation already
        // reports to the lambda.
        webView.apply {
            isVerticalScrollBarEnabled = false
            setBackgroundColor(activity.getColor(R.color.background_color))
            webChromeClient = WebChromeClient()
            webViewClient = ContentWebViewClient(activity, setting)
            val settings = this.settings
            settings.apply {
                setSupportZoom(true)
                mediaPlaybackRequiresUserGesture = true
                builtInZoomControls = false
                displayZoomControls = false
                setAllowFileAccess(true)
                setAllowContentAccess(true)
                loadWithOverviewMode = true
                setSaveFormData(true)
                useWideViewPort = false
                setSupportMultipleWindows(false)
                loadsImagesAutomatically = true
                blockNetworkImage = false
                blockNetworkLoads = false
                javaScriptEnabled = true
                allowUniversalAccessFromFileURLs = false
                allowFileAccessFromFileURLs = false
                databaseEnabled = true
                domStorageEnabled = true
                setGeolocationEnabled(true)
                setJavaScriptCanOpenWindowsAutomatically(true)
                setNeedInitialFocus(true)
                setOffscreenPreRaster(true)
            }
        }
        // An empty URL loads nothing, but the web view keeps the client and settings set above.
        if (loadUrl.isNotEmpty()) {
            webView.loadUrl(loadUrl)
        }
    }

    /**
     * Parcelable so it can be stored in the fragment arguments and read back through args().
     */
    @Parcelize
    data class PornAddictionTestPageArgModel(
        val loadUrl: String,
        val pageTitle: String
    ) : Parcelable

    override fun invalidate() {
        // Reads the current state synchronously each time the state changes.
        withState(viewModel) { h ->
            AppLogger.log("invalidate==>>$h")
            // The progress view stays visible while the support fetch is Loading or the web view
            // reports loading. toggleViewState receives the inverted flag.
            val toShow = h.pageLoaded is Loading || h.loading
            CommonUtils.toggleViewState(
                null,
                binding.progressBarBinding.imageView,
                !toShow,
                binding.footerLayout
            )
            // The Async invoke returns a value only on Success. The page is loaded once, and the
            // reset to Uninitialized triggers another invalidate that finds nothing to load.
            h.pageLoaded()?.let {
                loadWebPage(it)
                viewModel.resetPageLoaded()
            }
        }
    }

    companion object

}
