/*
 * Returns the repository's country list exactly as given, including null, so callers must handle a
 * missing list themselves.
 */
package my.com.mellevex.aboveconnect.core.domain.use_case.country

import my.com.mellevex.aboveconnect.core.domain.models.Country
import my.com.mellevex.aboveconnect.core.domain.repository.CountryRepository

class GetCountry(private val repository: CountryRepository) {

    operator fun invoke(): ArrayList<Country>? {
        return repository.getCountries()
    }
}
