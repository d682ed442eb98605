/*
 * Podcast home data: latest daily items, a section list and a level, all required and non-null.
 */
package com.quaviza.entity

data class PodcastHomeEntity(val daily_latest: ArrayList<ProgramDetailItem>,
                             val list:ArrayList<PodcastHomeItem>,
                             val level: PodcastLevel)
