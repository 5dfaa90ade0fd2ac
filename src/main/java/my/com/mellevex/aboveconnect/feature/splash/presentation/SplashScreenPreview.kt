/*
 * IDE preview of Content using a default SplashState: online, with no queued permission dialogs.
 */
package my.com.mellevex.aboveconnect.feature.splash.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun SplashScreenPreview() {
    Content(state = SplashState())
}
