/*
 * A Retrofit interface for the recognition request, which sends keyword as a form field. The
 * returned Call is not sent until a caller executes or enqueues it.
 */
package app.home.api;

import com.belnerio.sou.core.net.Resp;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import org.jetbrains.annotations.NotNull;

/**
 *
 * <pre>
 * 识别相关接口
 * <pre/>
 */
public interface RecognizeApi {

    @FormUrlEncoded
    @POST("/pri/recognize/do")
    @NotNull
    Call<Resp<String>> recognize(
            @Field("keyword") @NotNull String keyword);
}
