/*
 * Provides two composables for a testimonial step: a card with a quote above a small icon and user
 * name, and a full-screen sheet that pairs testimonial content with a continue button. The card
 * appends its shadow, rounded background and padding after the caller's modifier, so the caller
 * keeps control of size and placement. The sheet hands the shared page state to the continue
 * button and takes its body from a lambda held by TestimonialComposables.
 */
package onboarding

import org.syretec.torlelio.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.onboarding.OnboardingPage
import app.theme2.AppTypography
import dimens.scaledDp
import dimens.scaledFontSize

@Composable
fun UserInfoCard(userName:String,
                 description:String,
                 modifier: Modifier){
    val shape=RoundedCornerShape(10.dp)

    val color=colorResource(R.color.bg_card3)

    // The background is applied before the padding, so the colored card includes the 8-unit inset
    // around the text.
    Column(
        modifier = modifier
            .shadow(10.dp, ambientColor = Color(0x40000000), spotColor = Color(0x40000000))
            .background(color, shape )
            .padding(8.scaledDp)
    ) {

        // One style, with its color taken from a raw resource id, serves both the description and
        // the user name.
        val style=AppTypography.bodyTypography.h5.copy(color = colorResource(2131035243),
            fontSize = 11.scaledFontSize.sp,
            fontWeight = FontWeight.SemiBold)

        Text(description,style= style)
        Spacer(modifier = Modifier.height(8.scaledDp))

        Row(modifier=Modifier.fillMaxWidth(1f),verticalAlignment = Alignment.CenterVertically){

            // A null content description makes accessibility services treat the icon as
            // decoration.
            Image(painter = painterResource(R.drawable.vec_shape1), contentDescription = null,
                modifier = Modifier.size(12.scaledDp))
            Spacer(modifier = Modifier.width(4.scaledDp))

            Text(userName,style =style)
        }
    }
}



/**
 * Same sheet as TabsContent, showing the user testimonials with a continue button below.
 */
@Composable
fun PageTabs(selectedPage: MutableState<OnboardingPage>) {

    val containerColor = colorResource(R.color.rating_bottom_sheet_background)

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = containerColor
    ) {

        // ContinueButtonContent2 is built and invoked at once inside the bottom bar slot. The body
        // comes from TestimonialComposables.paddingLambda, which receives the Scaffold's inner
        // padding.
        Scaffold(

            modifier =
                Modifier
                    .fillMaxWidth(1f)
                    .padding(20.scaledDp,0.scaledDp),
            bottomBar = {
                ContinueButtonContent2(selectedPage)()
            },
            backgroundColor = Color.Transparent,
            content = TestimonialComposables.paddingLambda
            )


    }

}
