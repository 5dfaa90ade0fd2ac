/*
 * Host stand-in for the camera app (MediaStore.ACTION_IMAGE_CAPTURE), which a Robolectric host
 * lacks: the person takes a picture, and the camera app writes it, a small JPEG, into the output
 * Uri the app gave (EXTRA_OUTPUT, here the app's FileProvider) and answers RESULT_OK, as
 * ActivityResultContracts.TakePicture expects.
 */
package my.com.mellevex.aboveconnect.stubs.host

import android.app.Activity
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.IntentCompat
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf

object CameraStandIn {

    /**
     * The person takes a picture of width × height pixels: it is written to the started capture's
     * output Uri, which is returned, and the camera app answers RESULT_OK.
     */
    fun takePicture(width: Int = 30, height: Int = 40): Uri {
        val activity = ActivityLifecycleMonitorRegistry.getInstance()
            .getActivitiesInStage(Stage.RESUMED)
            .single()
        val started = checkNotNull(shadowOf(activity).nextStartedActivityForResult) {
            "No activity was started for a result"
        }.intent
        check(started.action == MediaStore.ACTION_IMAGE_CAPTURE) { "The started activity is not a camera: $started" }
        val output = checkNotNull(IntentCompat.getParcelableExtra(started, MediaStore.EXTRA_OUTPUT, Uri::class.java)) {
            "The capture intent names no output Uri"
        }
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        // One solid colour is enough for a picture the app only re-encodes and uploads.
        image.graphics.apply { color = java.awt.Color(0x1565C0); fillRect(0, 0, width, height); dispose() }
        checkNotNull(activity.contentResolver.openOutputStream(output)) { "The output Uri can't be written: $output" }
            .use { check(ImageIO.write(image, "jpg", it)) { "No JPEG writer" } }
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null)
        return output
    }
}
