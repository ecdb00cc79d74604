/*
 * Builds onboarding content from string resources turned into annotated text, where regular and
 * bold runs alternate and each run ends with a space. showPageSelector makes two four-entry lists
 * and shows them one after the other in a lazy list inside a padded scaffold. Its bottom button
 * runs EliminatedNextAction on the shared page state. renderSection draws a titled rounded banner
 * that lists four entries through renderListItem, with an image anchored to the bottom of a
 * slightly wider outer box. renderListItem pairs a small tinted icon with styled text in a row.
 */
package onboarding

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.onboarding.OnboardingPage
import dimens.scaledDp
import dimens.scaledSp

/**
 * Both lists are built directly in the composable body without remember, so they are rebuilt on
 * every recomposition; stringResource is itself a composable call, so they have to be built in
 * composition.
 */
@Composable
fun showPageSelector(
  selectedPage: MutableState<OnboardingPage>) {

  // Each run gets a trailing space, so adjacent regular and bold runs stay separated, and every
  // entry also ends with a space.
  val firstSectionTexts = arrayListOf(
    buildAnnotatedString {
      append("${stringResource(2131887051)} ")
      withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append("${stringResource(2131887191)} ")
      }
      // The same unstyled resource also joins the bold runs in the first two entries of the second
      // list.
      append("${stringResource(2131886315)} ")
      withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append("${stringResource(2131886341)} ")
      }
    },
    buildAnnotatedString {
      withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append("${stringResource(2131888377)} ")
      }
      append("${stringResource(2131888168)} ")
      withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append("${stringResource(2131888580)} ")
      }
    },
    buildAnnotatedString {
      withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append("${stringResource(2131887662)} ")
      }
      append("${stringResource(2131886592)} ")
    },
    buildAnnotatedString {
      withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append("${stringResource(2131887696)} ")
      }
      append("${stringResource(2131887878)} ")
    })

  // Built the same way as the first list; each list has exactly four entries, which is the count
  // renderSection reads from its list.
  val secondSectionTexts = arrayListOf(
    buildAnnotatedString {
      append("${stringResource(2131887256)} ")
      withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append("${stringResource(2131886965)} ")
      }
      append("${stringResource(2131886315)} ")
      withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append("${stringResource(2131888260)} ")
      }
    },
    buildAnnotatedString {
      append("${stringResource(2131886971)} ")
      withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append("${stringResource(2131888167)} ")
      }
      append("${stringResource(2131886315)} ")
      withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append("${stringResource(2131888579)} ")
      }
    },
    buildAnnotatedString {
      append("${stringResource(2131887952)} ")
      withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append("${stringResource(2131887267)} ")
      }
    },
    buildAnnotatedString {
      append("${stringResource(2131886971)} ")
      withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append("${stringResource(2131887069)} ")
      }
    })

  // The surface fills the screen with a background colour, and the scaffold inside it adds 18
  // scaled dp of horizontal padding and none vertically.
  Surface(
    modifier = Modifier.fillMaxSize(),
    color = colorResource(2131035101)
  ) {
    // A new EliminatedNextAction is made on each recomposition; a click logs the event and writes
    // selectedPage, which recomposes anything reading that state.
    Scaffold(
      modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = scaledDp(18), vertical = scaledDp(0)),
      topBar = {},
      bottomBar = {
        Button(onClick = EliminatedNextAction(selectedPage)) {}
      }
    ) { paddingValues ->
      LazyColumn(contentPadding = paddingValues) {
        // The scaffold's padding becomes the list's content padding so the last rows are not
        // hidden under the bottom bar; first-section entries come before second-section ones,
        // eight rows in all.
        items(firstSectionTexts) { Text(text = it) }
        items(secondSectionTexts) { Text(text = it) }
      }
    }
  }
}

/**
 * textList must hold at least four entries, because fewer throws IndexOutOfBoundsException and any
 * past the fourth are ignored; bannerText and bannerBackground are colour resource ids.
 */
@Composable
fun renderSection(title: String,
  textList: ArrayList<AnnotatedString>,
  @DrawableRes icon: Int,
  bannerText: Int,
  bannerBackground: Int) {
  // The box is 190 scaled dp wide and the column 188, with the column at the box's top-start, so
  // the bottom-centred image is centred on the box rather than exactly on the column.
  Box(modifier = Modifier
    .width(scaledDp(190))) {
    Column(
      modifier = Modifier
        .width(scaledDp(188))
        .background(colorResource(bannerBackground), RoundedCornerShape(scaledDp(14)))
        .padding(scaledDp(8))
    ) {
      Spacer(modifier = Modifier
        .height(scaledDp(8)))
      // The title copies the theme's h5 style, overriding its colour with the banner text colour
      // and its size with 21 scaled sp.
      Text(text = title,
        style = MaterialTheme.typography.h5.copy(
          color = colorResource(bannerText),
          fontSize = scaledSp(21).sp,
          fontWeight = FontWeight.ExtraBold,
          textAlign = TextAlign.Center))
      Spacer(modifier = Modifier
        .height(scaledDp(13)))
      // The banner text colour only tints each item's icon; renderListItem gives the item text its
      // own fixed colour.
      renderListItem(text = textList[0], color = bannerText)
      Spacer(modifier = Modifier
        .height(scaledDp(10)))
      renderListItem(text = textList[1], color = bannerText)
      Spacer(modifier = Modifier
        .height(scaledDp(10)))
      renderListItem(text = textList[2], color = bannerText)
      Spacer(modifier = Modifier
        .height(scaledDp(10)))
      renderListItem(text = textList[3], color = bannerText)
      // This last 120 scaled dp gap equals the image height, so the image at the bottom of the box
      // covers this empty space and not the list.
      Spacer(modifier = Modifier
        .height(scaledDp(120)))
    }
    // A null contentDescription makes accessibility services treat the image as decorative.
    Image(
      painter = painterResource(id = icon),
      contentDescription = null,
      modifier = Modifier
        .height(scaledDp(120))
        .width(scaledDp(132))
        .align(Alignment.BottomCenter))
  }
}

/**
 * color is a colour resource id used only for the icon tint.
 */
@Composable
fun renderListItem(text: AnnotatedString, color: Int) {
  Row(modifier = Modifier
    .fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically) {
    // A fixed drawable resource, drawn 5 scaled dp square and tinted with the caller's colour.
    Icon(
        painter = painterResource(id = 2131165412),
          contentDescription = null,
          modifier = Modifier
            .size(scaledDp(5)),
          tint = colorResource(color))
        Spacer(modifier = Modifier
          .width(scaledDp(10)))
        // Text is laid out in the width left after the icon and the 10 dp spacer, using the h5
        // style with medium weight, 15 scaled sp and left alignment.
        Text(text = text,
          style = MaterialTheme.typography.h5.copy(
            color = colorResource(2131034192),
            fontSize = scaledSp(15).sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Left))
  }
}
