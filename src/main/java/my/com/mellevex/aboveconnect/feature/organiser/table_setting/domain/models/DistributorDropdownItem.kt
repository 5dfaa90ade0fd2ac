/*
 * Dropdown choice pairing an id with a text label.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.models

data class DistributorDropdownItem(
    val id: String = "",
    val text: String = ""
)
