package my.com.mellevex.aboveconnect.feature.scan.presentation

import androidx.compose.runtime.Composable

/**
 * The object creates this lambda once, so every use shares the same instance.
 */
object ComposableSingletons {
    // Scanner screen with default arguments and a no-op callback
    internal val qrScannerScreenContent: @Composable () -> Unit = {
        QRScannerScreen {}
    }
}
