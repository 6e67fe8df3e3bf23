/*
 * Use case that passes its String parameter to AsrService.recognize and returns that result
 * unchanged; the UseCase base decides where run executes.
 */
package com.belnerio.sou.features.main.home.usecase

import app.home.api.AsrService
import app.usecase.UseCase

/**
 * Recognizes a keyword through the server.
 */
class GetAsrResult(private val asrService: AsrService) : UseCase<String, String>() {

    override suspend fun run(params: String) = asrService.recognize(params)
}
