package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation

/**
 * Which permission request or photo launcher a ResultEvent.PhotoResult starts.
 */
enum class PhotoTaskTrigger {
    REQUEST_CAMERA_PERMISSION,
    LAUNCH_CAMERA,
    REQUEST_MEDIA_PERMISSION,
    LAUNCH_GALLERY
}
