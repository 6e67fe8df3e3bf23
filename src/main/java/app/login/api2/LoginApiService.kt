/*
 * Forwards login API calls to a Retrofit-created implementation of the same interface.
 */
package app.login.api2

import com.belnerio.sou.core.net.Resp
import retrofit2.Call
import retrofit2.Retrofit

class LoginApiService(retrofit: Retrofit) : LoginApi {
    /**
     * Lazy, so the proxy is created on first call and then reused.
     */
    val api = lazy {
        retrofit.create(LoginApi::class.java)
    }

    override fun sendCode(phone: String): Call<Resp<String>> = api.value.sendCode(phone)

    override fun login(phone: String, code: String): Call<Resp<String>> =
        api.value.login(phone, code)
}
