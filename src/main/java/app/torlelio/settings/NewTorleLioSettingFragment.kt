/*
 * Hosts the Compose settings list and acts as its click listener, turning numeric item and social
 * ids into navigation, sharing, analytics events and partner-disconnect flows. Every handled id
 * logs a page-click event first, then starts an activity, swaps in a child fragment or runs the
 * disconnect path. The disconnect path reads flags from the shared preference object to choose
 * between a blocking toast, a long-sentence dialog, an access code request and the disconnect
 * dialog. Replies come back through AccessCodeResendCallback and SignInStateCallback, which hold
 * this fragment and use its view model and API instance.
 */
package app.torlelio.settings

import app.analytics.AnalyticsLogger
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import appcontext.AppContextProvider
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.google.gson.Gson
import app.ui.binding.ComposeFrameBindingBase2
import accountability.dialogs.LongSentenceDialog as ActionDialog
import app.auth.OpenPurpose
import belderel.TorleLioApiCalls
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.WebActivity
import org.syretec.torlelio.features.newAccountSetting.NewMyAccountSettingActivity
import org.syretec.torlelio.features.newTorleLioSettingActivity.NewTorleLioSettingViewModel
import org.syretec.torlelio.features.notificationEmailShowConfig.notificaitonEmailConfig.NotificationEmailConfigFragment
import org.syretec.torlelio.features.signInSignUpPage.SignInSignUpGlobalActivity
import org.syretec.torlelio.model.AccessCodeRequestDataModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import app.navigation.openInstagramLink
import app.navigation.openYoutubeLink
import splitties.bundle.putExtras
import app.theme2.AccentSwitcher.renderAccentSwitcher
import timber.log.Timber
import app.blocker.prompts.CommonUtils as AppUtils
import app.blocker.prompts.DialogHelper as DialogUtils
import app.toast.makeToastFromRes
import app.toast.makeToast

/**
 * Item ids from the settings list are 1 to 5 and social ids are 10 to 14. Any other id, including
 * null, does nothing.
 */
class NewTorleLioSettingFragment : Fragment(), NewTorleLioSettingListener, MavericksView {

    /**
     * Shared with the callback classes: requests set loading to true just before sending, and the
     * reply callbacks set it back to false.
     */
    val viewModel: NewTorleLioSettingViewModel by fragmentViewModel()
    /**
     * Kept across view recreation, because onCreateView inflates only while this is null, so a
     * returning view reuses the same root.
     */
    private var binding: ComposeFrameBindingBase2? = null
    /**
     * Used by SignInStateCallback to send the partner request, while the access code request in
     * onItemClick goes through the class-level call.
     */
    val accessCodeApi = TorleLioApiCalls()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        if (binding == null) {
            binding = ComposeFrameBindingBase2.inflate(inflater, container, false)
        }

        binding.let {
            // Content is set on every onCreateView call and passes this fragment, which implements
            // the listener, into SettingsContent so clicks reach onItemClick and
            // onSocialMediaClick.
            it?.composeView?.setContent {
                renderAccentSwitcher(false, null) {
                    SettingsContent(this)
                }
            }
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * Finishes the whole host activity rather than popping a fragment off the back stack.
     */
    override fun onBackPressed() {
        requireActivity().finish()
    }

    override fun onItemClick(integer: Int?) {
        if (integer == 1) {
            AnalyticsLogger.logPageClick(
                    "SettingPage",
                    "NewTorleLioSettingActivity",
                    "my_account"
            )
            val intent = Intent(activity, NewMyAccountSettingActivity::class.java)
            startActivity(intent)
        } else if (integer == 2) {
            AnalyticsLogger.logPageClick(
                    "SettingPage",
                    "NewTorleLioSettingActivity",
                    "share"
            )
            // ACTION_SEND with text/plain lets any sharing app receive the subject and body, and
            // the chooser lists every match each time.
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.str_share_title_subject))
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.str_share_body_text_two))
            startActivity(Intent.createChooser(intent, "Share via"))
        } else if (integer == 3) {
            AnalyticsLogger.logPageClick(
                    "SettingPage",
                    "NewTorleLioSettingActivity",
                    "credit"
            )
            // The base context is not an activity, so both launches below add
            // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting from such a context.
            val context = requireActivity().baseContext
            try {
                val uri =
                        Uri.parse("https://www.vendor.example/animation-credits/")
                // Pinned to the Chrome package, so if that app is missing startActivity throws and
                // the catch opens the same page in WebActivity.
                val customTabsIntent: Intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    putExtra("com.android.browser.application_id", "com.android.chrome")
                    putExtra("create_new_tab", false)
                    putExtra("new_window", false)
                    putExtra("skip_tab_queue", false)
                    setPackage("com.android.chrome")
                    addCategory(android.content.Intent.CATEGORY_BROWSABLE)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(customTabsIntent)
            } catch (e: java.lang.Exception) {
                Timber.e(e)
                // Fall back to the in-app web view when Chrome can't open the page
                val intent = Intent(context, WebActivity::class.java)
                // The flags are set inside the extras block, so the fallback starts as a new task
                // that clears the task it lands in.
                intent.putExtras(WebActivity.ArgumentsHolder) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    openPurposeType = 7
                    customUrl = "https://www.vendor.example/animation-credits/"
                }
                context.startActivity(intent)
            }
        } else if (integer == 4) {
            AnalyticsLogger.logPageClick(
                    "SettingPage",
                    "NewTorleLioSettingActivity",
                    "signout"
            )
            val torleLioAppSharePref = TorleLioAppSharePref
            // The first check wins: with SUB_STATUS false and ONE_DAY_BIND_ADMIN true, only a
            // toast is shown, whatever the flow preference holds.
            if (torleLioAppSharePref.SUB_STATUS == false && torleLioAppSharePref.ONE_DAY_BIND_ADMIN) {
                makeToastFromRes(
                        R.string.str_one_day_not_disconnect_apps,
                        context ?: AppContextProvider.get(), Toast.LENGTH_SHORT
                ).show()
            } else if (torleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE == "longSentences") {
                // For "longSentences", the disconnect check runs only when ActionDialog with type
                // 11 invokes this listener.
                val dialogClickListener = {
                    showConnectionDialog(requireActivity())
                }
                ActionDialog(
                        requireActivity(), 11,
                        dialogClickListener
                ).show()
            } else if (torleLioAppSharePref.ACCESSIBILITY_PARTNER_OWN_FLOW_PREFERENCE == "timeDelay") {
                // The time-delay flow needs a signed-in user, and without one the user is sent to
                // the sign-in screen instead.
                val currentUser = AppUtils.getCurrentUser()
                if (currentUser != null) {
                    // ASK_ACCESS_CODE is compared to true and to false explicitly, and any other
                    // value falls through to the final toast.
                    if (torleLioAppSharePref.ASK_ACCESS_CODE == true) {
                        val requestName: String =
                                getString(R.string.str_desc_request_access_code)
                        val requestType: String =
                                getString(R.string.str_request_access_code)
                        makeToast(
                                context ?: AppContextProvider.get(),
                                getString(R.string.str_connect_one_time_code),
                                Toast.LENGTH_SHORT
                        ).show()
                        // Serialized to JSON with Gson and passed as the request's encrypted data
                        // argument.
                        val encryptData =
                                Gson().toJson(AccessCodeRequestDataModel(10, "", "", ""))
                        // Loading turns on here, and AccessCodeResendCallback turns it off when
                        // the reply arrives, on success or failure.
                        viewModel.updateLoading(true)
                        TorleLioApiCalls.sendAccessCodeRequest(
                                requestType, requestName, encryptData,
                                AccessCodeResendCallback(
                                        this@NewTorleLioSettingFragment,
                                        requestType,
                                        requestName
                                )
                        )
                    } else if (torleLioAppSharePref.ASK_ACCESS_CODE == false) {
                        makeToastFromRes(
                                R.string.str_connect_access_code,
                                context ?: AppContextProvider.get(), Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        makeToastFromRes(
                                R.string.str_request_access_code_active,
                                context ?: AppContextProvider.get(), Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    makeToastFromRes(
                            R.string.str_please_sign_in_your_account,
                            context ?: AppContextProvider.get(), Toast.LENGTH_SHORT
                    ).show()
                    // OpenFromHolder marks that the sign-in screen was opened for login or signup.
                    val intent = Intent(activity, SignInSignUpGlobalActivity::class.java)
                    intent.putExtras(SignInSignUpGlobalActivity.OpenFromHolder) {
                        openFrom = OpenPurpose.OPEN_PURPOSE_LOGIN_SIGNUP
                    }
                    startActivity(intent)
                }
            } else {
                // Any other flow preference, including an empty one, goes straight to the
                // disconnect check.
                showConnectionDialog(requireActivity())
            }
        } else if (integer == 5) {
            // Unlike ids 1 to 3, this stays inside the host activity by replacing the container
            // view rather than starting an activity.
            AnalyticsLogger.logPageClick(
                    "SettingPage",
                    "NewTorleLioSettingActivity",
                    "notification_email_config"
            )
            // Shown over the settings list; its back arrow returns to the list.
            parentFragmentManager.beginTransaction()
                    .replace(R.id.container, NotificationEmailConfigFragment(), "NotificationEmailConfigFragment")
                    .addToBackStack("NotificationEmailConfigFragment")
                    .commit()
        }
    }

    /**
     * Offers disconnecting only when no chat connection thread id is stored, and otherwise shows a
     * toast. The dialog's result goes to SignInStateCallback, which then chooses between signing
     * out and sending an access code request.
     */
    private fun showConnectionDialog(activity: FragmentActivity) {
        if (TorleLioAppSharePref.CHAT_OTO_CONNECTION_THREAD_ID.isEmpty()) {
            val connectionListener = SignInStateCallback(this)
            DialogUtils.showDisconnectPartnerDialog(activity, connectionListener)
        } else {
            makeToastFromRes(
                    R.string.str_disconnect_with_you_connected,
                    context ?: AppContextProvider.get(), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Ids 10 and 11 go through the navigation helpers, while 12 to 14 fire a plain ACTION_VIEW and
     * log ActivityNotFoundException when no app handles it. Analytics is logged before each
     * launch, so a failed launch is still counted.
     */
    override fun onSocialMediaClick(integer: Int?) {
        if (integer == 10) {
            AnalyticsLogger.logPageClick(
                    "SettingPage",
                    "NewTorleLioSettingActivity",
                    "instafollow"
            )

            openInstagramLink(requireActivity(), "https://www.instagram.com/example_app/")
        } else if (integer == 11) {
            AnalyticsLogger.logPageClick(
                    "SettingPage",
                    "NewTorleLioSettingActivity",
                    "youtubefollow"
            )
            openYoutubeLink(requireActivity(), "https://www.youtube.com/channel/EXAMPLE_CHANNEL", false)
        } else if (integer == 12) {
            try {
                AnalyticsLogger.logPageClick(
                        "SettingPage",
                        "NewTorleLioSettingActivity",
                        "twitterfollow"
                )
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_app")))
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }
        } else if (integer == 13) {
            try {
                AnalyticsLogger.logPageClick(
                        "SettingPage",
                        "NewTorleLioSettingActivity",
                        "facebookfollow"
                )
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example-app-page")))
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }
        } else if (integer == 14) {
            try {
                AnalyticsLogger.logPageClick(
                        "SettingPage",
                        "NewTorleLioSettingActivity",
                        "joinusDiscord"
                )
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://discord.gg/exampleinvite")))
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }
        }
    }

    /**
     * Left empty, so view model state changes trigger no work in this fragment itself.
     */
    override fun invalidate() {}
}
