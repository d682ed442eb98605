/*
 * Groups a ranked video's details with its list of ranking entries.
 */
package com.quaviza.dubbing.entity;

import com.quaviza.activity.video.entity.VideoEntity;

import java.util.List;

public class DubbingRankListEntity {
    public VideoEntity video_info;
    public List<DubbingRankEntity> list;
}
