package app.compose.widgets

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView
import logging.AppLogger

/**
 * Plays a Lottie animation from the app's assets. repeatCount -1 repeats it forever; the view is
 * built once per composition, like the one of LoadingIndicator.
 */
@Composable
fun LottieAnimation(
    context: Context,
    assetName: String,
    modifier: Modifier = Modifier,
    speed: Float = 1.0f,
    repeatCount: Int = -1
) {
    val lottieView = remember {
        LottieAnimationView(context).apply {
            // A missing or broken asset leaves the view empty instead of throwing.
            setFailureListener { error -> AppLogger.log("==>lottie $assetName $error") }
            setAnimation(assetName)
            this.repeatCount = repeatCount
            this.speed = speed
        }
    }
    AndroidView({ lottieView }, modifier, { it.playAnimation() })
}
