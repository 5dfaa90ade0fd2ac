/*
 * Lists the screen's inputs: one event per edited text field, a load event with nullable JSON, and
 * a parameterless submit.
 */
package my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.presentation

/**
 * Because the class is sealed, a when over these cases can be checked for exhaustiveness.
 */
sealed class DistributorSettingEvent {
    data class EnteredEmail(val value: String) : DistributorSettingEvent()
    data class EnteredMobileNo(val value: String) : DistributorSettingEvent()
    data class EnteredFullName(val value: String) : DistributorSettingEvent()
    data class EnteredOccupation(val value: String) : DistributorSettingEvent()
    data class EnteredRemark(val value: String) : DistributorSettingEvent()
    data class LoadEvent(val json : String?) : DistributorSettingEvent()
    data object Submit : DistributorSettingEvent()
}
