/*
 * Writes the VIP switch into MineViewModel: String.toBoolean is true only for "true" in any letter
 * case, so "false" or "1" both give false.
 */
package app.mine.di

import app.core.exception.AppError
import app.either.Either
import com.belnerio.sou.features.main.mine.MineViewModel

internal class VipStatusCallback(private val viewModel: MineViewModel) : (Either<AppError, String>) -> Unit {
    override fun invoke(either: Either<AppError, String>) {
        // The server's data is "true" or "false"; failures go to the view model's failure.
        either.fold(viewModel::postFailure) { viewModel.vipStateData.value = it.toBoolean() }
    }
}
