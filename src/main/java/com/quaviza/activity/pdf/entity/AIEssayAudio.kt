/*
 * Holds an info string and a list of words, each with two ints and a string, all defaulting to
 * empty or zero.
 */
package com.quaviza.activity.pdf.entity

data class AIEssayAudio(
    var info:String="",
    var word:List<Word> = emptyList()
   ){
        data class Word(
            var e:Int=0,
            var s:Int=0,
            var w:String="",
        )
   }
