package app.home.api

import com.belnerio.sou.core.exception.Failure
import app.either.Either
import com.belnerio.sou.core.net.Resp
import com.belnerio.sou.core.request.normalBizCallback

/**
 * Wraps the shared normalBizCallback as a function object for executeCall.
 */
internal object NormalBizCallback : (Resp<String>) -> Either<Failure, String> {
    override fun invoke(resp: Resp<String>): Either<Failure, String> = normalBizCallback(resp)

}
