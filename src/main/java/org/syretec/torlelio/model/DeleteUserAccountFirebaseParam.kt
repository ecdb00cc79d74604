/*
 * The request body that names the account to delete by its uid alone.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class DeleteUserAccountFirebaseParam(
    val uid: String
)
