/*
 * Shared helpers for a Compose Android app: UI plumbing, wrapping of API calls, date and time text
 * conversion, JSON handling, image upload encoding and clipboard copying. An API call is wrapped
 * in a cold flow that emits a loading state and then one outcome, chosen by status fields read
 * from the result's JSON form. An image Uri is read twice: once to decode pixels and once to read
 * EXIF orientation, and the upright result becomes compressed Base64 JPEG text. The helpers keep
 * no state between calls; only the debounce handler holds state, and that lives in Compose memory.
 */
package my.com.mellevex.aboveconnect.core.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.util.Log
import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.navigation.NavUtils

object CommonUtils {

    /**
     * There is no default value: reading this in a composable without a provider above it throws.
     * A screen must be wrapped in a provider first.
     */
    val LocalNavUtils = compositionLocalOf<NavUtils> {
        error("No NavUtils Provided")
    }

    // Second name of LocalNavUtils: providing either one provides both. A field, as a getter
    // would clash with LocalNavUtils' getter on the JVM.
    @JvmField
    val localNavUtils = LocalNavUtils

    /**
     * Like LocalNavUtils, reading this without a provider throws.
     */
    val LocalViewModel = compositionLocalOf<SharedViewModel> {
        error("No ViewModel Provided")
    }

    /**
     * Returns a gate that runs an action only if more than delayMillis has passed since the last
     * accepted call. With 500, calls at 1000 and 1300 ms accept only the first, and a call at 1501
     * passes because 501 > 500. The first call always passes because the stored time starts at 0.
     */
    @Composable
    fun rememberDebounceHandler(
        scope: CoroutineScope,
        delayMillis: Long = 500L
    ): (() -> Unit) -> Unit {
        // Kept outside the keyed remember, so the last accepted time survives when delayMillis or
        // scope change and the gate lambda is rebuilt.
        val lastClickTime = remember { mutableLongStateOf(0L) }

        return remember(delayMillis, scope) {
            { action: () -> Unit ->
                val now = System.currentTimeMillis()
                if (now - lastClickTime.longValue > delayMillis) {
                    // Stamped before launching, so a second tap that arrives while the action is
                    // still running is filtered by time alone.
                    lastClickTime.longValue = now
                    scope.launch {
                        action()
                        // The check above compares timestamps only, so this delay does not by
                        // itself block the next call.
                        delay(delayMillis)
                    }
                }
            }
        }
    }

    /**
     * Collects only while the lifecycle is at least STARTED. Collection is cancelled on stop and
     * started again on the next start. The effect restarts when the lifecycle, either key or the
     * flow changes.
     */
    @Composable
    fun <T> ObserveAsEvents(
        flow: Flow<T>,
        key1: Any? = null,
        key2: Any? = null,
        onEvent: (T) -> Unit
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(lifecycleOwner.lifecycle, key1, key2, flow) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Main.immediate runs onEvent straight away when already on the main thread,
                // instead of posting it for later.
                withContext(Dispatchers.Main.immediate) {
                    flow.collect(onEvent)
                }
            }
        }
    }

    /**
     * Emits Loading, then exactly one of Success, Failed or AuthFailed. The connection,
     * session_status and login_status fields are checked in that order, and the first one not
     * equal to "YES" decides the result. For example, connection "YES" with session_status "NO"
     * and a blank message gives AuthFailed(UnknownError).
     */
    fun <T> executeRequest(apiCall: suspend () -> T) : Flow<DataResult<T>> = flow {
        emit(DataResult.Loading())
        try {
            val result = apiCall()
            // A result that does not serialise to a JSON object, such as a list or null, makes
            // asJsonObject throw. The generic catch then emits Failed(UnknownError).
            val jsonObject = Gson().toJsonTree(result).asJsonObject

            if (jsonObject.has("connection")) {
                val status = Gson().fromJson(
                    jsonObject.get("connection"),
                    ResponseStatus::class.java
                )
                // The match is exact and case-sensitive, so "yes" or a missing status counts as
                // failure.
                if (status.status != "YES") {
                    val message = if (status.message.isNotBlank())
                        UiText.DynamicText(status.message)
                    else
                        UiText.UnknownError
                    // A connection failure is reported as Failed. Session and login failures are
                    // reported as AuthFailed.
                    emit(DataResult.Failed(message))
                    return@flow
                }
            }

            if (jsonObject.has("session_status")) {
                val status = Gson().fromJson(
                    jsonObject.get("session_status"),
                    ResponseStatus::class.java
                )
                if (status.status != "YES") {
                    val message = if (status.message.isNotBlank())
                        UiText.DynamicText(status.message)
                    else
                        UiText.UnknownError
                    
                    emit(DataResult.AuthFailed(message))
                    return@flow
                }
            }

            val loginStatus = if (jsonObject.has("login_status"))
                Gson().fromJson(
                    jsonObject.get("login_status"),
                    ResponseStatus::class.java
                )
            else
                null

            if (loginStatus != null && loginStatus.status != "YES") {
                val message = if (loginStatus.message.isNotBlank())
                    UiText.DynamicText(loginStatus.message)
                else
                    UiText.UnknownError
                emit(DataResult.AuthFailed(message))
                return@flow
            }

            emit(DataResult.Success(result))
        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        } catch (e: Exception) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }

    /**
     * Keeps only the calendar date and drops the time and zone.
     */
    fun formatToString(date: ZonedDateTime): String {
        return date.format(
            DateTimeFormatter.ofPattern("yyyy-MM-dd")
        )
    }

    /**
     * Returns midnight in the device's default zone, not the zone of the value that was formatted.
     * Any parse failure gives null.
     */
    fun stringToZonedDateTime(string: String): ZonedDateTime? {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        try {
            return LocalDate.parse(string, formatter).atStartOfDay(ZoneId.systemDefault())
        } catch (_: Exception) {
            return null
        }
    }

    /**
     * Uses a 24-hour clock and drops seconds, so 14:30:59 becomes "14:30".
     */
    fun formatToString(time: LocalTime): String {
        return time.format(
            DateTimeFormatter.ofPattern("HH:mm")
        )
    }

    /**
     * HH needs two digits, so "9:05" returns null while "09:05" parses.
     */
    fun stringToTime(string: String): LocalTime? {
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        return try {
            LocalTime.parse(string, formatter)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Tries the input as a date-time, then as a date, then as a time, and returns "" if all three
     * fail. An invalid pattern also falls through to "". A date-only input with target "HH:mm"
     * fails to format, then fails as a time, and so yields "".
     */
    fun formatDateTime(
        date: String,
        format: String,
        targetFormat: String
    ): String {
        try {
            val formatter = DateTimeFormatter.ofPattern(format)
            return LocalDateTime.parse(
                date,
                formatter
            ).format(DateTimeFormatter.ofPattern(targetFormat))
        } catch (_: Exception) {
            try {
                val formatter = DateTimeFormatter.ofPattern(format)
                return LocalDate.parse(
                    date,
                    formatter
                ).format(DateTimeFormatter.ofPattern(targetFormat))
            } catch (_: Exception) {
                try {
                    val formatter = DateTimeFormatter.ofPattern(format)
                    return LocalTime.parse(
                        date,
                        formatter
                    ).format(DateTimeFormatter.ofPattern(targetFormat))
                } catch (_: Exception) {
                    return ""
                }
            }
        }

    }

    fun toJsonString(obj: Any?): String {
        return Gson().toJson(obj)
    }

    /**
     * The reified TypeToken keeps generic arguments such as List<Foo> at runtime. Malformed JSON
     * is not caught here and throws to the caller.
     */
    inline fun <reified T> fromJsonString(json: String): T {
        return Gson().fromJson(json, object: TypeToken<T>() {}.type)
    }

    /**
     * A null Uri gives null. Any exception along the way is logged and also gives null.
     */
    fun uriToBase64(context: Context, imageUri: Uri?): String? {

        if (imageUri == null) return null

        return try {
            val inputStream = context.contentResolver.openInputStream(imageUri)
            // Decoding consumes this stream, so the orientation step opens a fresh one.
            var bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream?.close()

            // Fix orientation based on EXIF data
            bitmap = fixImageOrientation(context, imageUri, bitmap)

            val byteArrayOutputStream = ByteArrayOutputStream()
            // Quality 80 keeps full resolution. Base64.DEFAULT inserts line breaks every 76
            // characters of output.
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                80,
                byteArrayOutputStream
            )  // compress to reduce size
            val byteArray = byteArrayOutputStream.toByteArray()

            Base64.encodeToString(byteArray, Base64.DEFAULT)
        } catch (e: Exception) {
            Log.e("Photo", "uriToBase64: ${e.message}")
            null
        }
    }

    /**
     * Only the three pure rotations are handled. Flipped or transposed orientations and missing
     * EXIF leave the bitmap as it is. On any error the input bitmap is returned, so the caller
     * still gets an image.
     */
    private fun fixImageOrientation(context: Context, imageUri: Uri, bitmap: Bitmap): Bitmap {
        try {
            val inputStream = context.contentResolver.openInputStream(imageUri)
            val exif = inputStream?.let { ExifInterface(it) }
            inputStream?.close()

            val orientation = exif?.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            ) ?: ExifInterface.ORIENTATION_NORMAL

            val rotationAngle = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }

            return if (rotationAngle != 0) {
                val matrix = Matrix().apply { postRotate(rotationAngle.toFloat()) }
                // For 90 and 270 degrees the width and height swap, so a 4000x3000 image becomes
                // 3000x4000.
                Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
            } else {
                bitmap
            }
        } catch (e: Exception) {
            Log.e("Photo", "fixImageOrientation: ${e.message}")
            return bitmap
        }
    }

    fun copyToClipboard(context: Context, label: String, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))

        // From Android 13 the system shows its own copy confirmation, so the toast appears only on
        // earlier versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show()
        }
    }
}
