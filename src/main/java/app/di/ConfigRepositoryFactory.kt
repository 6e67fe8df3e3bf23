/*
 * Supplies ConfigRepository by returning the ConfigRepositoryImpl the provider gives, typed as the
 * interface; every get() asks the provider again, and a null result throws a NullPointerException
 * instead of being returned.
 */
package app.di

import app.mine.api.ConfigRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ConfigRepositoryFactory(private val module: AppModule, private val dataSourceProvider: Provider<ConfigRepository.ConfigRepositoryImpl>) : Factory<ConfigRepository> {

    /**
     * Exposes the provider's implementation as ConfigRepository, failing at once on a null result.
     */
    override fun get(): ConfigRepository {
        val dataSource = dataSourceProvider.get()
        Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method")
        return dataSource
    }
}
