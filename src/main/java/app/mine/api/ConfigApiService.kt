/*
 * Adapts a Retrofit instance to ConfigApi; getConfig only delegates to the generated proxy and
 * returns the Call unexecuted, so the caller decides when it runs.
 */
package app.mine.api

import com.belnerio.sou.core.net.Resp
import retrofit2.Call
import retrofit2.Retrofit

class ConfigApiService(retrofit: Retrofit) : ConfigApi {
    /**
     * The Retrofit proxy is created once, on first use.
     */
    val api = lazy { retrofit.create(ConfigApi::class.java) }

    override fun getConfig(): Call<Resp<String>> = api.value.getConfig()
}
