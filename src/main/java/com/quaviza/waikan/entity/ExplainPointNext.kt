/*
 * A content item with no fields that always reports article content type 4.
 */
package com.quaviza.waikan.entity

import com.quaviza.activity.articles.entity.IArticleContent

class ExplainPointNext :
    IArticleContent {
    override fun getType(): Int {
        return 4
    }
}
