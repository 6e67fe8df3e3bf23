/*
 * Holds the send-code and login use cases plus a simple data storage for LoginFragment.
 */
package com.belnerio.sou.features.login

import com.belnerio.sou.core.platform.BaseViewModel

import app.storage.SimpleDataStorage
import app.login.usecase.LoginUseCase
import app.login.usecase.SendCodeUseCase

class LoginViewModel(
    val getCode: SendCodeUseCase,
    val checkCode: LoginUseCase,
    val simpleDataStorage: SimpleDataStorage
) : BaseViewModel()
