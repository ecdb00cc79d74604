/*
 * Draws the search field's placeholder row. While the query is empty it shows a search icon next
 * to the localized search hint, and once there is text it shows only the typed query. Reading
 * query.value inside the composable makes the row recompose whenever the shared state changes.
 */
package app.ui2

import org.syretec.torlelio.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text

class SearchFieldContent(private val query: MutableState<String>) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // isEmpty checks only the length, so a query made of spaces hides the icon and shows
            // the spaces.
            if (query.value.isEmpty()) {
                Image(
                    painter = painterResource(id = R.drawable.ic_search_new_white),
                    contentDescription = ""
                )
            }
            Text(
                text = if (query.value.isNotEmpty()) query.value else stringResource(R.string.search),
                modifier = Modifier.padding(horizontal = 5.dp, vertical = 0.dp),
                color = Color.DarkGray
            )
        }
    }
}
