/*
 * Immutable scanner screen state. By default the camera provider is null and both the preview and
 * the permission dialog are hidden. copy() keeps the same QR reader instance.
 */
package my.com.mellevex.aboveconnect.feature.scan.presentation

import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.zxing.qrcode.QRCodeReader

data class QRScannerState(
    val viewfinderSize: Int = 200,
    val qrCodeReader: QRCodeReader = QRCodeReader(),
    val cameraProvider: ProcessCameraProvider? = null,
    val isPreviewVisible: Boolean = false,
    val isPermissionDialogVisible: Boolean = false,
)
