package app.mobile.base.features.main.home.record

import app.home.api.AsrService
import app.usecase.UseCase

/**
 * Recognizes a keyword through the server.
 */
class RecordDataSource(private val asrService: AsrService) : UseCase<String, String>() {

    override suspend fun run(params: String) = asrService.recognize(params)
}
