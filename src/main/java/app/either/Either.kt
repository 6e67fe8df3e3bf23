/*
 * Holds exactly one of two values, Left or Right; fold runs the handler matching the held side and
 * returns its result typed as Any.
 */
package app.either

/**
 * 要么，非此即彼。
 */
sealed class Either<out L, out R> {

    data class Left<out L>(val a: L) : Either<L, Nothing>()

    data class Right<out R>(val b: R) : Either<Nothing, R>()

    fun fold(
        fnL: (L) -> Any,
        fnR: (R) -> Any
    ): Any =
        when (this) {
            is Left -> fnL(a)
            is Right -> fnR(b)
        }

}
