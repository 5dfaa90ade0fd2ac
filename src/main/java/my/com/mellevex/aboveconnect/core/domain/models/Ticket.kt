/*
 * Describes one event ticket as parsed from JSON by Gson, with its event, type, serial, seller,
 * purchaser and holder details. Every field is a String that defaults to empty, so counts and
 * dates stay as unparsed text.
 */
package my.com.mellevex.aboveconnect.core.domain.models

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor, and Gson
 * then leaves absent keys as empty strings. Fields with alternate names accept either key, for
 * example id from "id" or "ticket_id".
 */
data class Ticket(
    @SerializedName(value = "id", alternate = ["ticket_id"]) val id: String ="",
    @SerializedName("event_id") val eventId: String ="",
    @SerializedName("event_name") val eventName: String ="",
    @SerializedName("type_id") val typeId: String ="",
    @SerializedName("type_name") val typeName: String ="",
    @SerializedName("prefix_value") val prefixValue: String ="",
    @SerializedName("serial_value") val serialValue: String ="",
    @SerializedName("serial_no") val serialNo: String ="",
    @SerializedName("seller_user_id") val sellerUserId: String ="",
    @SerializedName("seller_user_name") val sellerUserName: String ="",
    @SerializedName("purchaser_user_id") val purchaserUserId: String ="",
    @SerializedName(value = "purchaser_user_full_name", alternate = ["purchaser_user_name"]) val purchaserUserFullName: String ="",
    @SerializedName("holder_user_id") val holderUserId: String ="",
    @SerializedName("holder_user_name") val holderUserName: String ="",
    @SerializedName("sold_datetime") val soldDatetime: String ="",
    @SerializedName("scanning_count") val scanningCount: String ="",
    val status: String ="",
    @SerializedName("created_date") val createdDate: String ="",
    @SerializedName(value = "qr_code_url", alternate = ["qr_code"]) val qrCodeUrl: String ="",
    @SerializedName("table_tag") val tableTag: String = "",
    @SerializedName("cover_photo_url") val coverPhotoUrl: String = ""
) {
    /**
     * Lists two ticket states, while the status property stays a raw String.
     */
    enum class Status {
        AVAILABLE,
        SOLD
    }
}
