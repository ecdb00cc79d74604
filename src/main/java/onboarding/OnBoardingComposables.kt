/*
 * Provides the onboarding content as a ready-made composable slot that takes padding from its
 * caller. It draws a centred illustration above a small heading and a larger title.
 */
package onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.syretec.torlelio.R

internal object OnBoardingComposables {
    /**
     * This is a value of function type, so callers can pass it straight to a slot that takes
     * PaddingValues. It only forwards the padding to the private layout.
     */
    val contentItem: @Composable (PaddingValues) -> Unit = { pad ->
        OnBoardingContentLayout(pad)
    }

    @Composable
    private fun OnBoardingContentLayout(pad: PaddingValues) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The padding goes on the column, not the box. The box still fills the screen, while
            // the centred column stays clear of the padded edges.
            Column(
                modifier = Modifier.padding(pad).align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The image is decorative: a null content description leaves it out of
                // accessibility output.
                Image(
                    painter = painterResource(id = R.drawable.dude_on_8_alt_images),
                    contentDescription = null,
                    modifier = Modifier.size(186.dp),
                )

                // Fixed 100dp gap between the 186dp image and the text block.
                Spacer(modifier = Modifier.height(100.dp))

                // Full width plus centred text alignment keeps the heading centred even when it
                // wraps onto several lines.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.title_text_view),
                    style =
                        MaterialTheme.typography.headlineMedium.copy(
                            color = colorResource(id = R.color.text_primary),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                        ),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // This title has no width modifier, so it is only as wide as its text. The
                // column's horizontal centring places it, and centred alignment matters only once
                // the text wraps.
                Text(
                    text = stringResource(id = R.string.appskeleton_onboard_title),
                    style =
                        MaterialTheme.typography.headlineMedium.copy(
                            color = colorResource(id = R.color.text_primary),
                            fontSize = 21.sp,
                            fontWeight = FontWeight.ExtraBold,
                            textAlign = TextAlign.Center,
                        ),
                )
            }
        }
    }
}
