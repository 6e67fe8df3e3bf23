/*
 * Supplies the config use case that the fragment runs on resume, and vipStateData, the Boolean
 * LiveData the fragment observes.
 */
package com.belnerio.sou.features.main.mine

import androidx.lifecycle.MutableLiveData
import com.belnerio.sou.core.platform.BaseViewModel
import app.search.factory.GetConfigUseCase

class MineViewModel(val getConfigResult: GetConfigUseCase) : BaseViewModel() {
    private val _vipStateData: MutableLiveData<Boolean> = MutableLiveData()
    val vipStateData: MutableLiveData<Boolean> = _vipStateData

}
