/*
 * Row click handler that also holds an ItemProvider. It takes the holder's current adapter
 * position, stops when there is none, and otherwise reads the adapter's data entry at that index.
 */
package app.ui.adapter.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.ui.adapter.base.ItemProvider

class ItemClickListener<T, VH : BaseViewHolder>(
    private val adapter: BaseBinderAdapter,
    private val holder: BaseViewHolder,
    private val listener: ItemProvider<T, VH>
) : View.OnClickListener {

    override fun onClick(v: View) {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        // There is no header offset to subtract
        val adjPosition = position
        adapter.data[adjPosition]
    }
}
