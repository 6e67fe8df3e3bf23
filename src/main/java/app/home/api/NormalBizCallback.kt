package app.home.api

import app.core.exception.AppError as Failure
import app.either.Either
import com.belnerio.sou.core.net.Resp
import app.request.toResult

/**
 * Wraps toResult as a function object for executeCall.
 */
internal object NormalBizCallback : (Resp<String>) -> Either<Failure, String>? {
    override fun invoke(resp: Resp<String>): Either<Failure, String>? = resp.toResult()

}
