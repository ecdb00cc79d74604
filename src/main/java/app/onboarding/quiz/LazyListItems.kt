/*
 * Defines reusable composable lambdas as fields of one object: fixed-height spacers, two centered
 * text rows, a chart image and a screen body. Most have a LazyItemScope receiver, so they can be
 * passed straight to a lazy list item builder. The body instead takes PaddingValues, the shape of
 * a Scaffold content slot, and hosts a LazyColumn whose items come from
 * QuizLazyColumnContent.instance.
 */
package app.onboarding.quiz

import org.syretec.torlelio.R

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.PaddingValues
import app.theme2.AppTypography

/**
 * Composable content used to build the plans list: spacers, title texts, a chart image
 * and the screen body hosting the lazy list.
 */
object LazyListItems {

    val headerItem: @Composable () -> Unit = {
    }

    /**
     * Same 60.dp height as spacerItem; the two are separate fields that render identically.
     */
    val largeSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(60.dp))
    }

    /**
     * Full width is needed so the centered text alignment centers the text across the whole row.
     */
    val titleItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.protect_all_devices),
            modifier = Modifier.fillMaxWidth(1f),
            style = AppTypography.headlineTypography.h5.copy(
                color = colorResource(R.color.background),
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        )
    }

    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(60.dp))
    }

    /**
     * 40.dp of padding on each side narrows the wrap width by 80.dp, and the vertical padding
     * stays zero.
     */
    val subtitleItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.select_out_plans),
            modifier = Modifier.fillMaxWidth(1f).padding(40.dp, 0.dp),
            style = AppTypography.headlineTypography.h5.copy(
                color = colorResource(R.color.background),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        )
    }

    val smallSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(20.dp))
    }

    /**
     * Fit scales the drawable uniformly to lie inside the fixed 412 by 310 dp box without
     * cropping; a null description leaves it out of accessibility announcements.
     */
    val imageItem: @Composable LazyItemScope.() -> Unit = {
        Image(
            painter = painterResource(id = R.mipmap.chart),
            contentDescription = null,
            modifier = Modifier.size(412.dp, 310.dp),
            contentScale = ContentScale.Fit,
        )
    }

    /**
     * Only blank space: a full-width spacer 150.dp tall.
     */
    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.fillMaxWidth(1f).height(150.dp))
    }

    /**
     * Applying pad to the Box keeps the list clear of whatever bars the caller's Scaffold
     * reserves.
     */
    val columnItem: @Composable (PaddingValues) -> Unit = { pad ->
        Box(
            modifier = Modifier.fillMaxSize().padding(pad)
        ) {
            // The items come from the shared QuizLazyColumnContent builder rather than an inline
            // lambda.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = QuizLazyColumnContent.instance

            )
        }
    }
}
