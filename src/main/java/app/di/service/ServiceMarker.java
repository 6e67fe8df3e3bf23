/*
 * An empty interface that declares no methods and carries no state.
 */
package app.di.service;

public interface ServiceMarker {}
