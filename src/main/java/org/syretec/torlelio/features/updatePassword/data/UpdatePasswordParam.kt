/*
 * Carries an account email and the new password to set.
 */
package org.syretec.torlelio.features.updatePassword.data

import androidx.annotation.Keep

@Keep
data class UpdatePasswordParam(
    val email: String,
    val newPassword: String
)
