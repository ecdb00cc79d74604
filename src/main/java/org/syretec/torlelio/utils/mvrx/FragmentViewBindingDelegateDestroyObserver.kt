/*
 * Defines a lifecycle observer with a single ON_DESTROY hook, which runs once a Lifecycle it is
 * added to reaches the destroyed state.
 */
package org.syretec.torlelio.utils.mvrx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import java.util.Objects

class FragmentViewBindingDelegateDestroyObserver : LifecycleObserver {
    // Always ends in a NullPointerException.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Objects.requireNonNull<Any?>(null)
        throw NullPointerException()
    }
}
