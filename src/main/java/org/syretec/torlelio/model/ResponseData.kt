/*
 * Immutable record holding an id, secret, created and expires numbers, live-mode flag and
 * associated objects.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class ResponseData(
    val associated_objects: List<AssociatedObject>,
    val created: Int,
    val expires: Int,
    val id: String,
    val livemode: Boolean,
    val `object`: String,
    val secret: String
)
