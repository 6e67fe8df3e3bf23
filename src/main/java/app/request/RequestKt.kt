/*
 * Runs a Retrofit call synchronously and turns the outcome into an Either. A non-2xx status
 * becomes NetHttpError, and any throwable becomes RequestError. Otherwise the business check may
 * return an early Left, and if it does not, the body is transformed into Right. toResult provides
 * that check for Resp bodies.
 */
package app.request

import android.util.Log
import app.core.exception.AppError
import app.core.exception.AppError.NetBizError
import app.core.exception.AppError.NetHttpError
import app.core.exception.AppError.NullResponse
import app.core.exception.AppError.RequestError
import app.di.service.ServiceMarker
import app.either.Either
import com.belnerio.sou.core.net.Resp
import retrofit2.Call

fun <T, R> ServiceMarker.executeCall(
    call: Call<T>,
    bizCallback: (T) -> Either<AppError, R>?,
    transform: (T) -> R,
    default: T?
): Either<AppError, R> = try {
    // Retrofit's execute is synchronous, so this blocks the calling thread until the response
    // arrives.
    val response = call.execute()
    val netOk = response.isSuccessful

    if (netOk) {
        @Suppress("UNCHECKED_CAST")
        bizCallback(response.body() as T) ?: run {
            val body = response.body()
            if (body != null) {
                Either.Right(transform(body))
            } else {
                @Suppress("UNCHECKED_CAST")
                Either.Right(transform(default as T))
            }
        }
    } else {
        Either.Left(NetHttpError(response.code(), response.message()))
    }
} catch (e: Throwable) {
    // This catches throwables from execute, bizCallback and transform alike, so every exception
    // ends as Left(RequestError).
    Log.e("request", e.message, e)
    Either.Left(RequestError(e))
}

/**
 * rpc结果检查，如果返回Left，则说明检查不通过，⚠️反之则不能说明检查通过了
 */
fun <T, R> Resp<T>?.toResult(): Either<AppError, R>? {
    return when {
        this == null -> Either.Left(NullResponse)

        // For example, any code other than SUCCESS's value yields Left(NetBizError) carrying that
        // code and msg.
        this.code != Resp.ResultCode.SUCCESS.value -> Either.Left(
            NetBizError(
                this.code,
                this.msg
            )
        )

        else -> null
    }
}
