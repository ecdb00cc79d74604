/*
 * Builds the body of the email consent popup, laid out top to bottom in a centred column. It shows
 * a bold heading, an email icon and a note on what the partner will see. Below the note comes the
 * current user's name in a highlight colour, then a button that runs the caller's callback. The
 * caller's callback is its only behaviour; the rest is fixed text, images and spacing read from
 * resources.
 */
package app.switchpage.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.blocker.prompts.CommonUtils
import app.compose.widgets.AnnotatedButton
import org.syretec.torlelio.R

@Composable
fun EmailPopupContent(onGetEmailClick: () -> Unit) {
    // Falls back to an empty string when there is no current user or no display name. In that case
    // the highlighted name line is still laid out but shows no text.
    val userName = CommonUtils.currentUser?.displayName ?: ""
    Column(
        modifier = Modifier.padding(16.dp).wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This 50dp gap sits above the heading; the later 20dp gaps separate each group that
        // follows it.
        Spacer(modifier = Modifier.fillMaxWidth().height(50.dp))
        Text(
            stringResource(id = R.string.your_accountability_partner_is_about_to_get_your_email),
            Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.h5.copy(
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Image(painter = painterResource(id = R.drawable.ic_torlelio_email_50px), contentDescription = null, Modifier.size(50.dp))
        Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
        Text(
            stringResource(id = R.string.they_will_only_see_your_name_and_email),
            Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.h5.copy(
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        // This line sits directly under the note with no spacer, so the name reads as part of that
        // sentence.
        Text(
            userName,
            Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.h5.copy(
                color = colorResource(id = R.color.email_popup_highlight),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
        // Each press runs onGetEmailClick; the dialog's shown state is not changed here.
        AnnotatedButton(
            Modifier,
            R.color.email_popup_button_background,
            R.color.email_popup_button_text,
            AnnotatedString(stringResource(id = R.string.message_id)),
            true,
            16f,
            { onGetEmailClick() }
        )
    }
}
