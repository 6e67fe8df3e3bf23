package com.belnerio.sou.features.main.record

import androidx.lifecycle.LiveData
import com.belnerio.sou.core.platform.BaseViewModel
import app.record.db.AsrResult
import app.record.usecase.GetConvertResultUseCase
import com.belnerio.sou.features.main.record.db.ConvertDatabase

class RecordViewModel(getConvertResult: GetConvertResultUseCase, val convertDatabase: ConvertDatabase) :
    BaseViewModel() {


    /**
     * This LiveData is taken from recordDao().observeAll() once, when the view model is built, and all
     * observers share it.
     */
    val convertResults: LiveData<List<AsrResult>> = convertDatabase.recordDao().observeAll()

}
