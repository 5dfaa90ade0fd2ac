package my.com.mellevex.aboveconnect.feature.web.presentation

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox

/**
 * Shows the page at webUrl under a header with the title and a back arrow.
 */
@Composable
fun WebViewScreen(
    webUrl: String,
    title: String,
    onLeftIconClick: () -> Unit
) {
    // Not scrollable: the page scrolls inside the WebView.
    ScreenBox(
        title = title,
        onBackPress = onLeftIconClick,
        scrollable = false
    ) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // Links on the page open here rather than in a browser
                    webViewClient = WebViewClient()
                    loadUrl(webUrl)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
    }
}

@Preview
@Composable
private fun Preview() {
    PreviewBox { WebViewScreen(webUrl = "", title = "Web View", onLeftIconClick = {}) }
}
