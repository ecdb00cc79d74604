/*
 * Holds the force-switch state as a single flag.
 */
package org.syretec.torlelio.model

import androidx.annotation.Keep

/**
 * Nullable with no default, so the flag carries three states: true, false or null.
 */
@Keep
data class ForceSwitchesData(
    val forceBuddyRemove: Boolean?
)
