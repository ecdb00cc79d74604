/*
 * Pairs a uid with a timestamp that may be null when none is given.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetUserPostParam(
  val uid: String,
  val timestamp: Long?
)
