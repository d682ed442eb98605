/*
 * Handles one page of the uploaded-article list: on success the rows go to the activity's adapter,
 * replacing the list when pageIndex is 1 and appending otherwise.
 */
package com.quaviza.myupload

import com.quaviza.http.RefreshRequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.myupload.entity.MyUploadArticle
import com.evbedor.lib.widget.RecyclerRefreshLayout

class ArticleDataCallBack(private val act: MyUploadArticleAct, layout: RecyclerRefreshLayout) :
    RefreshRequestCallBack<List<MyUploadArticle>>(layout) {
    override fun onSuccess(info: ResponseInfo<List<MyUploadArticle>>) {
        super.onSuccess(info)
        act.articleAdapter.bindData(
            act.pageIndex == 1, info.result as List<MyUploadArticle?>?
        )
        // Load-more stays on only when exactly 20 rows arrive, the page size getData requests, so
        // a page of 19 or 0 rows ends paging.
        act.binding.srLayout.setCanLoadMore((info.result as List<MyUploadArticle?>).size == 20)
    }

    // A failed load-more gives its page back, so the next load-more asks for it again.
    override fun onFinish(fromSuccess: Boolean) {
        super.onFinish(fromSuccess)
        if (!fromSuccess && act.pageIndex > 1) act.pageIndex--
    }

}
