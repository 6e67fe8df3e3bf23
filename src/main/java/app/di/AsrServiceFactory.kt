/*
 * Dagger factory that returns the AsrServiceImpl from its provider as the AsrService binding and
 * throws a NullPointerException if the provider yields null.
 */
package app.di

import app.home.api.AsrService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AsrServiceFactory(private val module: AppModule, private val dataSourceProvider: Provider<AsrService.AsrServiceImpl>) : Factory<AsrService> {

    override fun get(): AsrService {
        val dataSource = dataSourceProvider.get()
        Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method")
        return dataSource
    }
}
