package com.quaviza.entity

data class HomeChannelEntity(
        var id: Int = 0,
        var move: Int = 0,
        var rank: Int = 0,
        var title: String = "",
        var type: Int = 0,
        var index: Int = 0
) {
    // Channels are identified by id, title and type only; move, rank and index are ignored
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeChannelEntity) return false
        if (id != other.id) return false
        if (title != other.title) return false
        return type == other.type
    }

    /**
     * Hashes only the fields equals compares, so equal channels hash alike; id 1, title hash h,
     * type 2 gives (31 + h) * 31 + 2.
     */
    override fun hashCode(): Int {
        return (id * 31 + title.hashCode()) * 31 + type
    }
}
