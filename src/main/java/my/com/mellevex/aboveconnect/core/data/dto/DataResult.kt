/*
 * Wraps the outcome of an operation. Success carries data and an optional message. Error, Failed
 * and AuthFailed carry only a message and null data. Loading carries neither.
 */
package my.com.mellevex.aboveconnect.core.data.dto

import my.com.mellevex.aboveconnect.core.util.UiText

sealed class DataResult<T>(
    val data: T? = null,
    val message: UiText? = null
) {
    class Success<T>(data: T, message: UiText? = null) : DataResult<T>(data, message)
    class Error<T>(message: UiText) : DataResult<T>(null, message)
    class Failed<T>(message: UiText) : DataResult<T>(null, message)
    class AuthFailed<T>(message: UiText) : DataResult<T>(null, message)
    class Loading<T> : DataResult<T>()
}
