/*
 * Wraps one email address, the only field of this meeting record.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class CreatorForGoogleMeeting(
    val email: String
)
