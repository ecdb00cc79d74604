/*
 * Holds the pieces of a testimonial screen as stored composable lambdas: three user cards, a logo
 * and a title, each the content of one lazy list item. A PaddingValues lambda hosts them in a
 * horizontally centered LazyColumn. TestimonialsLazyListBuilder decides their order, so this
 * object only defines how each piece looks.
 */
package onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppTypography
import org.syretec.torlelio.R

internal object TestimonialComposables {
    /**
     * Because each lambda is stored in a val, every lazy item reuses the same instance rather than
     * getting a fresh lambda per composition. This card sits at the start, 225dp wide, with 30dp
     * and 35dp spacers in the same item.
     */
    val authorOneLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(30.dp))
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            UserInfoCard(
                userName = "Mark Lowden",
                description = stringResource(R.string.testimonial_1_user_story),
                modifier = Modifier
                    .width(225.dp)
                    .align(Alignment.CenterStart),
            )
        }
        Spacer(modifier = Modifier.height(35.dp))
    }
    val authorTwoLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // A narrower 170dp card aligned to the end, so it sits on the opposite side from the
            // first card.
            UserInfoCard(
                userName = "Nightowl271",
                description = stringResource(R.string.testimonial_2_user_story),
                modifier = Modifier
                    .width(170.dp)
                    .align(Alignment.CenterEnd),
            )
        }
    }
    /**
     * A null contentDescription marks the logo as decorative for accessibility services.
     */
    val logoLambda: @Composable LazyItemScope.() -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.torlelio_logo_round_cropped),
            contentDescription = null,
            modifier = Modifier.height(182.dp),
        )
    }
    /**
     * Bold 21sp text from the app's body typography, followed by a 22dp gap inside the same item.
     */
    val titleLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.testimonial_title),
            style = AppTypography.bodyTypography.h5.copy(
                color = colorResource(R.color.testimonial_title_text),
                fontSize = 21.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
        Spacer(modifier = Modifier.height(22.dp))
    }
    val authorThreeLambda: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Padding comes before width, so the card keeps its 170dp and starts 30dp in from the
            // start edge, taking 200dp in all.
            UserInfoCard(
                userName = "Moonwalker19",
                description = stringResource(R.string.testimonial_3_user_story),
                modifier = Modifier
                    .padding(start = 30.dp)
                    .width(170.dp)
                    .align(Alignment.CenterStart),
            )
        }
    }
    /**
     * Applies the padding handed in by the host to the LazyColumn so items clear it, and takes the
     * list contents from TestimonialsLazyListBuilder.
     */
    val paddingLambda: @Composable (PaddingValues) -> Unit = { pad: PaddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = pad),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = TestimonialsLazyListBuilder,
        )
    }
}
