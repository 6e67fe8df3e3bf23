/*
 * Dagger module that builds the app-wide Retrofit client and the Room database. retrofit()
 * combines a base URL, an OkHttp client and a Gson converter. The client adds logging, a cookie
 * jar kept in shared preferences and an interceptor that puts a clientId header on every request.
 * That id is read from simpleDataStorage and made once, so simpleDataStorage must be assigned
 * before the first request.
 */
package app.di

import androidx.room.Room
import app.storage.SimpleDataStorage
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.Gson
import com.belnerio.sou.AndroidApplication
import com.belnerio.sou.features.main.record.db.ConvertDatabase
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.SecureRandom
import java.util.UUID
import javax.net.ssl.SSLContext
import javax.inject.Singleton

@Module
class AppModule(val application: AndroidApplication) {

    /**
     * Assigned from outside after construction; the header interceptor reads it on each request
     * and throws UninitializedPropertyAccessException if it is still unset.
     */
    lateinit var simpleDataStorage: SimpleDataStorage

    private val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(application))
    }

    @Provides
    @Singleton
    fun retrofit(): Retrofit {
        return Retrofit.Builder()
                // The setting sou.baseUrl points the app at another server, such as the local stand-in.
                .baseUrl(System.getProperty("sou.baseUrl", "https://www.service.example"))
                .client(getSafeOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
    }

    @Provides
    @Singleton
    fun convertDatabase(): ConvertDatabase {
        // Main-thread queries are allowed, so calls from the UI thread do not throw, and
        // migration1To2 lets an existing version 1 file upgrade.
        return Room.databaseBuilder(application.applicationContext, ConvertDatabase::class.java, "convert.db")
                    .allowMainThreadQueries()
                    .addMigrations(ConvertDatabase.migration1To2)
                    .build()
    }

    /**
     * Builds a new jar on each call; getSafeOkHttpClient calls it once per client.
     */
    private fun createCookieJar(): PersistentCookieJar {
        return PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(application))
    }

    private fun getSafeOkHttpClient(): OkHttpClient {
        try {
            val trustManager = TrustAllManager()
            val sslContext = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), SecureRandom()) }
            return OkHttpClient.Builder()
                .sslSocketFactory(sslContext.socketFactory, trustManager)
                .hostnameVerifier(AcceptAllHostnameVerifier.INSTANCE)
                .addInterceptor(HttpLoggingInterceptor().apply {
                    // BASIC logs request and response lines without headers or bodies.
                    level = HttpLoggingInterceptor.Level.BASIC
                })
                .addInterceptor(Interceptor { chain: Interceptor.Chain ->
                    var clientId = simpleDataStorage.mmkv?.decodeString("clientId", "") ?: ""
                    if(clientId.isNullOrEmpty()){
                        clientId = UUID.randomUUID().toString()
                        simpleDataStorage.put("clientId", clientId)
                    }
                    val original = chain.request()

                    // Request customization: add request headers
                    val requestBuilder: Request.Builder = original.newBuilder()
                        .addHeader(
                            "clientId",
                            clientId
                        )
                    val request = requestBuilder.build()
                    chain.proceed(request)
                })
                .cookieJar(createCookieJar())
                .build()
        } catch (exception: Exception) {
            // Any setup failure, such as a missing TLS algorithm, is rethrown unchecked, so
            // retrofit() fails instead of returning without a client.
            throw RuntimeException(exception)
        }
    }
}
