/*
 * Switches a load-more footer between four states by showing one state view and hiding the other
 * three. Subclasses return the view for each state from a view holder, and convert asks for all
 * four on every call and sets their visibility from the given status.
 */
package app.adapter.loadmore

import android.view.View
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Define how to show the different state of load more view.
 */
abstract class LoadMoreView {
    /**
     * The view shown when loading more is complete
     */
    abstract fun getRootView(holder: BaseViewHolder): View

    /**
     * The loading view
     */
    abstract fun getLoadingView(holder: BaseViewHolder): View

    /**
     * The fail view, shown when loading more fails
     */
    abstract fun getLoadFailView(holder: BaseViewHolder): View

    /**
     * The end view, shown when there is nothing more to load
     */
    abstract fun getLoadEndView(holder: BaseViewHolder): View

    /**
     * Example: Fail makes the fail view VISIBLE and the loading, complete and end views GONE. For
     * any status outside the four handled ones, the else branch leaves every view as it was.
     */
    fun convert(holder: BaseViewHolder, loadMoreStatus: LoadMoreStatus) {
        when (loadMoreStatus) {
            // Each branch sets all four views, so the result never depends on the previous status.
            LoadMoreStatus.Complete -> {
                visibleIfViewNotNull(getLoadingView(holder), false)
                visibleIfViewNotNull(getRootView(holder), true)
                visibleIfViewNotNull(getLoadFailView(holder), false)
                visibleIfViewNotNull(getLoadEndView(holder), false)
            }
            LoadMoreStatus.Loading -> {
                visibleIfViewNotNull(getLoadingView(holder), true)
                visibleIfViewNotNull(getRootView(holder), false)
                visibleIfViewNotNull(getLoadFailView(holder), false)
                visibleIfViewNotNull(getLoadEndView(holder), false)
            }
            LoadMoreStatus.Fail -> {
                visibleIfViewNotNull(getLoadingView(holder), false)
                visibleIfViewNotNull(getRootView(holder), false)
                visibleIfViewNotNull(getLoadFailView(holder), true)
                visibleIfViewNotNull(getLoadEndView(holder), false)
            }
            LoadMoreStatus.End -> {
                visibleIfViewNotNull(getLoadingView(holder), false)
                visibleIfViewNotNull(getRootView(holder), false)
                visibleIfViewNotNull(getLoadFailView(holder), false)
                visibleIfViewNotNull(getLoadEndView(holder), true)
            }
            else -> {

            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden views take no layout space. The view is non-null, so
     * every call sets visibility.
     */
    fun visibleIfViewNotNull(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
