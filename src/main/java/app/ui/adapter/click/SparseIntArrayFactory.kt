/*
 * Function object whose every call returns a new, empty SparseIntArray.
 */
package app.ui.adapter.click

import android.util.SparseIntArray

object SparseIntArrayFactory : () -> SparseIntArray {
    override fun invoke(): SparseIntArray = SparseIntArray()
}
