/*
 * Use case that inserts one AsrResult through recordDao and then reports Right(Unit).
 */
package com.belnerio.sou.features.main.home.usecase

import app.core.exception.AppError
import app.either.Either
import app.record.db.AsrResult
import app.usecase.UseCase
import com.belnerio.sou.features.main.record.db.ConvertDatabase

/**
 * Saves a recognition result; the DAO's REPLACE insert lets a repeated result replace the older row.
 */
class SaveAsrResult(private val database: ConvertDatabase) : UseCase<Unit, AsrResult>() {

    override suspend fun run(params: AsrResult): Either<AppError, Unit> {
        database.recordDao().insert(params)
        // Success is reported only after insert returns; an exception from insert is not caught,
        // so it leaves run rather than becoming a Left.
        return Either.Right(Unit)
    }
}
