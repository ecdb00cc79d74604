/*
 * Shows a non-cancellable list of launchable apps that the user can search and pick. onCreate
 * inflates the binding and builds the adapter, then refreshList loads apps on a background
 * dispatcher, sorts them by name into allApps and hands them to the adapter on the main thread;
 * SearchTextWatcher2 later filters allApps. binding and the adapter are lateinit, so refreshList,
 * runAppAction and the search watcher may only run after onCreate. runAppAction and its result
 * handler share one busy state on the binding: progress shown, icon hidden, item container
 * disabled until the result arrives.
 */
package accountability.dialogs

import accessibility.MyAccessibilityServiceUtils
import belderel.TorleLioApiService
import app.analytics.AnalyticsLogger
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.torlelio.adapter.SelectAppAdapter
import app.torlelio.listeners.AlreadyPaidOrDismissClickListener
import app.torlelio.listeners.PurchaseOrBlockAction
import app.torlelio.listeners.ResourceUtils
import app.model.enums2.PartnerSentenceType
import app.ui.binding.ChipListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.AppLogger
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.model.SelectAppModel
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref
import switchpage.PartnerRequestLauncher
import app.blocker.prompts.CommonUtils
import app.blocker.prompts.DialogHelper
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import kotlin.Pair

class BlockerAppsDialog(
    val activity: Activity,
    val showTabs: Boolean,
    val onAppSelected: ((Int) -> Unit)?,
) : Dialog(activity, R.style.AppTheme_Light) {

    /**
     * Sorted snapshot of the last load; it is replaced as a whole rather than changed in place, so
     * the search watcher reads a complete list.
     */
    var allApps: List<SelectAppModel> = arrayListOf()
    /**
     * Working list filled by loadApps; it is also the lock object refreshList synchronizes on.
     */
    private val shownApps = ArrayList<SelectAppModel>()
    private val defaultTab = 1
    private val initialFilter = 2
    lateinit var mSocialAppListListItemAdapter: SelectAppAdapter
    lateinit var binding: ChipListBinding


    // Collects the launchable apps, leaving out system launchers and launcher packages
    // (Settings stays listed for subscribers).
    private fun loadApps() {

        // shownApps is reused across reloads, so it is emptied
        // before each reload.
        shownApps.clear()

        // A set, so an app with several launcher activities is listed once.
        val appPackagesHashSet = HashSet<String>()
        // A failing package query is logged and leaves the set with whatever was gathered,
        // possibly nothing, so the dialog shows fewer or no apps.
        try {
            val mainIntent = Intent(Intent.ACTION_MAIN, null)
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            mainIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            val pkgAppsList: List<ResolveInfo> =
                BlockerApplication.appContext.packageManager.queryIntentActivities(mainIntent, 0)

            for (resInfo in pkgAppsList) {
                val componentInfo = resInfo.activityInfo
                val ai = componentInfo.applicationInfo
                AppLogger.log("GetInstalledApkInfoNoBrowsers: ==>> " + ai.packageName)
                appPackagesHashSet.add(ai.packageName)
            }
        } catch (e: java.lang.Exception) {
            AppLogger.logException(e)
        }


        val applicationInfoList = ArrayList<String>()

        for (packageName in appPackagesHashSet) {

            // Example: with SUB_STATUS true and "com.android.settings" among the launcher
            // packages, Settings passes the checks below; with it false, Settings is dropped.
            if (MyAccessibilityServiceUtils.isSystemLauncher(packageName)) continue
            if (TorleLioAppSharePref.SUB_STATUS) {
                if (MyAccessibilityServiceUtils.getLauncherPackages()
                        .contains(packageName) && packageName != "com.android.settings"
                ) {
                    continue
                }
            } else {
                if (MyAccessibilityServiceUtils.getLauncherPackages()
                        .contains(packageName)
                ) {
                    continue
                }
            }
            applicationInfoList.add(packageName)
        }


        val whiteList = applicationInfoList
        for (packageName in whiteList) {

            var title: String? = CommonUtils.getAppLabel(packageName)
            // A missing label becomes an empty string, so every model has a name to sort and
            // search on.
            if (title == null) {
                title = ""
            }
            val icon: Drawable = CommonUtils.getAppIcon(packageName)
            shownApps.add(SelectAppModel(packageName, title, icon))

        }

    }

    /**
     * Marks the dialog busy and sends a partner request for the given app; the result arrives
     * later through ActionSuccessHandler, which clears the busy state. The lazy API service is
     * resolved only when this runs.
     */
    fun runAppAction(
        model: SelectAppModel,
        typeValue: String,
        apiLazy: Lazy<out TorleLioApiService>,
        sentenceType: PartnerSentenceType,
    ) {
        binding.progressBar?.visibility = View.VISIBLE
        binding.iconImage?.visibility = View.GONE
        CommonUtils.setChildrenEnabled(binding.itemContainer, false)

        val appName: String = model.appName
        val webName: String = CommonUtils.getWebOrAppName(typeValue)


        val original: String =
            ResourceUtils.getResourceString(R.string.blocking, "getString(...)")
                .lowercase(Locale.ROOT)


        val apiService: TorleLioApiService = apiLazy.value

        val actionSuccess: ActionSuccessHandler = ActionSuccessHandler()

        PartnerRequestLauncher.launchPartnerRequest(
            GlobalScope,
            sentenceType,
            1003, appName,
            webName,
            apiService,
            actionSuccess
        )


    }


    /**
     * Undoes the busy state set in runAppAction, then shows the result; its OK button closes this dialog.
     */
    private inner class ActionSuccessHandler : (Pair<String, String>) -> Unit {
        override fun invoke(
            it: Pair<String, String>,
        ) {

            binding.progressBar?.visibility = View.GONE
            binding.iconImage?.visibility = View.VISIBLE
            CommonUtils.setChildrenEnabled(binding.itemContainer, true)

            val title = it.first
            val text = it.second

            DialogHelper.showAlertWithAction(
                activity, title,
                text,
                { this@BlockerAppsDialog.dismiss() }
            )
        }
    }

    fun refreshList(filter: Int) {

        // Callers such as onCreate and the chip listener run on the main thread, so the progress
        // bar can be shown directly here.
        binding.progressBar.visibility = View.VISIBLE

        GlobalScope.launch(Dispatchers.Default) {
            try {
                // Locking shownApps keeps two overlapping refreshes from clearing and filling the
                // shared list at the same time, which could mix or duplicate entries.
                synchronized(shownApps) {
                    loadApps()
                    allApps = shownApps.sortedWith(AppNameComparator())
                }
            } catch (e: Exception) {
                AppLogger.logException(e)
            }

            // Adapter and views are touched only on the main thread; this step runs even if the
            // load threw, so the progress bar is still hidden.
            this.launch(Dispatchers.Main) {
                try {
                    mSocialAppListListItemAdapter.apps = allApps
                    mSocialAppListListItemAdapter.notifyDataSetChanged()
                    binding.progressBar.visibility = View.GONE

                } catch (e: Exception) {
                    AppLogger.logException(e)
                }
            }
        }
    }

    private class AppNameComparator : Comparator<SelectAppModel> {

        /**
         * compareValues uses String order, which is case-sensitive: "Zoom" sorts before "apple"
         * because uppercase letters come first.
         */
        override fun compare(p0: SelectAppModel, p1: SelectAppModel): Int {

            return compareValues(p0.appName, p1.appName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater: LayoutInflater = layoutInflater
        binding = ChipListBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Back presses and outside touches do not close the dialog; it closes through explicit
        // dismiss calls such as those in AddAppHandler and in ActionSuccessHandler's alert.
        setCancelable(false)


        AnalyticsLogger.logEvent(
            "BlockWhiteListPage",
            AnalyticsLogger.buildOpenParams("BlockerAppsDialog")
        )
        // The adapter starts with a copy of shownApps, which is still empty here; refreshList
        // fills it afterwards.
        mSocialAppListListItemAdapter = SelectAppAdapter(context, ArrayList(shownApps))
        binding.recyclerView.adapter = mSocialAppListListItemAdapter

        mSocialAppListListItemAdapter.onItemClick = PurchaseOrBlockAction(this, 1)


        // Must follow the binding and adapter setup, since refreshList uses both.
        refreshList(initialFilter)

        binding.inputLayout.editText?.clearFocus()

        binding.recyclerView.requestFocus()
        // The watcher filters allApps, so typing before the first load finishes searches an empty
        // list.
        binding.inputLayout.editText?.addTextChangedListener(SearchTextWatcher2(this))

        binding.iconImage?.setOnClickListener(AlreadyPaidOrDismissClickListener(this, 1))

        if (!showTabs) {
            binding.chipGroup?.visibility = View.INVISIBLE
        } else {
            binding.chipGroup?.visibility = View.INVISIBLE
        }

        binding.chipGroup?.setOnCheckedChangeListener { _, checkedId -> refreshList(checkedId) }


    }
}
