/*
 * Holds one sentence's correcting result, with polish and syntax lists of Syntax. The syntax list
 * is parsed by SyntaxListTypeAdapter, which accepts arrays mixing objects and plain strings.
 */
package com.quaviza.activity.composition.entity

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

data class CompositionCorrectingSentenceResult(
    var polish: List<Syntax> = listOf(),
    var sentence: String = "",
    @JsonAdapter(SyntaxListTypeAdapter::class)
    var syntax: List<Syntax> = listOf(),
) {
    data class Syntax(
        var syntaxType: Int = 0,
        var Message: String = "",
        var Origin: String = "",
        var Replace: String = "",
    )

    class SyntaxListTypeAdapter : TypeAdapter<List<Syntax>>() {
        override fun write(out: JsonWriter?, value: List<Syntax>?) {
            // Writing goes through a new Gson's raw List adapter; this custom conversion is
            // applied only when reading.
            Gson().getAdapter(List::class.java).write(out, value)
        }

        // Array entries may be full objects or plain strings; a plain string becomes the message.
        override fun read(reader: JsonReader): List<Syntax> {
            val list = mutableListOf<Syntax>()
            // Any token other than an array gives an empty list.
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray()
                while (reader.hasNext()) {
                    if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                        // Each object is read by a new Gson, so the JSON keys must match the field
                        // names exactly, including the capitals in Message, Origin and Replace.
                        list.add(Gson().fromJson(reader, Syntax::class.java))
                    } else {
                        val message = reader.nextString()
                        // For example, the entry "missing article" becomes Syntax(syntaxType 0,
                        // Message "missing article", Origin "", Replace "").
                        list.add(Syntax(Message = message))
                    }
                }
                reader.endArray()
            }
            return list
        }
    }
}
