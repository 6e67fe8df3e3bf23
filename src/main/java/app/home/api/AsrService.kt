/*
 * Declares a keyword recognition call that yields either a failure or a string. The implementation
 * checks connectivity first, then runs the Retrofit call through executeCall with
 * NormalBizCallback and ResponseDataExtractor.
 */
package app.home.api

import app.core.exception.AppError as Failure
import app.either.Either
import com.belnerio.sou.core.net.Resp
import app.di.service.NetworkHandler
import app.di.service.ServiceMarker
import app.request.executeCall

interface AsrService : ServiceMarker {

    fun recognize(keyword: String): Either<Failure, String>

    class AsrServiceImpl(private val asrService: RetrofitAsrService, private val networkHandler: NetworkHandler) : AsrService {

        // Any connectivity answer other than true skips the request entirely and returns
        // Failure.Empty.
        override fun recognize(keyword: String): Either<Failure, String> = if (networkHandler.isConnected() == true)
            executeCall(asrService.asrApi.value.recognize(keyword), NormalBizCallback, ResponseDataExtractor, Resp())
        else
            Either.Left(Failure.Empty)

    }

}
