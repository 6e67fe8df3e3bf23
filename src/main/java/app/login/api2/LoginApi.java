package app.login.api2;

import com.belnerio.sou.core.net.Resp;

import l.r.l_2;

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
    @l.r.d_2
    @l_2("/code/send2")
    @NotNull
    l.b<Resp<String>> sendCode(
            @l.r.b("phone") @NotNull String account);

    /**
     * 校验验证码
     */
    @l.r.d_2
    @l_2("/code/check2")
    @NotNull
    l.b<Resp<String>> checkCode(
            @l.r.b("phone") @NotNull String phone,
            @l.r.b("code") @NotNull String code);
}
