/*
 * Empty class with no members; it declares nothing to inject or provide.
 */
package app.record.db;

public final class AsrResultModule {
}
