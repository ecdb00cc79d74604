package app.signin.ui

import android.content.Context
import androidx.compose.runtime.Composable
import app.compose.widgets.LoadingIndicator

/**
 * The loader drawn over the e-mail dialog while a sign-in or sign-up runs.
 */
@Composable
fun ModalOptions(context: Context, isLoading: Boolean) {
    LoadingIndicator(context, isLoading)
}
