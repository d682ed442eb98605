/*
 * Shows one example sentence for a word: the en text with the word coloured, the cn text, a source
 * line, an optional video player and any saved speaking scores. newInstance packs the sentence and
 * word into the arguments, and onViewCreated reads them back, fills the views, builds the player
 * and looks up a stored record whose scores go to setOralPoints. onResume plays video for type 7
 * sentences and otherwise plays audio through the app-wide player; onPause pauses both players.
 * Tapping the titled source opens the article, and tapping a word opens a reused dialog.
 */
package com.quaviza.search

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.quaviza.BaseApplication
import com.quaviza.activity.articles.T34Activity
import com.quaviza.activity.articles.T7Activity
import com.quaviza.dialog.ExtractWordDialog
import com.quaviza.entity.Channel
import com.quaviza.entity.SentenceEntity
import com.quaviza.entity.WordEntity
import com.quaviza.fragment.BaseFragment
import com.quaviza.manager.AppManager
import com.quaviza.manager.ArticleManager
import com.quaviza.media.ILocalPlayer
import com.quaviza.media.LocalPlayer
import com.quaviza.search.entity.WordSentenceRecordManager
import com.quaviza.utils.SpannableUtils
import com.velviria.R
import com.velviria.databinding.FragmentWordSentenceDetailBinding
import com.evbedor.lib.widget.ExtractWordTextView

/**
 * Acts as the click listener for the play, pause and source views, and as the word-click listener
 * for the sentence view.
 */
class WordSentenceDetailFragment : BaseFragment(), View.OnClickListener, ExtractWordTextView.OnClickWordListener {
    private var binding: FragmentWordSentenceDetailBinding? = null
    /**
     * The empty default is overwritten in onViewCreated by the "word" argument, which is null when
     * that key is absent.
     */
    private var word: String? = ""

    private var sentenceEntity: SentenceEntity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater and no parent; binding is cleared in
        // onDestroyView, so view access elsewhere goes through safe calls.
        binding = FragmentWordSentenceDetailBinding.inflate(layoutInflater)
        return binding!!.getRoot()
    }

    private fun initPlayer() {
        // videoPlayer is lateinit, so this must run before onResume, onPause, onClick or
        // onDestroyView touch it; onViewCreated calls it for every sentence type, even when the
        // player view is hidden.
        videoPlayer = LocalPlayer(context, ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        binding?.playerView?.setPlayer(videoPlayer)
        binding?.playerView?.setOrientationHelper(null, 0)
    }

    private lateinit var videoPlayer: LocalPlayer

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released before its view is destroyed, and binding is nulled last so later
        // safe calls on it do nothing.
        videoPlayer.release()
        binding?.playerView?.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        word = arguments?.getString("word")
        sentenceEntity = arguments?.getParcelable("sentence")
        binding?.tvSentence?.setText(SpannableUtils.setWordColor(sentenceEntity?.en, word))
        binding?.tvSentenceCn?.setText(sentenceEntity?.cn)
        // With no title, the source shows as plain "--" plus the source text and is not clickable.
        if (TextUtils.isEmpty(sentenceEntity?.title)) {
            val source = "--" + sentenceEntity?.source
            binding?.tvSource?.setText(source)
        } else {
            val source0 = "--摘自《" + sentenceEntity?.title + "》"
            binding?.tvSource?.let { tvSource ->
                val spannableString = SpannableString(source0)
                // Index 4 skips the four characters "--摘自", so the colour covers the brackets and
                // title; for title "Abc" the text "--摘自《Abc》" has length 9 and the span is 4..9.
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(BaseApplication.getInstance(), R.color.blue_neutral)
                    ), 4, source0.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvSource.setText(spannableString)
            }
            // Only a titled source gets the click listener that leads to the article.
            binding?.tvSource?.setOnClickListener(this)
        }
        binding?.kPlay?.setOnClickListener(this)
        binding?.kPause?.setOnClickListener(this)
        // Only type 7 sentences show the video view; other types rely on the audio played in
        // onResume.
        binding?.playerView?.visibility =
            if (sentenceEntity != null && sentenceEntity!!.type == 7) View.VISIBLE else View.GONE

        binding?.tvSentence?.setOnClickWordListener(this)

        initPlayer()

        // Casts the host to WordSentenceDetailActivity, so hosting this fragment in any other
        // activity throws ClassCastException; the lookup uses the activity's word, not the "word"
        // argument.
        val entity =
            WordSentenceRecordManager.instance.searchRecord(
                sentenceEntity?.sentence_id.toString(),
                (activity as WordSentenceDetailActivity).word
            )
        // Scores are shown only when a saved record exists; otherwise layoutPoint keeps its layout
        // visibility.
        if (entity != null) {
            setOralPoints(
                entity.score, entity.fluency, entity.integrity,
                entity.accuracy, entity.result
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so playback starts again each time the fragment returns to the
        // foreground.
        if (sentenceEntity != null && sentenceEntity!!.type
            == 7
        ) {
            playVideo()
        } else {
            BaseApplication.getInstance().player.playSingleAudio(sentenceEntity?.sentenceVoice)
        }
    }

    fun playVideo() {
        val url: String? = sentenceEntity?.sentenceVoice
        // Shared by the play button and onResume; the sentenceVoice URL is played through the
        // player's proxy path.
        videoPlayer.playWithProxy(Uri.parse(url))
    }

    /**
     * Each label is the score, a newline, then a caption; only the digits get size 18dp, bold and
     * a pass/fail colour. For fluency 85 the text is "85\n流畅度" and the spans cover 0..2 in green.
     * The caller passes the record's accuracy as pronunciation.
     */
    fun setOralPoints(
        point: Int, fluency: Int,
        integrity: Int, pronunciation: Int, wordEntities: List<WordEntity?>?
    ) {
        binding?.layoutPoint?.setVisibility(View.VISIBLE)
        val total = point.toString() + "\n综合分"

        val whole = integrity.toString() + "\n完整度"
        val fl = fluency.toString() + "\n流畅度"
        val correct = pronunciation.toString() + "\n准确度"

        // One builder variable is reassigned for each of the four labels, so each TextView gets
        // its own instance.
        var builder = SpannableStringBuilder(total)
        builder.setSpan(AbsoluteSizeSpan(18, true), 0, point.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //设置字体大小 true表示前面的字体大小单位为dip
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, point.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(
            ForegroundColorSpan(getPointColor(point)),
            0,
            point.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        binding?.tvTotal?.setText(builder)

        builder = SpannableStringBuilder(fl)
        builder.setSpan(AbsoluteSizeSpan(18, true), 0, fluency.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //设置字体大小 true表示前面的字体大小单位为dip
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, fluency.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(
            ForegroundColorSpan(getPointColor(fluency)),
            0,
            fluency.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        binding?.tvFluency?.setText(builder)

        builder = SpannableStringBuilder(whole)
        builder.setSpan(AbsoluteSizeSpan(18, true), 0, integrity.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //设置字体大小 true表示前面的字体大小单位为dip
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, integrity.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(
            ForegroundColorSpan(getPointColor(integrity)),
            0,
            integrity.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        binding?.tvWhole?.setText(builder)

        builder = SpannableStringBuilder(correct)
        builder.setSpan(AbsoluteSizeSpan(18, true), 0, pronunciation.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //设置字体大小 true表示前面的字体大小单位为dip
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, pronunciation.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(
            ForegroundColorSpan(getPointColor(pronunciation)),
            0,
            pronunciation.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        binding?.tvCorrect?.setText(builder)

        // Replaces the word-highlighted text set in onViewCreated with colouring driven by the
        // per-word results.
        binding?.tvSentence?.setText(SpannableUtils.setTextForeground(sentenceEntity?.en, wordEntities))
    }

    /**
     * 60 is the pass mark: 60 gives green and 59 gives red.
     */
    private fun getPointColor(point: Int): Int {
        return ContextCompat.getColor(
            BaseApplication.getInstance(),
            if (point >= 60) R.color.green_neutral else R.color.red_neutral
        )
    }

    override fun onClick(v : View?) {
        if (v == binding?.kPlay) {
            playVideo()
        } else if (v == binding?.kPause) {
            videoPlayer.pause()
        } else if (v == binding?.tvSource && sentenceEntity != null) {
            // Copies the sentence's article fields into a Channel; voice serves as both download
            // and play URL.
            val channel = Channel()
            channel.catid = "" + sentenceEntity!!.catId
            channel.catname = sentenceEntity!!.catname
            channel.download = sentenceEntity!!.voice
            channel.lmpic = sentenceEntity!!.lmpic
            channel.news_id = "" + sentenceEntity!!.article_id
            channel.playurl = sentenceEntity!!.voice
            channel.thumb = sentenceEntity!!.thumb
            channel.title = sentenceEntity!!.title
            channel.type = sentenceEntity!!.type
            // sort is shifted down by one, so sort 3 gives sentenceSort 2.
            channel.sentenceSort = sentenceEntity!!.sort - 1
            // Any open T34Activity and T7Activity instances are finished before the article is
            // entered.
            AppManager.getAppManager().finishActivity(T34Activity::class.java)
            AppManager.getAppManager().finishActivity(T7Activity::class.java)
            ArticleManager.enterAD(context, channel)
        }
    }

    private var extractWordDialog: ExtractWordDialog? = null

    public override fun onClickWord(word: String?, ewe: ExtractWordTextView) {
        // A null or empty word from the text view is ignored.
        if (TextUtils.isEmpty(word)) {
            return
        }
        // The dialog is built once and reused; its dismiss listener clears the selection in the
        // sentence view currently shown.
        if (extractWordDialog == null) {
            extractWordDialog = ExtractWordDialog(ewe.getContext()).builder()
            extractWordDialog!!.setOnDismissListener({ dialogInterface -> binding?.tvSentence?.dismissSelected() })
        }
        extractWordDialog!!.show(word)
    }

    override fun onPause() {
        super.onPause()
        // Each player is paused only if it is playing, so leaving the screen stops both audio and
        // video.
        if (BaseApplication.getInstance().player.isPlaying()) BaseApplication.getInstance().player.pause()
        if (videoPlayer.isPlaying()) videoPlayer.pause()
    }

    companion object {
        /**
         * The "sentence" and "word" keys must match those read back in onViewCreated.
         */
        fun newInstance(sentenceEntity: SentenceEntity?, word: String?): WordSentenceDetailFragment {
            val args = Bundle()
            args.putParcelable("sentence", sentenceEntity)
            args.putString("word", word)
            val fragment = WordSentenceDetailFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
