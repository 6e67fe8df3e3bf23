/*
 * Closed set of failures carried as Left results: thrown exceptions, null responses, HTTP statuses
 * and business codes.
 */
package app.core.exception

sealed class AppError {

    object Empty : AppError()

    data class RequestError(val case: Throwable?) : AppError()

    object NullResponse : AppError()

    data class NetHttpError(val code: Int, val msg: String?) : AppError()

    data class NetBizError(val code: Int, val msg: String?) : AppError()

}
