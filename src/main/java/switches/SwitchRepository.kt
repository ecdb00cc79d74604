package switches

import android.content.Context
import app.blocker.prompts.CommonUtils
import app.model.enums2.SettingKey
import belderel.TorleLioApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.mainTorleLioSwitchesPage.data.SetSwitchApiParam
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * Stores a blocking switch in the preferences and mirrors it to the backend. Switch keys start
 * with "sw" ("swHeart", "swVpn", ...); the other keys are the [SettingKey] values, whose
 * preference the caller has already written.
 */
class SwitchRepository : KoinComponent {

    val context: Context
        get() = BlockerApplication.getAppContext()

    /**
     * The preference is written at once; the backend call runs on IO in [scope]. An empty key
     * (a card without a switch preference) changes nothing.
     */
    fun setPrefAndFirebaseValueStatus(
        scope: CoroutineScope,
        switchStatus: Boolean,
        internalPrefName: String,
        customTextMessage: String?
    ) {
        if (internalPrefName.isEmpty()) return
        setPref(switchStatus, internalPrefName)
        val param = if (internalPrefName.startsWith(SWITCH_PREFIX)) {
            SetSwitchApiParam(
                type = SettingKey.SWITCH.value,
                switchId = internalPrefName,
                message = customTextMessage,
                status = switchStatus
            )
        } else if (internalPrefName == SettingKey.ACCOUNTABILITY_PARTNER_USE_APP_TYPE.value) {
            SetSwitchApiParam(type = internalPrefName, partnerUseTypeStatus = switchStatus)
        } else {
            SetSwitchApiParam(type = internalPrefName, message = customTextMessage, status = switchStatus)
        }
        send(scope, param)
    }

    /** Records a read article (its link) for the [SettingKey.ARTICLE_READ_COUNT] setting. */
    fun sendArticleStatus(scope: CoroutineScope, status: Boolean, type: String, article: String) {
        send(scope, SetSwitchApiParam(type = type, article = article, status = status))
    }

    /**
     * Switching a block-window text off restores its default (Google for the redirect URL, the app
     * name for the message); a new text is stored by the screen that asks for it.
     */
    private fun setPref(status: Boolean, key: String) {
        TorleLioAppSharePref.apply {
            when (key) {
                "swHeart" -> BLOCK_ADULT = status
                "swPreventUninstall" -> BIND_ADMIN = status
                "swPreventUninstallOneDay" -> ONE_DAY_BIND_ADMIN = status
                "swAccountabilityPartner" -> ASK_ACCESS_CODE = status
                "swVpn" -> IS_VPN_SWITCH_ON = status
                "swNoVpnSafeSearch" -> IS_NO_VPN_SAFE_SEARCH_ON = status
                "swInAppBrowserBlocking" -> IN_APP_BROWSER_BLOCKING_SWITCH_STATUS = status
                "swImageVideoSearch" -> SS_PREVENT_IMAGE_VIDEO_SWITCH_ON = status
                "swUnSupportedBrowsers" -> IS_UNSUPPORETED_BORSER_BLOCK_ON = status
                "swNewInstallApp" -> NEW_INSTALLED_APP_BLOCK_SWITCH_ON = status
                "swSendReport" -> SEND_REPORT_SWITCH_STATUS = status
                "swBlockNotificationArea" -> BLOCK_NOTIFICATION_AREA_SW_STATUS = status
                SettingKey.BW_REDIRECT_URL.value -> if (!status) REDIRECT_CUSTOM_URL = CommonUtils.googleDomain
                SettingKey.BW_CUSTOM_MESSAGE.value -> if (!status) BLOCK_WINDOW_CUSTOM_MESSAGE = CommonUtils.appName
                else -> {}
            }
        }
    }

    /** Only a signed-in user has a backend record; failures are logged and dropped. */
    private fun send(scope: CoroutineScope, param: SetSwitchApiParam) {
        if (param.uid == null) return
        scope.launch(Dispatchers.IO) {
            try {
                val response = get<TorleLioApiService>().setSwitch(param)
                if (!response.isSuccessful) {
                    AppLogger.log("setSwitch ${param.type} ${param.switchId} ==>> ${response.code()}")
                }
            } catch (e: Exception) {
                AppLogger.logError(e)
            }
        }
    }

    private companion object {
        const val SWITCH_PREFIX = "sw"
    }
}
