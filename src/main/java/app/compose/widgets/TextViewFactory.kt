/*
 * Makes a new plain TextView on each call, which HtmlText passes to AndroidView.
 */
package app.compose.widgets

import android.content.Context
import android.widget.TextView

public object TextViewFactory : Function1<Context, TextView> {
    public override operator fun invoke(context: Context): TextView = TextView(context)
}
