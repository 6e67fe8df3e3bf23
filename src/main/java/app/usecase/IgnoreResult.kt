/*
 * Callback object that accepts any Either and discards it, usable wherever onResult is required.
 */
package app.usecase

import app.either.Either

object IgnoreResult : (Either<*, *>) -> Unit {
    override fun invoke(it: Either<*, *>) = Unit
}
