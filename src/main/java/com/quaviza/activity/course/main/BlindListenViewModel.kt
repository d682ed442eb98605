/*
 * Fetches article details through ArticleManager with an RxJava subscriber and publishes the
 * result as BlindListenUiState in a StateFlow that starts as Loading. loadData moves the state to
 * Content or Error. It never sets Loading again, so a second call keeps the previous state on
 * screen until its own result arrives.
 */
package com.quaviza.activity.course.main

import androidx.lifecycle.ViewModel

import com.quaviza.entity.ArticleDetailsT34
import com.quaviza.manager.ArticleManager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import rx.Subscriber

class BlindListenViewModel : ViewModel() {
    private val _uiState = MutableStateFlow<BlindListenUiState>(BlindListenUiState.Loading)
    val uiState: StateFlow<BlindListenUiState> = _uiState.asStateFlow()

    fun loadData(newsId: Int) {
        ArticleManager.getArticleDetailsT34(newsId.toString(), object : Subscriber<ArticleDetailsT34>() {
            override fun onNext(article: ArticleDetailsT34?) {
                // A null title, play URL or contents list becomes an empty value, so Content never
                // holds nulls for these fields.
                if (article != null) {
                    _uiState.value = BlindListenUiState.Content(
                        title = article.title ?: "",
                        type = article.type,
                        playurl = article.playUrl ?: "",
                        sentences = article.contents ?: emptyList()
                    )
                } else {
                    _uiState.value = BlindListenUiState.Error("加载失败")
                }
            }

            override fun onError(e: Throwable?) {
                _uiState.value = BlindListenUiState.Error(e?.message ?: "加载失败")
            }

            override fun onCompleted() {}
        })
    }
}
