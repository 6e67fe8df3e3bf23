/*
 * Sealed root with one abstract subtype, Intern, which is not sealed, so other classes may extend
 * it.
 */
package app.core.exception

sealed class ErrorBase {
    abstract class Intern : ErrorBase()
}
