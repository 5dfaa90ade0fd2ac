/*
 * Models a distributor record parsed by Gson, including its referral link, approval state and
 * contact details, with each field keeping its default when its key is absent. Sub-distributors
 * nest as Distributor objects, so one record can carry a tree.
 */
package my.com.mellevex.aboveconnect.core.domain.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson can use, leaving
 * unlisted keys at their defaults.
 */
data class Distributor(
    @SerializedName(value = "user_id", alternate =["distributor_user_id"])
    val userId: String = "",

    @SerializedName(value = "cover_photo_url")
    val coverPhotoUrl: String = "",

    @SerializedName(value = "full_name", alternate = ["distributor_full_name", "user_full_name"])
    val userFullName: String = "",

    @SerializedName(value = "user_name", alternate = ["distributor_user_name"])
    val userName: String = "",

    @SerializedName(value = "is_sub")
    val isSub: String = "",

    @SerializedName(value = "referral_user_id")
    val referralUserId: String = "",

    @SerializedName(value = "referral_user_name")
    val referralUserName: String = "",

    @SerializedName(value = "approval_status")
    val approvalStatus: String = "",

    @SerializedName(value = "mobile_no")
    val mobileNo: String = "",

    val email: String = "",
    val occupation: String = "",

    val remark: String = "",

    @SerializedName(value = "user_role")
    val userRole: String = "",

    @SerializedName(value = "sub_distributor_list")
    val subDistributorList: ArrayList<Distributor>? = arrayListOf(),
) {
    /**
     * Named approval states; the approvalStatus field itself keeps the raw JSON string.
     */
    enum class ApprovalStatus {
        PENDING, APPROVED, REJECTED
    }
}
