/*
 * Draws the page: a full-size Surface in the background colour holds a Scaffold whose top bar is
 * empty, whose body is the PageItems list and whose bottom bar is a continue button tied to
 * selectedPage.
 */
package app.ui.pages

import org.syretec.torlelio.R

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import dimens.adaptiveDp
import app.onboarding.OnboardingPage

@Composable
fun PageSelector(selectedPage: MutableState<OnboardingPage>) {
    val context = LocalContext.current
    Surface(modifier = Modifier.fillMaxSize(), content = {
        Scaffold(
            modifier = Modifier.fillMaxSize().padding(horizontal = adaptiveDp(16), vertical = adaptiveDp(0)),
            topBar = PageItems.titleItem,
            content = PageItems.buttonItem,
            bottomBar = { PageSelectorContent(selectedPage)() },
        )
    }, color = colorResource(id = R.color.background))
}
