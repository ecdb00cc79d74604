/*
 * Handles taps on the package-name view of a row in a quick-adapter list hosted by
 * SetDefaultBrowserFragment. It logs a click event, then branches on the row's chooseOption text.
 * One label opens a store listing for the row's package, another only shows a toast, and every
 * other label opens a settings screen picked by API level and the stored manufacturer name. Each
 * launch goes through the fragment's launcherInstance, with fallback intents and a failure toast
 * when a launch throws.
 */
package app.defaultbrowser

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import app.analytics.AnalyticsLogger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ItemChildClickListener
import app.blocker.model.AppEntry
import appcontext.AppContextProvider
import logging.AppLogger
import app.toast.makeToastFromRes
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import setdefault.SetDefaultBrowserFragment

/**
 * [target] is cast to SetDefaultBrowserFragment on every click, so any other type makes the click
 * throw ClassCastException.
 */
class DefaultBrowserClickHandler(val target: Any) : ItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(target as SetDefaultBrowserFragment) {
            // Taps on other child views in the row fall through with no effect.
            if (view.id == R.id.tv_package_name) {
                // The event is logged before the row is read, so it is recorded even when nothing
                // ends up being launched.
                AnalyticsLogger.logEvent(
                    "AppSetup", AnalyticsLogger.buildClickParams(
                        "SetDefaultBrowseFragment",
                        "btnBrowserStatus"
                    )
                )
                // Nullable cast: a null row gives a null label, which matches neither string
                // resource and falls to the settings branch.
                val appEntry = adapter.data[position] as AppEntry?
                val label = appEntry?.chooseOption

                // Labels are compared with resolved string resources, so the match follows the app
                // context's locale; a label stored in another language goes to the else branch.
                when (label) {
                    BlockerApplication.getAppContext()
                        .getString(R.string.install_google_browser) -> {

                        // The !! holds here because getString returns non-null text, so an equal
                        // label means appEntry was non-null.
                        val packageName = appEntry!!.packageName

                        try {
                            // The market: scheme is tried first; if no activity handles it, the
                            // https store page is tried next.
                            launcherInstance.launch(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$packageName")
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            // ActivityNotFoundException is caught before the general Exception so
                            // the web fallback runs only for a missing handler; other failures go
                            // straight to the toast.
                            AppLogger.logError(e)
                            try {
                                launcherInstance.launch(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                                    )
                                )
                            } catch (ve: Exception) {
                                AppLogger.logError(ve)
                                // A detached fragment has no context, so the app-wide context is
                                // used for the toast instead.
                                val context = this.context ?: AppContextProvider.getContext()
                                makeToastFromRes(R.string.unable_open_browser, context, 0).show()
                            }
                        } catch (vae: Exception) {
                            AppLogger.logError(vae)
                            val context = this.context ?: AppContextProvider.getContext()
                            makeToastFromRes(R.string.unable_open_browser, context, 0).show()
                        }
                    }
                    // This branch only informs the user; no intent is launched.
                    BlockerApplication.getAppContext()
                        .getString(R.string.device_does_not_have_browser) -> {
                        val context = this.context ?: AppContextProvider.getContext()
                        makeToastFromRes(
                            R.string.device_does_not_have_browser,
                            context,
                            0
                        ).show()
                    }
                    else -> {
                        val intent = when {
                            // ACTION_MANAGE_DEFAULT_APPS_SETTINGS exists only from API 24 (N), so
                            // older devices are sent to other screens.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                                // Exact, case-sensitive match on "huawei": these devices get the
                                // general settings screen plus a toast describing the path to
                                // follow.
                                when (TorleLioAppSharePref.MOBILE_COMPANY_NAME) {
                                    "huawei" -> {
                                        val context = this.context ?: AppContextProvider.getContext()
                                        makeToastFromRes(
                                            R.string.huawei_path,
                                            context,
                                            0
                                        ).show()
                                        Intent(Settings.ACTION_SETTINGS)
                                    }
                                    else -> Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS)
                                }
                            }
                            // Below N, non-Huawei devices get a path toast and the
                            // all-applications list in place of the default-apps screen.
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> {
                                when (TorleLioAppSharePref.MOBILE_COMPANY_NAME) {
                                    "huawei" -> {
                                        val context = this.context ?: AppContextProvider.getContext()
                                        makeToastFromRes(
                                            R.string.huawei_path,
                                            context,
                                            0
                                        ).show()
                                        Intent(Settings.ACTION_SETTINGS)
                                    }
                                    else -> {
                                        val context = this.context ?: AppContextProvider.getContext()
                                        makeToastFromRes(
                                            R.string.device_browser_path,
                                            context,
                                            0
                                        ).show()
                                        Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS)
                                    }
                                }
                            }
                            else -> null
                        }
                        intent?.let {
                            try {
                                launcherInstance.launch(intent)
                            } catch (ex: java.lang.Exception) {
                                // Any launch failure retries with general settings; only if that
                                // also throws does the user see the unable-to-open toast.
                                AppLogger.logError(ex)
                                // Fall back to the general settings screen.
                                try {
                                    launcherInstance.launch(Intent(Settings.ACTION_SETTINGS))
                                } catch (te: java.lang.Exception) {
                                    AppLogger.logError(te)
                                    val cx = context ?: AppContextProvider.getContext()
                                    makeToastFromRes(R.string.unable_open_browser, cx, 0).show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
