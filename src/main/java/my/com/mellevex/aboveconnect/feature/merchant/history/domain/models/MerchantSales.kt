/*
 * Carries the token sales amount as text, mapped from its JSON key.
 */
package my.com.mellevex.aboveconnect.feature.merchant.history.domain.models

import com.google.gson.annotations.SerializedName

data class MerchantSales(
    @SerializedName("token_sales_amount") val tokenSalesAmount: String = ""
)
