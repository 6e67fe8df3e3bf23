/*
 * Use case that logs in by passing both Params fields to LoginRepository.login and returning its
 * Either result unchanged.
 */
package app.login.usecase

import app.core.exception.AppError as Failure
import app.either.Either
import app.usecase.UseCase
import app.login.api2.LoginRepository

class LoginUseCase(private val repository: LoginRepository) : UseCase<String, LoginUseCase.Params>() {

    data class Params(val phone: String, val code: String)

    override suspend fun run(params: LoginUseCase.Params): Either<Failure, String> =
            repository.login(params.phone, params.code)

}
