/*
 * Hosts the account setting screen as a Mavericks fragment whose whole UI is a Compose tree, and
 * passes itself to that tree as its callbacks. onCreateView must run before onViewCreated, because
 * only onCreateView assigns the bindings field. invalidate is empty, so this class never
 * re-renders on state changes itself. The manage-subscription action leads to sign-in, the Google
 * subscription screen, a Stripe customer portal web view, or a toast, depending on login state and
 * stored subscription data.
 */
package app.accountsetting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsLogger
import app.auth.OpenPurpose
import app.blocker.prompts.CommonUtils
import app.blocker.prompts.DialogHelper
import app.theme2.AccentSwitcher
import app.toast.makeToastFromRes
import app.ui.binding.ComposeOnlyBindingBase
import appcontext.AppContextProvider
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import json.JsonConverter
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.ManageSubscriptionFloatingActivity
import org.syretec.torlelio.activities.PaymentWebViewActivity
import org.syretec.torlelio.features.newAccountSetting.NewMyAccountSettingViewModel
import org.syretec.torlelio.features.signInSignUpPage.SignInSignUpGlobalActivity
import org.syretec.torlelio.model.SubscriptionStatusData
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import signInSignUp.TabTextAndActionHandler
import splitties.bundle.with

class NewAccountSettingFragment : Fragment(), MavericksView,
    NewAccountSettingCallbacks {
    /**
     * Scoped to this fragment; SignOutResultHandler reads it from here to dispatch state changes.
     */
    val viewModel: NewMyAccountSettingViewModel by fragmentViewModel()

    lateinit var bindings: ComposeOnlyBindingBase

    override fun showDialog() {
        // The dialog is shown only while the fragment has a context; its callback runs a
        // TabTextAndActionHandler built from this fragment.
        context?.let {
            DialogHelper.showYesNoDialog(
                context = it,
                function = { TabTextAndActionHandler(this, 2)(it) }
            )
        }
    }

    override fun invalidate() { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val value = ComposeOnlyBindingBase.inflate(
            inflater,
            container,
            false
        )
        bindings = value
        val root = value.getRoot()
        return root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val composeView = bindings.composeView
        composeView.setContent {
            AccentSwitcher.renderAccentSwitcher(false, null) {
                // The screen composable receives this fragment as its callbacks object.
                NewAccountSettingScreen(this@NewAccountSettingFragment)
            }
        }
    }

    override fun onManageSubscriptionClick() {
        // The click is logged before any branch. Example: a signed-in user with SUB_STATUS true
        // and stored data whose paymentMethod is "Google" reaches the floating manage-subscription
        // activity, because the match ignores case.
        AnalyticsLogger.logEvent(
            "PurchasePremium",
            AnalyticsLogger.buildClickParams(
                "NewMyAccountSettingActivity",
                "manage_subscription"
            )
        )
        if (CommonUtils.getCurrentUser() == null) {
            // A signed-out user gets a toast, using the app context if the fragment is detached,
            // and the sign-in/sign-up screen opens for login only when a context is available.
            run {
                makeToastFromRes(R.string.please_signin, context ?: AppContextProvider.appContext(), 0).show()
                val context: Context? = context
                if (context != null) {
                    val i = Intent(context, SignInSignUpGlobalActivity::class.java)
                    val doWithExtras = SignInSignUpGlobalActivity.OpenFromHolder
                    // A fresh intent has no extras, so a new bundle is filled and then written
                    // back with replaceExtras.
                    val extras = i.extras ?: Bundle()
                    // The holder writes into the bundle only while it is attached.
                    extras.with(doWithExtras) {
                        doWithExtras.openFrom = OpenPurpose.OPEN_PURPOSE_LOGIN_SIGNUP
                    }
                    i.replaceExtras(extras)
                    context.startActivity(i)
                }
            }
        } else {
            // Only a true SUB_STATUS continues to the stored subscription data; false ends in the
            // no-subscription toast.
            val shouldBypass = TorleLioAppSharePref.SUB_STATUS
            if (shouldBypass) {
                // Empty stored data also counts as no subscription; otherwise it is parsed into
                // SubscriptionStatusData.
                if (TorleLioAppSharePref.SUB_STATUS_DATA.length > 0) {
                    val subscriptionStatusData =
                        JsonConverter().fromJson(SubscriptionStatusData::class.java,
                            TorleLioAppSharePref.SUB_STATUS_DATA)
                    val paymentMethod = subscriptionStatusData.paymentMethod
                    if (paymentMethod.equals("google", ignoreCase = true)) {
                        // Started through the activity, so the result for request code 1639 is
                        // delivered to the activity rather than to this fragment.
                        requireActivity().startActivityForResult(Intent(
                            context,
                            ManageSubscriptionFloatingActivity::class.java
                        ),
                            1639)
                    } else {
                        // Any other payment method goes through the Stripe portal request, and a
                        // missing customer id is sent as an empty string.
                        viewModel.apiCalls.createStripeCustomerPortal(
                            customerId = subscriptionStatusData.stripeCustomerId ?: "",
                            result = { success ->
                                if (success) {
                                    PaymentWebViewActivity.Launcher.launch(
                                        _context = context as Activity,
                                        context = context as Activity,
                                        redirectTo = 2,
                                        requestCode = 999,
                                        allowBack = true,
                                        accountSettingsPage = false
                                    )
                                } else {
                                    val context: Context =
                                        context ?: AppContextProvider.appContext()
                                    makeToastFromRes(R.string.request_failed, context, 0).show()
                                }
                            }
                        )
                    }
                } else {
                    val context: Context = context ?: AppContextProvider.appContext()
                    makeToastFromRes(R.string.no_sub_found, context, 0).show()
                }
            } else {
                run {
                    val context: Context = context ?: AppContextProvider.appContext()
                    makeToastFromRes(R.string.no_sub_found, context, 0).show()
                }
            }
        }
    }

    /**
     * Finishes the host activity when attached, and does nothing once the fragment is detached.
     */
    override fun closeScreen() {
        val activity = activity
        if (activity != null) {
            activity.finish()
        }
    }
}
