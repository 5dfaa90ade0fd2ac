/*
 * Wraps text for the UI as a literal string, a string resource with format arguments, a fixed
 * error message or nothing, so the text is picked now and resolved to a String later. Both
 * asString overloads handle the same five cases, and Empty always becomes "".
 */
package my.com.mellevex.aboveconnect.core.util

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R

sealed class UiText {
    data object Empty : UiText()
    data class DynamicText(val text: String) : UiText()
    /**
     * A plain class rather than a data class, so two instances with equal resId and args are not
     * equal; args are spread in as format arguments.
     */
    class StringResource(@param:StringRes val resId: Int, vararg val args: Any) : UiText()  // predetermined texts that are in res strings
    data object UnknownError : UiText()
    data object SessionExpired : UiText()

    @Composable
    fun asString(): String {
        return when (this) {
            is DynamicText -> text
            is StringResource -> stringResource(resId, *args)
            is UnknownError -> stringResource(R.string.unknown_error)
            is SessionExpired -> stringResource(R.string.session_expired)
            is Empty -> ""
        }
    }

    /**
     * For callers outside composition; it resolves each case through the given Context instead of
     * stringResource.
     */
    fun asString(context: Context): String {
        return when (this) {
            is DynamicText -> this.text
            is StringResource -> context.getString(this.resId, *args)
            is UnknownError -> context.getString(R.string.unknown_error)
            is SessionExpired -> context.getString(R.string.session_expired)
            is Empty -> ""
        }
    }
}
