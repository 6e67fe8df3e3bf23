package com.belnerio.sou.features.main.record

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.extension.lifecycle.observe
import com.common.extension.lifecycle.observeFailure
import com.belnerio.sou.R
import com.belnerio.sou.core.exception.Failure
import app.record.db.AsrResult
import com.belnerio.sou.features.main.BaseTabFragment
import com.xuexiang.xui.widget.statelayout.StatefulLayout
import e.h.a.l.m.d_2

class RecordFragment : BaseTabFragment() {

    /**
     * The adapter is built with the fragment, not the view, so its items survive view recreation.
     * onViewCreated reattaches it to each new RecyclerView.
     */
    private val mAdapter = object :
        BaseQuickAdapter<AsrResult, BaseViewHolder>(R.layout.item_record, arrayListOf()) {
        override fun convert(holder: BaseViewHolder, item: AsrResult) {
            holder.setText(R.id.tvHistory, item.asrResult)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)

        ViewModelProviders.of(this, viewModelFactory).get(RecordViewModel::class.java)
            .also {
                observe(it.convertResults, ::handleConvertResult)
                observeFailure(it.failure, ::handleFailure)
            }
    }

    private fun handleFailure(failure: Failure?) {
    }

    private fun handleConvertResult(it: List<AsrResult>?) {
        // Null and empty lists are handled alike, and the adapter then keeps the items it last
        // received.
        if (it == null || it.isEmpty()) {
            requireView().findViewById<StatefulLayout>(R.id.ll_stateful)
                .a()

        } else {
            // toMutableList gives the adapter its own copy, so later changes to it leave the
            // LiveData's list untouched.
            mAdapter.t(it.toMutableList())
            val layout = requireView().findViewById<StatefulLayout>(R.id.ll_stateful)
            // switch the stateful layout over to its content view
            if (layout.g != null) {
                if (layout.c) {
                    layout.h.clearAnimation()
                    layout.g.clearAnimation()
                    // The counter is raised before starting, so each run passes a new id to d_2.
                    val animationId = ++layout.f
                    if (layout.h.visibility == View.VISIBLE) {
                        layout.e_3.setAnimationListener(d_2(layout, animationId))
                        layout.h.startAnimation(layout.e_3)
                    }
                } else {
                    layout.h.visibility = View.GONE
                    layout.g.visibility = View.VISIBLE
                }
            }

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
        recyclerView.layoutManager =
            LinearLayoutManager(
                recyclerView.context,
                LinearLayoutManager.VERTICAL,
                false
            )
        recyclerView.adapter = mAdapter
        // This is the same call as the empty-result branch, so a new view starts in that state
        // until results arrive.
        requireView().findViewById<StatefulLayout>(R.id.ll_stateful)
            .a()


    }


}
