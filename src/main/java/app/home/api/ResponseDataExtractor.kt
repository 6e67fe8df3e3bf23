/*
 * Pulls the data field out of a response and throws if it is null.
 */
package app.home.api

import com.belnerio.sou.core.net.Resp

internal object ResponseDataExtractor : (Resp<String>) -> String {
    override fun invoke(resp: Resp<String>): String = resp.data!!

}
