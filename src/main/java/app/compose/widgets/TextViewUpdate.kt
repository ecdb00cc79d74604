/*
 * Applies HTML text, size and color to a TextView, as HtmlText's AndroidView update step.
 */
package app.compose.widgets

import android.widget.TextView
import androidx.core.text.HtmlCompat

public class TextViewUpdate(public val htmlText: String, public val textColor: Int, public val textSize: Float) : Function1<TextView, Unit> {
    public override operator fun invoke(view: TextView) {
        val spanned = HtmlCompat.fromHtml(htmlText, 63)
        view.text = spanned
        view.textSize = textSize
        // The textColor value is a color resource id, resolved through the view's resources. The
        // textSize setter above takes sp units.
        val color = view.context.resources.getColor(textColor)
        view.setTextColor(color)
    }
}
