/*
 * Draws the rounded person drawable tinted with the theme's onPrimary colour, the colour for
 * content on primary surfaces.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.presentation.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

/**
 * Person icon shown in place of a profile photo that failed to load.
 */
@Composable
fun PlainPersonPlaceholderIc() {
    // Fills the caller's bounds, so the caller sets the size; the profile string is the
    // description read by screen readers.
    Icon(
        modifier = Modifier.fillMaxSize(),
        painter = painterResource(R.drawable.rounded_person_24),
        contentDescription = stringResource(R.string.profile),
        tint = MaterialTheme.colorScheme.onPrimary
    )
}
