/*
 * Draws a fixed splash layout in a full-size Column, centred on both axes. It takes no parameters
 * and reads no state, so what it shows never changes. It stays on screen until the caller composes
 * something else.
 */
package app.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.syretec.torlelio.R

/**
 * The splash screen: the app's logo and name, with a progress indicator while the start checks run.
 */
@Composable
fun ScreenContent() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The app's name doubles as the logo's content description, so screen readers announce the
        // logo by name.
        Image(
            painter = painterResource(R.drawable.app_logo),
            contentDescription = stringResource(R.string.app_name),
            modifier = Modifier.size(96.dp)
        )
        // Spacing between the logo and the name.
        Spacer(Modifier.height(16.dp))
        // The name is drawn in the theme's h5 style.
        Text(text = stringResource(R.string.app_name), style = MaterialTheme.typography.h5)
        // A wider gap sets the progress indicator apart from the logo and name.
        Spacer(Modifier.height(24.dp))
        // With no progress value the indicator is indeterminate and keeps spinning.
        CircularProgressIndicator()
    }
}
