/*
 * Host stand-in for the system photo picker (MediaStore.ACTION_PICK_IMAGES, or the document picker
 * on hosts without it), which nobody runs here: the person picks one photo, a small PNG written to
 * the app's cache folder, and the picker answers the app's pending request with its file:// Uri, as
 * the picker answers with the Uri of the chosen image.
 */
package my.com.mellevex.aboveconnect.stubs.host

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf

object PhotoPickerStandIn {

    /**
     * The actions of ActivityResultContracts.PickVisualMedia's intents, by what the host offers.
     */
    private val pickActions = setOf(
        MediaStore.ACTION_PICK_IMAGES,
        "androidx.activity.result.contract.action.PICK_IMAGES",
        "com.google.android.gms.provider.action.PICK_IMAGES",
        Intent.ACTION_OPEN_DOCUMENT,
        Intent.ACTION_GET_CONTENT
    )

    /**
     * The person picks a photo of width × height pixels: the started picker answers RESULT_OK with
     * the photo's Uri, which it returns.
     */
    fun pick(width: Int = 40, height: Int = 30): Uri {
        val activity = ActivityLifecycleMonitorRegistry.getInstance()
            .getActivitiesInStage(Stage.RESUMED)
            .single()
        val started = checkNotNull(shadowOf(activity).nextStartedActivityForResult) {
            "No activity was started for a result"
        }.intent
        check(started.action in pickActions) { "The started activity is not a photo picker: $started" }
        val file = File(activity.cacheDir, "picked_${System.nanoTime()}.png")
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        // One solid colour is enough for a photo the app only re-encodes and uploads.
        image.graphics.apply { color = java.awt.Color(0x2E7D32); fillRect(0, 0, width, height); dispose() }
        check(ImageIO.write(image, "png", file)) { "No PNG writer" }
        val uri = Uri.fromFile(file)
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent().setData(uri))
        return uri
    }
}
