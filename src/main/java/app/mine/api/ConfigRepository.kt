/*
 * Fetches configuration as Either: ConfigRepositoryImpl checks NetworkHandler first and, when
 * online, runs ConfigApiService's Call through executeCall with NormalBizCallback,
 * ResponseDataExtractor and a new Resp.
 */
package app.mine.api

import app.core.exception.AppError
import app.di.service.NetworkHandler
import app.di.service.ServiceMarker
import app.either.Either
import app.home.api.NormalBizCallback
import app.home.api.ResponseDataExtractor
import app.request.executeCall
import com.belnerio.sou.core.net.Resp

/**
 * The app's configuration from the server; its data is the VIP switch, "true" or "false".
 */
interface ConfigRepository : ServiceMarker {

    fun getConfig(): Either<AppError, String>

    class ConfigRepositoryImpl(
        private val configService: ConfigApiService,
        private val networkHandler: NetworkHandler
    ) : ConfigRepository {

        // Like AsrService: no request while offline, which gives AppError.Empty.
        override fun getConfig(): Either<AppError, String> = if (networkHandler.isConnected() == true)
            executeCall(configService.getConfig(), NormalBizCallback, ResponseDataExtractor, Resp())
        else
            Either.Left(AppError.Empty)
    }
}
