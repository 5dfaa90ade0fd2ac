/*
 * Returns the repository's user exactly as given, so a null result reaches the caller unchanged.
 */
package my.com.mellevex.aboveconnect.core.domain.use_case.user

import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.core.domain.repository.UserRepository

class GetUser(private val repository: UserRepository) {

    operator fun invoke(): User? {
        return repository.getUser()
    }
}
