/*
 * Shows a full-screen loading overlay while showLottie is true: a looping Lottie animation in a
 * 220 dp box, plus a caption chip when text is non-empty. The overlay fills the screen with color
 * and takes every tap. When showLottie is false, nothing is emitted.
 */
package app.compose.widgets

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView

@Composable
public fun LoadingIndicator(
    context: Context,
    showLottie: Boolean,
    m: Modifier = Modifier,
    color: Color = colorResource(2131035116),
    text: String = ""
) {
	if (showLottie) {
		// The view is built once and kept across recompositions, so context is read only on the
		// first composition.
		val lottieView = remember {
			LottieAnimationView(context).apply {
				setAnimation("torlelio_loading.json")
				// Minus one makes Lottie repeat forever, and 0.7 plays at 70% speed.
				repeatCount = -1
				speed = 0.7f
			}
		}
		// Full-screen overlay that swallows clicks without a ripple
		val modifier = Modifier.fillMaxSize().background(color).composed {
			clickable(remember { MutableInteractionSource() }, null, onClick = EmptyAction())
		}
		Box(modifier, contentAlignment = Alignment.Center) {
			// The factory hands back the remembered view instead of building a new one. The update
			// block calls playAnimation each time AndroidView applies updates.
			AndroidView({ lottieView }, Modifier.size(220.dp), { it.playAnimation() })
			if (text.isNotEmpty()) {
				Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
					// The Column is centered in the Box, so with this 100 dp spacer above it, the
					// caption's center sits 50 dp below the animation's center.
					Spacer(Modifier.height(100.dp).fillMaxWidth())
					val modifier2 = Modifier
						.background(colorResource(2131034405), RoundedCornerShape(20))
						.padding(horizontal = 16.dp, vertical = 4.dp)
					Text(
						text,
						modifier2,
						color = colorResource(2131035253),
						style = MaterialTheme.typography.h5.copy(fontSize = 12.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
					)
				}
			}
		}
	}
}
