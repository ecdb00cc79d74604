/*
 * A full-screen Compose column with a title, a message and two stacked buttons. Each button
 * forwards its click to the given PermissionActionListener. The screen holds no state of its own,
 * so what happens after a click, including whether this screen leaves, is decided by the listener.
 */
package app.ui.permission

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.permission.PermissionActionListener
import org.syretec.torlelio.R

/**
 * The Xiaomi prompt: asks for the permissions MIUI holds back (display over other apps, autostart),
 * then the accessibility step; Allow opens the MIUI permission editor, Skip goes on.
 */
@Composable
fun MiAllPermissionScreen(permissionHandler: PermissionActionListener) {
    // background comes before padding, so the gray fills the whole screen and the 24 dp only
    // insets the content. The centered arrangement puts the block in the middle of the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.DarkGray)
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.toggePermissions),
            color = Color.White,
            fontSize = 22.sp,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.xiaomi_service_toast_message),
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(32.dp))
        // Both buttons fill the padded width, which is the screen width minus 48 dp, and they sit
        // with no spacer between them.
        Button(onClick = { permissionHandler.onAllowClicked() }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.go_to_accessibility_setting))
        }
        OutlinedButton(onClick = { permissionHandler.onSkipClicked() }, modifier = Modifier.fillMaxWidth()) {
            // White is set only here; the filled button above uses its default content color.
            Text(stringResource(R.string.dismiss_button), color = Color.White)
        }
    }
}
