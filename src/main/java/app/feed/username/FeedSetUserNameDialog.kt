/*
 * Shows a full-screen, non-cancelable dialog where the user enters a name, submits it through the
 * view model and reacts to the result of the call. The layout is inflated once and is given this
 * dialog as its callbacks object, so the layout's confirm button reaches submitUserName. Each
 * state change re-renders the layout, switches between progress and content, and toasts any
 * non-empty message. When the message is the success string, the dialog also restarts the app at
 * the splash screen.
 */
package app.feed.username

import app.analytics.AnalyticsLogger.buildClickParams
import app.analytics.AnalyticsLogger.logEvent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import appcontext.AppContextProvider
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import app.blocker.prompts.CommonUtils
import app.ui.binding.PickerBinding
import app.torlelio.listeners.ActivityNavigator
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.feedSetUserName.DialogFeedSetUserNameViewModel
import org.syretec.torlelio.features.splashScreenPage.SplashScreenActivity
import app.toast.makeToast

class FeedSetUserNameDialog(private val dialogDismiss: (() -> Unit)? = null) :
    DialogFragment(), MavericksView, FeedSetUserNameCallbacks {

    private val viewModel: DialogFeedSetUserNameViewModel by fragmentViewModel()
    /**
     * Kept across view recreation, because onCreateView inflates it only when it is null.
     */
    private var binding: PickerBinding? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
        // Back presses and taps outside the dialog do not close it, so only dismiss calls can
        // close it.
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        if (binding == null) {
            binding = PickerBinding.inflate(inflater, container, false)
        }
        binding?.setSummaryData(this@FeedSetUserNameDialog)
        return binding?.root
    }

    override fun dismissWithCallback() {
        dismiss()
        dialogDismiss?.let {
            it()
        }
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            binding?.setDetailData(state)
            // The flag is false only while netWorkCallMessage is Loading, so progress and content
            // follow the request.
            CommonUtils.toggleViewState(
                null,
                binding?.commonProgress?.frame,
                state.netWorkCallMessage !is Loading,
                binding?.container
            )

            (state.netWorkCallMessage as? Success<String>)?.let {
                if (!it().isNullOrEmpty()) {
                    (context ?: AppContextProvider.getAppContext()).makeToast(it()!!, 0).show()
                    // Only the exact success text closes the dialog and relaunches the splash
                    // screen in a new task, clearing existing activities.
                    if (it() == this@FeedSetUserNameDialog.getString(R.string.success)) {
                        dismiss()
                        ActivityNavigator.startActivity(
                            BlockerApplication.ContextHolder.getAppContext(),
                            SplashScreenActivity::class.java,
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                    }
                    // Reached for every non-empty message, success or not. An empty Success skips
                    // both the toast and this reset.
                    viewModel.resetState()
                }
            }
        }
    }

    override fun submitUserName() {
        logEvent(
            "AppSetup",
            buildClickParams("DialogFeedSetUserNameFragment", "submit_button")
        )
        // A missing field or binding sends an empty string.
        viewModel.submitUserName(binding?.inputLayout?.editText?.text?.toString() ?: "")
    }
}
