/*
 * Wraps one callback object and serves as four listener kinds, each casting callback to the type
 * it expects: a Play Services success listener, a ListenerRegistry event, an item click handler
 * for the country dialog, and a ValueMapper that returns its input unchanged. The interface a
 * caller uses must match what callback actually is.
 */
package app.torlelio.listeners

import android.view.View
import com.google.android.exoplayer2.Player
import com.google.android.gms.tasks.OnSuccessListener
import accountability.dialogs.SelectCountryDialog
import adapters.AppListAdapter
import clicks.ItemClickListener
import events.ListenerRegistry
import functions.ValueMapper
import org.syretec.torlelio.model.SelectAppModel

class MultiCallbackListener(@JvmField val callback: Any) : OnSuccessListener<Any?>,
    ListenerRegistry.Event<Player.b_2>, ItemClickListener, ValueMapper {

    /**
     * The picked row's package name and app name go to onResult, if it is set, before the dialog
     * closes. position must be a valid index into adapter.data.
     */
    override fun onItemClick(adapter: AppListAdapter, view: View, position: Int) {
        val selectCountryDialog = callback as SelectCountryDialog
        selectCountryDialog.onResult?.invoke(
            (adapter.data[position] as SelectAppModel).appPackageName, (adapter.data[position] as SelectAppModel).appName
        )
        selectCountryDialog.dismiss()
    }

    // Passes the value through unchanged.
    override fun apply(value: Any?): Any? {
        return value
    }

    override fun invoke(listener: Player.b_2) {
        listener.D((callback as com.google.android.exoplayer2.j_2).O)
    }

    /**
     * callback must be a one-argument function, otherwise the cast throws ClassCastException.
     */
    override fun onSuccess(args: Any?) {
        (callback as (Any?) -> Unit).invoke(args)
    }
}
