/*
 * Supplies the concrete load-more views by looking up each state's view by id in the holder, so
 * LoadMoreView.convert can switch between them.
 */
package app.adapter.loadmore

import android.view.View
import com.chad.library.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DefaultLoadMoreView : LoadMoreView() {

    /**
     * The view for the complete state is the one returned as the root view.
     */
    override fun getRootView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

}
