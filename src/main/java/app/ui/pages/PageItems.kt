/*
 * Holds the composable pieces of a page: an empty top bar slot, the list rows (gaps, two centred
 * headings and an image), and the body slot. The body slot places a LazyColumn whose rows are
 * added by PageListContent, inside the padding the Scaffold supplies. PageListContent reads the
 * row lambdas from here, so the two must agree on which rows exist.
 */
package app.ui.pages

import org.syretec.torlelio.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import dimens.adaptiveDp
import dimens.adaptiveTextSize
import app.theme2.AppTypography
import app.spacing.VerticalSpacer

internal object PageItems {
    // Empty top bar slot.
    internal val titleItem: @Composable () -> Unit = {
    }

    /**
     * Row that adds a vertical gap of 60 through VerticalSpacer at the top of the list.
     */
    internal val subtitleItem: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(60, Modifier)
    }

    /**
     * Full-width centred heading built from the h5 style, with colour, an adaptive size of 24,
     * extra-bold weight and centre alignment overriding the base style.
     */
    internal val bodyItem: @Composable LazyItemScope.() -> Unit = {
        Text(text = stringResource(id = R.string.select_no_news), modifier = Modifier.fillMaxWidth(), style = AppTypography.headlineTypography.h5.copy(color = colorResource(R.color.light_gray_d3), fontSize = adaptiveTextSize(24).sp, fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center))
    }

    internal val footerItem: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(60, Modifier)
    }

    /**
     * Uses the same style recipe at size 16 and is kept 40 adaptive units from each side, so it
     * wraps narrower than the heading above.
     */
    internal val dividerItem: @Composable LazyItemScope.() -> Unit = {
        Text(text = stringResource(id = R.string.select_or), modifier = Modifier.fillMaxWidth().padding(horizontal = adaptiveDp(40), vertical = adaptiveDp(0)), style = AppTypography.headlineTypography.h5.copy(color = colorResource(R.color.light_gray_d3), fontSize = adaptiveTextSize(16).sp, fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center))
    }

    internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(20, Modifier)
    }

    /**
     * A null contentDescription marks the image as decorative for accessibility; Fit scales it to
     * lie within a 412 by 310 box while keeping its aspect ratio.
     */
    internal val imageItem: @Composable LazyItemScope.() -> Unit = {
        Image(painter = painterResource(id = R.drawable.ic_select_no_image), contentDescription = null, modifier = Modifier.size(width = adaptiveDp(412), height = adaptiveDp(310)), contentScale = ContentScale.Fit)
    }

    /**
     * Ends the list with a full-width blank block 150 adaptive units tall.
     */
    internal val paddingItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.fillMaxWidth().height(adaptiveDp(150)))
    }

    /**
     * The Scaffold's padding values are applied to the Box so the list is not drawn beneath the
     * top or bottom bar.
     */
    internal val buttonItem: @Composable (paddingValues: PaddingValues) -> Unit = { paddingValues: PaddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.TopStart) {
            // Rows come from PageListContent in the order it adds them, centred horizontally, with
            // 16 adaptive units of padding on every side.
            LazyColumn(modifier = Modifier.fillMaxWidth().padding(adaptiveDp(16)), horizontalAlignment = Alignment.CenterHorizontally, content = PageListContent)
        }
    }
}
