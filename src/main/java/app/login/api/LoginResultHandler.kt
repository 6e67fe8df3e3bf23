/*
 * Routes a login outcome into the view model: failures go to its failure handler, and success
 * updates its state.
 */
package app.login.api

import app.core.exception.AppError as Failure
import app.either.Either
import com.belnerio.sou.features.login.LoginViewModel

internal class LoginResultHandler(
    private val viewModel: LoginViewModel,
) : (Either<Failure, String>) -> Unit {
    override fun invoke(either: Either<Failure, String>) {
        either.fold(viewModel::postFailure, { _ ->
            viewModel.result.value = LoginStateNone.instance
            // Stores a true login flag only after the result has been reset.
            viewModel.simpleDataStorage.put("BOOL_LOGIN_STATE", true)
        })
    }
}
