/*
 * Pairs two non-null uid strings, uid and viewerUid, in one immutable value.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetUserProfileParam(
  val uid: String,
  val viewerUid: String
)
