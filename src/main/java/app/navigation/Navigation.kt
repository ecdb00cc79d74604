/*
 * Top-level helpers move a FragmentActivity to another screen, either by starting an activity or
 * by replacing the fragment in frameContainer. Activity routes build an explicit Intent, fill its
 * extras through the target's spec object inside a putExtras block, start it, and then usually
 * finish the caller when a flag asks for it. The streak and addiction-test routes first check
 * CommonUtils.getCurrentUser(). With no user, they show a toast and go to sign-in, which finishes
 * the caller. The receiver forms at the end only delegate to the plain functions.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import app.auth.OpenPurpose
import androidx.fragment.app.FragmentActivity as BaseActivity
import app.blocker.prompts.CommonUtils
import app.blocklist.search.BlocklistWhitelistFragment
import appcontext.AppContextProvider
import logging.AppLogger
import app.switchpage.state.SwitchPageFragment
import app.toast.makeToastFromRes
import app.webpage.WebPageAction
import org.syretec.torlelio.R
import purchase.PurchaseOpenPurpose
import purchase.PurchaseOpenSource
import splitties.bundle.putExtras
import org.syretec.torlelio.activities.StreakInfoActivity
import org.syretec.torlelio.features.torlelioLandingPage.featureDetail.TorleLioLandingPageFeatureDetailsActivity
import org.syretec.torlelio.features.torlelioLandingPage.home.data.TorleLioLandingPageFeatureItemModel
import org.syretec.torlelio.features.newPurchasePremiumPage.NewPurchasePremiumPageFragment
import org.syretec.torlelio.features.newPurchasePremiumPage.floatingPage.PremiumFlotingActivity
import org.syretec.torlelio.features.pornAddictionTest.PornAddictionTestActivity
import org.syretec.torlelio.features.signInSignUpPage.SignInSignUpGlobalActivity

/**
 * The YouTube app package is tried first. If starting it throws, for example because the app is
 * missing, a generic view intent lets any handler open the link. When toFinish is true, the caller
 * is finished in every case, even if no app opened the link.
 */
fun openYoutubeLink(context: BaseActivity, youtubeLink: String, toFinish: Boolean) {
    val uri = Uri.parse(youtubeLink)
    try {
        val youtubeIntent = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.google.android.youtube")
        }
        context.startActivity(youtubeIntent)
    } catch (e: Exception) {
        // runCatching swallows a failure of the fallback too, so a link that no app can open ends
        // silently.
        kotlin.runCatching {
            val genericIntent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(genericIntent)
        }
    }

    if (toFinish) {
        context.finish()
    }
}

/**
 * This follows the same app-first, generic-fallback pattern as openYoutubeLink, but it never
 * finishes the caller.
 */
fun openInstagramLink(context: BaseActivity, instagramLink: String) {
    val uri = Uri.parse(instagramLink)
    try {
        val instagramIntent = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.instagram.android")
        }
        context.startActivity(instagramIntent)
    } catch (e: Exception) {
        kotlin.runCatching {
            val genericIntent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(genericIntent)
        }
    }
}

fun openStreakInfo(context: BaseActivity) {
    if (CommonUtils.getCurrentUser() == null) {
        makeToastFromRes(R.string.login_first_to_save_progress, AppContextProvider.getAppContext(), 0).show()
        openSignInSignUp(context, true)
    } else if (CommonUtils.getCurrentUser() != null) {
        // openFrom is set to 1 for StreakInfoActivity. The caller is always finished after the
        // start.
        val intent = Intent(context, StreakInfoActivity::class.java)
        intent.putExtras(StreakInfoActivity.OpenFromArgs) {
            openFrom = 1
        }
        context.startActivity(intent)
        context.finish()
    }
}

fun startPornAddictionTest(context: BaseActivity, isToFinish: Boolean) {
    if (CommonUtils.getCurrentUser() == null) {
        makeToastFromRes(R.string.login_first_to_save_progress, AppContextProvider.getAppContext(), 0).show()
        openSignInSignUp(context, true)
    } else if (CommonUtils.getCurrentUser() != null) {
        // The page title comes from the start_the_test string. The caller is finished only when
        // isToFinish is true.
        val intent = Intent(context, PornAddictionTestActivity::class.java)
        intent.putExtras(PornAddictionTestActivity.ExtrasSpec) {
            this.mUrlToLoad = ""
            this.mPageTitle = context.getString(R.string.start_the_test)
        }
        context.startActivity(intent)
        if (isToFinish) {
            context.finish()
        }
    }
}

fun startPornAddictionTestWithURl(context: BaseActivity, pageTitle: String) {
    if (CommonUtils.getCurrentUser() == null) {
        makeToastFromRes(R.string.login_first_to_save_progress, AppContextProvider.getAppContext(), 0).show()
        openSignInSignUp(context, true)
    } else if (CommonUtils.getCurrentUser() != null) {
        // The page loads WebPageAction.LOAD_MAIN_PAGE under the title the caller passes in. This
        // differs from startPornAddictionTest, which sets mUrlToLoad differently and finishes only
        // when asked.
        val intent = Intent(context, PornAddictionTestActivity::class.java)
        intent.putExtras(PornAddictionTestActivity.ExtrasSpec) {
            this.mUrlToLoad = WebPageAction.LOAD_MAIN_PAGE.value
            this.mPageTitle = pageTitle
        }
        context.startActivity(intent)

        // After starting the desired activity finish the current activity
        context.finish()
    }
}

fun showKeywordAppList(context: BaseActivity) {
    val transition = context.supportFragmentManager.beginTransaction()
    // The hosting activity must contain frameContainer. The tag lets the fragment be found
    // again by name.
    transition.replace(R.id.frameContainer, BlocklistWhitelistFragment(), "NewKeywordWebsiteAppListMainFragment")
    // This has no try/catch, unlike showNewPurchasePremiumPage. An exception from commit, such as
    // committing after the state is saved, reaches the caller.
    transition.commit()
}

fun openSignInSignUp(context: BaseActivity, isToFinish: Boolean) {
    // The purpose is always OPEN_PURPOSE_LOGIN_SIGNUP. The login guards above call this with
    // isToFinish true, so the guarded screen is left behind.
    val intent = Intent(context, SignInSignUpGlobalActivity::class.java)
    intent.putExtras(SignInSignUpGlobalActivity.OpenFromHolder) {
        openPurpose = OpenPurpose.OPEN_PURPOSE_LOGIN_SIGNUP
    }
    context.startActivity(intent)
    if (isToFinish) {
        context.finish()
    }
}

/**
 * newPurchaseOpenFromIdentifiers : identifies from where we are trying to open premium activity.
 */

fun openPremiumPurchase(
    context: BaseActivity,
    newPurchaseOpenFromIdentifiers: PurchaseOpenSource,
    isToFinish: Boolean
) {
    // The floating premium activity always receives OPEN_PURPOSE_PURCHASE together with the given
    // source, so the source is the only thing callers vary.
    val intent = Intent(context, PremiumFlotingActivity::class.java)
    intent.putExtras(PremiumFlotingActivity.FloatingActivityArgs) {
        mOpenPurposeType = PurchaseOpenPurpose.OPEN_PURPOSE_PURCHASE
        mOpenFrom = newPurchaseOpenFromIdentifiers
    }
    context.startActivity(intent)
    if (isToFinish) {
        context.finish()
    }
}

fun openFeatureDetails(
    context: BaseActivity,
    torleLioLandingPageItemModel: TorleLioLandingPageFeatureItemModel,
    featureDetailsLauncher: ActivityResultLauncher<Intent>?,
    toFinish: Boolean
) {
    // A null launcher means a plain start, with an optional finish. A non-null launcher starts the
    // same intent for a result. In that branch toFinish is ignored, so the caller stays alive to
    // receive the result.
    if (featureDetailsLauncher == null) {
        val intent = Intent(context, TorleLioLandingPageFeatureDetailsActivity::class.java)
        intent.putExtras(TorleLioLandingPageFeatureDetailsActivity.FeatureDetailsArgs) {
            mTorleLioLandingPageFeatureItemModel = torleLioLandingPageItemModel
        }
        context.startActivity(intent)
        if (toFinish) {
            context.finish()
        }
    } else {
        val intent = Intent(context, TorleLioLandingPageFeatureDetailsActivity::class.java)
        intent.putExtras(TorleLioLandingPageFeatureDetailsActivity.FeatureDetailsArgs) {
            mTorleLioLandingPageFeatureItemModel = torleLioLandingPageItemModel
        }
        featureDetailsLauncher.launch(intent)
    }
}

fun showNewPurchasePremiumPage(context: BaseActivity) {
    try {
        val transition = context.supportFragmentManager.beginTransaction()
        val fragment = NewPurchasePremiumPageFragment()
        // The argument object is stored under the bundle key that the Mavericks library reads
        // fragment arguments from. Without it, the fragment would find no args.
        fragment.arguments = bundleOf(
            "mavericks:arg" to NewPurchasePremiumPageFragment.NewPurchasePremiumPageFragmentArg()
        )
        transition.replace(R.id.frameContainer, fragment, "NewPurchasePremiumFragment")
        transition.commit()
    } catch (e: Exception) {
        // Failures while building or committing the transaction are logged and not rethrown, so
        // the current screen simply stays.
        AppLogger.logError(e)
    }
}

fun showSwitchPage(context: BaseActivity) {
    val transition = context.supportFragmentManager.beginTransaction()
    // The tag lets the fragment be found by name later. The host activity must contain
    // frameContainer.
    transition.replace(R.id.frameContainer, SwitchPageFragment(), "SwitchPageFragment")
    transition.commit()
}

/**
 * Receiver forms of the routes above, for callers that hold the activity (the landing page's
 * feature router).
 */
@JvmName("showSwitchPageOf")
fun BaseActivity.showSwitchPage() = showSwitchPage(this)

/**
 * Each JvmName is needed because a receiver form and its plain form would otherwise both compile
 * to a static method with the same name taking one FragmentActivity in this file's class.
 */
@JvmName("showKeywordAppListOf")
fun BaseActivity.showKeywordAppList() = showKeywordAppList(this)

@JvmName("showNewPurchasePremiumPageOf")
fun BaseActivity.showNewPurchasePremiumPage() = showNewPurchasePremiumPage(this)

@JvmName("openStreakInfoOf")
fun BaseActivity.openStreakInfo() = openStreakInfo(this)

/**
 * isToFinish is passed through unchanged. The login check and sign-in fallback of the plain form
 * still apply.
 */
@JvmName("startPornAddictionTestOf")
fun BaseActivity.startPornAddictionTest(isToFinish: Boolean) = startPornAddictionTest(this, isToFinish)

/**
 * Opens the test's main page under the given title; the current activity is finished.
 */
@JvmName("startPornAddictionTestWithTitleOf")
fun BaseActivity.startPornAddictionTestWithTitle(pageTitle: String) = startPornAddictionTestWithURl(this, pageTitle)
