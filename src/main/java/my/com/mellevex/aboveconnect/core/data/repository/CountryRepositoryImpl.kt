/*
 * Provides the country list from a PreferenceStorage entry. Saving and deleting go through the
 * storage itself, while reading parses the stored JSON here. It returns null when nothing has been
 * saved.
 */
package my.com.mellevex.aboveconnect.core.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import my.com.mellevex.aboveconnect.core.data.local.PreferenceStorage
import my.com.mellevex.aboveconnect.core.domain.models.Country
import my.com.mellevex.aboveconnect.core.domain.repository.CountryRepository

class CountryRepositoryImpl(
    private val countryPreference: PreferenceStorage<ArrayList<Country>>
) : CountryRepository {
    override fun getCountries(): ArrayList<Country>? {
        val storedData = countryPreference.sharedPreference.getString(countryPreference.key, null)
        return if (storedData != null) {
            val gson = Gson()
            // The anonymous TypeToken keeps the element type Country at runtime. Without it, Gson
            // would fill the list with generic maps.
            gson.fromJson(storedData, object : TypeToken<ArrayList<Country>>() {}.type)
        } else
            null
    }

    override fun saveCountries(countries: ArrayList<Country>) {
        countryPreference.save(countries)
    }

    override fun deleteCountries() {
        countryPreference.delete()
    }
}
