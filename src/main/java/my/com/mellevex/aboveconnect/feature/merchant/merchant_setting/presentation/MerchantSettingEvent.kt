/*
 * Defines the closed set of merchant setting events: ten entry events that each carry one String
 * value, a load event with a JSON string that may be null, and a submit event with no payload.
 */
package my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.presentation

/**
 * Because the class is sealed, a when over these subclasses can be exhaustive without an else
 * branch.
 */
sealed class MerchantSettingEvent {

    data class EnteredEmail(val value: String): MerchantSettingEvent()

    data class EnteredOrganisationName(val value: String): MerchantSettingEvent()

    data class EnteredOrganisationAddress(val value: String): MerchantSettingEvent()

    data class EnteredContactPerson(val value: String): MerchantSettingEvent()

    data class EnteredPosition(val value: String): MerchantSettingEvent()

    data class EnteredMobileNo(val value: String): MerchantSettingEvent()

    data class EnteredProductDetails(val value: String): MerchantSettingEvent()

    data class EnteredBankName(val value: String): MerchantSettingEvent()

    data class EnteredBankAccountHolderName(val value: String): MerchantSettingEvent()

    data class EnteredBankAccountNo(val value: String): MerchantSettingEvent()

    /**
     * json is nullable, so any handler must cover the null case.
     */
    data class LoadEvent(val json: String?): MerchantSettingEvent()

    data object Submit: MerchantSettingEvent()

}
