package com.quaviza.activity.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaviza.activity.video.entity.VideoDetailEntity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.fragment.BaseFragment
import com.velviria.R
import java.util.Locale

/**
 * The "words" tab of the video's first screen: the key words of the video with their meaning and the time
 * they are spoken. A tap is passed to the hosting activity (when it listens), which plays the word's part of
 * the video; the playing word shows its progress.
 */
class VideoFirstWordFragment : BaseFragment() {

    /** Read by the activity to follow the playing word. */
    @JvmField
    val wordAdapter = WordAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        recyclerView.adapter = wordAdapter
        val entity: VideoDetailEntity? = arguments?.getParcelable("videoDetailEntity")
        wordAdapter.bindData(true, entity?.words ?: emptyList())
        (activity as? BaseRecyclerAdapter.OnItemClickListener)?.let { wordAdapter.setOnItemClickListener(it) }
        return recyclerView
    }

    /** The words of the video; the playing one (playingPosition, -1 for none) shows its progress. */
    class WordAdapter : BaseArrayRecyclerAdapter<VideoDetailEntity.WordsEntity>() {
        var playingPosition = -1
            set(value) {
                val old = field
                field = value
                progress = 0
                isPause = false
                if (old >= 0) notifyItemChanged(old)
                if (value >= 0) notifyItemChanged(value)
            }

        /** Whether the playing word is paused. */
        var isPause = false
            set(value) {
                field = value
                if (playingPosition >= 0) notifyItemChanged(playingPosition)
            }

        private var progress = 0

        /** Progress of the playing word, 0 to 100. */
        fun updateProgress(progress: Int) {
            if (this.progress == progress) return
            this.progress = progress
            if (playingPosition >= 0) notifyItemChanged(playingPosition)
        }

        override fun bindView(viewType: Int): Int = R.layout.item_video_word

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, item: VideoDetailEntity.WordsEntity?, position: Int) {
            item ?: return
            holder.obtainView<TextView>(R.id.text_en).text = item.en
            holder.obtainView<TextView>(R.id.text_cn).text = item.cn
            val seconds = item.startTime / 1000
            holder.obtainView<TextView>(R.id.start_time).text =
                String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
            val progressBar = holder.obtainView<ProgressBar>(R.id.play_progress)
            val playIcon = holder.obtainView<ImageView>(R.id.video_play)
            if (position == playingPosition) {
                progressBar.visibility = View.VISIBLE
                progressBar.max = 100
                progressBar.progress = progress
                playIcon.isSelected = !isPause
            } else {
                progressBar.visibility = View.GONE
                playIcon.isSelected = false
            }
        }
    }

    companion object {
        fun newInstance(videoDetailEntity: VideoDetailEntity): VideoFirstWordFragment {
            return VideoFirstWordFragment().apply {
                arguments = Bundle().apply { putParcelable("videoDetailEntity", videoDetailEntity) }
            }
        }
    }
}
