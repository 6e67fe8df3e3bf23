/*
 * On success, publishes the text to asrResultLiveData, then stores it together with its keyword
 * through saveAsrResult and ignores that save's outcome.
 */
package app.home.di

import app.usecase.IgnoreResult
import app.record.db.AsrResult
import com.belnerio.sou.features.main.home.HomeViewModel

internal class AsrResultCallback(private val homeViewModel: HomeViewModel, private val keyword: String) : (String) -> Unit {
    override fun invoke(it: String) {
        homeViewModel.asrResultLiveData.value = it
        homeViewModel.saveAsrResult.execute(AsrResult(keyword, it), IgnoreResult)
    }

}
