/*
 * Holds an id and a type string; data-class equality compares both fields.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

@Keep
data class AssociatedObject(
    val id: String,
    val type: String
)
