package app.mine.api;

import com.belnerio.sou.core.net.Resp;

import org.jetbrains.annotations.NotNull;

/**
 * 配置相关接口
 */
public interface ConfigApi {
    /**
     * Takes no arguments, so every call sends the same request path.
     */
    @l.r.e_2("/config/do")
    @NotNull
    l.b<Resp<String>> getConfig();
}
