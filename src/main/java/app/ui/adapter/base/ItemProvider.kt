/*
 * Abstract base for row providers: subclasses create holders and bind items, with two item lists
 * created unsynchronized on first access.
 */
package app.ui.adapter.base

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class ItemProvider<T, VH : BaseViewHolder> {

    val items: ArrayList<T> by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<T>() }

    val extraItems: ArrayList<T> by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<T>() }

    abstract fun convert(holder: VH, item: T)

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH
}
