/*
 * Use case that forwards its single string parameter to LoginRepository.sendCode.
 */
package app.login.usecase

import app.usecase.UseCase
import app.login.api2.LoginRepository

class SendCodeUseCase(private val repository: LoginRepository) : UseCase<String, String>() {

    override suspend fun run(params: String) = repository.sendCode(params)

}
