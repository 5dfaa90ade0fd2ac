/*
 * Holds a merchant's profile, referral, organisation, contact and bank details as Gson-mapped
 * strings. Snake_case JSON keys map onto camelCase properties. Every field defaults to an empty
 * string, so a key missing from the JSON leaves an empty string rather than null.
 */
package my.com.mellevex.aboveconnect.core.domain.models

import com.google.gson.annotations.SerializedName

/**
 * isSub and approvalStatus are plain strings, so any flag or status check compares text, not a
 * Boolean or an enum.
 */
data class Merchant(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("cover_photo_url")
    val coverPhotoUrl: String = "",
    @SerializedName("user_full_name")
    val userFullName: String = "",
    @SerializedName("user_name")
    val userName: String = "",
    @SerializedName("is_sub")
    val isSub: String = "",
    @SerializedName("referral_user_id")
    val referralUserId: String = "",
    @SerializedName("referral_user_name")
    val referralUserName: String = "",
    @SerializedName("approval_status")
    val approvalStatus: String = "",
    @SerializedName("organisation_name")
    val organisationName: String = "",
    @SerializedName("organisation_address")
    val organisationAddress: String = "",
    @SerializedName("contact_person")
    val contactPerson: String = "",
    @SerializedName("mobile_no")
    val mobileNo: String = "",
    val email: String = "",
    val position: String = "",
    @SerializedName("bank_name")
    val bankName: String = "",
    @SerializedName("bank_account_no")
    val bankAccountNo: String = "",
    @SerializedName("bank_account_holder_name")
    val bankAccountHolderName: String = "",
    @SerializedName("product_description")
    val productDescription: String = "",
){
    /**
     * Lists three approval states. The approvalStatus field stays a String, so nothing in this
     * class converts between the field and these constants.
     */
    enum class ApprovalStatus {
        PENDING, APPROVED, REJECTED,
    }
}
