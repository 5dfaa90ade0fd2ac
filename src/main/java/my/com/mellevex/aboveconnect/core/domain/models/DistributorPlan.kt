/*
 * Describes one distributor plan option as JSON strings: quantity, price and the text shown in a
 * dropdown.
 */
package my.com.mellevex.aboveconnect.core.domain.models

import com.google.gson.annotations.SerializedName

data class DistributorPlan(
    @SerializedName(value = "distributor_quantity")
    val distributorQuantity: String = "",

    val price: String = "",

    @SerializedName(value = "dropdown_text")
    val dropdownText: String = ""
)
