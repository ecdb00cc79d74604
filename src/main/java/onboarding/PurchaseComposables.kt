/*
 * Holds the composable pieces of the premium purchase screen as lambda fields, so lists can reuse
 * them without defining new functions. paddedContent takes padding values, fills the available
 * space and hosts a centred LazyColumn. That list's items come from PurchaseListContent, which
 * points back at the item lambdas here: a 60dp top gap, a title, then three images, each followed
 * by a 40dp gap.
 */
package onboarding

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppTypography

object PurchaseComposables {

     val headerSpacer: @Composable () -> Unit = {
    }

     val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(60.dp))
    }

     /**
      * Bold, centred 20sp text in the white primary colour, with no gap after it, so the icon
      * below sits directly under the title.
      */
     val titleItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.super_premium),
            modifier = Modifier.fillMaxWidth(),
            style = AppTypography.headlineTypography.h5.copy(
                color = colorResource(R.color.text_primary_white_100),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
    }

     /**
      * Image heights run 80dp, then 120dp square, then 140 by 175dp. A null contentDescription
      * marks each image as decorative, so accessibility services skip it.
      */
     val topIconItem: @Composable LazyItemScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.icon_premium),
            contentDescription = null,
            modifier = Modifier.height(80.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
    }

     val middleImageItem: @Composable LazyItemScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.img_device),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
    }

     val bottomImageItem: @Composable LazyItemScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.img_mob),
            contentDescription = null,
            modifier = Modifier
                .height(140.dp)
                .width(175.dp)
        )
        Spacer(modifier = Modifier.height(40.dp))
    }

     val paddedContent: @Composable (PaddingValues) -> Unit = { pad ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(pad)
        ) {
            // The item lambdas are only read when the list runs PurchaseListContent.instance. By
            // then both objects are initialised, so their mutual references cause no
            // initialisation cycle.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = PurchaseListContent.instance
            )
        }
    }
}
