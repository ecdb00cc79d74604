/*
 * Hosts the main screen. onCreate checks the signed-in user, records open statistics, shows the
 * Compose scaffold and then routes to a first tab chosen by openDefaultScreen. All tab routing
 * goes through onNavItemClick, which either calls a navigation helper or adds a fragment into
 * R.id.frameContainer. Shared global state steers which screen appears, and parts of it are reset
 * here: GoalErrorSelector.errorCode, CommonUtils.isBlockerActive and the TorleLioAppSharePref
 * values. onActivityResult forwards purchase results to the premium fragment, and
 * PatternLockLauncher decides whether a relaunch must pass through the pattern lock first.
 */
package org.syretec.torlelio.features.mainActivityPage

import accessibility.MyAccessibilityServiceUtils
import org.joda.time.DateTime
import app.analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.auth.OpenPurpose
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import app.blocker.prompts.CommonUtils
import app.ui.binding.FabContainerBinding
import util.GoalErrorSelector
import app.torlelio.listeners.ActivityNavigator
import logging.AppLogger
import mainactivity.MainActivityScaffold
import mainactivity.NavItemClickListener
import app.bottomnav.more.BottomNavigationMoreFragment
import app.navigation.openStreakInfo
import app.navigation.showKeywordAppList
import app.navigation.showNewPurchasePremiumPage
import app.navigation.showSwitchPage
import org.syretec.torlelio.R
import org.syretec.torlelio.activities.ParentAppCompatActivity
import org.syretec.torlelio.activities.PatternLockActivity
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.features.mainActivityPage.data.MainActivityNavItemModel
import org.syretec.torlelio.features.signInSignUpPage.SignInSignUpGlobalActivity
import org.syretec.torlelio.features.streakInfo.streakInfoMain.StreakInfoFragment
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import premium.purchase.PurchasePremiumFragment
import app.subscription.SubscriptionManager
import app.navigation3.Tab
import splitties.bundle.with

class MainActivity : ParentAppCompatActivity(), NavItemClickListener {

    private val resultCheckMode = 4
    lateinit var binding: FabContainerBinding

    private val subMan = SubscriptionManager()

    private companion object {
        private const val DEFAULT_TAB = 0
    }


    /**
     * Picks the first tab. An active blocker always wins and leaves errorCode untouched. Otherwise
     * codes 3, 4, 5 and 7 select a tab and reset errorCode to 0, so the redirect happens once. For
     * example, errorCode 5 opens BLOCK_ITEM, and the next call, seeing 0, falls to BLOCKING.
     */
    private fun openDefaultScreen() {
        if (CommonUtils.isBlockerActive) {
            onNavItemClick(
                MainActivityNavItemModel(
                    Tab.BLOCKING
                )
            )
        } else {
            when (GoalErrorSelector.errorCode) {
                3 -> {
                    GoalErrorSelector.errorCode = 0
                    onNavItemClick(
                        MainActivityNavItemModel(
                            Tab.PREMIUM
                        )
                    )

                }
                4 -> {
                    GoalErrorSelector.errorCode = 0
                    onNavItemClick(
                        MainActivityNavItemModel(
                            Tab.BLOCKING
                        )
                    )
                }
                5 -> {
                    GoalErrorSelector.errorCode = 0
                    onNavItemClick(
                        MainActivityNavItemModel(
                            Tab.BLOCK_ITEM
                        )
                    )
                }
                // Code 7 opens the goal-setting fragment and also starts the streak info screen
                // through openStreakInfo.
                7 -> {
                    onNavItemClick(
                        MainActivityNavItemModel(
                            Tab.GOAL_SETTING
                        )
                    )
                    GoalErrorSelector.errorCode = 0
                    openStreakInfo(this)
                }
                else -> {
                    // Unlisted codes land on BLOCKING but keep their value in errorCode.
                    onNavItemClick(
                        MainActivityNavItemModel(
                            Tab.BLOCKING
                        )
                    )
                }
            }
        }

    }



    /**
     * Maps a tab to its screen. BLOCKING, BLOCK_ITEM and PREMIUM delegate to navigation helpers.
     * GOAL_SETTING and MORE add fragments here.
     */
    override fun onNavItemClick(torleLioLandingPageNavItemModel: MainActivityNavItemModel) {
        when (torleLioLandingPageNavItemModel.featureType) {
            // Fragments are added, not replaced, so they stack over whatever is already in
            // R.id.frameContainer.
            Tab.GOAL_SETTING -> {
                val fragment = StreakInfoFragment()
                val args = StreakInfoFragment.MyArgs(3)
                // StreakInfoFragment reads its arguments from the "mavericks:arg" key, here
                // MyArgs(3).
                val arguments: Bundle = bundleOf("mavericks:arg" to args)
                fragment.arguments = arguments
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.frameContainer, fragment, "StreakInfoFragment")
                    .commit()
            }

            Tab.BLOCKING -> {
                showSwitchPage(this)
            }

            Tab.BLOCK_ITEM -> {
                showKeywordAppList(this)
            }

            Tab.PREMIUM -> {
                showNewPurchasePremiumPage(this)
            }

            Tab.MORE -> {
                val targetFragment = BottomNavigationMoreFragment()
                supportFragmentManager.beginTransaction().add(R.id.frameContainer, targetFragment, "BottomNavigationMoreFragment").commit()
            }

            // EMPTY only writes a debug log and opens nothing.
            Tab.EMPTY -> {
                AppLogger.debug("==>>")
            }

            else -> {}
        }
    }

    /**
     * Purchase results come back with request code 6677 and are passed to the fragment tagged
     * "NewPurchasePremiumFragment" when it is present. Any exception from that fragment is logged
     * rather than rethrown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        AppLogger.error("onActivityResult: mainavtivity pruchase")
        AppLogger.debug("onActivityResult: &&**==>> ")
        AppLogger.debug("onActivityResult: requestCode ==>> $requestCode")
        AppLogger.debug("onActivityResult: resultCode ==>> $resultCode")
        AppLogger.debug("onActivityResult: data ==>> $data")
        if (requestCode == 6677){
            try {
                val fragment = supportFragmentManager.findFragmentByTag("NewPurchasePremiumFragment")
                fragment?.onActivityResult(requestCode, resultCode, data)
            } catch (ex: Exception) {
                AppLogger.logException(ex)
            }
        } else {
            when (resultCheckMode) {
                DEFAULT_TAB -> {
                    if (TorleLioAppSharePref.SUB_STATUS) {
                        showNewPurchasePremiumPage(this)
                    } else {
                        try {
                            val fragment = supportFragmentManager.findFragmentByTag("NewPurchasePremiumFragment")
                            fragment?.onActivityResult(requestCode, resultCode, data)
                        } catch (ex: Exception) {
                            AppLogger.logException(ex)
                        }
                    }

                }

                else -> {
                }
            }
        }
        // The accessibility preparation flag is cleared after every result, whatever its request
        // code.
        MyAccessibilityServiceUtils.prepared = false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the slide-in transition for this activity's entry.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        binding = FabContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CommonUtils.lockPortraitOrientation(this)
        // For an anonymous Firebase user there are two paths. If anonymous purchase data is
        // stored, the user is sent to sign in or sign up. Otherwise the user is signed out of both
        // Firebase and the Google client, and the cache is cleared.
        if (CommonUtils.getCurrentUser() != null){
            val currentUser: FirebaseUser = CommonUtils.getCurrentUser()!!
            if (currentUser.isAnonymous){
                if (TorleLioAppSharePref.ANONYMOUS_LOGIN_PURCHASE_DATA.isNotEmpty()){
                    val intent = Intent(this, SignInSignUpGlobalActivity::class.java)
                    var openPurpose = OpenPurpose.OPEN_PURPOSE_LOGIN_SIGNUP
                    // The holder writes into the given bundle only while it is attached
                    val holder = SignInSignUpGlobalActivity.OpenFromHolder
                    val extras = intent.extras ?: Bundle()
                    extras.with(holder) {
                        openFrom = openPurpose
                    }
                    intent.replaceExtras(extras)
                    startActivity(intent)
                }
                else{
                    // Sign-out failures are logged so that onCreate still finishes building the
                    // screen.
                    try {
                        val auth: FirebaseAuth = CommonUtils.getFirebaseAuth()
                        auth.signOut()
                        CommonUtils.clearFirebaseCache()
                        val googleClient = CommonUtils.createGoogleSignInClient(BlockerApplication.getAppContext())
                        googleClient.signOut()
                    }
                    catch (ex:Exception){
                        AppLogger.logException(ex)
                    }
                }
            }
        }

        AnalyticsLogger.logEvent(
            "AppSetup",
            AnalyticsLogger.buildOpenParams("MainActivity")
        )
        MyAccessibilityServiceUtils.prepared = false
        // Written only while it is 0, so the first-open timestamp keeps the time of the very first
        // launch.
        if (TorleLioAppSharePref.FIRST_TIME_NEW_USER_OPEN_APP_TIME_STEMP == 0L){
            TorleLioAppSharePref.FIRST_TIME_NEW_USER_OPEN_APP_TIME_STEMP =  DateTime().millis
        }
        // Counts every onCreate run, so a recreated activity also increments it.
        TorleLioAppSharePref.MAIN_ACTIVITY_OPEN_COUNT = TorleLioAppSharePref.MAIN_ACTIVITY_OPEN_COUNT + 1

        // The older bottom bar and centre FAB are hidden, and navigation is drawn by the Compose
        // scaffold instead.
        binding.llBottomNavigationContainer.visibility = View.GONE
        binding.myComposeView.visibility = View.VISIBLE
        binding.fbCenterBottomMainMenu.visibility = View.GONE
        binding.myComposeView.setContent {
            MainActivityScaffold(activity = this)
        }
        // Runs after setContent so the chosen tab opens over the scaffold.
        openDefaultScreen()
        // The purchase dialog appears only for users who are not new, have given no feedback and
        // have no subscription.
        if (!TorleLioAppSharePref.NEW_USER){
            if (!TorleLioAppSharePref.FEEDBACK_GIVEN){
                if (!TorleLioAppSharePref.SUB_STATUS){
                    val newPurchasePremiumFragment = PurchasePremiumFragment()
                    newPurchasePremiumFragment.show(
                        supportFragmentManager,
                        "NofapLifetimePurchesDialog"
                    )
                }
            }
        }


        // NEW_USER is cleared only after the dialog check above, so the first launch skips the
        // dialog and later launches may show it.
        if (TorleLioAppSharePref.NEW_USER){
            TorleLioAppSharePref.NEW_USER = false
        }
    }


    override fun onDestroy() {
        try {
            MyAccessibilityServiceUtils.launcherPackages
            // The accessibility preparation flag is cleared before the activity goes away, and any
            // exception is logged.
            MyAccessibilityServiceUtils.prepared = false
        } catch (ex: Exception) {
            AppLogger.logException(ex)
        }
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Each time the activity leaves the foreground, CommonUtils.fetchDbData runs.
        CommonUtils.fetchDbData()
    }



    object PatternLockLauncher {
        /**
         * A relaunch goes straight to MainActivity unless a pattern is set and either the full or
         * the lite subscription is active. For example, a saved pattern with both subscription
         * flags false still skips the lock. Both paths clear the task, so the new screen is the
         * only one in it.
         */
        fun launchWithPatternCheck(context: Context) {
            val hasPattern = TorleLioAppSharePref.PATTERN_LOCK_PASSWORD.isNotEmpty()

            if (!hasPattern || !(TorleLioAppSharePref.SUB_STATUS || TorleLioAppSharePref.SUB_STATUS_LITE)){
                ActivityNavigator.startActivity(context, MainActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                return
            }


            val intent = Intent(context, PatternLockActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // The holder writes into the given bundle only while it is attached
            val holder = PatternLockActivity.PurposeHolder
            val extras = intent.extras ?: Bundle()
            extras.with(holder) {
                // Purpose type 1 tells PatternLockActivity why it was opened.
                mOpenPurposeType = 1
            }
            intent.replaceExtras(extras)
            context.startActivity(intent)
        }
    }

}
