/*
 * Dagger factory that builds a Retrofit by calling module.retrofit() on each get() and rejects a
 * null result.
 */
package app.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import retrofit2.Retrofit

class RetrofitFactory(private val module: AppModule) : Factory<Retrofit> {

    override fun get(): Retrofit {
        val retrofit = module.retrofit()
        Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method")
        return retrofit
    }
}
