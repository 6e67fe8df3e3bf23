/*
 * Row long-click handler holding an ItemProvider. It stops on NO_POSITION, otherwise reads the
 * adapter's data entry at the holder's position. It returns false on both paths, leaving the event
 * unconsumed.
 */
package app.ui.adapter.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.ui.adapter.base.ItemProvider

class ItemLongClickListener<T, VH : BaseViewHolder>(
    private val adapter: BaseBinderAdapter,
    private val holder: BaseViewHolder,
    private val listener: ItemProvider<T, VH>
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return false
        // There is no header offset to subtract
        val adjPosition = position
        adapter.data[adjPosition]
        return false
    }
}
