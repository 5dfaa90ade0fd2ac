/*
 * Holds one event as Gson decodes it from a JSON object, with each snake_case key mapped to a
 * property through its serialized name. Every constructor parameter has a default, so Kotlin also
 * generates a no-argument constructor, and keys missing from the JSON keep the empty string or
 * empty list. Numbers, dates, balances and yes/no flags are all kept as raw text, so callers parse
 * them themselves.
 */
package my.com.mellevex.aboveconnect.core.domain.models

import com.google.gson.annotations.SerializedName

/**
 * The name property reads either the event_name key or the name key. The dates property is filled
 * from event_date_json as a list of EventDate items. The photo_list_url value is read as an array
 * of strings.
 */
data class Event(
        val id: String = "",

        @SerializedName("event_type")
        val eventType: String = "",

        @SerializedName(value = "event_name", alternate = arrayOf("name"))
        val name: String = "",

        @SerializedName("cover_photo_url")
        val coverPhotoUrl: String = "",

        @SerializedName("photo_list_url")
        val photoListUrl: ArrayList<String> = arrayListOf(),

        val tagline: String = "",

        @SerializedName("remaining_distributor_quantity")
        val remainingDistributorQuantity: String = "",

        @SerializedName("remaining_merchant_quantity")
        val remainingMerchantQuantity: String = "",

        @SerializedName("user_id")
        val userId: String = "",

        val location: String = "",

        val description: String = "",

        @SerializedName("organisation_name")
        val organisationName: String = "",

        @SerializedName("organisation_address")
        val organisationAddress: String = "",

        @SerializedName("contact_person")
        val contactPerson: String = "",

        val email: String = "",

        @SerializedName("mobile_no")
        val mobileNo: String = "",

        @SerializedName("how_to_buy_token")
        val howToBuyToken: String = "",

        @SerializedName("event_date_json")
        val dates: ArrayList<EventDate> = arrayListOf(),

        @SerializedName("pre_event_start_date")
        val preEventStartDate: String = "",

        @SerializedName("pre_event_end_date")
        val preEventEndDate: String = "",

        @SerializedName("post_event_start_date")
        val postEventStartDate: String = "",

        @SerializedName("post_event_end_date")
        val postEventEndDate: String = "",

        @SerializedName("wallet_balance")
        val walletBalance: String = "",

        @SerializedName("wallet_balance_personal")
        val walletBalancePersonal: String = "",


        @SerializedName("qr_code_value")
        val qrCodeValue: String = "",

        @SerializedName("qr_code_picture_url")
        val qrCodePictureUrl: String = "",

        @SerializedName("latlng")
        val latLng: String = "",

        @SerializedName("ticket_count")
        val ticketCount: String = "",

        @SerializedName("is_organiser")
        val isOrganiser: String = "",
        @SerializedName("is_distributor")
        val isDistributor: String = "",
        @SerializedName("is_merchant")
        val isMerchant: String = "",
        @SerializedName("is_checker")
        val isChecker: String = "",

        @SerializedName("is_expired")
        val isExpired: String = "",

        val status: String = ""
) {
    // Names the two event kinds as constants, but eventType itself stays a String. Turning it into
    // a constant with valueOf only matches the exact text TICKET or TOKEN, and throws
    // IllegalArgumentException for anything else, including the empty default.
    enum class EventType {
        TICKET, TOKEN
    }
}
