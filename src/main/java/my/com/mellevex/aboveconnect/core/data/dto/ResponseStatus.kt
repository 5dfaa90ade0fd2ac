/*
 * Pairs a status string with a message string, each given a default value.
 */
package my.com.mellevex.aboveconnect.core.data.dto

data class ResponseStatus(
    val status: String = "",
    val message: String = ""
)
