/*
 * Plain record of an app's uid, name and package name.
 */
package org.syretec.torlelio.database.childApps

import androidx.annotation.Keep

@Keep
data class ChildApps(
    var uid: Int = 0,

    var appName: String? = null,

    var packageName: String? = null
)
