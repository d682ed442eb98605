/*
 * Handles one page of the uploaded-column list, binding rows into the activity's adapter and, once
 * any request ends, switching between the list and the empty-state views.
 */
package com.quaviza.myupload

import android.view.View
import com.quaviza.http.RefreshRequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.myupload.entity.MyUploadColumn
import com.evbedor.lib.widget.RecyclerRefreshLayout

class ColumnDataCallBack(private val act: MyUploadColumnAct, layout: RecyclerRefreshLayout) :
    RefreshRequestCallBack<List<MyUploadColumn>>(layout) {
    override fun onSuccess(info: ResponseInfo<List<MyUploadColumn>>) {
        super.onSuccess(info)
        act.columnAdapter.bindData(
            act.pageIndex == 1, info.result as MutableList<MyUploadColumn?>
        )
        // Only a full page means there may be more to load
        if ((info.result as MutableList<MyUploadColumn?>).size == 20) {
            // The page counter advances only here, after a full page, so a short or failed page
            // leaves it unchanged and the next load-more asks for that page again.
            act.pageIndex++
            act.binding.srLayout.setCanLoadMore(true)
        } else act.binding.srLayout.setCanLoadMore(false)
    }

    override fun onFinish(fromSuccess: Boolean) {
        super.onFinish(fromSuccess)
        // Runs after failures as well: if the adapter holds no rows yet, the list is hidden and
        // the no-data layout and intro link are shown.
        if (act.columnAdapter.data.isEmpty()) {
            act.binding.srLayout.visibility = View.GONE
            act.binding.layoutNoData.visibility = View.VISIBLE
            act.binding.tvIntro.visibility = View.VISIBLE
        } else {
            act.binding.srLayout.visibility = View.VISIBLE
            act.binding.layoutNoData.visibility = View.GONE
            act.binding.tvIntro.visibility = View.GONE
        }
    }
}
