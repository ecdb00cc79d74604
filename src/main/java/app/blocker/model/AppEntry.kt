/*
 * Mutable row data for one installed app: name, icon, option string, list position and package
 * name.
 */
package app.blocker.model

import android.graphics.drawable.Drawable

/**
 * Represents the metadata of an installed application on the device.
 */
class AppEntry {
    var position: Int = 0
    lateinit var chooseOption: String
    lateinit var appName: String
    var icon: Drawable? = null
    lateinit var packageName: String

    /**
     * Equality and hashing use only packageName, so entries that differ in position, name or icon
     * still match. Reading a packageName that was never set throws.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppEntry) return false
        return other.packageName == packageName
    }

    override fun hashCode(): Int {
        return packageName.hashCode()
    }
}
