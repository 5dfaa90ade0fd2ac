/*
 * Bundles the three country actions so callers can receive them as one value.
 */
package my.com.mellevex.aboveconnect.core.domain.use_case.country

data class CountryUseCase(
    val getCountries: GetCountry,
    val deleteCountries: DeleteCountry,
    val saveCountries: SaveCountry
)
