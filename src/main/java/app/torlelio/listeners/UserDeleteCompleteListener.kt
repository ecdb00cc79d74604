/*
 * Serves three roles. As a task listener, it logs a successful Firebase user delete. As an
 * f_2.a_2, its method b turns a Bundle into a Caption, copying each field only when its key is
 * present so that absent keys keep the builder's defaults. Its companion builds a one-entry map
 * from a class to a TypeConfig.Entry.
 */
package app.torlelio.listeners

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Layout
import captions.Caption
import com.google.android.exoplayer2.f_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import config.TypeConfig
import logging.AppLogger
import java.util.HashMap

class UserDeleteCompleteListener<T>() : OnCompleteListener<T>, f_2.a_2<f_2> {

    // Rebuilds a caption from the values stored in the bundle.
    override fun b(bundle: Bundle): f_2 {
        val builder = Caption.Builder()
        // Text, both alignments and the bitmap are nullable reads; a null result leaves that
        // builder field at its default.
        val text = bundle.getCharSequence(Caption.KEY_TEXT)
        if (text != null) {
            builder.text = text
        }
        val textAlignment = bundle.getSerializable(Caption.KEY_TEXT_ALIGNMENT) as Layout.Alignment?
        if (textAlignment != null) {
            builder.textAlignment = textAlignment
        }
        val multiRowAlignment = bundle.getSerializable(Caption.KEY_MULTI_ROW_ALIGNMENT) as Layout.Alignment?
        if (multiRowAlignment != null) {
            builder.multiRowAlignment = multiRowAlignment
        }
        val bitmap = bundle.getParcelable<Bitmap>(Caption.KEY_BITMAP)
        if (bitmap != null) {
            builder.bitmap = bitmap
        }
        // Line and line type are applied only as a pair: a bundle holding KEY_LINE but not
        // KEY_LINE_TYPE sets neither.
        if (bundle.containsKey(Caption.KEY_LINE) && bundle.containsKey(Caption.KEY_LINE_TYPE)) {
            val line = bundle.getFloat(Caption.KEY_LINE)
            val lineType = bundle.getInt(Caption.KEY_LINE_TYPE)
            builder.line = line
            builder.lineType = lineType
        }
        if (bundle.containsKey(Caption.KEY_LINE_ANCHOR)) {
            builder.lineAnchor = bundle.getInt(Caption.KEY_LINE_ANCHOR)
        }
        if (bundle.containsKey(Caption.KEY_POSITION)) {
            builder.position = bundle.getFloat(Caption.KEY_POSITION)
        }
        if (bundle.containsKey(Caption.KEY_POSITION_ANCHOR)) {
            builder.positionAnchor = bundle.getInt(Caption.KEY_POSITION_ANCHOR)
        }
        // The same pairing rule applies to text size and its type.
        if (bundle.containsKey(Caption.KEY_TEXT_SIZE) && bundle.containsKey(Caption.KEY_TEXT_SIZE_TYPE)) {
            val textSize = bundle.getFloat(Caption.KEY_TEXT_SIZE)
            val textSizeType = bundle.getInt(Caption.KEY_TEXT_SIZE_TYPE)
            builder.textSize = textSize
            builder.textSizeType = textSizeType
        }
        if (bundle.containsKey(Caption.KEY_SIZE)) {
            builder.size = bundle.getFloat(Caption.KEY_SIZE)
        }
        if (bundle.containsKey(Caption.KEY_BITMAP_HEIGHT)) {
            builder.bitmapHeight = bundle.getFloat(Caption.KEY_BITMAP_HEIGHT)
        }
        // A stored colour sets windowColorSet to true, but the flag check below runs after it. For
        // example, a bundle with KEY_WINDOW_COLOR and KEY_WINDOW_COLOR_SET false or missing ends
        // with windowColorSet false while keeping the colour.
        if (bundle.containsKey(Caption.KEY_WINDOW_COLOR)) {
            builder.windowColor = bundle.getInt(Caption.KEY_WINDOW_COLOR)
            builder.windowColorSet = true
        }
        if (!bundle.getBoolean(Caption.KEY_WINDOW_COLOR_SET, false)) {
            builder.windowColorSet = false
        }
        if (bundle.containsKey(Caption.KEY_VERTICAL_TYPE)) {
            builder.verticalType = bundle.getInt(Caption.KEY_VERTICAL_TYPE)
        }
        if (bundle.containsKey(Caption.KEY_SHEAR_DEGREES)) {
            builder.shearDegrees = bundle.getFloat(Caption.KEY_SHEAR_DEGREES)
        }
        return builder.build()
    }

    /**
     * Only a successful task is logged; a failed delete passes silently.
     */
    override fun onComplete(task: Task<T>) {
        if(task.isSuccessful){
            AppLogger.d("==>> firebase user delete")
        }
    }

    companion object {
        @JvmStatic
        fun singleEntryMap(type: Class<*>, entry: TypeConfig.Entry): HashMap<Class<*>, TypeConfig.Entry> {
            val map = HashMap<Class<*>, TypeConfig.Entry>()
            map[type] = entry
            return map
        }
    }
}
