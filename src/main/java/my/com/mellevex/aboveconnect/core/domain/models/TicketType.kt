/*
 * Holds one event ticket type parsed by Gson from JSON, mapping snake_case keys to camelCase
 * properties.
 */
package my.com.mellevex.aboveconnect.core.domain.models

import com.google.gson.annotations.SerializedName

/**
 * All values default to empty strings, so absent keys stay empty; serials and price are kept as
 * text.
 */
data class TicketType(

    @SerializedName("id")              val id: String = "",
    @SerializedName("event_id")        val eventId: String = "",
    @SerializedName("type_name")       val typeName: String = "",
    @SerializedName("numbering_prefix") val numberingPrefix: String = "",
    @SerializedName("first_serial")    val firstSerial: String = "",
    @SerializedName("last_serial")     val lastSerial: String = "",
    @SerializedName("ticket_price")    val ticketPrice: String = "",
    @SerializedName("file_data")       val fileData: String = "",
    @SerializedName("cover_photo_url") val coverPhotoUrl: String = ""

)
