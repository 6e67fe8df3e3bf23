/*
 * Use case whose run ignores its None parameter and returns the repository's configuration result
 * unchanged.
 */
package app.search.factory

import app.mine.api.ConfigRepository
import app.usecase.UseCase

class GetConfigUseCase(private val repository: ConfigRepository) : UseCase<String, UseCase.None>() {

    override suspend fun run(params: None) = repository.getConfig()
}
