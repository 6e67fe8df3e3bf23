/*
 * A subclass of ErrorBase.Intern that exposes an eagerly created shared instance through a static
 * field.
 */
package app.login.api;

import app.core.exception.ErrorBase;

import org.jetbrains.annotations.NotNull;

public final class LoginStateIdle extends ErrorBase.Intern {

  @NotNull public static final LoginStateIdle instance = new LoginStateIdle();

}
