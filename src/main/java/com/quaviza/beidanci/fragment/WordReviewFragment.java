/*
 * Shows one review word: it fetches the word's details with the "word_searchword" request, then
 * fills in the meaning, an example sentence and its source, and highlights the word in that
 * sentence. When auto-play is on, it also plays the word, its spoken meaning and the sentence
 * audio. Control runs from search to postResult to updateView, which builds a play queue. Each
 * player completion or error calls playNext, which plays the next queued item after the configured
 * interval or tells the hosting WordAutoPlayActivity or WordListeningActivity to advance. Taps add
 * or remove the word in the new-word store and show or hide the meaning.
 */
package com.quaviza.beidanci.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.PlayerListener;
import com.quaviza.BaseApplication;
import com.quaviza.beidanci.WordAutoPlayActivity;
import com.quaviza.beidanci.WordListeningActivity;
import com.quaviza.beidanci.config.ReciteWordSettingManager;
import com.quaviza.beidanci.config.WordPlayConfigManager;
import com.quaviza.beidanci.entity.ReciteWord;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.WordSearchEntity;
import com.quaviza.entity.WordSentence;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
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
    public LocalPlayer localPlayer;
    ImageView mWordAdd;
    LinearLayout mContent;
    TextView mWordContent;
    TextView mSpell;
    ImageView mWordProna;
    TextView mTvCover;
    TextView mDesc;
    TextView tvSource;
    View mRlNodata;
    Button mStudy;
    View rlTranslation;
    TextView tvSampleSentence;

    /**
     * When set, the next playNext call skips the rest of the queue and asks the host activity to
     * advance. The flag is cleared only when an activity is attached.
     */
    public boolean breakInfinite;
    /**
     * Audio URL of the chosen example sentence. postResult sets it before updateView reads it to
     * build the queue, and it is empty when no sentence exists.
     */
    private String playUrl;
    private Handler handler;

    /**
     * Items to play in order for the current word: plain words are spoken through playWord, and
     * entries ending in .mp3 or .mp4 are played as URLs.
     */
    private final Queue<String> playingQueue = new LinkedList<>();

    private ReciteWord entity;

    /**
     * word 详情
     */
    ExtractWordTextView descEn;
    TextView descCn;
    ImageView imageView;

    private NewWordDbAdapter dbAdapter;
    private WordSearchEntity wordSearchEntity;

    /**
     * Cached result of the new-word store lookup; it picks both the add/delete icon and the action
     * a tap on mWordAdd performs.
     */
    private boolean wordExist;

    /**
     * The entity is kept in a field rather than in fragment arguments, and onViewCreated uses it
     * to decide whether to show the no-data panel.
     */
    public static WordReviewFragment newInstance(ReciteWord entity) {
        WordReviewFragment wordReviewFragment = new WordReviewFragment();
        wordReviewFragment.entity = entity;
        return wordReviewFragment;
    }

    /**
     * Created only in onViewCreated when a word exists; the listener chains playback completions
     * and errors into playNext.
     */
    private void initPlayer() {
        localPlayer = new LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        this.localPlayer.addListener(playerListener);
    }

    /**
     * Reads the accent setting on each call, so a change applies to the next play; the US accent
     * passes 2 as the frame type and any other accent passes 1.
     */
    public void playWord(String word) {
        boolean isUsPronounce = ReciteWordSettingManager.Instance.INSTANCE.getAccent() == ReciteWordSettingManager.Accent.US.getAccent();
        int frameType = isUsPronounce ? 2 : 1;
        PlayWordManager.play(localPlayer, word, frameType);
    }

    /**
     * A null entity shows the no-data panel, whose button asks WordAutoPlayActivity to restart
     * study. Otherwise the word and UK spelling show at once and the detail search starts, and its
     * result later replaces them.
     */
    public void setData(ReciteWord entity) {
        if (entity == null) {
            mRlNodata.setVisibility(View.VISIBLE);
            mStudy.setOnClickListener(v -> {
                if (getActivity() instanceof WordAutoPlayActivity) {
                    ((WordAutoPlayActivity) getActivity()).againStudy();
                }
            });
            return;
        }
        this.entity = entity;
        mWordContent.setText(entity.getWord());
        mSpell.setText(this.entity.getUk());
        search(entity.getWord());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_word_review, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mWordAdd = view.findViewById(R.id.word_add);
        mWordContent = view.findViewById(R.id.word_content);
        mSpell = view.findViewById(R.id.spell);
        mWordProna = view.findViewById(R.id.word_prona);
        mTvCover = view.findViewById(R.id.tv_cover);
        mContent = view.findViewById(R.id.content);
        mDesc = view.findViewById(R.id.desc);
        tvSource = view.findViewById(R.id.tvSource);
        mRlNodata = view.findViewById(R.id.rl_nodata);
        mStudy = view.findViewById(R.id.study);
        descEn = view.findViewById(R.id.desc_en);
        descCn = view.findViewById(R.id.desc_cn);
        imageView = view.findViewById(R.id.play);
        tvSampleSentence = view.findViewById(R.id.tvSampleSentence);
        rlTranslation = view.findViewById(R.id.rlTranslation);

        // Returning here leaves the click listeners, handler and player unset, so a fragment
        // without a word shows only the no-data panel.
        if (entity == null) {
            setData(null);
            return;
        }

        mTvCover.setOnClickListener(this);
        mContent.setOnClickListener(this);
        mWordAdd.setOnClickListener(this);
        mWordProna.setOnClickListener(this);

        // Main-looper handler that playNext uses to delay queued items by the play interval.
        handler = new Handler(Looper.getMainLooper());
        initPlayer();
    }

    /**
     * Stops any audio still playing from a previous word before the queue is refilled.
     */
    private void updateView() {
        if (localPlayer.isPlaying()) {
            localPlayer.stop();
        }
        mRlNodata.setVisibility(View.GONE);
        mWordContent.setText(wordSearchEntity.word.word);
        mSpell.setText(wordSearchEntity.word.spell);

        if (WordPlayConfigManager.Instance.INSTANCE.getAutoPlay()) {
            playingQueue.clear();
            int playCount = WordPlayConfigManager.Instance.INSTANCE.getPlayCount();
            // An infinite count is capped at 100 rounds. Example: count 2 with WORD_CN and a
            // meaning voice queues word, voice, word, voice; the first item plays here and the
            // other three play one by one from playNext.
            if (playCount == WordPlayConfigManager.PlayCount.INFINITE.getCount()) {
                playCount = 100;
            }
            for (int i = 0; i < playCount; i++) {
                playingQueue.offer(wordSearchEntity.word.word);
                // Each round adds the word, then, by round mode, the meaning voice (WORD_CN), the
                // sentence audio (WORD_SENTENCE) or both (ALL); empty sources are skipped.
                if (WordPlayConfigManager.Instance.INSTANCE.getAutoPlayRound() == WordPlayConfigManager.AutoPlayRound.WORD_CN.getRound()) {
                    if (!TextUtils.isEmpty(wordSearchEntity.word.meaning_bdc_voice)) {
                        playingQueue.offer(wordSearchEntity.word.meaning_bdc_voice);
                    }
                } else if (WordPlayConfigManager.Instance.INSTANCE.getAutoPlayRound() == WordPlayConfigManager.AutoPlayRound.WORD_SENTENCE.getRound()) {
                    if (!TextUtils.isEmpty(playUrl)) {
                        playingQueue.offer(playUrl);
                    }
                } else if (WordPlayConfigManager.Instance.INSTANCE.getAutoPlayRound() == WordPlayConfigManager.AutoPlayRound.ALL.getRound()) {
                    if (!TextUtils.isEmpty(playUrl)) {
                        playingQueue.offer(playUrl);
                    }
                    if (!TextUtils.isEmpty(wordSearchEntity.word.meaning_bdc_voice)) {
                        playingQueue.offer(wordSearchEntity.word.meaning_bdc_voice);
                    }
                }

            }
            // Starts the first item directly; the rest follow through the player listener and
            // playNext.
            playWord(playingQueue.poll());
        }

        showCn();

        dbAdapter = NewWordDbAdapter.getInstance();
        // Reads the store after each load so that the icon matches this word's saved state.
        wordExist = dbAdapter.wordExist(wordSearchEntity.word.word);
        if (wordExist) {
            mWordAdd.setImageResource(R.drawable.svg_ic_delete);
        } else {
            mWordAdd.setImageResource(R.drawable.svg_ic_add);
        }
    }

    /**
     * Applies the show-meaning setting: either the meaning block is visible or the cover that
     * hides it is.
     */
    public void showCn() {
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
        } else if (v == mWordAdd) {
            // Does nothing until the search has produced a word. It adds or removes the word
            // through the sync helper, then reloads wordExist from the store instead of flipping
            // it, so the icon follows what was actually stored.
            if (wordSearchEntity != null && wordSearchEntity.word != null) {
                if (wordExist) {
                    //删除生词集
                    NewWordSyncUtils.getInstance().deleteWord(wordSearchEntity.word.word);
                    showToast("删除生词成功");
                } else {
                    //添加生词集
                    wordSearchEntity.word.setUpdateTime();
                    wordSearchEntity.word.setFirstChar();
                    NewWordSyncUtils.getInstance().addWord(wordSearchEntity.word);
                    showToast("添加生词成功");
                }
                wordExist = dbAdapter.wordExist(wordSearchEntity.word.word);
                if (wordExist) {
                    mWordAdd.setImageResource(R.drawable.svg_ic_delete);
                } else {
                    mWordAdd.setImageResource(R.drawable.svg_ic_add);
                }
            }
        } else if (v == mWordProna && wordSearchEntity != null && wordSearchEntity.word != null) {
            playWord(wordSearchEntity.word.word);
        }
    }

    private void search(String key) {
        // Shows a progress dialog that onFinish closes after either outcome.
        showProgressDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("word", key);
        JVolleyUtils.getInstance().send("word_searchword", jsonObject, new RequestCallBack<WordSearchEntity>() {
            @Override
            public void onSuccess(ResponseInfo<WordSearchEntity> responseInfo) {
                // The response can arrive after the view is gone; returning then avoids touching
                // released views.
                if (getView() == null) {
                    return;
                }
                wordSearchEntity = responseInfo.result;
                WordReviewFragment.this.postResult();
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                if (getView() == null) {
                    return;
                }
                // A failed search still advances auto-play, so the sequence does not stall on this
                // word.
                playNext();
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                closeProgressDialog();
            }
        });
    }

    private void postResult() {

        // A null result is treated like a failure and moves on.
        if (wordSearchEntity == null) {
            playNext();
            return;
        }
        tvSampleSentence.setVisibility(View.VISIBLE);
        rlTranslation.setVisibility(View.VISIBLE);

        // The meaning_bdc text is preferred, with the plain meaning as the fallback.
        if (!TextUtils.isEmpty(wordSearchEntity.word.meaning_bdc)) {
            mDesc.setText(wordSearchEntity.word.meaning_bdc);
        } else {
            mDesc.setText(wordSearchEntity.word.meaning);
        }
        String text;
        String text1;
        // Sentences are tried in this order: sentence_mp3 with a voice, then sentence_mp4 with a
        // voice, then the first example. Only the first two set a source label.
        if (wordSearchEntity.sentence_mp3 != null && !TextUtils.isEmpty(wordSearchEntity.sentence_mp3.sentenceVoice)) {
            text = wordSearchEntity.sentence_mp3.en;
            text1 = wordSearchEntity.sentence_mp3.cn;
            playUrl = wordSearchEntity.sentence_mp3.sentenceVoice;
            tvSource.setText(wordSearchEntity.sentence_mp3.title);
            String mSource = String.format("--摘自《%s》", wordSearchEntity.sentence_mp3.title);
            SpannableString spannableString = new SpannableString(mSource);
            // The colour span covers characters 0 to 4, the leading dashes and the label before
            // the bracketed title.
            spannableString.setSpan(new ForegroundColorSpan(BaseApplication.getThemeColor(R.color.skin_text_color_common)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSource.setText(spannableString);
        } else if (wordSearchEntity.sentence_mp4 != null && !TextUtils.isEmpty(wordSearchEntity.sentence_mp4.sentenceVoice)) {
            text = wordSearchEntity.sentence_mp4.en;
            text1 = wordSearchEntity.sentence_mp4.cn;
            playUrl = wordSearchEntity.sentence_mp4.sentenceVoice;
            String mSource = String.format("--摘自《%s》", wordSearchEntity.sentence_mp4.title);
            SpannableString spannableString = new SpannableString(mSource);
            spannableString.setSpan(new ForegroundColorSpan(BaseApplication.getThemeColor(R.color.skin_text_color_common)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSource.setText(spannableString);
        } else if (wordSearchEntity.example != null && !wordSearchEntity.example.isEmpty()) {
            WordSentence sentence = wordSearchEntity.example.get(0);
            text = sentence.en;
            text1 = sentence.cn;
            playUrl = sentence.voice;
        } else {
            text = "";
            text1 = "";
            playUrl = "";
            tvSampleSentence.setVisibility(View.GONE);
            rlTranslation.setVisibility(View.GONE);
        }

        descEn.setText(text);
        descCn.setText(text1);
        // Tapping a word in the English sentence opens a lookup dialog, and dismissing the dialog
        // clears the word selection.
        descEn.setOnClickWordListener((word, view) -> {
            if (!TextUtils.isEmpty(word)) {
                ExtractWordDialog extractWordDialog = new ExtractWordDialog(context).builder();
                extractWordDialog.show(word);
                extractWordDialog.setOnDismissListener(dialog -> view.dismissSelected());
            }
        });
        // Plays the sentence audio chosen above when tapped.
        imageView.setOnClickListener(v -> {
            localPlayer.play(Uri.parse(playUrl));
        });

        // The word is compiled as a literal pattern. If that or the highlighting throws, the
        // plain sentence set above stays. Both sides are lowercased with Locale.ENGLISH so
        // matching ignores case without locale-specific rules.
        try {
            Pattern pattern = Pattern.compile(Pattern.quote(wordSearchEntity.word.word.toLowerCase(Locale.ENGLISH)));
            Matcher matcher = pattern.matcher(text.toLowerCase(Locale.ENGLISH));
            SpannableString style = SpannableUtils.setTextForeground(ContextCompat.getColor(BaseApplication.getInstance(), R.color.blue_neutral), text, matcher);
            // A null highlight result leaves the plain sentence in place.
            if (style != null) {
                descEn.setText(style);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs last so that the queue built there sees the playUrl set above.
        updateView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // player and handler are not created when the fragment has no word
        if (localPlayer != null) {
            localPlayer.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Passes player events to the host: state changes swap the play icon, and completion or error
     * both continue with playNext. The outer check limits icon updates to WordAutoPlayActivity,
     * where a playing state shows the play drawable and an ended state the pause drawable.
     */
    private final PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onStateChanged(int playbackState) {
            super.onStateChanged(playbackState);
            if (getActivity() instanceof WordAutoPlayActivity) {
                if (playbackState == IPlayer.STATE_PLAYING) {
                    if (getActivity() instanceof WordAutoPlayActivity) {
                        ((WordAutoPlayActivity) getActivity()).getIvPlay().setImageResource(R.drawable.svg_player_big_play);
                    } else if (getActivity() instanceof WordListeningActivity) {
                        ((WordListeningActivity) getActivity()).getIvPlay().setImageResource(R.drawable.svg_player_big_play);
                    }
                } else if (playbackState == IPlayer.STATE_ENDED) {
                    if (getActivity() instanceof WordAutoPlayActivity) {
                        ((WordAutoPlayActivity) getActivity()).getIvPlay().setImageResource(R.drawable.svg_player_big_pause);
                    } else if (getActivity() instanceof WordListeningActivity) {
                        ((WordListeningActivity) getActivity()).getIvPlay().setImageResource(R.drawable.svg_player_big_pause);
                    }
                }
            }
        }

        @Override
        public int onCompletion() {
            // Advances the queue before returning the base result.
            playNext();
            return super.onCompletion();
        }

        @Override
        public boolean onError(int what, int extra, Exception exception) {
            playNext();
            return super.onError(what, extra, exception);
        }
    };

    private void playNext() {
        // Acts only when auto-play is on; otherwise playback stops after the current item.
        if (WordPlayConfigManager.Instance.INSTANCE.getAutoPlay()) {
            if (breakInfinite) {
                if (getActivity() != null) {
                    if (getActivity() instanceof WordAutoPlayActivity) {
                        ((WordAutoPlayActivity) getActivity()).next();
                    } else if (getActivity() instanceof WordListeningActivity) {
                        ((WordListeningActivity) getActivity()).next();
                    }
                    breakInfinite = false;
                }
            } else {
                // The interval setting is in seconds, and multiplying by 1000L gives milliseconds
                // in long arithmetic. Example: 2 seconds waits 2000 ms before the next item.
                handler.postDelayed(() -> {
                    if (!playingQueue.isEmpty()) {
                        String url = playingQueue.poll();
                        if (url != null && !TextUtils.isEmpty(url)) {
                            // Queued URLs are recognised by their .mp3 or .mp4 ending; anything
                            // else is spoken as a word.
                            if (url.endsWith(".mp3") || url.endsWith(".mp4")) {
                                localPlayer.play(Uri.parse(url));
                            } else {
                                playWord(url);
                            }
                        } else {
                            // A null or empty entry, like an empty queue, ends this word and asks
                            // the host activity for the next one.
                            if (getActivity() instanceof WordAutoPlayActivity) {
                                ((WordAutoPlayActivity) getActivity()).next();
                            } else if (getActivity() instanceof WordListeningActivity) {
                                ((WordListeningActivity) getActivity()).next();
                            }
                        }
                    } else {
                        if (getActivity() instanceof WordAutoPlayActivity) {
                            ((WordAutoPlayActivity) getActivity()).next();
                        } else if (getActivity() instanceof WordListeningActivity) {
                            ((WordListeningActivity) getActivity()).next();
                        }
                    }
                }, WordPlayConfigManager.Instance.INSTANCE.getPlayInterval() * 1000L);
            }
        }
    }
}
