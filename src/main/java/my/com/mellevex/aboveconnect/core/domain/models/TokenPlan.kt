/*
 * Gson-mapped token plan; price has no annotation, so it binds to the JSON key named price.
 */
package my.com.mellevex.aboveconnect.core.domain.models

import com.google.gson.annotations.SerializedName

data class TokenPlan(

    @SerializedName("token_quantity")
    val tokenQuantity: String = "",

    val price: String = "",

    @SerializedName("dropdown_text")
    val dropdownText: String = ""

)
