package app.torlelio.listeners

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import imagedata.ImageDataSource
import imagerequest.ImageLoadCallback
import imagetarget.ImageTarget

/**
 * The container is hidden whether the image loads or fails; a null container is skipped.
 */
class ImageLoadHideListener(
    private val container: FrameLayout?,
) : ImageLoadCallback<Drawable> {

    override fun onResourceReady(resource: Drawable, model: Any, dataSource: ImageDataSource) {
        container?.visibility = View.GONE
    }

    override fun onLoadFailed(target: ImageTarget<Drawable>) {
        container?.visibility = View.GONE
    }
}
