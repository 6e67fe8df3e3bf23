/*
 * Holds the home screen's state: each private MutableLiveData is exposed as a read-only LiveData
 * that the fragment observes. The fragment sets keyword and requestCounter before each request,
 * and retrySearch reuses them. Callbacks posted to mainHandler are removed in onCleared.
 */
package com.belnerio.sou.features.main.home

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belnerio.sou.core.platform.BaseViewModel
import app.storage.SimpleDataStorage
import app.home.di.AsrResponseHandler
import com.belnerio.sou.features.main.home.usecase.GetAsrResult
import com.belnerio.sou.features.main.home.usecase.SaveAsrResult
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

class HomeViewModel(
    val getAsrResult: GetAsrResult,
    val saveAsrResult: SaveAsrResult
) : BaseViewModel() {

  val asrResultLiveData: MutableLiveData<String> = MutableLiveData()
  val asrResult: LiveData<String> = asrResultLiveData

  val privacyAgreedLiveData: MutableLiveData<Boolean> = MutableLiveData()
  val privacyAgreed: LiveData<Boolean> = privacyAgreedLiveData

  /**
   * Tied to the main looper; all of its pending callbacks are dropped in onCleared.
   */
  val mainHandler = Handler(Looper.getMainLooper())

  var keyword: String? = null

  @Inject internal lateinit var simpleDataStorage: SimpleDataStorage
  @Inject internal lateinit var context: Context

  /**
   * Atomic, so its count can be updated safely from more than one thread.
   */
  var requestCounter = AtomicInteger(0)

  override fun onCleared() {
    super.onCleared()
    mainHandler.removeCallbacksAndMessages(null)
  }

  // Repeats the request for the last keyword
  fun retrySearch() {
    keyword?.let {
      getAsrResult(it, AsrResponseHandler(this, it))
    }
  }

}
