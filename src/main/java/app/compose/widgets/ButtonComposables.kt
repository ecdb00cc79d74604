/*
 * Draws a push button made of two stacked surfaces: a back one in backgroundColor and a front one
 * in contentColor that slides down while pressed. Each composable keeps a remembered pressed flag
 * and hands it, with onClick, to a touch handler attached through pointerInteropFilter. It then
 * reads the flag back to choose the translation target. AnnotatedButton takes an AnnotatedString
 * and TextButton a plain String; their layout and animation match.
 */
package app.compose.widgets

import androidx.annotation.ColorRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AnnotatedButton(
    modifier: Modifier = Modifier,
    @ColorRes backgroundColor: Int,
    @ColorRes contentColor: Int,
    buttonText: AnnotatedString,
    enabled: Boolean,
    elevation: Float,
    onClick: () -> Unit
) {
    // Remembered apart from the handler, so the flag survives when a new onClick rebuilds the
    // handler; nothing else here writes it.
    val pressed = remember { mutableStateOf(false) }
    // Keyed on onClick: a fresh lambda on each recomposition builds a new handler, which still
    // gets the same pressed state.
    val gestureDetectorHandler = remember(onClick) { CardTouchHandler(onClick, pressed) }
    // Vertical offset of the front layer, driven by the pressed state
    val alphaOffset = animateFloatAsState(if (pressed.value) 50f else 0f)
    // Here enabled only picks the width: true stretches both layers across the parent, false
    // shrinks them to their content.
    val sizeModifier = if (enabled) Modifier.wrapContentHeight().fillMaxWidth() else
        Modifier.wrapContentHeight().wrapContentWidth()
    // Padding is elevation in dp on every side, e.g. 6f gives 6.dp around both layers.
    Box(
        modifier = sizeModifier
            .padding(elevation.dp)
    ) {
        // Drawn first, so the front surface covers it; its 12.dp corners are wider than the
        // front's 10.dp.
        Surface(
            modifier = sizeModifier.align(Alignment.BottomCenter).padding(bottom = 0.dp),
            shape = RoundedCornerShape(12.dp),
            color = colorResource(backgroundColor)
        ) {
            // The label object is built and then invoked at once as a composable.
            AnnotatedTextLabel(
                annotatedText = buttonText
            )()
        }
        // pointerInteropFilter comes before graphicsLayer, so the touch area stays put while the front
        // surface translates.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .wrapContentHeight()
                .pointerInteropFilter(onTouchEvent = gestureDetectorHandler)
                .graphicsLayer(translationY = alphaOffset.value)
        )
        {
            // Moves with the enclosing graphicsLayer, whose translationY is in pixels, so a press
            // eases it from 0 to 50 px down and release eases it back.
            Surface(
                modifier = sizeModifier.align(Alignment.BottomCenter),
                shape = RoundedCornerShape(10.dp),
                color = colorResource(contentColor)
            ) {
                AnnotatedLinkLabel(
                    annotatedText = buttonText
                )()
            }
        }
    }
}

/**
 * Same layering as AnnotatedButton with a plain String label; enabled and elevation default to a
 * wrap-content width and no padding.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    @ColorRes backgroundColor: Int,
    @ColorRes contentColor: Int,
    buttonText: String,
    enabled: Boolean = false,
    elevation: Float = 0f,
    onClick: () -> Unit
) {
    val pressed = remember { mutableStateOf(false) }
    // Also keyed on onClick, but the touch handler type differs from AnnotatedButton's.
    val gestureDetectorHandler = remember(onClick) { ButtonTouchHandler(onClick, pressed) }
    // Vertical offset of the front layer, driven by the pressed state
    val alphaOffset = animateFloatAsState(if (pressed.value) 50f else 0f)
    val sizeModifier = if (enabled) Modifier.wrapContentHeight().fillMaxWidth() else
        Modifier.wrapContentHeight().wrapContentWidth()
    Box(
        modifier = sizeModifier
            .padding(elevation.dp)
    ) {
        Surface(
            modifier = sizeModifier.align(Alignment.BottomCenter).padding(bottom = 0.dp),
            shape = RoundedCornerShape(12.dp),
            color = colorResource(backgroundColor)
        ) {
            TextLabel(text = buttonText)()
        }
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .wrapContentHeight()
                .pointerInteropFilter(onTouchEvent = gestureDetectorHandler)
                .graphicsLayer(translationY = alphaOffset.value)
        ) {
            Surface(
                modifier = sizeModifier.align(Alignment.BottomCenter),
                shape = RoundedCornerShape(10.dp),
                color = colorResource(contentColor)
            ) {
                TextLabel(text = buttonText)()
            }
        }
    }
}
