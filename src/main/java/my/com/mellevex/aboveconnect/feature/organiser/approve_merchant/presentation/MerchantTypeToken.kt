/*
 * Gson type token that makes the deserialised target type the Merchant model, so merchant JSON
 * strings decode into that class.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.presentation

import com.google.gson.reflect.TypeToken

import my.com.mellevex.aboveconnect.core.domain.models.Merchant

class MerchantTypeToken : TypeToken<Merchant>()
