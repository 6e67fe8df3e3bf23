/*
 * Gives every ViewModel a failure stream that the UI can observe but only the ViewModel can write.
 * It also provides a result stream that can be written from outside.
 */
package com.belnerio.sou.core.platform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.exception.AppError
import app.core.exception.ErrorBase

abstract class BaseViewModel : ViewModel() {

    private val mutableFailure: MutableLiveData<AppError> = MutableLiveData()

    val failure: LiveData<AppError> = mutableFailure

    fun postFailure(failure: AppError) {
        // Uses setValue, so callers must be on the main thread.
        this.mutableFailure.value = failure
    }

    private val mutableResult = MutableLiveData<ErrorBase>()

    val result: MutableLiveData<ErrorBase> = mutableResult

}
