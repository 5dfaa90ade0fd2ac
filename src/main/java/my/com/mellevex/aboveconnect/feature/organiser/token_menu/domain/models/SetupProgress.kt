/*
 * Carries setup progress as the server sends it. The flag, bar value and current stage stay raw
 * strings, and stageList defaults to an empty list.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.domain.models

import com.google.gson.annotations.SerializedName

data class SetupProgress(
    @SerializedName("show_incomplete_setup")
    val showIncompleteSetup: String = "",
    @SerializedName("percentage_bar")
    val percentageBar: String = "",
    val remark: String = "",
    @SerializedName("current_stage")
    val currentStage: String = "",
    @SerializedName("stage_list")
    val stageList: List<String> = emptyList()
)
