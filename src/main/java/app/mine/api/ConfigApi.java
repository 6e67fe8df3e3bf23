/*
 * A Retrofit interface with one parameterless GET to /config/do that yields a Call of
 * Resp<String>.
 */
package app.mine.api;

import com.belnerio.sou.core.net.Resp;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 配置相关接口
 */
public interface ConfigApi {
    @GET("/config/do")
    @NotNull
    Call<Resp<String>> getConfig();
}
