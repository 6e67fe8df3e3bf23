/*
 * Base for asynchronous operations. Subclasses implement run; invoke runs it on the IO dispatcher
 * and then hands the Either to onResult on the main dispatcher. execute simply forwards to invoke.
 */
package app.usecase

import app.core.exception.AppError
import app.either.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class UseCase<out Type, in Params> where Type : Any {

    abstract suspend fun run(params: Params): Either<AppError, Type>

    operator fun invoke(
        params: Params,
        onResult: (Either<AppError, Type>) -> Unit,
    ) {
        GlobalScope
            .async(Dispatchers.IO) { run(params) }
            .let { job ->
                GlobalScope.launch(Dispatchers.Main) {
                    // await suspends on Main until run finishes; an exception thrown by run is
                    // rethrown here rather than delivered as a Left.
                    onResult(job.await())
                }
            }
    }

    fun execute(params: Params, onResult: (Either<AppError, Type>) -> Unit) = invoke(params, onResult)

    class None
}
