/*
 * A mutable record for one block entry. Every field has a default, so it can be created with no
 * arguments.
 */
package org.syretec.torlelio.database.BlockWordWebApp

import androidx.annotation.Keep

@Keep
data class TorleLio(
    var uid: Int = 0,
    var blockName: String? = null,
    var webOrApp: String? = null,
    var packageName: String? = null,
    var whiteListPackageName: String? = null,
    var firebaseId: String? = null,
    var webUid: String? = null,
    var isSupported: Boolean = false
)
