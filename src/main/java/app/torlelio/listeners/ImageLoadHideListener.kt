/*
 * Hides the optional container once a Glide image request ends, whether the load succeeded or
 * failed; a null container is simply skipped. Both callbacks return false, so Glide still delivers
 * the image or error to the target as usual.
 */
package app.torlelio.listeners

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadHideListener(
    private val container: FrameLayout?,
) : RequestListener<Drawable> {

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        container?.visibility = View.GONE
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        container?.visibility = View.GONE
        return false
    }
}
