package com.quaviza.book;

/**
 * Player states, from not yet initialised through to playback completed.
 */
public enum MPS {
    /**
     * 未初始化
     */
    INVALID,
    /**
     * 错误
     */
    ERROR,
    /**
     * 正在准备
     */
    PREPARING,
    /**
     * 正在播放
     */
    PLAYING,
    /**
     * 正在seek
     */
    SEEK_TO_ING,
    /**
     * 暂停播放
     */
    PAUSE,
    /**
     * 播放完成
     */
    COMPLETION
}
