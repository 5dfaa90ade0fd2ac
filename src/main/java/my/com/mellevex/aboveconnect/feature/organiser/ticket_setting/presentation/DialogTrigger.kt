package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.presentation

/**
 * Which dialog a ResultEvent.DialogTrigger shows or hides.
 */
enum class DialogTrigger {
    SHOW_PHOTO_DIALOG,
    DISMISS_PHOTO_DIALOG,
    SHOW_PERMISSION_DIALOG,
    DISMISS_PERMISSION_DIALOG
}
