package app.home.api;

import com.belnerio.sou.core.net.Resp;

import l.r.l_2;

import org.jetbrains.annotations.NotNull;

/**
 *
 * <pre>
 * 识别相关接口
 * <pre/>
 */
public interface RecognizeApi {

    /**
     * The keyword goes out under the name "keyword" and must not be null.
     */
    @l.r.d_2
    @l_2("/pri/recognize/do")
    @NotNull
    l.b<Resp<String>> recognize(
            @l.r.b("keyword") @NotNull String keyword);
}
