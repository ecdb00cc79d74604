/*
 * Builds one list row from a TorleLio record by reading the prefix of its webOrApp string.
 * Prefixes 3_, 6_ and 7_ show the package's own icon with the installed label. Prefixes 2_ and 5_
 * show a globe icon with the website label, and 1_ and 4_ show a block icon with the keyword
 * label. The icon, status, action and shortName fields are all set once in the constructor from
 * the application context and string resources, and equality rests on webOrApp alone.
 */
package app.blocker.model

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.blocker.prompts.CommonUtils
import app.list.item.ListItemType
import org.syretec.torlelio.R
import org.syretec.torlelio.core.BlockerApplication
import org.syretec.torlelio.database.BlockWordWebApp.TorleLio
import org.syretec.torlelio.utils.sharePrefUtils.TorleLioAppSharePref

/**
 * List row built from a TorleLio record; every display field is derived once, here, from the
 * webOrApp prefix.
 */
class AppsListItem(override val itemType: Int, val blocker: TorleLio?) : ListItemType {

    val blockName = blocker?.blockName
    var shortName = false

    // Initialize default properties
    var icon: Drawable? = ContextCompat.getDrawable(BlockerApplication.appContext, R.drawable.ic_folder)
    /**
     * Stays empty when blocker or its webOrApp is null, or when the prefix matches none of 1_ to
     * 7_.
     */
    var statusText:String = ""
    var webOrApp:String? = ""
    var actionText:String = ""

    init {
        webOrApp = blocker?.webOrApp

        if (blocker != null && blocker.webOrApp != null) {
            val wa = blocker.webOrApp!!

            // Icon Logic
            if (wa.startsWith("3_") || wa.startsWith("6_") || wa.startsWith("7_")) {
                // If packageName is null, the folder icon set at construction is kept.
                blocker.packageName?.let { icon = CommonUtils.getAppIcon(packageName = it) }
            } else if (wa.startsWith("2_") || wa.startsWith("5_")) {
                if (blocker.webOrApp != null) {
                    icon = ContextCompat.getDrawable(BlockerApplication.appContext, R.drawable.ic_globe_internet)
                }
            } else if (wa.startsWith("1_") || wa.startsWith("4_")) {
                if (blocker.webOrApp != null) {
                    icon = ContextCompat.getDrawable(BlockerApplication.appContext, R.drawable.ic_block)
                }
            }

            // Status Text Logic
            statusText = if (wa.startsWith("3_") || wa.startsWith("6_") || wa.startsWith("7_")) {
                BlockerApplication.appContext.getString(R.string.installed)
            } else if (wa.startsWith("2_") || wa.startsWith("5_")) {
                BlockerApplication.appContext.getString(R.string.website)
            } else if (wa.startsWith("1_") || wa.startsWith("4_")) {
                BlockerApplication.appContext.getString(R.string.keyword)
            } else {
                ""
            }

            // Action Text Logic
            if (!TorleLioAppSharePref.SUB_STATUS && !wa.startsWith("4_") && !wa.startsWith("5_")) {
                wa.startsWith("6_")
            }

            // Only the 1_, 2_ and 3_ prefixes get the allow text. Every other value gets the
            // blocked text, including 4_ to 7_ and unrecognised prefixes.
            actionText = if (wa.startsWith("2_") || wa.startsWith("1_") || wa.startsWith("3_")) {
                BlockerApplication.appContext.getString(R.string.app_installed_allow)
            } else {
                BlockerApplication.appContext.getString(R.string.app_installed_blocked)
            }

            // Short Name Logic
            if (blockName != null) {
                // Compares the localized status string rather than the prefix. Example: blockName
                // "abc" with the website status gives true, and the same name with the installed
                // status gives false.
                shortName = blockName.length <= 4 && statusText != BlockerApplication.appContext.getString(R.string.installed)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this.javaClass != other.javaClass) return false
        val that = other as AppsListItem
        // itemType and blocker are ignored, so rows with equal webOrApp match even if their types
        // differ. Two rows with null webOrApp are also equal.
        if (this.webOrApp != that.webOrApp) return false
        return true
    }

    override fun hashCode(): Int {
        // A null webOrApp hashes to 0, consistent with equals treating nulls as equal.
        return webOrApp?.hashCode() ?: 0
    }
}
