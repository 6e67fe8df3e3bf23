/*
 * Declares login operations that return Either, along with an implementation that checks
 * connectivity first. Each method returns a failure without making a request when the handler
 * reports no connection or an unknown state. Otherwise it runs the Retrofit call through
 * executeCall with the shared business callback and takes the response data as the result.
 */
package app.login.api2

import app.di.service.NetworkHandler
import app.di.service.ServiceMarker
import app.request.executeCall
import app.home.api.NormalBizCallback
import app.core.exception.AppError as Failure
import app.either.Either
import com.belnerio.sou.core.net.Resp

interface LoginRepository : ServiceMarker {

    fun sendCode(phone: String): Either<Failure, String>

    fun login(phone: String, code: String): Either<Failure, String>

    class LoginRepositoryImpl(
        private val networkHandler: NetworkHandler,
        private val loginService: LoginApiService,
    ) : LoginRepository {
        override fun sendCode(phone: String): Either<Failure, String> {
            return when (networkHandler.isConnected) {
                // The !! on data throws if the response carries no data.
                true -> executeCall(
                    call = loginService.sendCode(phone), bizCallback = NormalBizCallback,
                    transform = { it.data!! },
                    default = Resp<String>()
                )
                // A null connection state is handled the same as being offline.
                false, null -> Either.Left(Failure.Empty)
            }
        }

        override fun login(phone: String, code: String): Either<Failure, String> {
            return when (networkHandler.isConnected) {
                true -> executeCall(
                    call = loginService.login(
                        phone,
                        code
                    ), bizCallback = NormalBizCallback,
                    transform = { it.data!! },
                    default = Resp<String>()
                )
                // Uses the same offline rule as sendCode.
                false, null -> Either.Left(Failure.Empty)
            }
        }
    }
}
