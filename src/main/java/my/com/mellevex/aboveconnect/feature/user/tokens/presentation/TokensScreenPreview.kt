/*
 * Renders TokensScreen in the Compose preview, passing a navigation callback that does nothing.
 */
package my.com.mellevex.aboveconnect.feature.user.tokens.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun TokensScreenPreview() {
    TokensScreen(onNavigate = { _, _ -> })
}
