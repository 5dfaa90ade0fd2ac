/*
 * Forwards a delete request to the country repository; it takes no arguments and returns nothing.
 */
package my.com.mellevex.aboveconnect.core.domain.use_case.country

import my.com.mellevex.aboveconnect.core.domain.repository.CountryRepository

class DeleteCountry(private val repository: CountryRepository) {

    operator fun invoke() {
        repository.deleteCountries()
    }
}
