/*
 * Shows WebViewScreen with a fixed URL and title, and a no-op left icon.
 */
package my.com.mellevex.aboveconnect.feature.web.presentation

import androidx.compose.runtime.Composable

@Composable
fun WebViewScreenContent() {
    WebViewScreen(
        webUrl = "https://www.google.com/",
        title = "Web View",
        onLeftIconClick = {})
}
