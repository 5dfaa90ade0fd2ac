/*
 * Declares deleting, saving and reading a country list; reading may yield null.
 */
package my.com.mellevex.aboveconnect.core.domain.repository

import my.com.mellevex.aboveconnect.core.domain.models.Country

interface CountryRepository {
    fun deleteCountries()

    fun saveCountries(countries: ArrayList<Country>)

    fun getCountries(): ArrayList<Country>?
}
