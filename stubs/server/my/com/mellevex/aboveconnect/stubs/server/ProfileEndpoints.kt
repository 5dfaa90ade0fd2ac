/*
 * Part of the stand-in for the app's PHP JSON backend (see StandInServer): the endpoints the
 * profile, user info and account info screens call, each taking user_id and session_token, and the
 * pictures the profile shows: the photos it stored and each user's QR code.
 */
package my.com.mellevex.aboveconnect.stubs.server

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.sun.net.httpserver.HttpExchange
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO

/**
 * uploadsUrl names where serveUpload answers, with the trailing slash; a stored photo's URL is
 * uploadsUrl + its name.
 */
fun profileEndpoints(state: State, uploadsUrl: () -> String): Map<String, Endpoint> = mapOf(
    // UploadProfilePhotoRequest: action UPLOAD, form_data.file_data (a JPEG or PNG, base64). Stores
    // the photo as the user's cover photo; the reply is UploadProfilePhotoResponse: connection,
    // session_status, user_detail, user_info, upload_status.
    "user_photo_upload.php" to { request ->
        state.sessionReply(request = request) { user ->
            val photo = decodePhoto(base64 = request.formField(name = "file_data"))
            if (request.field(name = "action") != "UPLOAD" || photo == null) {
                put("upload_status", status(ok = false, message = "The photo could not be read."))
            } else {
                state.uploads.remove(user.coverPhotoUrl.removePrefix(uploadsUrl()))
                val name = "${user.id}-${UUID.randomUUID().toString().replace("-", "")}.${photo.extension}"
                state.uploads[name] = photo.bytes
                user.coverPhotoUrl = uploadsUrl() + name
                put("upload_status", status(ok = true, message = "Your profile photo has been updated."))
            }
            val detail = user.detail(token = request.field(name = "session_token"))
            put("user_detail", detail)
            put("user_info", detail)
        }
    },
    // RemoveProfilePhotoRequest: action REMOVE. Clears the user's cover photo; the reply is
    // RemoveProfilePhotoResponse: connection, session_status, user_detail, user_info, remove_status.
    "user_photo_remove.php" to { request ->
        state.sessionReply(request = request) { user ->
            if (request.field(name = "action") != "REMOVE" || user.coverPhotoUrl.isEmpty()) {
                put("remove_status", status(ok = false, message = "There is no profile photo to remove."))
            } else {
                state.uploads.remove(user.coverPhotoUrl.removePrefix(uploadsUrl()))
                user.coverPhotoUrl = ""
                put("remove_status", status(ok = true, message = "Your profile photo has been removed."))
            }
            val detail = user.detail(token = request.field(name = "session_token"))
            put("user_detail", detail)
            put("user_info", detail)
        }
    },
    // UserInfoFormRequest: action VIEW, or SAVE with form_data (the app's User: full_name,
    // mobile_no, date_of_birth, gender, nationality). The reply is UserInfoFormResponse:
    // connection, session_status, user_detail, user_info, and for SAVE save_status.
    "user_info_form.php" to { request ->
        state.sessionReply(request = request) { user ->
            when (request.field(name = "action")) {
                "VIEW" -> Unit
                "SAVE" -> {
                    val fields = listOf("full_name", "mobile_no", "date_of_birth", "gender", "nationality")
                        .associateWith { request.formField(name = it).trim() }
                    val refusal = when {
                        fields.getValue("full_name").isEmpty() -> "Please enter your name."
                        fields.getValue("mobile_no").isEmpty() -> "Please enter your mobile number."
                        fields.getValue("date_of_birth").isEmpty() -> "Please enter your date of birth."
                        fields.getValue("gender").isEmpty() -> "Please choose your gender."
                        fields.getValue("nationality").isEmpty() -> "Please choose your nationality."
                        else -> null
                    }
                    if (refusal != null) {
                        put("save_status", status(ok = false, message = refusal))
                    } else {
                        user.fullName = fields.getValue("full_name")
                        user.mobileNo = fields.getValue("mobile_no")
                        user.dateOfBirth = fields.getValue("date_of_birth")
                        user.gender = fields.getValue("gender")
                        user.nationality = fields.getValue("nationality")
                        put("save_status", status(ok = true, message = "Your information has been saved."))
                    }
                }
                else -> put("save_status", status(ok = false, message = "Unknown action."))
            }
            val detail = user.detail(token = request.field(name = "session_token"))
            put("user_detail", detail)
            put("user_info", detail)
        }
    },
    // AccountInfoFormRequest: action RESET, form_data old_password, password, password_repeat, as
    // typed; the server keeps the MD5 hex that login.php compares. The reply is
    // AccountInfoFormResponse: connection, session_status, user_detail, user_info, reset_status.
    "user_account_form.php" to { request ->
        state.sessionReply(request = request) { user ->
            val password = request.formField(name = "password")
            val refusal = when {
                request.field(name = "action") != "RESET" -> "Unknown action."
                md5Hex(text = request.formField(name = "old_password")) != user.password ->
                    "The old password is incorrect."
                password.isEmpty() -> "Please enter a new password."
                password != request.formField(name = "password_repeat") -> "The passwords do not match."
                else -> null
            }
            if (refusal != null) {
                put("reset_status", status(ok = false, message = refusal))
            } else {
                user.password = md5Hex(text = password)
                put("reset_status", status(ok = true, message = "Your password has been changed."))
            }
            val detail = user.detail(token = request.field(name = "session_token"))
            put("user_detail", detail)
            put("user_info", detail)
        }
    }
)

/**
 * Answers GET uploadsUrl + name with the photo stored under that name, or 404.
 */
fun serveUpload(state: State, exchange: HttpExchange) {
    exchange.requestBody.close()
    val bytes = synchronized(state) { state.uploads[exchange.requestURI.path.substringAfterLast("/")] }
    if (bytes == null) {
        exchange.sendResponseHeaders(404, -1)
        exchange.close()
        return
    }
    exchange.responseHeaders.add("Content-Type", decodePhoto(bytes = bytes)?.contentType ?: "application/octet-stream")
    exchange.sendResponseHeaders(200, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
}

/**
 * Answers GET .../qr_code/<code> (URL-encoded) with a PNG of a QR code that holds code: the picture
 * that view_personal_profile.php names as a user's qr_code.
 */
fun serveQrCode(exchange: HttpExchange) {
    exchange.requestBody.close()
    val code = URLDecoder.decode(exchange.requestURI.rawPath.substringAfterLast("/"), "UTF-8")
    if (code.isEmpty()) {
        exchange.sendResponseHeaders(404, -1)
        exchange.close()
        return
    }
    val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240)
    val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until matrix.width) {
        for (y in 0 until matrix.height) {
            image.setRGB(x, y, if (matrix.get(x, y)) 0x000000 else 0xFFFFFF)
        }
    }
    val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    exchange.responseHeaders.add("Content-Type", "image/png")
    exchange.sendResponseHeaders(200, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
}

/**
 * A photo the app sent, with its type read from its first bytes.
 */
private class Photo(val bytes: ByteArray, val extension: String, val contentType: String)

/**
 * The app encodes with android.util.Base64.DEFAULT, which breaks lines: the MIME decoder skips them.
 */
private fun decodePhoto(base64: String): Photo? =
    try {
        decodePhoto(bytes = Base64.getMimeDecoder().decode(base64))
    } catch (e: IllegalArgumentException) {
        null
    }

private fun decodePhoto(bytes: ByteArray): Photo? {
    val head = bytes.take(4).map { it.toInt() and 0xFF }
    return when {
        head.size >= 3 && head.take(3) == listOf(0xFF, 0xD8, 0xFF) ->
            Photo(bytes = bytes, extension = "jpg", contentType = "image/jpeg")
        head == listOf(0x89, 0x50, 0x4E, 0x47) ->
            Photo(bytes = bytes, extension = "png", contentType = "image/png")
        else -> null
    }
}

/**
 * A string field of the body's form_data object, "" when absent or null.
 */
private fun Request.formField(name: String): String {
    val form = body.get("form_data")
    val value = if (form != null && form.isJsonObject) form.asJsonObject.get(name) else null
    return if (value != null && value.isJsonPrimitive) value.asString else ""
}

private fun md5Hex(text: String): String =
    MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        .joinToString(separator = "") { "%02x".format(it) }
