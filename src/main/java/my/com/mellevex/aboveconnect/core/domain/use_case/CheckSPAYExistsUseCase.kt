/*
 * Wraps the repository's SPay existence check as an injectable use case called like a function,
 * returning its Boolean unchanged.
 */
package my.com.mellevex.aboveconnect.core.domain.use_case

import javax.inject.Inject
import my.com.mellevex.aboveconnect.core.domain.repository.SPAYRepository

class CheckSPAYExistsUseCase @Inject constructor(
    private val repository: SPAYRepository
) {
    operator fun invoke(): Boolean = repository.checkSPayExists()
}
