/*
 * Holds two lists of id-and-title pairs, themes and word counts, each defaulting to empty so that
 * a missing list yields no entries.
 */
package com.quaviza.activity.pdf.entity

class AIWord2EssaySetting(
    var theme_list:List<Theme> = emptyList(),
    var word_count:List<WordCount> = emptyList()
){
    data class Theme(
        var id:Int=0,
        var title:String=""
    )
    data class WordCount(
        var id:Int=0,
        var title:String=""
    )
}
