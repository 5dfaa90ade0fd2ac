/*
 * Passes the given user straight to the user repository to save, with no checks done here.
 */
package my.com.mellevex.aboveconnect.core.domain.use_case.user

import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.core.domain.repository.UserRepository

class SaveUser(private val repository: UserRepository) {

    operator fun invoke(user: User) {
        repository.saveUser(user)
    }
}
