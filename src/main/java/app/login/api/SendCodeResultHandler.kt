/*
 * Callback for the code-sending request, applied to its Either so that LoginViewModel receives
 * either a failure or an idle state; it holds only the view model and keeps no state of its own.
 */
package app.login.api

import app.core.exception.AppError as Failure
import app.either.Either
import com.belnerio.sou.features.login.LoginViewModel

internal class SendCodeResultHandler(
    private val viewModel: LoginViewModel,
) : (Either<Failure, String>) -> Unit {
    override fun invoke(either: Either<Failure, String>) {
        // Failures go to postFailure; a success only resets the state to LoginStateIdle and
        // ignores the returned string.
        either.fold(viewModel::postFailure, { _ ->
            viewModel.result.value = LoginStateIdle.instance
        })
    }
}
