/*
 * Turns the feature item passed in as this fragment's argument into one navigation action, chosen
 * by its feature kind once the view exists. Depending on the kind, the action calls an activity
 * navigation helper, swaps another fragment into the frame container, or starts a new activity and
 * finishes the host. COACHING and TORLELIO_GOLD only ask the view model to send a request, and any
 * kind not handled finishes the host. Kinds that need an account first check the current user's
 * uid, and without one they show a toast and open sign-in. Mavericks calls invalidate on each
 * state change, which mirrors the view model's overlay pair onto the input layout.
 */
package landingpage.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import appcontext.AppContextProvider
import app.auth.OpenPurpose
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import app.ui.binding.FrameInputBinding
import faq.FaqFragment
import app.inappbrowser.state.InAppBrowserBlockingFragment
import links.MainPageLink
import links.PodcastPageLink
import links.SetupPageLink
import logging.AppLogger
import app.model.enums.FeatureKind
import app.navigation.openStreakInfo
import app.navigation.showKeywordAppList
import app.navigation.showNewPurchasePremiumPage
import app.navigation.showSwitchPage
import app.navigation.startPornAddictionTest
import app.navigation.startPornAddictionTestWithTitle
import org.syretec.torlelio.R
import org.syretec.torlelio.features.torlelioLandingPage.featureDetail.TorleLioLandingPageFeatureDetailsViewModel
import org.syretec.torlelio.features.torlelioLandingPage.home.data.TorleLioLandingPageFeatureItemModel
import org.syretec.torlelio.features.newTorleLioSettingActivity.NewTorleLioSettingActivity
import org.syretec.torlelio.features.pornAddictionTest.PornAddictionTestActivity
import org.syretec.torlelio.features.signInSignUpPage.SignInSignUpGlobalActivity
import org.syretec.torlelio.features.streakInfo.setGoalPage.SetGoalActivity
import org.syretec.torlelio.features.streakInfo.setGoalPage.identifier.SetGoalSetupIdentifier as SetupIdentifier
import splitties.bundle.putExtras
import app.toast.makeToastFromRes
import app.blocker.prompts.CommonUtils

/**
 * Implementing MavericksView makes Mavericks call invalidate whenever the fragment-scoped view
 * model publishes new state.
 */
class TorleLioLandingPageFragment : Fragment(), MavericksView {
    /**
     * The binding is kept across onCreateView calls and only inflated while null, and every use
     * goes through a safe call, so a null binding turns those calls into no-ops.
     */
    private var binding: FrameInputBinding? = null
    /**
     * The value is read lazily from the fragment's arguments, so the fragment must be created with
     * this model as its Mavericks argument before onViewCreated reads featureType.
     */
    private val initData: TorleLioLandingPageFeatureItemModel by args()

    /**
     * Scoped to this fragment, so its state lives as long as the fragment does and is the only
     * input to invalidate.
     */
    private val viewModel: TorleLioLandingPageFeatureDetailsViewModel by fragmentViewModel()

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Reusing an existing binding means a second onCreateView returns the same root view
        // instead of inflating a new hierarchy.
        if (binding == null) binding = FrameInputBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The overlay colour is applied before the dispatch below, so the frame is already tinted
        // if a fragment is swapped into it.
        binding?.frame?.setBackgroundColor(context!!.getColor(R.color.overlayColor))

        // This dispatch runs on every onViewCreated call, so each new view for this fragment
        // repeats the navigation for the same feature kind.
        when (initData.featureType) {
            FeatureKind.BLOCKING -> requireActivity().showSwitchPage()
            FeatureKind.BLOCK_ITEM -> requireActivity().showKeywordAppList()
            // No navigation happens here, and any visible result reaches the screen only through
            // state changes handled in invalidate.
            FeatureKind.COACHING -> viewModel.setRequest()
            FeatureKind.TORLELIO_GOLD -> viewModel.setRequest()

            FeatureKind.STREAK -> requireActivity().openStreakInfo()
            FeatureKind.BLOCK_ME -> requireActivity().showSwitchPage()
            FeatureKind.FAQ -> {
                requireActivity().supportFragmentManager.beginTransaction().apply {
                    // The replacement targets the activity's container with the same frame id, and
                    // the tag lets that fragment be looked up later by name.
                    replace(R.id.frame, FaqFragment(), "FaqFragment")
                    commit()
                }
            }

            FeatureKind.SUPPORT -> requireActivity().startPornAddictionTest(true)
            FeatureKind.SETTINGS -> {
                val activity = requireActivity()
                // Finishing right after the start removes the host from the back stack, so
                // pressing back in settings does not return here.
                activity.startActivity(Intent(activity, NewTorleLioSettingActivity::class.java))
                activity.finish()
            }

            FeatureKind.PORN_ADDICTION_TEST -> {
                requireActivity().startPornAddictionTestWithTitle(
                    getString(R.string.torlelio_landing_home_feature_title_pat)
                )
            }

            // This uses the same helper as PORN_ADDICTION_TEST, and only the title string passed
            // in tells the two kinds apart.
            FeatureKind.PAT_HISTORY -> {
                requireActivity().startPornAddictionTestWithTitle(
                    getString(
                        R.string.torlelio_landing_home_feature_title_pat_history
                    )
                )
            }

            FeatureKind.PREMIUM -> requireActivity().showNewPurchasePremiumPage()
            FeatureKind.COIN_GIVEAWAY -> {
                val activity = requireActivity()
                // Signed-in users open the page directly; everyone else is sent to sign in first.
                if (!CommonUtils.getCurrentUser()?.uid.isNullOrEmpty()) {
                    if (CommonUtils.getCurrentUser() != null) {
                        val intent = Intent(activity, PornAddictionTestActivity::class.java)
                        // The extras spec carries the page URL to load and the title to show, so
                        // the one activity class can host several different web pages.
                        intent.putExtras(PornAddictionTestActivity.ExtrasSpec) {
                            mUrlToLoad = MainPageLink.GIVEAWAY_MAIN_PAGE.value
                            mPageTitle = activity.getString(R.string.coin_giveaway_screen_title)
                        }
                        activity.startActivity(intent)
                        activity.finish()
                    }
                } else {
                    // The application context is used because the host activity is finished a few
                    // lines later, and the toast should outlive it.
                    makeToastFromRes(
                        R.string.login_needed_toast_msg,
                        AppContextProvider.appContext,
                        Toast.LENGTH_SHORT
                    ).show()
                    val intent = Intent(activity, SignInSignUpGlobalActivity::class.java)
                    // The open purpose asks the sign-in activity for its combined login and
                    // sign-up flow.
                    intent.putExtras(SignInSignUpGlobalActivity.ExtrasSpec) {
                        openPurpose = OpenPurpose.OPEN_PURPOSE_LOGIN_SIGNUP
                    }
                    activity.startActivity(intent)
                    activity.finish()
                }
            }

            FeatureKind.GOAL_SETTING -> {
                val activity = requireActivity()
                // The home setup identifier tells SetGoalActivity which setup entry point opened
                // it.
                val setGoalSetupIdentifier = SetupIdentifier.INIT_SETUP_HOME
                if (!CommonUtils.getCurrentUser()?.uid.isNullOrEmpty()) {
                    if (CommonUtils.getCurrentUser() != null) {
                        val intent = Intent(activity, SetGoalActivity::class.java)
                        intent.putExtras(SetGoalActivity.SetGoalActivityArgs) {
                            setGoalIdentifier = setGoalSetupIdentifier
                        }
                        activity.startActivity(intent)
                        activity.finish()
                    }
                } else {
                    makeToastFromRes(
                        R.string.login_needed_toast_msg,
                        AppContextProvider.appContext,
                        Toast.LENGTH_SHORT
                    ).show()
                    val intent = Intent(activity, SignInSignUpGlobalActivity::class.java)
                    intent.putExtras(SignInSignUpGlobalActivity.ExtrasSpec) {
                        openPurpose = OpenPurpose.OPEN_PURPOSE_LOGIN_SIGNUP
                    }
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            // This follows the same account gate as COIN_GIVEAWAY, and only the loaded URL and
            // title differ.
            FeatureKind.GROUP_THERAPY -> {
                val activity = requireActivity()
                if (!CommonUtils.getCurrentUser()?.uid.isNullOrEmpty()) {
                    if (CommonUtils.getCurrentUser() != null) {
                        val intent = Intent(activity, PornAddictionTestActivity::class.java)
                        intent.putExtras(PornAddictionTestActivity.ExtrasSpec) {
                            mUrlToLoad = SetupPageLink.INIT_SETUP_HOME.value
                            mPageTitle = activity.getString(R.string.torlelio_landing_home_feature_title_group_therapy)
                        }
                        activity.startActivity(intent)
                        activity.finish()
                    }
                } else {
                    makeToastFromRes(
                        R.string.login_needed_toast_msg,
                        AppContextProvider.appContext,
                        Toast.LENGTH_SHORT
                    ).show()
                    val intent = Intent(activity, SignInSignUpGlobalActivity::class.java)
                    intent.putExtras(SignInSignUpGlobalActivity.ExtrasSpec) {
                        openPurpose = OpenPurpose.OPEN_PURPOSE_LOGIN_SIGNUP
                    }
                    activity.startActivity(intent)
                    activity.finish()
                }
            }

            // This is the same pattern again, this time loading the live podcast page under the
            // podcast title.
            FeatureKind.PODCAST -> {
                val activity = requireActivity()
                if (!CommonUtils.getCurrentUser()?.uid.isNullOrEmpty()) {
                    if (CommonUtils.getCurrentUser() != null) {
                        val intent = Intent(activity, PornAddictionTestActivity::class.java)
                        intent.putExtras(PornAddictionTestActivity.ExtrasSpec) {
                            mUrlToLoad = PodcastPageLink.LIVE_PODCAST_MAIN_PAGE.value
                            mPageTitle = activity.getString(R.string.torlelio_landing_home_feature_title_podcast)
                        }
                        activity.startActivity(intent)
                        activity.finish()
                    }
                } else {
                    makeToastFromRes(
                        R.string.login_needed_toast_msg,
                        AppContextProvider.appContext,
                        Toast.LENGTH_SHORT
                    ).show()
                    val intent = Intent(activity, SignInSignUpGlobalActivity::class.java)
                    intent.putExtras(SignInSignUpGlobalActivity.ExtrasSpec) {
                        openPurpose = OpenPurpose.OPEN_PURPOSE_LOGIN_SIGNUP
                    }
                    activity.startActivity(intent)
                    activity.finish()
                }
            }

            FeatureKind.IN_APP_BROWSER_BLOCKING -> {
                val activity = requireActivity()
                // A fragment transaction commit can throw IllegalStateException once the activity
                // has saved its state, so the exception is logged and the current view is left in
                // place.
                try {
                    activity.supportFragmentManager.beginTransaction().apply {
                        replace(R.id.frame, InAppBrowserBlockingFragment(), "TorleLioInAppBrowserBlockingPageFragment")
                        commit()
                    }
                } catch (e: Exception) {
                    AppLogger.tree.logException(e)
                }
            }
            else -> requireActivity().finish()
        }
    }

    /**
     * The overlay pair's first value controls whether the input frame shows, and its second value
     * is the title text. For example, (true, "") shows the frame but hides the title, and (false,
     * "Hi") hides the frame while still setting the title to "Hi".
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            AppLogger.tree.log("invalidate==>>$state")
            binding?.inputLayout?.frame?.visibility =
                if (state.overlay.first) View.VISIBLE else View.GONE
            // A length of zero is the only case that hides the title view, because a string length
            // is never negative.
            binding?.inputLayout?.titleView?.visibility =
                if (state.overlay.second.length <= 0) View.GONE else View.VISIBLE
            binding?.inputLayout?.titleView?.text = state.overlay.second
        }
    }
}
