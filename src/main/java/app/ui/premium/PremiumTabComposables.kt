/*
 * Holds reusable Compose content for a lazy list on the premium screen: full-width spacers of
 * fixed height used as list items, and a header row. Because they are fields of an object, each
 * piece is a single lambda instance shared by every caller.
 */
package app.ui.premium

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object PremiumTabComposables {
    val spacer16Content: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))
    }
    val spacer24Content: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))
    }
    val spacer20Content: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
    }
    /**
     * Renders the same 20 dp gap as spacer20Content, so the two are interchangeable.
     */
    val spacer20AltContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
    }
    val spacer60Content: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.fillMaxWidth().height(60.dp))
    }
    /**
     * The header row has a bold 18 sp title that takes the width left over, a 16 dp gap, then a 28
     * dp icon, all drawn in white.
     */
    val headerContent: @Composable () -> Unit = {
        val color = Color.White
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Giving the title weight(1f) makes it fill only the space the icon leaves, which
            // keeps the icon at the row's end.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(2131888590),
                style = MaterialTheme.typography.titleLarge.copy(
                    color = color,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.size(16.dp))
            // With contentDescription set to null, accessibility services skip this icon.
            Icon(
                painter = painterResource(2131165671),
                contentDescription = null,
                modifier = Modifier.size(28.dp).padding(2.dp),
                tint = color
            )
        }
    }
}
