/*
 * Adapts a Kotlin function to the Play services OnSuccessListener, passing the result through
 * unchanged, including null.
 */
package app.purchase

import com.google.android.gms.tasks.OnSuccessListener

internal class SuccessListenerAdapter(private val callback: Function1<Any?, Unit>) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback.invoke(result)
    }
}
