/*
 * Pairs a verification code with a uid as one immutable parameter object.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class RemoveSyncRequestOfUserParams(val verificationCode: String, val uid: String) {
}
