/*
 * Backs the switch page: it builds the ordered list of card sections from stored preferences,
 * records switch changes through the switch repository, and runs the panic-button countdown. The
 * companion factory injects the two API services and a new repository. The init block then resets
 * two preference flags, builds the card list and loads both buddy type lists on the IO dispatcher.
 * Each of these results reaches the Mavericks state through an execute reducer.
 * TorleLioAppSharePref is the shared state read and written throughout, and the card list is built
 * at init and again after updateItemValue.
 */
package org.syretec.torlelio.features.switchPage.main

import org.joda.time.DateTime
import belderel.TorleLioApiCalls
import belderel.TorleLioApiService
import app.callbacks.WebsiteDataLoader
import app.model.enums2.CardType.*
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import app.blocker.prompts.CommonUtils
import app.blocker.config.FilterOption
import torlelio.dailylimit.EvviRoLogic
import torlelio.dailylimit.DailyLimitRepository
import app.model.enums2.PartnerSentenceType
import app.switchpage.state.ResetLoadingStateLambda
import app.switchpage.state.ResetSecondaryStateLambda
import app.switchpage.state.SetFlagStateLambda
import app.switchpage.state.ShowCardLambda
import app.switchpage.state.ClearCountdownStateLambda
import app.switchpage.state.ClearEventStateLambda
import app.switchpage.state.LongCountdownStateLambda
import app.switchpage.state.ShortCountdownStateLambda
import app.switchpage.state.WrapPairStateLambda
import app.accessibility.flow.BlockerScreenType
import kotlinx.coroutines.Dispatchers
import app.tips.CardLayout
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.accessibilityService.data.AccessibilityEmailParams
import org.syretec.torlelio.features.newBlocklistWhitelistPage.data.NewGetWordActionApiResponse
import org.syretec.torlelio.features.switchPage.main.data.SwitchPageDataModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import org.syretec.torlelio.widgets.SolmeDexAppWidget
import org.koin.android.ext.android.inject
import switches.SwitchRepository
import app.switchpage.state.SetBuddyTypeListLambda
import app.switchpage.state.addABuddyTypeListLambda
import app.switchpage.state.ownBuddySelectTypeListLambda
import app.switchpage.state.SetOwnBuddySelectTypeLambda
import app.switchpage.state.SwitchPageCountdown
import app.switchpage.state.SwitchPageState

/**
 * apiWithParamsCalls stays a property because sendInstructionMail needs it later, while
 * torleLioApiCalls is used only during init. The repository supplies the context for string
 * lookups and writes every switch change.
 */
class SwitchPageViewModel(
    initialState: SwitchPageState ,
    val apiWithParamsCalls: TorleLioApiService ,
    torleLioApiCalls: TorleLioApiCalls ,
    val torleLioSwitchPageDataRepository: SwitchRepository ,
) : MavericksViewModel<SwitchPageState>(initialState) {
    /**
     * The running panic countdown, or null when none runs. updatePanicButtonState cancels any old
     * one before storing a new one, and onCleared cancels it, so at most one is held at a time.
     */
    var panicTimer: SwitchPageCountdown? = null

    init {
        // Both flags are set to false each time this view model is created, so the
        // notification-area and new-install blocking switches start off on this page.
        TorleLioAppSharePref.apply {
            if (BLOCK_NOTIFICATION_AREA_SW_STATUS) {
                BLOCK_NOTIFICATION_AREA_SW_STATUS = false
            }
            if (NEW_INSTALLED_APP_BLOCK_SWITCH_ON) {
                NEW_INSTALLED_APP_BLOCK_SWITCH_ON = false
            }
        }
        // Runs once per view model, before the card list is requested.
        torleLioApiCalls.processTimeDelayNotifications()
        getNewSwitchPageDataModelList()

        // Both buddy lists load on the IO dispatcher. execute passes each result, as Loading and
        // then Success or Fail, to its named reducer, which puts it into state.
        suspend {
            addABuddyTypeListLambda()
        }.execute(Dispatchers.IO , reducer = SetBuddyTypeListLambda)


        suspend {
            ownBuddySelectTypeListLambda()
        }.execute(Dispatchers.IO , reducer = SetOwnBuddySelectTypeLambda)
        // Rebuilds the panic state from the stored end time, so a panic period that is still
        // running resumes when the page is recreated.
        updatePanicButtonState()
        CommonUtils.setWidgetEnabled()
    }

    companion object : MavericksViewModelFactory<SwitchPageViewModel , SwitchPageState> {
        /**
         * Maps a card's view type to an analytics event name. Any other type, such as
         * ACCESSIBILITY_STATUS_CARD or BLOCK_SCREEN_COUNT_CARD, gives an empty string.
         */
        fun viewTypeToEventName(selectedItem: SwitchPageDataModel): String {
            return when (selectedItem.viewType) {
                SWITCH_HEART_CARD -> "blockerSwitch_on"
                SWITCH_UNSUPPORTED_BROWSER_CARD -> "unsupported_browser_switch_on"
                SWITCH_BLOCK_IMAGE_VIDEO_CARD -> "prevent_image_video_on"
                SWITCH_SEARCH_RESULT_FILTER_CARD -> "no_vpn_safe_search_switch_on"
                SWITCH_PREVENT_UNINSTALL_CARD -> "prevent_unistall_on"
                SWITCH_BLOCK_NOTIFICATION_DRAWER_CARD -> "block_nofication_area_sw_on"
                SWITCH_BLOCK_NEW_INSTALL_APP_CARD -> "new_installed_app_sw_status_on"
                CUSTOM_MESSAGE_ON_BW_CARD -> "custom_block_message_card"
                REDIRECT_URL_CARD -> "custom_url_card"
                SWITCH_ACCOUNTABILITY_PARTNER_CARD -> "access_code_switch_on"
                SWITCH_VPN_CARD -> "vpn_switch_on"
                SWITCH_APP_LOCK_CARD -> "pattern_lock_switch_on"
                SWITCH_DAILY_REPORT_CARD -> "daily_report_card_click"
                SWITCH_IN_APP_BROWSER_BLOCKING -> "in_app_browser_card_click"
                else -> ""
            }
        }

        const val NO_SWITCH = 0

        /**
         * Decides whether mSelectedSwitch may be the one switch chosen for premium lite and, if
         * so, stores it in SWITCH_SELECTED_FOR_PREMIUM_LITE. First the stored choice moves to the
         * first switch found in use; then it is cleared to -1 if that switch's data is gone. The
         * call succeeds only when nothing is chosen or the choice already equals the request.
         * Example: with BIND_ADMIN true and the VPN card requested, the choice becomes the
         * prevent-uninstall value and the result is false. Requesting the notification drawer card
         * in the same case gives true.
         */
        fun resolveSelectedSwitch(mSelectedSwitch: Int): Boolean {
            var selectedSwitch = mSelectedSwitch

            // The notification drawer card counts as the prevent-uninstall card
            if (selectedSwitch == SWITCH_BLOCK_NOTIFICATION_DRAWER_CARD.value) {
                selectedSwitch = SWITCH_PREVENT_UNINSTALL_CARD.value
            }

            // Select the first switch that is already in use
            if (TorleLioAppSharePref.BIND_ADMIN) {
                TorleLioAppSharePref.SWITCH_SELECTED_FOR_PREMIUM_LITE = SWITCH_PREVENT_UNINSTALL_CARD.value
            } else if (TorleLioAppSharePref.SEND_REPORT_SWITCH_STATUS) {
                TorleLioAppSharePref.SWITCH_SELECTED_FOR_PREMIUM_LITE = SWITCH_DAILY_REPORT_CARD.value
            } else if (TorleLioAppSharePref.NEW_INSTALLED_APP_BLOCK_SWITCH_ON) {
                TorleLioAppSharePref.SWITCH_SELECTED_FOR_PREMIUM_LITE = SWITCH_BLOCK_NEW_INSTALL_APP_CARD.value
            } else if (TorleLioAppSharePref.PATTERN_LOCK_PASSWORD.length > 0) {
                TorleLioAppSharePref.SWITCH_SELECTED_FOR_PREMIUM_LITE = SWITCH_APP_LOCK_CARD.value
            } else if (WebsiteDataLoader.loadWebsiteData(TorleLioAppSharePref , CommonUtils , NewGetWordActionApiResponse::class.java)
                    ?.data?.find { it?.type == FilterOption.TYPE_IN_APP_BROWSER.value } != null
            ) {
                TorleLioAppSharePref.SWITCH_SELECTED_FOR_PREMIUM_LITE = SWITCH_IN_APP_BROWSER_BLOCKING.value
            } else if (TorleLioAppSharePref.BLOCK_WINDOW_CUSTOM_MESSAGE != CommonUtils.appName) {
                TorleLioAppSharePref.SWITCH_SELECTED_FOR_PREMIUM_LITE = CUSTOM_MESSAGE_ON_BW_CARD.value
            } else if (TorleLioAppSharePref.REDIRECT_CUSTOM_URL != CommonUtils.googleDomain) {
                TorleLioAppSharePref.SWITCH_SELECTED_FOR_PREMIUM_LITE = REDIRECT_URL_CARD.value
            } else {
                AppLogger.log("==>>")
            }

            // Clear the selection when the data behind the selected switch is no longer set
            when (TorleLioAppSharePref.SWITCH_SELECTED_FOR_PREMIUM_LITE) {
                SWITCH_IN_APP_BROWSER_BLOCKING.value -> {
                    if (WebsiteDataLoader.loadWebsiteData(TorleLioAppSharePref , CommonUtils , NewGetWordActionApiResponse::class.java)
                            ?.data?.find { it?.type == FilterOption.TYPE_IN_APP_BROWSER.value } == null
                    ) {
                        TorleLioAppSharePref.SWITCH_SELECTED_FOR_PREMIUM_LITE = -1
                    }
                }

                REDIRECT_URL_CARD.value -> {
                    if (TorleLioAppSharePref.REDIRECT_CUSTOM_URL.isEmpty()) {
                        TorleLioAppSharePref.SWITCH_SELECTED_FOR_PREMIUM_LITE = -1
                    } else if (TorleLioAppSharePref.REDIRECT_CUSTOM_URL == CommonUtils.googleDomain) {
                        TorleLioAppSharePref.SWITCH_SELECTED_FOR_PREMIUM_LITE = -1
                    }
                }

                CUSTOM_MESSAGE_ON_BW_CARD.value -> {
                    if (TorleLioAppSharePref.BLOCK_WINDOW_CUSTOM_MESSAGE.isEmpty()) {
                        TorleLioAppSharePref.SWITCH_SELECTED_FOR_PREMIUM_LITE = -1
                    } else if (TorleLioAppSharePref.BLOCK_WINDOW_CUSTOM_MESSAGE == CommonUtils.appName) {
                        TorleLioAppSharePref.SWITCH_SELECTED_FOR_PREMIUM_LITE = -1
                    }
                }

                SWITCH_APP_LOCK_CARD.value -> {
                    if (TorleLioAppSharePref.PATTERN_LOCK_PASSWORD.isEmpty()) {
                        TorleLioAppSharePref.SWITCH_SELECTED_FOR_PREMIUM_LITE = -1
                    }
                }
            }
            // -1 means no switch holds the slot, so the requested one takes it. A different switch
            // already held blocks the request and leaves the stored value unchanged.
            if (TorleLioAppSharePref.SWITCH_SELECTED_FOR_PREMIUM_LITE == -1 || TorleLioAppSharePref.SWITCH_SELECTED_FOR_PREMIUM_LITE == selectedSwitch) {
                TorleLioAppSharePref.SWITCH_SELECTED_FOR_PREMIUM_LITE = selectedSwitch
                return true
            } else {
                return false
            }
        }

        override fun create(
            viewModelContext : ViewModelContext ,
            state : SwitchPageState ,
        ) : SwitchPageViewModel {
            // Koin's inject returns lazy delegates, and reading value below resolves them. Each
            // view model gets its own new SwitchRepository.
            val apiWithCallsParams = viewModelContext.activity.inject<TorleLioApiService>()
            val blockerApi = viewModelContext.activity.inject<TorleLioApiCalls>()
            val switchPageDataRepository = SwitchRepository()

            return SwitchPageViewModel(
                initialState = state ,
                apiWithParamsCalls = apiWithCallsParams.value ,
                torleLioApiCalls = blockerApi.value ,
                torleLioSwitchPageDataRepository = switchPageDataRepository
            )
        }
    }

    /**
     * Builds the whole card list from the current preferences on the IO dispatcher and stores it
     * in switchPageDataList as an Async value. Sections come in this order: the blocking title,
     * the accessibility card while the service is off, the block count, the main toggles, the
     * block-settings title, and the grid of advanced toggles. Each call rebuilds every card, so it
     * also refreshes cards after a stored value changes.
     */
    fun getNewSwitchPageDataModelList() {
        suspend {

           val appContext = torleLioSwitchPageDataRepository.context
            val models = arrayListOf<Pair<CardLayout , List<SwitchPageDataModel>>>()

            // CATEGORY: Blocking
            val blockingTitle = appContext.getString(R.string.filter_experience)
            models.add(
                CardLayout.TITLE_SECTION_BLOCKING to arrayListOf(
                    SwitchPageDataModel(title = blockingTitle)
                )
            )

            // CATEGORY: Accessibility Status
            if (!CommonUtils.isAccessibilityServiceEnabled()) {
                val accessibilityTitle = appContext.getString(R.string.accessibility)
                val accessibilitySubtitle = appContext.getString(R.string.blocker_x_needs_permission_to_detect_when_you_click_any_website_and_prompt_you_to_spend_productive_time)
                val accessibilityEnabled = CommonUtils.isAccessibilityServiceEnabled()
                val infoImageId = (if (CommonUtils.isAccessibilityServiceEnabled()) R.drawable.done else R.drawable.ic_protection)
                models.add(
                    CardLayout.SINGLE_CARD_BLOCKING to arrayListOf(
                        SwitchPageDataModel(
                            ACCESSIBILITY_STATUS_CARD ,
                            accessibilityTitle ,
                            accessibilitySubtitle ,
                            accessibilityEnabled ,
                            false ,
                            infoImageId = infoImageId ,
                            isDeauthMode = false
                        )
                    )
                )
            }

            // CATEGORY: Block count
            val countTitle = appContext.getString(R.string.block_screen_streak)
            // The subtitle is the stored block count shown as text.
            val countSubtitle = TorleLioAppSharePref.BLOCK_COUNT.toString()
            models.add(
                CardLayout.SINGLE_CARD_BLOCKING to arrayListOf(
                    SwitchPageDataModel(BLOCK_SCREEN_COUNT_CARD , title =  countTitle , subtitle = countSubtitle , isDeauthMode = false )
                )
            )


            // CATEGORY: Main toggles
            val mainToggles = mutableListOf<SwitchPageDataModel>()

            // There are three cases. With no subscription and inside the trial window, the title
            // shows the hours left of a 24-hour window. With no subscription and outside the
            // window, it shows the daily block-screen limit. With an active subscription, it shows
            // only the plain title.
            var heroTitle = if (!EvviRoLogic.isSubscriptionActive() && EvviRoLogic.isWithinTrialWindow()) {
                val limitData = DailyLimitRepository.getDailyBlockScreenLimitData()
                // Start of the 24-hour window: account creation time, else the stored first use
                val firstTimeCalling = CommonUtils.currentUser?.metadata?.creationTimestamp ?: limitData.firstTimeCalling
                // The hours are counted by integer division, so partial hours are dropped.
                // Example: 5.5 hours elapsed is 19,800,000 ms; divided by 3,600,000 that gives 5,
                // so the text shows 19 hours more.
                appContext.getString(R.string.turn_on_blocking) + "\n\n" + appContext.getString(R.string.block_screen_will_be_blocked) + " " + (24 - (System.currentTimeMillis() - firstTimeCalling) / (60 * 60 * 1000)) + " " + appContext.getString(R.string.hours_more)
            } else if (!EvviRoLogic.isSubscriptionActive() && !EvviRoLogic.isWithinTrialWindow()) {
                appContext.getString(R.string.turn_on_blocking) + "\n\n" + appContext.getString(R.string.max_block_screen_reached_tap_upgrade_active) + " " + DailyLimitRepository.getDailyBlockScreenLimitData().evviRoDailyLimit + " " + appContext.getString(R.string.block_screens_per_day)

            } else {
                appContext.getString(R.string.turn_on_blocking)
            }
            mainToggles.add(
                SwitchPageDataModel(
                    SWITCH_HEART_CARD ,
                    heroTitle ,
                    appContext.getString(R.string.block_adult_content) ,
                    TorleLioAppSharePref.BLOCK_ADULT ,
                    false ,
                    infoImageId = (if (TorleLioAppSharePref.BLOCK_ADULT) R.drawable.done else R.drawable.ic_protection) ,
                    isDeauthMode = false
                )
            )
            // The partner preference picks the long-sentences or time-delay label; otherwise a
            // stored partner value is Base64-decoded when one is set, else nothing is added. If
            // anything inside runCatching throws, the detail stays empty and the text is just the
            // partner-on line followed by two line breaks.
            var buddyDescription = ""
            if (TorleLioAppSharePref.ASK_ACCESS_CODE) {
                val partnerOnText = appContext.getString(R.string.accountability_partner_is_on)
                runCatching {
                    buddyDescription = appContext.getString(R.string.accountability_partner_) + " : " + (if (TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE == "longSentences") BlockerApplication.appContext.getString(R.string.long_sentences_) else if (TorleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE == "timeDelay") BlockerApplication.appContext.getString(R.string.time_delay_) else if (TorleLioAppSharePref.FRIENDEMAIL_SECRET.length > 0) CommonUtils.decodeBase64(TorleLioAppSharePref.FRIENDEMAIL_SECRET) else "")
                }
                buddyDescription = partnerOnText + "\n\n" + buddyDescription

            } else {
                buddyDescription = appContext.getString(R.string.turn_on_accountability_partner)

            }

            mainToggles.add(
                SwitchPageDataModel(
                    SWITCH_ACCOUNTABILITY_PARTNER_CARD ,
                    buddyDescription ,
                    appContext.getString(R.string.enable_online_friend) ,
                    TorleLioAppSharePref.ASK_ACCESS_CODE ,
                    true ,
                    infoImageId = (if (TorleLioAppSharePref.ASK_ACCESS_CODE) R.drawable.ic_partner2 else R.drawable.ic_partner2_off) ,
                    isDeauthMode = false
                )
            )
            // The blocking switch and the partner switch share one SINGLE_CARD_BLOCKING section.
            models.add(
                CardLayout.SINGLE_CARD_BLOCKING to mainToggles
            )

            // CATEGORY: Block settings
            models.add(
                CardLayout.TITLE_SECTION_BLOCK_SETTING to arrayListOf(SwitchPageDataModel(title =  appContext.getString(R.string.accounts_))
                )
            )

            // CATEGORY: Advanced toggles
            val advancedToggles = mutableListOf<SwitchPageDataModel>()
            // VPN
            advancedToggles.add(
                SwitchPageDataModel(
                    SWITCH_VPN_CARD ,
                    appContext.getString(R.string.vpn_) ,
                    appContext.getString(R.string.vpn_description) ,
                    TorleLioAppSharePref.IS_VPN_SWITCH_ON ,
                    true ,
                    infoImageId = (if (TorleLioAppSharePref.IS_VPN_SWITCH_ON) R.drawable.ic_vpn_on else R.drawable.ic_vpn_off) ,
                    isDeauthMode = false
                )
            )

            // Daily report to the partner (its page holds the switch)
            advancedToggles.add(
                SwitchPageDataModel(
                    SWITCH_DAILY_REPORT_CARD ,
                    appContext.getString(R.string.daily_report) ,
                    appContext.getString(R.string.send_daily_report) ,
                    TorleLioAppSharePref.SEND_REPORT_SWITCH_STATUS ,
                    true ,
                    isDeauthMode = true
                )
            )

            // Browser
            advancedToggles.add(
                SwitchPageDataModel(
                    SWITCH_UNSUPPORTED_BROWSER_CARD ,
                    appContext.getString(R.string.turn_on_unsupported_browser_block) ,
                    appContext.getString(R.string.unsupported_browsers_resist_from_accessibility_detection_so_to_block_i_use_url_monitoring) ,
                    TorleLioAppSharePref.IS_UNSUPPORETED_BORSER_BLOCK_ON ,
                    false ,
                    cardInfoMessage = appContext.getString(R.string.unsupported_browser_info_subtitle) ,
                    infoImageId = (if (TorleLioAppSharePref.IS_UNSUPPORETED_BORSER_BLOCK_ON) R.drawable.ic_unsupported_browser_on else R.drawable.ic_unsupported_browser_off) ,
                    isDeauthMode = false
                )
            )

            // Image Blocking
            advancedToggles.add(
                SwitchPageDataModel(
                    SWITCH_BLOCK_IMAGE_VIDEO_CARD ,
                    appContext.getString(R.string.block_images_and_videos_on_search_instant) ,
                    appContext.getString(R.string.search_post_and_media_will_switched_on) ,
                    TorleLioAppSharePref.SS_PREVENT_IMAGE_VIDEO_SWITCH_ON ,
                    false ,
                    infoImageId = (if (TorleLioAppSharePref.SS_PREVENT_IMAGE_VIDEO_SWITCH_ON) R.drawable.ic_image_video_on else R.drawable.ic_image_video_off) ,
                    isDeauthMode = false
                )
            )

            // Safe search without VPN
            advancedToggles.add(
                SwitchPageDataModel(
                    SWITCH_SEARCH_RESULT_FILTER_CARD ,
                    appContext.getString(R.string.vpn_safe_search) ,
                    appContext.getString(R.string.block_popups_blur_explicit_images_on_google) ,
                    TorleLioAppSharePref.IS_NO_VPN_SAFE_SEARCH_ON ,
                    false ,
                    infoImageId = (if (TorleLioAppSharePref.IS_NO_VPN_SAFE_SEARCH_ON) R.drawable.ic_safe_search_on else R.drawable.ic_safe_search_off) ,
                    isDeauthMode = false
                )
            )

            // Prevent-uninstall shows as on exactly when BIND_ADMIN is set, the same flag
            // resolveSelectedSwitch checks first.
            advancedToggles.add(
                SwitchPageDataModel(
                    SWITCH_PREVENT_UNINSTALL_CARD ,
                    appContext.getString(R.string.prevent_uninstalling_) ,
                    appContext.getString(R.string.prevent_user_from_uninstalling_the_app) ,
                    TorleLioAppSharePref.BIND_ADMIN ,
                    false ,
                    infoImageId = (if (TorleLioAppSharePref.BIND_ADMIN) R.drawable.ic_prevent_uninstall_on else R.drawable.ic_prevent_uninstall_off) ,
                    isDeauthMode = true
                )
            )

            // The pattern lock counts as on whenever any pattern password is stored. The in-app
            // browser card below checks the saved website data for an in-app browser rule, once
            // for its state and once for its icon.
            advancedToggles.add(
                SwitchPageDataModel(
                    SWITCH_APP_LOCK_CARD ,
                    appContext.getString(R.string.pattern_lock) ,
                    appContext.getString(R.string.restrict_pattern_access_to_the_blocker_x_app_allowing_only_your_access_) ,
                    TorleLioAppSharePref.PATTERN_LOCK_PASSWORD.length > 0 ,
                    false ,
                    infoImageId = (if (TorleLioAppSharePref.PATTERN_LOCK_PASSWORD.length > 0) R.drawable.ic_pattern_lock_on else R.drawable.ic_pattern_lock_off) ,
                    isDeauthMode = true
                )
            )
            // In-app browser blocking
            advancedToggles.add(
                SwitchPageDataModel(
                    SWITCH_IN_APP_BROWSER_BLOCKING ,
                    appContext.getString(R.string.in_app_browser_blocking) ,
                    appContext.getString(R.string.manage_isolated_browser_data_for_any_app_to_keep_your_search_logs_clear) ,
                    WebsiteDataLoader
                        .loadWebsiteData(TorleLioAppSharePref , CommonUtils , NewGetWordActionApiResponse::class.java)
                        ?.data?.find { it?.type == FilterOption.TYPE_IN_APP_BROWSER.value } != null ,
                    true ,
                    infoImageId = (if (WebsiteDataLoader.loadWebsiteData(TorleLioAppSharePref , CommonUtils , NewGetWordActionApiResponse::class.java)
                            ?.data?.find { it?.type == FilterOption.TYPE_IN_APP_BROWSER.value } != null
                    ) R.drawable.ic_in_app_browser_on else R.drawable.ic_in_app_browser_off) ,
                    isDeauthMode = true
                )
            )

            // The custom message and redirect cards count as on whenever the stored value differs
            // from its default, the app name or the Google domain. updateItemValue and
            // onSwitchToggled use the same comparisons for the status they send.
            advancedToggles.add(
                SwitchPageDataModel(
                    CUSTOM_MESSAGE_ON_BW_CARD ,
                    appContext.getString(R.string.custom_block_message) ,
                    appContext.getString(R.string.customize_the_content_of_the_block_message_instead_of_default_message) ,
                    TorleLioAppSharePref.BLOCK_WINDOW_CUSTOM_MESSAGE != CommonUtils.appName ,
                    true ,
                    infoImageId = (if (TorleLioAppSharePref.BLOCK_WINDOW_CUSTOM_MESSAGE != CommonUtils.appName) R.drawable.ic_custom_message_on else R.drawable.ic_custom_message_off) ,
                    isDeauthMode = true
                )
            )
            advancedToggles.add(
                SwitchPageDataModel(
                    REDIRECT_URL_CARD ,
                    appContext.getString(R.string.redirect_url) ,
                    appContext.getString(R.string.redirect_to_provided_url_instead_of_loading_google_search) ,
                    TorleLioAppSharePref.REDIRECT_CUSTOM_URL != CommonUtils.googleDomain ,
                    true ,
                    infoImageId = (if (TorleLioAppSharePref.REDIRECT_CUSTOM_URL != CommonUtils.googleDomain) R.drawable.ic_redirect_url_on else R.drawable.ic_redirect_url_off) ,
                    isDeauthMode = true
                )
            )
            // All advanced cards go into a single two-column grid section.
            models.add(
                CardLayout.TWO_GRID_CARD_BLOCK_SETTING to advancedToggles
            )

            // This list becomes the Success value; an exception while building it makes the state
            // Fail instead.
            models
        }.execute(Dispatchers.IO) { copy(switchPageDataList = it) }
    }

    fun onSwitchToggled(
        selectedItem : SwitchPageDataModel ,
        firebaseEventName : String? ,
    ) {
        // A null isSwitchOn counts as off, so the request turns the switch on.
        val newSwitchValue = !(selectedItem.isSwitchOn ?: false)
        // The redirect card sends its cardInfoMessage as the custom text; every other card sends
        // the event name passed in.
        val customMessage = if (selectedItem.viewType == REDIRECT_URL_CARD) selectedItem.cardInfoMessage else firebaseEventName
        // A URL typed on the redirect card is stored here; it switches the card on, or off when it
        // is the default Google domain.
        val redirectUrl = selectedItem.redirectUrl
        // A typed URL takes its own path. It is stored, reported as on unless it equals the Google
        // domain, and the clicked card is cleared. The return skips the plain toggle below, so no
        // flipped value is sent for it.
        if (selectedItem.viewType == REDIRECT_URL_CARD && redirectUrl != null) {
            TorleLioAppSharePref.REDIRECT_CUSTOM_URL = redirectUrl
            torleLioSwitchPageDataRepository.setPrefAndFirebaseValueStatus(
                viewModelScope, redirectUrl != CommonUtils.googleDomain, "bwRedirectUrl", redirectUrl
            )
            updateSelectedModel(null)
            return
        }

        // Types without a name here, such as the daily report, pattern lock and in-app browser
        // cards, are sent with an empty preference name.
        val internalPrefName = when (selectedItem.viewType) {
            SWITCH_HEART_CARD -> "swHeart"
            SWITCH_UNSUPPORTED_BROWSER_CARD -> "swUnSupportedBrowsers"
            SWITCH_BLOCK_IMAGE_VIDEO_CARD -> "swImageVideoSearch"
            SWITCH_SEARCH_RESULT_FILTER_CARD -> "swNoVpnSafeSearch"
            SWITCH_PREVENT_UNINSTALL_CARD -> "swPreventUninstall"
            SWITCH_BLOCK_NOTIFICATION_DRAWER_CARD -> "swBlockNotificationArea"
            SWITCH_BLOCK_NEW_INSTALL_APP_CARD -> "swNewInstallApp"
            CUSTOM_MESSAGE_ON_BW_CARD -> "bwCustomMessage"
            REDIRECT_URL_CARD -> "bwRedirectUrl"
            SWITCH_ACCOUNTABILITY_PARTNER_CARD -> "swAccountabilityPartner"
            SWITCH_VPN_CARD -> "swVpn"
            else -> ""
        }
        torleLioSwitchPageDataRepository.setPrefAndFirebaseValueStatus(
            scope = viewModelScope ,
            switchStatus = newSwitchValue ,
            internalPrefName = internalPrefName ,
            customTextMessage = customMessage
        )
    }

    /**
     * Sets the card the UI treats as clicked; passing null clears it.
     */
    fun updateSelectedModel(model : SwitchPageDataModel?) {
        setState {
            copy(
                clickedSwitchData = model
            )
        }
    }

    fun updatePanicButtonState() {
        // HELP_ME_SELECTED_TIME holds the minutes picked for a panic period. It is turned into an
        // end time once and then reset to 0, so later calls don't push the end further out.
        // Example: 30 minutes gives now plus 1,800,000 ms, and a call ten minutes later starts a
        // countdown of about 1,200,000 ms.
        if (TorleLioAppSharePref.HELP_ME_SELECTED_TIME != 0) {
            TorleLioAppSharePref.PANIC_BUTTON_TIMER_START_TIME = DateTime().plusMinutes(TorleLioAppSharePref.HELP_ME_SELECTED_TIME).millis
            TorleLioAppSharePref.HELP_ME_SELECTED_TIME = 0
        }
        // PANIC_BUTTON_TIMER_START_TIME is read as the instant the panic period ends. Once that
        // instant has passed, including when the value is still 0, the panic status goes off and
        // any countdown stops.
        if (DateTime().isAfter(TorleLioAppSharePref.PANIC_BUTTON_TIMER_START_TIME)) {

            TorleLioAppSharePref.PANIC_BUTTON_STATUS = false
            if (panicTimer != null) {
                panicTimer!!.cancel()
                panicTimer = null
            }
        } else {
            TorleLioAppSharePref.PANIC_BUTTON_STATUS = true

            // The old countdown is cancelled before a new one starts, so two countdowns never
            // update the same state.
            if (panicTimer != null) {
                panicTimer!!.cancel()
                panicTimer = null
            }

            val millisUntilFinish = TorleLioAppSharePref.PANIC_BUTTON_TIMER_START_TIME - DateTime().millis
            panicTimer = SwitchPageCountdown(this , millisUntilFinish).apply { start() }

            // The home-screen widget's countdown is set up as well; if its timer is still null,
            // the start call is skipped.
            SolmeDexAppWidget.startPanicTimer()
            SolmeDexAppWidget.timer?.start()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The countdown was given this view model, so cancelling it here stops it from updating
        // state after the view model is cleared.
        if (panicTimer != null) {
            panicTimer!!.cancel()
            panicTimer = null
        }
    }

    fun sendInstructionMail() {
        suspend {
            // The result is true only when the response has a body whose status is "success". A
            // missing body or any other status gives false, and a thrown error reaches
            // instructionMailSent as Fail.
            apiWithParamsCalls.sendAccessibilityEmail(
                AccessibilityEmailParams(type = BlockerScreenType.INSTALL_INSTRUCTIONS.value)
            ).body()?.status == "success"

        }.execute(Dispatchers.IO) {
            copy(
                instructionMailSent = it
            )
        }
    }

    /** Shows the block-me countdown in its long form (more than an hour left). */
    fun showLongCountdown(millisUntilFinished: Long) {
        // Each of these setters passes a prebuilt reducer from the state package to setState, so
        // the actual state change is defined in that reducer.
        setState(LongCountdownStateLambda(millisUntilFinished))
    }

    /** Shows the block-me countdown in its short form (an hour or less left). */
    fun showShortCountdown(millisUntilFinished: Long) {
        setState(ShortCountdownStateLambda(millisUntilFinished))
    }

    /** Puts the block-me button's own label back when the countdown ends. */
    fun clearCountdown() {
        setState(ClearCountdownStateLambda)
    }

    /** Marks the partner / time-delay request as running. */
    fun markResultLoading() {
        setState(ClearEventStateLambda)
    }

    /** Stores the (title, description) result of a partner / time-delay request. */
    fun setResult(pair: Pair<*, *>) {
        setState(WrapPairStateLambda(pair))
    }

    /** Forgets the instruction-mail result once its dialog or toast has been shown. */
    fun resetInstructionMailState() {
        setState(ResetLoadingStateLambda)
    }

    /** Forgets the partner / time-delay request result once its alert has been shown. */
    fun resetSecondaryState() {
        setState(ResetSecondaryStateLambda)
    }

    /** Shows the premium (true) or the free (false) cards of the block-setting section. */
    fun setPremiumSectionActive(enabled: Boolean) {
        setState(SetFlagStateLambda(enabled))
    }

    /**
     * Sends a protected switch change through the gate: a request to the partner, or a time-delay
     * session with its alarm. The switch itself stays as it is.
     */
    fun requestPartnerOrTimeDelay(model: SwitchPageDataModel, type: PartnerSentenceType) {
        // withState reads the current state and hands it to ShowCardLambda together with this view
        // model, the model and the type.
        withState(ShowCardLambda(this, model, type))
    }

    /** Mirrors a newly stored block-window message to the backend and refreshes the cards. */
    fun updateItemValue(model: SwitchPageDataModel, value: String) {
        // The status is sent as on whenever the message differs from the app name. The card list
        // is then rebuilt so the custom-message card shows the new value.
        torleLioSwitchPageDataRepository.setPrefAndFirebaseValueStatus(
            viewModelScope, value != CommonUtils.appName, "bwCustomMessage", value
        )
        getNewSwitchPageDataModelList()
    }
}
