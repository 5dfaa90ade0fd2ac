/*
 * Forwards a delete request to the user repository; it takes no arguments and returns nothing.
 */
package my.com.mellevex.aboveconnect.core.domain.use_case.user

import my.com.mellevex.aboveconnect.core.domain.repository.UserRepository

class DeleteUser(private val repository: UserRepository) {

    operator fun invoke() {
        repository.deleteUser()
    }
}
