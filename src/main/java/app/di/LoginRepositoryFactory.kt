/*
 * Dagger factory that returns the LoginRepositoryImpl from its provider as the LoginRepository
 * binding and throws a NullPointerException when the provider gives null.
 */
package app.di

import app.login.api2.LoginRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LoginRepositoryFactory(private val module: AppModule, private val dataSourceProvider: Provider<LoginRepository.LoginRepositoryImpl>) : Factory<LoginRepository> {

    override fun get(): LoginRepository {
        val dataSource = dataSourceProvider.get()
        Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method")
        return dataSource
    }
}
