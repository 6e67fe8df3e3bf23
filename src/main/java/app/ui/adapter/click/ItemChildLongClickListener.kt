/*
 * Long-click handler for a child view inside a row. It ignores the event while the holder has no
 * adapter position, then looks up the binder for the view type and the data entry. It always
 * returns false, so the long click is never consumed.
 */
package app.ui.adapter.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ItemChildLongClickListener<T, VH : BaseViewHolder>(
    private val adapter: BaseBinderAdapter,
    private val holder: BaseViewHolder
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return false
        val viewType = holder.itemViewType
        // There is no header offset to subtract
        val adjPosition = position

        adapter.getItemBinder(viewType)
        val item = adapter.data[adjPosition]
        return false
    }
}
