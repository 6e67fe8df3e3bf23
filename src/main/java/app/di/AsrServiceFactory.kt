package app.di

import app.common.AppUtils
import app.home.api.AsrService
import dagger.internal.Factory
import javax.inject.Provider

class AsrServiceFactory(private val module: AppModule, private val dataSourceProvider: Provider<AsrService.Impl>) : Factory<AsrService> {

    /**
     * Delegates to the provider each call and throws through checkNotNull if it yields null.
     */
    override fun get(): AsrService {
        val dataSource = dataSourceProvider.get()
        AppUtils.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method")
        return dataSource
    }
}
