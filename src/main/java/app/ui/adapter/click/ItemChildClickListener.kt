/*
 * Click handler for a child view inside a list row. It takes the holder's current adapter position
 * and ignores the click while the row has none. Otherwise it looks up the binder for the row's
 * view type and the data entry at that position.
 */
package app.ui.adapter.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ItemChildClickListener<T, VH : BaseViewHolder>(
    private val adapter: BaseBinderAdapter,
    private val holder: BaseViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val viewType = holder.itemViewType
        // There is no header offset to subtract
        val adjPosition = position

        adapter.getItemBinder(viewType)
        val item = adapter.data[adjPosition]
    }
}
