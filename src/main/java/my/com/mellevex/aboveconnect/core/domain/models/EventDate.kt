/*
 * Holds one event's start and end date and time, each as a raw Gson-mapped string that defaults to
 * empty.
 */
package my.com.mellevex.aboveconnect.core.domain.models

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class EventDate(
    @Transient
    val id: String = UUID.randomUUID().toString(),
    @SerializedName("start_date")
    val startDate: String = "",
    @SerializedName("start_time")
    val startTime: String = "",
    @SerializedName("end_date")
    val endDate: String ="",
    @SerializedName("end_time")
    val endTime: String ="",
)
