/*
 * Handles a failed recognition request for HomeViewModel. A retry-later business error schedules
 * retrySearch on the main handler, and any other failure goes straight to postFailure.
 */
package app.home.di

import app.core.exception.AppError as Failure
import com.belnerio.sou.core.net.Resp
import com.belnerio.sou.features.main.home.HomeViewModel

internal class AsrFailureHandler(private val homeViewModel: HomeViewModel) : (Failure) -> Unit {
    override fun invoke(error: Failure) {
        // The server asks to retry later: poll again after 3 s, give up after 30 attempts
        if (error is Failure.NetBizError && error.code == Resp.ResultCode.RETRY_LATTER.value) {
            // The counter lives in the view model and is not reset here: incrementAndGet returns 1
            // to 30 for the first thirty retries, and the 31st posts the failure.
            if (homeViewModel.requestCounter.incrementAndGet() > 30) {
                homeViewModel.postFailure(error)
                homeViewModel.mainHandler.removeCallbacksAndMessages(null)
            } else {
                homeViewModel.mainHandler.postDelayed({ homeViewModel.retrySearch() }, 3000L)
            }
        } else {
            homeViewModel.postFailure(error)
        }
    }

}
