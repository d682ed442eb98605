/*
 * Extension mappers that turn listening and dubbing entities into the shared GridDisplayItem the
 * grid shows.
 */
package com.quaviza.activity.course.main

import com.quaviza.activity.articles.entity.VideoTopEntity
import com.quaviza.dubbing.entity.DubbingAlbumEntity

internal fun VideoTopEntity.toGridDisplayItem() = GridDisplayItem(
    thumb = thumb,
    title = title,
    count = v_num,
    cefrMin = cefr_min,
    topEntity = this
)

/**
 * Keeps only the album id rather than the whole entity.
 */
internal fun DubbingAlbumEntity.toGridDisplayItem() = GridDisplayItem(
    thumb = thumb,
    title = album_name,
    count = video_num,
    cefrMin = cefr_min,
    albumId = album_id
)
