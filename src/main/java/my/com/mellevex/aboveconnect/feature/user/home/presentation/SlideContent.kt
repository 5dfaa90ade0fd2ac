/*
 * Draws one carousel slide as a gradient box that holds the slide's photo twice: first cropped and
 * blurred to fill the card, then fitted on top of it. Both images load slide.photoUrl through Coil
 * with the given Context. The spinner and warning icon are only set on the upper image, so a
 * failed load shows the gradient with that icon.
 */
package my.com.mellevex.aboveconnect.feature.user.home.presentation

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource

import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur as blurRadius
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cardGradient
import my.com.mellevex.aboveconnect.feature.user.home.domain.models.Slide

/**
 * Holds the Context used to build both image requests and the Slide whose photoUrl they load.
 * Content is an extension on ColumnScope, so it can only be called inside a Column's content.
 */
class SlideContent(
    private val context : Context,
    private val slide : Slide
){
    @Composable
    fun ColumnScope.Content() {
        Box(
            modifier = Modifier
                .background(cardGradient),
            contentAlignment = Alignment.TopStart
        ) {
            // Blurred backdrop filling the card behind the fitted photo
            SubcomposeAsyncImage(
                modifier = Modifier
                    .fillMaxSize()
                    .blur(blurRadius),
                model = ImageRequest.Builder(context)
                    .data(slide.photoUrl)
                    .build(),
                contentDescription = stringResource(R.string.event_photo),
                contentScale = ContentScale.Crop,
            )
            // It is drawn after the backdrop, so it sits above it. ContentScale.Fit keeps the
            // whole photo visible and leaves bars where the blurred copy shows through.
            SubcomposeAsyncImage(
                modifier = Modifier
                    .fillMaxSize(),
                model = ImageRequest.Builder(context)
                    .data(slide.photoUrl)
                    .build(),
                contentDescription = stringResource(R.string.event_photo),
                loading = {
                    CircularProgressIndicator()
                },
                error = {
                    Icon(
                        imageVector = Icons.Default.Warning,
                        contentDescription = null
                    )
                },
                contentScale = ContentScale.Fit
            )
        }
    }
}
