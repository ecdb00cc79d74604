/*
 * Hosts a Compose splash screen and, on each Mavericks state update in invalidate, picks one
 * action by fixed priority: a switch-mode dialog, an offline toast, a force-update dialog, an
 * automatic-time dialog, a Firebase dynamic-link sign-in, or else a user-data request. The two
 * dialog fields keep a dialog from being stacked over a visible copy. The dynamicLinkTask field
 * makes the dynamic-link lookup start only once, and onStop clears it unless it succeeded.
 */
package app.splashscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsLogger
import app.auth2.SignInFailureListener
import app.auth2.SignInHandler
import app.blocker.prompts.ButtonLabelOnShowListener
import app.blocker.prompts.ConfirmClickListener
import app.blocker.prompts.FinishActivityClickListener
import app.blocker.prompts.ForceUpdateOkClickListener
import app.blocker.prompts.OpenSettingsClickListener
import logging.AppLogger
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import org.syretec.torlelio.R
import org.syretec.torlelio.features.splashScreenPage.SplashScreenViewModel
import splitties.toast.toast

class SplashScreenFragment : Fragment(), MavericksView {

    val viewModel: SplashScreenViewModel by fragmentViewModel()

    /**
     * Both dialog fields are kept only to test isShowing, so repeated invalidations don't open a
     * second copy.
     */
    private var switchModeDialog: AlertDialog? = null
    private var forceUpdateDialog: AlertDialog? = null
    /**
     * Non-null means a dynamic-link lookup was started; the sign-in branch runs only while this is
     * null.
     */
    private var dynamicLinkTask: Task<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent { SplashScreenContent() }
    }

    override fun onStart() {
        super.onStart()
        viewModel.setParentInfo()
        viewModel.setOnlineStatus()
    }

    override fun onStop() {
        super.onStop()
        // A pending, failed or absent task is dropped so that a later invalidation can start a new
        // lookup, while a successful task is kept, so that lookup is not repeated.
        if (dynamicLinkTask?.isSuccessful != true) dynamicLinkTask = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsLogger.logEvent("AppSetup", AnalyticsLogger.buildOpenParams("SplashScreenFragment"))
    }

    override fun invalidate() = withState(viewModel) {

        // Only the first matching branch runs, so an earlier condition blocks all later ones for
        // this update.
        when {
            // Set when either the parent or the child preference flag holds, and it outranks
            // connectivity and user-data handling.
            it.isParentControlFlow -> {
                activity?.let {activity->
                    if (switchModeDialog?.isShowing == true) return@let
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(activity.getString(R.string.switch_mode_alert_title))
                        .setMessage(activity.getString(R.string.switch_mode_alert_body))

                        .setPositiveButton(android.R.string.ok, ConfirmClickListener())
                        .setNegativeButton(android.R.string.cancel,FinishActivityClickListener(activity))

                    val dialog = builder.create()
                    switchModeDialog = dialog
                    dialog.setOnShowListener(ButtonLabelOnShowListener(dialog))
                    dialog.show()



                }?: run {


                    toast(R.string.switch_mode_alert_body)
                }

            }

            // When offline, only a toast is shown and no request is made, so user data is fetched
            // only after a later state reports the device online.
            !it.isUserOnline -> {
                toast(R.string.check_connection_alert_title)
            }

            // user data is already requested or loaded
            it.getAndroidUserData is Success || it.getAndroidUserData is Loading -> {


                // Loading(null) gives null here and falls back to 0, which fails the threshold
                // check, so only a loaded version above 1014 can open the force-update dialog; for
                // example, 1015 opens it and 1014 does not.
                val forceUpdateVersion: Int =
                    it.getAndroidUserData()?.forceUpdateVersion ?: run { 0 }


                when {
                    // isForceUpdateAlertShow is checked here and in the dynamic-link branch. While
                    // it stays false, the alert is shown again once the previous one is closed.
                    forceUpdateVersion > 1014 && !it.isForceUpdateAlertShow -> {


                        // The toast is skipped while the dialog is already showing, so repeated
                        // updates don't repeat it.
                        if (forceUpdateDialog?.isShowing != true) toast(R.string.new_update_body)



                        // requireActivity throws if the fragment is detached, and the checks below
                        // keep the dialog off a finishing or destroyed activity, whose window can
                        // no longer show one.
                        val forceUpdateAlert = requireActivity()
                        if (!forceUpdateAlert.isFinishing && !forceUpdateAlert.isDestroyed && forceUpdateDialog?.isShowing != true) {
                            val builder = AlertDialog.Builder(forceUpdateAlert)
                            builder.setTitle(R.string.new_update_header)
                                .setMessage(R.string.new_update_body)
                                .setPositiveButton(
                                    R.string.new_update_ok_btn,
                                    ForceUpdateOkClickListener()
                                )
                                .setNegativeButton(
                                    R.string.new_update_deny_btn,
                                    FinishActivityClickListener(forceUpdateAlert)

                                )

                            val dialog = builder.create()
                            forceUpdateDialog = dialog
                            dialog.setOnShowListener(ButtonLabelOnShowListener(dialog))
                            dialog.show()

                        }


                    }

                    // Reached only when no force update is due, which includes the Loading case,
                    // where the version falls back to 0.
                    it.isAutoTimeOff && !it.isAutoTimeAlertVisible -> {


                        toast(R.string.auto_time_alert_body)

                        val alertActivity = requireActivity()
                        AutoTimeSettingsCallback(this).let { callback ->
                            try {
                                if (alertActivity.isFinishing || alertActivity.isDestroyed) return@let
                                val builder = AlertDialog.Builder(alertActivity)
                                builder
                                    .setMessage(R.string.auto_time_alert_body)
                                    .setPositiveButton(
                                        android.R.string.ok,
                                        OpenSettingsClickListener(alertActivity, callback)
                                    )

                                val dialog = builder.create()
                                dialog.setOnShowListener(ButtonLabelOnShowListener(dialog))
                                dialog.show()
                            } catch (exp: Exception) {
                                // Failures while building or showing the dialog are logged and
                                // swallowed, so setAutoTimeOff below still runs.
                                AppLogger.log(exp)
                            }
                        }

                        viewModel.setAutoTimeOff(true)


                    }

                    // Needs Success rather than Loading, both alert flags clear and no task yet,
                    // so the lookup starts at most once until onStop drops an unfinished task.
                    it.getAndroidUserData is Success && it.isUserOnline && !it.isForceUpdateAlertShow && !it.isAutoTimeAlertVisible && dynamicLinkTask == null -> {
                        val activity = requireActivity()
                        val task = FirebaseDynamicLinks.getInstance().getDynamicLink(requireActivity().intent)
                        // The task is stored before the listeners are attached, so an invalidation
                        // that arrives before completion skips this branch.
                        dynamicLinkTask = task
                        // The same callback goes to both handlers, and it ignores its String and
                        // Boolean arguments.
                        val listener = { _: String, _: Boolean ->
                        }
                        // Registered with the activity, so the Tasks API removes this success
                        // listener when the activity stops; the failure listener below is not
                        // activity-scoped.
                        task.addOnSuccessListener(
                            activity,
                            OnSuccessListener(
                                SignInHandler(
                                    activity,
                                    listener
                                )
                            )
                        )
                            .addOnFailureListener(
                                SignInFailureListener(
                                    listener
                                )
                            )
                    }
                }

            }

            else -> {
                // Reached when user data is Uninitialized or Fail, so a failed request is made
                // again on the next update that gets here.
                viewModel.callGetAndroidUser()

            }
        }

    }

}
