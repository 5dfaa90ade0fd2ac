/*
 * Holds the merchant application form as plain strings; SerializedName gives Gson the snake_case
 * JSON keys, while email and position are serialized under their property names.
 */
package my.com.mellevex.aboveconnect.feature.user.event.merchant.domain.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so a no-argument instance is valid.
 */
data class JoinAsMerchantData (
    @SerializedName("organisation_name") val organisationName: String = "",
    @SerializedName("organisation_address") val organisationAddress: String = "",
    @SerializedName("contact_person") val contactPerson: String = "",
    @SerializedName("mobile_no") val mobileNo: String = "",
    val email: String = "",
    val position: String = "",
    @SerializedName("bank_name") val bankName: String = "",
    @SerializedName("bank_account_no") val bankAccountNo: String = "",
    @SerializedName("bank_account_holder_name") val bankAccountHolderName: String = "",
    @SerializedName("product_description") val productDescription: String = ""
)
