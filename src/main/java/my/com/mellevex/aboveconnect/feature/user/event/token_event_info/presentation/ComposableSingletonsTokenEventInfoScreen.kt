package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.presentation.components.TokenEventPhotoCard

// Placeholder photo card shown for each list item
internal val tokenEventPhotoCardLambda: @Composable LazyItemScope.(Int) -> Unit =
    {
        TokenEventPhotoCard()
    }

// Centered "no photo" text
internal val noPhotoTextLambda: @Composable AnimatedVisibilityScope.() -> Unit =
    {
        Text(
            text = stringResource(R.string.no_photo),
            modifier = Modifier
                .fillMaxWidth()
                .padding(spaceMedium),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
