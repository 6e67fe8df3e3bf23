/*
 * Holds what a list differ needs: a background executor, an optional main-thread executor and the
 * item callback that compares entries. The constructor stores all three, and the nested Builder
 * only keeps values.
 */
package app.adapter.diff

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor

/**
 * Carries the executors and the item callback used to compare list items; mainThreadExecutor may
 * be null.
 */
class AsyncDifferConfig<T>(
    mainThreadExecutor: Executor?,
    val backgroundThreadExecutor: Executor,
    diffCallback: DiffUtil.ItemCallback<T>
) {
    class Builder<T>(val mDiffCallback: DiffUtil.ItemCallback<T>) {
        var mainThreadExecutor: Executor? = null

        /**
         * These sit in the companion, so every Builder instance shares one lock and one background
         * executor.
         */
        companion object {
            val lock = Any()
            var backgroundThreadExecutor: Executor? = null
        }
    }

    /**
     * Visible only within the library scope.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val mainThreadExecutor: Executor?

    val diffCallback: DiffUtil.ItemCallback<T>

    init {
        this.mainThreadExecutor = mainThreadExecutor
        this.diffCallback = diffCallback
    }
}
