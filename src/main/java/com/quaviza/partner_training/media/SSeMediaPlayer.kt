package com.quaviza.partner_training.media

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

import java.util.LinkedList

class SSeMediaPlayer(private val context: Context) {
    private val mediaPlayer = MediaPlayer()
    private val mediaQueue = LinkedList<Uri>()

    fun addMediaUri(uri: Uri) {
        mediaQueue.add(uri)
    }

    fun play() {
        // While a track plays, new URIs only wait in the queue for the completion listener.
        if (!mediaPlayer.isPlaying) {
            try {
                mediaQueue.poll()?.let { uri ->
                    mediaPlayer.reset()
                    mediaPlayer.setDataSource(context, uri)
                    mediaPlayer.setOnPreparedListener { mediaPlayer.start() }
                    // An empty queue polls null, which ends the chain.
                    mediaPlayer.setOnCompletionListener { play() }
                    // Returning true skips the completion callback, so a failed URI advances the
                    // queue once.
                    mediaPlayer.setOnErrorListener { _, _, _ ->
                        play()
                        true
                    }
                    mediaPlayer.prepareAsync()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun release() {
        mediaPlayer.release()
    }
}
