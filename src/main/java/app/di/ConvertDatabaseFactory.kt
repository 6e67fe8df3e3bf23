/*
 * Dagger factory that calls module.convertDatabase() on each get() and rejects a null result, so
 * any caching of a single instance happens outside this class.
 */
package app.di

import com.belnerio.sou.features.main.record.db.ConvertDatabase
import dagger.internal.Factory
import dagger.internal.Preconditions

class ConvertDatabaseFactory (private val module: AppModule) : Factory<ConvertDatabase>{
    override fun get(): ConvertDatabase {
        val database = module.convertDatabase()
        Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method")
        return database
    }
}
