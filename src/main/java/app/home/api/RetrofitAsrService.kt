/*
 * Builds the RecognizeApi Retrofit proxy on first use and forwards recognize to it, so every later
 * call reuses that proxy.
 */
package app.home.api

import com.belnerio.sou.core.net.Resp
import retrofit2.Call
import retrofit2.Retrofit

class RetrofitAsrService(retrofit: Retrofit) : RecognizeApi {
    val asrApi = lazy { retrofit.create(RecognizeApi::class.java) }

    override fun recognize(keyword: String): Call<Resp<String>> = asrApi.value.recognize(keyword)

}
