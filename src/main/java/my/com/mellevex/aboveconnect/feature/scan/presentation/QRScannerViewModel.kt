/*
 * Turns camera frames into QR scan results and drives the scanner screen's state. Permission
 * results switch between the preview and the dialog, and OnInitCamera stores the camera provider.
 * Each frame is then cropped to a centered square and decoded; a successful decode unbinds the
 * camera, hides the preview and emits Scanned through the channel. OnInitCamera must come first,
 * or the null provider skips the unbind.
 */
package my.com.mellevex.aboveconnect.feature.scan.presentation

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.BaseViewModel

@HiltViewModel
class QRScannerViewModel @Inject constructor(): BaseViewModel() {
    private val _state = mutableStateOf(QRScannerState())
    val state: MutableState<QRScannerState> = _state

    /**
     * With the default capacity this is a rendezvous channel, so send suspends until the screen
     * collects, and receiveAsFlow hands each event to a single collector once.
     */
    private val _channel = Channel<ResultEvent>()
    val channel: Flow<ResultEvent> = _channel.receiveAsFlow()

    fun onEvent(event: QRScannerEvent) {
        when(event) {
            is QRScannerEvent.OnProcessImage -> {
                // Copies the first plane's remaining bytes, which the luminance source reads as
                // its luminance data; get moves the buffer's position to its end.
                val buffer = event.imageProxy.planes[0].buffer
                val data = ByteArray(buffer.remaining())
                buffer.get(data)

                // Define the square ROI around the center of the image
                val left =
                    (event.imageProxy.width - (state.value.viewfinderSize + 100)).div(2).coerceAtLeast(0)
                // The square side is viewfinderSize + 100 pixels, clamped to the frame. A 640x480
                // frame with size 200 gives left 170, right 470, top 90 and bottom 390. A side
                // larger than the frame clamps left or top to 0 and right or bottom to the frame
                // edge.
                val top =
                    (event.imageProxy.height - (state.value.viewfinderSize + 100)).div(2).coerceAtLeast(0)
                val right =
                    (event.imageProxy.width + state.value.viewfinderSize + 100).div(2).coerceAtMost(
                        event.imageProxy.width)
                val bottom = (event.imageProxy.height + state.value.viewfinderSize + 100).div(2).coerceAtMost(
                    event.imageProxy.height)
                val planarYUVLuminanceSource = PlanarYUVLuminanceSource(
                    data,
                    event.imageProxy.width, event.imageProxy.height, left, top,
                    right - left,
                    bottom - top, false
                )
                val binaryBitmap = BinaryBitmap(HybridBinarizer(planarYUVLuminanceSource))
                try {
                    // When the crop holds no code, decode throws NotFoundException, which is
                    // ignored so the next frame is tried.
                    val result = state.value.qrCodeReader.decode(binaryBitmap)

                    // Stop the camera and emit the scanned text
                    state.value.cameraProvider?.unbindAll()

                    _state.value = state.value.copy(isPreviewVisible = false)

                    viewModelScope.launch {
                        _channel.send(ResultEvent.Scanned(result.text))
                    }


                } catch (e: NotFoundException) {
                    // No QR code was found
                } catch (e: Exception) {
                    Log.e("QRScannerViewModel", "Error processing image", e)
                } finally {
                    // The frame is closed whatever the outcome, which lets the camera deliver the
                    // next one.
                    event.imageProxy.close()
                }
            }

            is QRScannerEvent.OnInitCamera -> {
                _state.value = state.value.copy(cameraProvider = event.cameraProvider)
            }

            is QRScannerEvent.OnPermissionResult -> {
                _state.value = state.value.copy(isPreviewVisible = event.isGranted, isPermissionDialogVisible = !event.isGranted)
            }

            is QRScannerEvent.DismissDialog -> {
                _state.value = state.value.copy(isPermissionDialogVisible = false)
                // Asks the screen to request the permission again once the dialog is closed.
                viewModelScope.launch {
                    _channel.send(ResultEvent.FetchPermission)
                }
            }
        }
    }

    sealed class ResultEvent {
        data class Scanned(val scannedString: String) : ResultEvent()
        data object FetchPermission : ResultEvent()
    }
}
