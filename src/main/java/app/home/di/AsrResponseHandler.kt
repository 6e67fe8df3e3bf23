/*
 * Routes a recognition result held in Either to HomeViewModel; each call builds a new
 * AsrFailureHandler and a new AsrResultCallback, the latter carrying the keyword that was sent.
 */
package app.home.di

import app.core.exception.AppError as Failure
import app.either.Either
import com.belnerio.sou.features.main.home.HomeViewModel

internal class AsrResponseHandler(private val homeViewModel: HomeViewModel, private val keyword: String) : (Either<Failure, String>) -> Unit {
    override fun invoke(either: Either<Failure, String>) {
        // Left goes to the retry-aware failure handler, Right to the result callback.
        either.fold(AsrFailureHandler(homeViewModel), AsrResultCallback(homeViewModel, keyword))
    }

}
