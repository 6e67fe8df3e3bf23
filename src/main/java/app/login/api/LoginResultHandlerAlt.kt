package app.login.api

import com.belnerio.sou.core.exception.Failure
import app.either.Either
import com.belnerio.sou.features.login.LoginViewModel

internal class LoginResultHandlerAlt(
    private val viewModel: LoginViewModel,
) : (Either<Failure, String>) -> Unit {
    override fun invoke(either: Either<Failure, String>) {
        either.fold(viewModel::processFailure, { _ ->
            viewModel.mutableResult.value = LoginStateNone
            // On success the state becomes LoginStateNone and "BOOL_LOGIN_STATE" is stored as
            // true; the returned string is discarded.
            viewModel.simpleDataStorage.put("BOOL_LOGIN_STATE", true)
        })
    }
}
