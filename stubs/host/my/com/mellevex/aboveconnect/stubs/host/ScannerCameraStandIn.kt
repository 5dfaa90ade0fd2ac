/*
 * Host stand-in for the device's back camera as CameraX shows it (a Robolectric host has no camera
 * and no CameraX camera implementation): ProcessCameraProvider hands out a provider at once and
 * binds nothing, and ImageAnalysis keeps the analyzer the app sets on it. The person holds a QR
 * code up to the camera: a 1280×720 YUV frame showing it goes to that analyzer, as CameraX would.
 */
package my.com.mellevex.aboveconnect.stubs.host

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

object ScannerCameraStandIn {

    private const val WIDTH = 1280
    private const val HEIGHT = 720

    /** The analyzers of the ImageAnalysis use cases bound now, with their executors. */
    internal val analyzers = mutableMapOf<ImageAnalysis, Pair<Executor, ImageAnalysis.Analyzer>>()
    internal val bound = mutableListOf<ImageAnalysis>()

    internal val provider: ProcessCameraProvider by lazy {
        ReflectionHelpers.callConstructor(
            ProcessCameraProvider::class.java,
            ClassParameter.from(Class.forName("androidx.camera.lifecycle.LifecycleCameraProviderImpl"), null)
        )
    }

    /** Whether the app has an analysis bound to the camera now. */
    fun isScanning(): Boolean = bound.any { it in analyzers }

    /**
     * The person holds up a QR code of the text: one frame showing it, in the middle, goes to each
     * bound analyzer on its executor.
     */
    fun showQrCode(text: String) {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val luma = ByteArray(WIDTH * HEIGHT) { 0xFF.toByte() }
        val left = (WIDTH - matrix.width) / 2
        val top = (HEIGHT - matrix.height) / 2
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                if (matrix[x, y]) luma[(top + y) * WIDTH + left + x] = 0
            }
        }
        bound.toList().forEach { analysis ->
            val (executor, analyzer) = analyzers[analysis] ?: return@forEach
            executor.execute { analyzer.analyze(Frame(luma = luma)) }
        }
    }

    /** A YUV_420_888 frame; only its luminance plane carries the picture. */
    private class Frame(private val luma: ByteArray) : ImageProxy {
        private var cropRect = Rect(0, 0, WIDTH, HEIGHT)

        override fun close() = Unit
        override fun getCropRect(): Rect = cropRect
        override fun setCropRect(rect: Rect?) {
            cropRect = rect ?: Rect(0, 0, WIDTH, HEIGHT)
        }
        override fun getFormat(): Int = ImageFormat.YUV_420_888
        override fun getHeight(): Int = HEIGHT
        override fun getWidth(): Int = WIDTH
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(
            Plane(bytes = luma, rowStride = WIDTH),
            Plane(bytes = ByteArray(WIDTH * HEIGHT / 4) { 0x80.toByte() }, rowStride = WIDTH / 2),
            Plane(bytes = ByteArray(WIDTH * HEIGHT / 4) { 0x80.toByte() }, rowStride = WIDTH / 2),
        )
        override fun getImageInfo(): ImageInfo = error("The scanner reads no image info")
        override fun getImage(): Image? = null
    }

    private class Plane(private val bytes: ByteArray, private val rowStride: Int) : ImageProxy.PlaneProxy {
        override fun getRowStride(): Int = rowStride
        override fun getPixelStride(): Int = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
    }
}

/** ProcessCameraProvider.getInstance: the provider is ready at once. */
@Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider\$Companion", isInAndroidSdk = false)
class ShadowProcessCameraProviderCompanion {
    @Implementation
    fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
        Futures.immediateFuture(ScannerCameraStandIn.provider)
}

/** Binding starts the back camera's frames for the bound analyses; unbinding stops them. */
@Implements(value = ProcessCameraProvider::class, isInAndroidSdk = false)
class ShadowProcessCameraProvider {
    @Implementation
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase): Camera? {
        ScannerCameraStandIn.bound.addAll(useCases.filterIsInstance<ImageAnalysis>())
        return null
    }

    @Implementation
    fun unbindAll() {
        ScannerCameraStandIn.bound.clear()
    }
}

/** ImageAnalysis keeps the analyzer for the camera's frames. */
@Implements(value = ImageAnalysis::class, isInAndroidSdk = false)
class ShadowImageAnalysis {
    @RealObject
    private lateinit var realAnalysis: ImageAnalysis

    @Implementation
    fun setAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer) {
        ScannerCameraStandIn.analyzers[realAnalysis] = executor to analyzer
    }

    @Implementation
    fun clearAnalyzer() {
        ScannerCameraStandIn.analyzers.remove(realAnalysis)
    }
}
