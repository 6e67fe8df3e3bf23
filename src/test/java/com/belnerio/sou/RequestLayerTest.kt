/*
 * Calls sendCode through the app's LoginRepository from the Dagger component, with no UI, and
 * checks what reaches the server and how failures come back. Each test sets sou.baseUrl before
 * getting the repository. The URL points at a working AppServer, a bare HttpServer that answers
 * 503, or a server that has already stopped.
 */
package com.belnerio.sou

import app.core.exception.AppError
import app.either.Either
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class RequestLayerTest {

    @Test
    fun requestsReachTheServerThroughTheAppsRetrofitWithOneClientId() {
        val server = startServer()
        val repository = component.loginRepositoryProvider.get()

        // The server answers with the phone as its data, which comes back as Right.
        assertEquals(Either.Right("13800000000"), repository.sendCode("13800000000"))
        repository.sendCode("13800000000")

        val ids = server.requests().map { it.clientId }
        assertEquals(2, ids.size)
        assertTrue(ids[0].isNotEmpty())
        assertEquals(ids[0], ids[1])
        assertEquals(ids[0], component.simpleDataStorageProvider.get().mmkv?.decodeString("clientId", ""))
        server.stop()
    }

    @Test
    fun anHttpErrorStatusGivesNetHttpError() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A length of -1 sends the 503 with no body.
        server.createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
        server.start()
        System.setProperty("sou.baseUrl", "http://127.0.0.1:${server.address.port}")

        val result = component.loginRepositoryProvider.get().sendCode("13800000000")

        assertEquals(503, ((result as Either.Left).a as AppError.NetHttpError).code)
        server.stop(0)
    }

    @Test
    fun aFailedConnectionGivesRequestError() {
        // Nothing listens on the freed port afterwards, so the connection fails.
        startServer().stop()

        val result = component.loginRepositoryProvider.get().sendCode("13800000000")

        assertTrue((result as Either.Left).a is AppError.RequestError)
    }
}
