/*
 * Shows one word for review and can read it aloud in a timed loop. setData starts a network
 * search, and postResult fills in the meaning and an example sentence and picks the sentence audio
 * URL. It then calls updateView, which shows the word and spelling and, with auto-play on, fills
 * playingQueue and plays its first item. The player listener calls playNext on each completion or
 * error; after the configured interval playNext plays the next queued item, and once the queue is
 * empty it asks WordStudyActivity to move on. The handler and player exist only if
 * onActivityCreated ran with a non-null entity, so playback needs setData after that point.
 */
package com.quaviza.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.PlayerListener;
import com.quaviza.BaseApplication;
import com.quaviza.activity.WordStudyActivity;
import com.quaviza.beidanci.config.ReciteWordSettingManager;
import com.quaviza.beidanci.config.WordPlayConfigManager;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.entity.WordSearchEntity;
import com.quaviza.entity.WordSentence;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.PlayWordManager;
import com.quaviza.media.ILocalPlayer;
import com.quaviza.media.LocalPlayer;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;

import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WordReviewFragment extends BaseFragment implements View.OnClickListener {
    TextView mWordContent, mSpell, mTvCover, mDesc, tvSource;
    ImageView mWordProna, mWordAdd;
    private NewWordEntity entity;
    LinearLayout mContent;
    ImageView imageView;
    private Handler handler;
    TextView descCn;
    ExtractWordTextView descEn;
    TextView tvSampleSentence;
    View rlTranslation;
    private String playUrl;
    private NewWordDbAdapter dbAdapter;
    View mRlNodata;
    Button mStudy;
    /**
     * Created in initPlayer and released in onDestroyView; the sentence play button and playNext
     * use it directly for URL items.
     */
    public LocalPlayer localPlayer;
    /**
     * When set from outside, the next completion, error or empty search result in playNext skips
     * the rest of the queue, advances the activity once and clears the flag.
     */
    public boolean breakInfinite;
    /**
     * Mixes two kinds of item: strings ending in .mp3 or .mp4 are played as URIs, and anything
     * else is passed to playWord as text to pronounce.
     */
    private final Queue<String> playingQueue = new LinkedList<>();

    /**
     * Holds the result of the most recent database lookup for the current word.
     */
    private boolean wordExist;

    /**
     * The entity is set directly on the instance and is not put into arguments, so it does not
     * survive the fragment being recreated.
     */
    public static WordReviewFragment newInstance(NewWordEntity entity) {
        WordReviewFragment fragment = new WordReviewFragment();
        fragment.entity = entity;
        return fragment;
    }

    private void initPlayer() {
        // Uses the application context, so the player does not hold the activity; the listener is
        // registered so that completions and errors drive playNext.
        localPlayer = new LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        localPlayer.addListener(playerListener);
    }

    public void playWord(String text) {
        // The accent setting picks the code passed to PlayWordManager: 2 when the US accent is
        // chosen and 1 otherwise.
        boolean isAmericanAccent = ReciteWordSettingManager.Instance.INSTANCE.getAccent() == ReciteWordSettingManager.Accent.US.getAccent();
        PlayWordManager.play(localPlayer, text, isAmericanAccent ? 2 : 1);
    }

    public void setData(NewWordEntity entity) {
        // A null entity shows the empty-state view, and the study button there asks
        // WordStudyActivity to start again; a non-null entity replaces the current one and starts
        // the search, which fills the view later.
        if (entity == null) {
            mRlNodata.setVisibility(View.VISIBLE);
            mStudy.setOnClickListener(v -> {
                if (getActivity() instanceof WordStudyActivity) {
                    ((WordStudyActivity) getActivity()).againStudy();
                }
            });
        } else {
            this.entity = entity;
            search(entity.word);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_word_review, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWordAdd = (ImageView) view.findViewById(R.id.word_add);
        mWordContent = (TextView) view.findViewById(R.id.word_content);
        mSpell = (TextView) view.findViewById(R.id.spell);
        mWordProna = (ImageView) view.findViewById(R.id.word_prona);
        mTvCover = (TextView) view.findViewById(R.id.tv_cover);
        mContent = (LinearLayout) view.findViewById(R.id.content);
        mDesc = (TextView) view.findViewById(R.id.desc);
        tvSource = (TextView) view.findViewById(R.id.tvSource);
        mRlNodata = view.findViewById(R.id.rl_nodata);
        mStudy = view.findViewById(R.id.study);
        descEn = (ExtractWordTextView) view.findViewById(R.id.desc_en);
        descCn = (TextView) view.findViewById(R.id.desc_cn);
        imageView = (ImageView) view.findViewById(R.id.play);
        tvSampleSentence = view.findViewById(R.id.tvSampleSentence);
        rlTranslation = view.findViewById(R.id.rlTranslation);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no entity, the empty state is shown and the method returns before the click
        // listeners, handler and player are set up.
        if (entity == null) {
            setData(null);
            return;
        }
        mTvCover.setOnClickListener(this);
        mContent.setOnClickListener(this);
        mWordAdd.setOnClickListener(this);
        mWordProna.setOnClickListener(this);
        handler = new Handler(Looper.getMainLooper());
        initPlayer();
    }


    private void updateView() {
        // Stops any audio still playing from the previous word before the new word's queue starts.
        if (localPlayer.isPlaying()) {
            localPlayer.stop();
        }
        mRlNodata.setVisibility(View.GONE);
        mWordContent.setText(entity.word);
        if (ReciteWordSettingManager.Instance.INSTANCE.getAccent() == ReciteWordSettingManager.Accent.US.getAccent()) {
            mSpell.setText(entity.americanSpell);
        } else {
            mSpell.setText(entity.spell);
        }
        if (WordPlayConfigManager.Instance.INSTANCE.getAutoPlay()) {
            playingQueue.clear();
            int playCount = WordPlayConfigManager.Instance.INSTANCE.getPlayCount();
            // The infinite setting is capped at 100 rounds, so the loop stays finite. It can be
            // cut short through breakInfinite.
            if (playCount == WordPlayConfigManager.PlayCount.INFINITE.getCount()) {
                playCount = 100;
            }
            // Each round queues the word, then the extras chosen by the round setting. For
            // example, a count of 2 with WORD_CN and a meaning voice gives [word, voice, word,
            // voice]; the first item is polled and played at once, and playNext plays the other
            // three.
            for (int i = 0; i < playCount; i++) {
                playingQueue.offer(entity.word);
                if (WordPlayConfigManager.Instance.INSTANCE.getAutoPlayRound() == WordPlayConfigManager.AutoPlayRound.WORD_CN.getRound()) {
                    if (!TextUtils.isEmpty(entity.meaning_bdc_voice)) {
                        playingQueue.offer(entity.meaning_bdc_voice);
                    }
                } else if (WordPlayConfigManager.Instance.INSTANCE.getAutoPlayRound() == WordPlayConfigManager.AutoPlayRound.WORD_SENTENCE.getRound()) {
                    // playUrl has already been set by postResult before it calls updateView, so
                    // the sentence audio for this word is queued.
                    if (!TextUtils.isEmpty(playUrl)) {
                        playingQueue.offer(playUrl);
                    }
                } else if (WordPlayConfigManager.Instance.INSTANCE.getAutoPlayRound() == WordPlayConfigManager.AutoPlayRound.ALL.getRound()) {
                    if (!TextUtils.isEmpty(playUrl)) {
                        playingQueue.offer(playUrl);
                    }
                    if (!TextUtils.isEmpty(entity.meaning_bdc_voice)) {
                        playingQueue.offer(entity.meaning_bdc_voice);
                    }
                }
            }
            // Only this first item plays without the interval; each later one waits for playNext's
            // delay after the previous one ends.
            playWord(playingQueue.poll());
        }
        showCn();
        dbAdapter = NewWordDbAdapter.getInstance();
        // The icon reflects whether the word is already in the local new-word table.
        wordExist = dbAdapter.wordExist(entity.word);
        if (wordExist) {
            mWordAdd.setImageResource(R.drawable.svg_ic_delete);
        } else {
            mWordAdd.setImageResource(R.drawable.svg_ic_add);
        }
    }

    private final PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onStateChanged(int CallbackType) {
            // Updates the activity's big play button: one icon while playing and another when
            // playback ends.
            super.onStateChanged(CallbackType);
            if (getActivity() instanceof WordStudyActivity) {
                if (CallbackType == IPlayer.STATE_PLAYING) {
                    ((WordStudyActivity) getActivity()).getIvPlay().setImageResource(R.drawable.svg_player_big_play);
                } else if (CallbackType == IPlayer.STATE_ENDED) {
                    ((WordStudyActivity) getActivity()).getIvPlay().setImageResource(R.drawable.svg_player_big_pause);
                }
            }
        }

        @Override
        public int onCompletion() {
            // Completion and error both advance the queue, so a failed item does not stop the
            // auto-play loop.
            playNext();
            return super.onCompletion();
        }

        @Override
        public boolean onError(int what, int extra, Exception e) {
            playNext();
            return super.onError(what, extra, e);
        }
    };

    public void showCn() {
        // The setting decides whether the meaning shows at once or stays hidden behind the cover
        // view until tapped.
        if (WordPlayConfigManager.Instance.INSTANCE.getWordShowCn()) {
            mTvCover.setVisibility(View.GONE);
            mContent.setVisibility(View.VISIBLE);
        } else {
            mTvCover.setVisibility(View.VISIBLE);
            mContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the cover reveals the meaning, and tapping the meaning hides it again.
        if (v == mTvCover) {
            mTvCover.setVisibility(View.GONE);
            mContent.setVisibility(View.VISIBLE);

        } else if (v == mContent) {
            mTvCover.setVisibility(View.VISIBLE);
            mContent.setVisibility(View.GONE);

        } else {
            if (v == mWordAdd) {
                if (entity != null && entity.word != null) {
                    dbAdapter = NewWordDbAdapter.getInstance();
                    // The database is checked again at click time so the toggle acts on the
                    // current stored state, not on the value cached in updateView.
                    wordExist = dbAdapter.wordExist(entity.word);
                    if (wordExist) {
                        NewWordSyncUtils.getInstance().deleteWord(entity.word);
                        showToast("删除生词成功");
                    } else {
                        entity.setUpdateTime();
                        entity.setFirstChar();
                        NewWordSyncUtils.getInstance().addWord(entity);
                        showToast("添加生词成功");
                    }
                    // After the add or delete the table is queried again, so the icon shows the
                    // stored result rather than the intended one.
                    wordExist = dbAdapter.wordExist(entity.word);
                    if (wordExist) {
                        mWordAdd.setImageResource(R.drawable.word_remove);
                    } else {
                        mWordAdd.setImageResource(R.drawable.word_add);
                    }
                }
            } else if (v == mWordProna) {
                playWord(entity.word);

            }
        }
    }

    private WordSearchEntity wordSearchEntity;

    /**
     * Only a success callback is given, so on failure the view stays as it was and no playback
     * starts.
     */
    private void search(final String key) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("word", key);
        JVolleyUtils.getInstance().send("word_searchword", jsonObject, new RequestCallBack<WordSearchEntity>() {

            @Override
            public void onSuccess(ResponseInfo<WordSearchEntity> result) {
                wordSearchEntity = result.result;
                if (wordSearchEntity != null) {
                    // The searched word record replaces the entity passed to setData; on a null
                    // result the old entity stays and postResult receives null.
                    entity = wordSearchEntity.word;
                }
                postResult(wordSearchEntity);
            }
        });
    }

    private void postResult(WordSearchEntity data) {
        // With no search data the word is skipped: playNext advances, or moves to the next word
        // once the queue is empty.
        if (data == null) {
            playNext();
            return;
        }
        // Both sentence views are shown by default and hidden only in the final branch, where no
        // sentence source exists.
        tvSampleSentence.setVisibility(View.VISIBLE);
        rlTranslation.setVisibility(View.VISIBLE);

        String en = "", cn = "";
        if (!TextUtils.isEmpty(entity.meaning_bdc)) {
            mDesc.setText(entity.meaning_bdc);
        } else {
            mDesc.setText(entity.meaning);
        }
        // The sentence source is chosen in order: sentence_mp3, then sentence_mp4, then the first
        // plain example; each source is used only if it has audio or is non-empty.
        if (data.sentence_mp3 != null && !TextUtils.isEmpty(data.sentence_mp3.sentenceVoice)) {
            en = data.sentence_mp3.en;
            cn = data.sentence_mp3.cn;
            playUrl = data.sentence_mp3.sentenceVoice;
            tvSource.setText(data.sentence_mp3.title);
            String text = String.format("--摘自《%s》", data.sentence_mp3.title);
            SpannableString spanString = new SpannableString(text);
            ForegroundColorSpan span = new ForegroundColorSpan(BaseApplication.getThemeColor(R.color.skin_text_color_common));
            //前缀着色
            spanString.setSpan(span, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSource.setText(spanString);
        } else if (data.sentence_mp4 != null && !TextUtils.isEmpty(data.sentence_mp4.sentenceVoice)) {
            en = data.sentence_mp4.en;
            cn = data.sentence_mp4.cn;
            playUrl = data.sentence_mp4.sentenceVoice;
            String text = String.format("--摘自《%s》", data.sentence_mp4.title);
            SpannableString spanString = new SpannableString(text);
            ForegroundColorSpan span = new ForegroundColorSpan(BaseApplication.getThemeColor(R.color.skin_text_color_common));
            //前缀着色
            spanString.setSpan(span, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSource.setText(spanString);
        } else if (wordSearchEntity.example != null && !wordSearchEntity.example.isEmpty()) {
            WordSentence wordSentence = wordSearchEntity.example.get(0);
            en = wordSentence.en;
            cn = wordSentence.cn;
            playUrl = wordSentence.voice;
        } else {
            // An empty playUrl keeps updateView from queuing sentence audio for this word.
            playUrl = "";
            tvSampleSentence.setVisibility(View.GONE);
            rlTranslation.setVisibility(View.GONE);
        }
        descEn.setText(en);
        descCn.setText(cn);
        // Tapping a word in the English sentence opens a lookup dialog, and the word's selection
        // is cleared when the dialog closes.
        descEn.setOnClickWordListener((selectedText, v) -> {
            ExtractWordDialog dialog = new ExtractWordDialog(context).builder();
            if (!TextUtils.isEmpty(selectedText)) {
                dialog.show(selectedText);
                dialog.setOnDismissListener(di -> v.dismissSelected());
            }
        });
        //播放例句
        imageView.setOnClickListener(v -> localPlayer.play(Uri.parse(playUrl)));

        try {
            // The word is matched literally. If matching fails, the catch leaves the
            // unhighlighted text in place.
            Pattern pattern = Pattern.compile(Pattern.quote(entity.word.toLowerCase(Locale.ENGLISH)));

            // Both the word and the sentence are lowercased so the match ignores case;
            // SpannableUtils then colors the original-case text en using that matcher.
            Matcher matcher = pattern.matcher(en.toLowerCase(Locale.ENGLISH));
            SpannableString copyStr = SpannableUtils.setTextForeground(ContextCompat.getColor(BaseApplication.getInstance(), R.color.blue_neutral), en, matcher);
            if (copyStr != null) {
                descEn.setText(copyStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // updateView runs last because the queue it builds needs the playUrl chosen above.
        updateView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (localPlayer != null) {
            localPlayer.release();
        }
        if (handler != null) {
            // Removes pending delayed playNext steps so none runs after the view is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void playNext() {
        if (WordPlayConfigManager.Instance.INSTANCE.getAutoPlay()) {
            if (breakInfinite) {
                if (getActivity() != null) {
                    ((WordStudyActivity) getActivity()).next();
                    breakInfinite = false;
                }
            } else {
                // The interval setting is in seconds and is converted to milliseconds as a long;
                // for example, 2 gives a 2000 ms pause between items.
                handler.postDelayed(() -> {
                    if (!playingQueue.isEmpty()) {
                        String content = playingQueue.poll();
                        if (!TextUtils.isEmpty(content)) {
                            // The file extension decides between streaming a URL and sending text
                            // to the pronunciation player.
                            if (content.endsWith(".mp3") || content.endsWith(".mp4")) {
                                localPlayer.play(Uri.parse(content));
                            } else {
                                playWord(content);
                            }
                        }
                    } else {
                        // An empty queue means this word's rounds are done, so the activity moves
                        // on to the next word.
                        if (getActivity() instanceof WordStudyActivity) {
                            ((WordStudyActivity) getActivity()).next();
                        }
                    }
                }, WordPlayConfigManager.Instance.INSTANCE.getPlayInterval() * 1000L);
            }
        }
    }
}
