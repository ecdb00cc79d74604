/*
 * Pairs an organizer email with a boolean self flag.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class OrganizerForGoogleMeeting(val email: String,
                                     val self: Boolean)
