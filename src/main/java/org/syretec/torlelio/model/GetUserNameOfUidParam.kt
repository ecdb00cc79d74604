/*
 * Groups a uid with a secret key into one immutable, non-null value.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class GetUserNameOfUidParam(
  val uid: String,
  val secretKey: String
)
