package app.di

import app.common.AppUtils
import app.mine.api.MineService
import dagger.internal.Factory
import javax.inject.Provider

class MineServiceFactory(private val module: AppModule, private val dataSourceProvider: Provider<MineService.Impl>) : Factory<MineService> {

    /**
     * Exposes the provider's implementation as MineService, failing at once on a null result.
     */
    override fun get(): MineService {
        val dataSource = dataSourceProvider.get()
        AppUtils.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method")
        return dataSource
    }
}
