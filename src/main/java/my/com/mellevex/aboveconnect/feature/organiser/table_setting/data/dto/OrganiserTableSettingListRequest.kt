/*
 * Request body for the table-setting list, serialized by Gson under the snake_case keys given in
 * each SerializedName.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.models.ViewMode

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Callers set only
 * the fields they need, and view mode falls back to BY_HOLDER.
 */
data class OrganiserTableSettingListRequest (
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("event_id") val eventId: String = "",
    @SerializedName("type_id") val typeId: String = "",
    @SerializedName("distributor_id") val distributorId: String = "",
    @SerializedName("view_mode") val viewMode: ViewMode = ViewMode.BY_HOLDER,
)
