/*
 * Holds one plan's code, name, description, price and dropdown label, all as Gson-mapped strings
 * with empty defaults.
 */
package my.com.mellevex.aboveconnect.core.domain.models

import com.google.gson.annotations.SerializedName

/**
 * Price stays a string here, so arithmetic needs a parse first.
 */
data class FeaturePlan(
    @SerializedName("plan_code")
    val planCode: String = "",
    @SerializedName("plan_name")
    val planName: String = "",
    val description: String = "",
    val price: String = "",
    @SerializedName("dropdown_text")
    val dropdownText: String = "",
)
