package my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.presentation.components

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview annotation for square components: a 1:1 preview.
 */
@Preview(showBackground = true, widthDp = 120, heightDp = 120)
annotation class RatioPreview
