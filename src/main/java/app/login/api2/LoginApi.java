package app.login.api2;

import com.belnerio.sou.core.net.Resp;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import org.jetbrains.annotations.NotNull;

/**
 *
 * <pre>
 * 登录相关接口
 * <pre/>
 */
public interface LoginApi {

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("/code/send2")
    @NotNull
    Call<Resp<String>> sendCode(
            @Field("phone") @NotNull String account);

    /**
     * 校验验证码
     */
    @FormUrlEncoded
    @POST("/code/check2")
    @NotNull
    Call<Resp<String>> login(
            @Field("phone") @NotNull String phone,
            @Field("code") @NotNull String code);
}
