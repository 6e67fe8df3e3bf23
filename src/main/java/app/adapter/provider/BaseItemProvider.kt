/*
 * Base for a provider that binds one kind of item: subclasses give the layout resource id and fill
 * a holder from an item, and two lists collect view ids.
 */
package app.adapter.provider

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseItemProvider<T> {

    /**
     * Built on first access without synchronization, so use these from one thread.
     */
    val childClickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }
    val longClickViewIds: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    abstract fun convert(holder: BaseViewHolder, item: T)

    @LayoutRes
    abstract fun getLayoutId(): Int
}
