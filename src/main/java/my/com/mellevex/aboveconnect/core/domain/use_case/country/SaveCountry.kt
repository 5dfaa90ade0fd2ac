/*
 * Hands the given country list straight to the repository to save; nothing is checked, filtered or
 * copied here first.
 */
package my.com.mellevex.aboveconnect.core.domain.use_case.country

import my.com.mellevex.aboveconnect.core.domain.models.Country
import my.com.mellevex.aboveconnect.core.domain.repository.CountryRepository

class SaveCountry(private val repository: CountryRepository) {

    operator fun invoke(countries: ArrayList<Country>) {
        repository.saveCountries(countries)
    }
}
