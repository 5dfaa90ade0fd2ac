/*
 * Closed set of scanner screen inputs: permission outcome, ready camera provider, camera frame and
 * dialog dismissal. Because the class is sealed, a when over these events can be exhaustive.
 */
package my.com.mellevex.aboveconnect.feature.scan.presentation

import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider

sealed class QRScannerEvent {
    data class OnPermissionResult(val isGranted: Boolean) : QRScannerEvent()
    data class OnInitCamera(val cameraProvider: ProcessCameraProvider) : QRScannerEvent()
    data class OnProcessImage(val imageProxy: ImageProxy) : QRScannerEvent()
    data object DismissDialog : QRScannerEvent()
}
