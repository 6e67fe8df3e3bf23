/*
 * Lists stored ASR results as plain text rows and switches a StatefulLayout between its empty and
 * content states. The view model's convertResults LiveData feeds handleConvertResult, and
 * onViewCreated also calls it once with the current value. Because handleConvertResult reads the
 * view through requireView, it must only run while the fragment's view exists.
 */
package com.belnerio.sou.features.main.record

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.base.android.extension.failure
import com.base.android.extension.observe
import com.belnerio.sou.R
import app.core.exception.AppError as Failure
import app.record.db.AsrResult
import com.belnerio.sou.features.main.BaseTabFragment
import com.xuexiang.xui.widget.statelayout.StatefulLayout

class RecordFragment : BaseTabFragment() {

    /**
     * The adapter belongs to the fragment instance, so it outlives each view; every row binds the
     * item's asrResult into tvHistory.
     */
    private val mAdapter = object :
        BaseQuickAdapter<AsrResult, BaseViewHolder>(R.layout.item_record, arrayListOf()) {
        override fun convert(holder: BaseViewHolder, item: AsrResult) {
            holder.setText(R.id.tvHistory, item.asrResult)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.injectRecord(this)

        // No field keeps this view model; onViewCreated fetches it again, and for the same owner
        // and class the provider returns the same instance.
        ViewModelProviders.of(this, viewModelFactory).get(RecordViewModel::class.java)
            .also {
                observe(it.convertResults, ::handleConvertResult)
                failure(it.failure, ::handleFailure)
            }
    }

    /**
     * Failures arrive here but change nothing on screen.
     */
    private fun handleFailure(failure: Failure?) {
    }

    private fun handleConvertResult(it: List<AsrResult>?) {
        // A null or empty list shows the empty state and leaves the adapter's list as it was. For
        // example, after three results and then an empty list, the adapter still holds those three
        // behind the empty view.
        if (it == null || it.isEmpty()) {
            requireView().findViewById<StatefulLayout>(R.id.ll_stateful)
                .showEmpty()

        } else {
            // The adapter gets its own mutable copy rather than the list held by the LiveData.
            mAdapter.setList(it.toMutableList())
            val layout = requireView().findViewById<StatefulLayout>(R.id.ll_stateful)
            // switch the stateful layout over to its content view
            layout.showContent()

        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_record
    }

    override fun getTabTitle(): String {
        return getString(R.string.record)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The list runs top to bottom, not reversed, so the first result in the list appears at
        // the top.
        recyclerView.layoutManager =
            LinearLayoutManager(
                recyclerView.context,
                LinearLayoutManager.VERTICAL,
                false
            )
        recyclerView.adapter = mAdapter
        // A new view shows the results the view model already holds, or the empty state until
        // results arrive.
        handleConvertResult(ViewModelProviders.of(this, viewModelFactory).get(RecordViewModel::class.java)
            .convertResults.value)


    }


}
