/*
 * Plain holder for a country's name, code and flag, each defaulting to empty.
 */
package my.com.mellevex.aboveconnect.core.domain.models

data class Country(
    val name: String = "",
    val code: String = "",
    val flag: String = ""
)
