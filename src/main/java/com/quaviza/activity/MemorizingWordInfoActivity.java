/*
 * Shows one memorized word's detail screen: the headword, phonetic, meaning, an optional root and
 * a list of example sentences, plus a toggle that adds the word to or removes it from the new-word
 * book. The word arrives as a Parcelable extra from start. onCreate binds the views, reads the
 * per-user vocabulary id that picks the database for examples, and may auto-play the word.
 * Playback goes through PlayWordManager, and its progress comes back as broadcasts. A receiver
 * registered in onResume and unregistered in onPause turns these into tips, toasts and the speaker
 * animation. Tapping any word in an example row opens WordDetailActivity.
 */
package com.quaviza.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.db.MemorizingWordDbHelper;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.entity.Channel;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.entity.WordSentence;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.manager.PlayWordManager;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

import java.util.ArrayList;
import java.util.Locale;

public class MemorizingWordInfoActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.word)
    TextView mWord;
    @InjectView(R.id.spell)
    TextView mSpell;
    @InjectView(R.id.word_play)
    ImageView mWordPlay;
    @InjectView(R.id.desc)
    TextView mDesc;
    @InjectView(R.id.word_root_ll)
    View mWordRootLl;
    @InjectView(R.id.word_root)
    TextView mWordRoot;
    @InjectView(R.id.listView)
    ListView mListView;
    @InjectView(R.id.continue_on)
    Button mContinueOn;
    @InjectView(R.id.word_add)
    ImageView mWordAdd;
    private NewWordDbAdapter newWordDbAdapter;
    private BackWordEntity wordEntity;//当前查看的单词
    private boolean isNewWord;//是否是生词
    /**
     * Frame animation taken from the speaker icon's drawable. It is started and stopped only by
     * broadcast states and by onPause.
     */
    private AnimationDrawable playIndicator;
    /**
     * Selects which MemorizingWordDbHelper instance supplies the example sentences.
     */
    private String vocabId;
    /**
     * Recreated on every resume and unregistered on every pause, so it is live only while the
     * screen is in front.
     */
    private MusicPlayBroadcast musicPlayReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_word_info);
        ButterKnife.inject(this);
        // The cast requires the word_play image to hold an AnimationDrawable. Stopping it at once
        // keeps the icon still until a playback broadcast starts it.
        playIndicator = (AnimationDrawable) mWordPlay.getDrawable();
        playIndicator.stop();
        bindClickListeners();
        // Must be set before bindWordInfo and loadExamples, which both read wordEntity directly.
        wordEntity = getIntent().getParcelableExtra("wordEntity");
        // The key joins a prefix with the current user id, so each user keeps a separate selected
        // vocabulary. It is read here because loadExamples needs it next.
        vocabId = SPUtil.get("vocab_id_" + JVolleyUtils.getInstance().userId, "");
        bindWordInfo();
        loadExamples();
        // Auto-play counts as on when the preference has never been saved.
        if (SPUtil.get("is_auto_play_word", true))
            PlayWordManager.play(wordEntity.word);
    }

    @Override
    public void onResume() {
        super.onResume();
        musicPlayReceiver = new MusicPlayBroadcast();
        IntentFilter filter = new IntentFilter("com.quaviza.media.voice.broadcast");
        registerReceiver(musicPlayReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // unregisterReceiver throws if the receiver is not registered. The catch lets onPause
            // complete in that case, and stopping the animation first keeps the icon from running
            // while the screen is hidden.
            playIndicator.stop();
            unregisterReceiver(musicPlayReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadExamples() {
        // Sentences come from the database chosen by vocabId and are looked up by the headword.
        final ArrayList<WordSentence> wordSentences = MemorizingWordDbHelper.getInstance(vocabId).findSentence(wordEntity.word);
        mListView.setAdapter(new WordExampleAdapter(this, wordSentences));
    }

    private void bindClickListeners() {
        mWordPlay.setOnClickListener(this);
        mContinueOn.setOnClickListener(this);
        mWordAdd.setOnClickListener(this);
    }

    private void bindWordInfo() {
        mWord.setText(wordEntity.word);
        mSpell.setText(wordEntity.spell);
        // Meanings store line breaks as <br> tags. Converting them to newlines lets a plain
        // TextView show them.
        mDesc.setText(wordEntity.meaning.replaceAll("<br>", "\n"));
        // An empty or null root hides the whole root row, not only its text.
        if (TextUtils.isEmpty(wordEntity.root)) {
            mWordRootLl.setVisibility(View.GONE);
        } else mWordRoot.setText(wordEntity.root);
        newWordDbAdapter = NewWordDbAdapter.getInstance();
        // The icon follows whether the word is already in the local new-word table: a delete icon
        // when it is present, an add icon otherwise.
        isNewWord = newWordDbAdapter.wordExist(wordEntity.word);
        if (isNewWord) {
            mWordAdd.setImageResource(R.drawable.new_word_delete);
        } else {
            mWordAdd.setImageResource(R.drawable.new_word_add);
        }
    }


    /**
     * Counterpart of the getParcelableExtra call in onCreate; the "wordEntity" key must match
     * there.
     */
    public static void start(Context context, BackWordEntity backWordEntity) {
        Intent intent = new Intent(context, MemorizingWordInfoActivity.class);
        intent.putExtra("wordEntity", backWordEntity);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v == mContinueOn) {
            // Leaves through the back path, which ends in finish and so reports RESULT_OK.
            onBackPressed();
        } else if (v == mWordAdd) {
            toggleNewWord();
        } else if (v == mWordPlay) {
            PlayWordManager.play(wordEntity.word);
        }
    }

    private void finishWithResult() {
        setResult(10);
        super.finish();
    }

    /**
     * Uses the old isNewWord to choose delete or add. It then re-reads the table instead of
     * flipping the flag, so the icon shows what the sync helper actually stored.
     */
    private void toggleNewWord() {
        if (wordEntity != null) {
            if (isNewWord) {
                NewWordSyncUtils.getInstance().deleteWord(wordEntity.word);
                showToast("已从生词本删除");
            } else {
                NewWordEntity entity = wordEntity.toNewWord();
                NewWordSyncUtils.getInstance().addWord(entity);
                showToast("已添加到生词本");
            }
            isNewWord = newWordDbAdapter.wordExist(wordEntity.word);
            if (isNewWord) {
                mWordAdd.setImageResource(R.drawable.new_word_delete);
            } else {
                mWordAdd.setImageResource(R.drawable.new_word_add);
            }
        }
    }

    @Override
    public void finish() {
        // Every normal exit reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * An inner class rather than a static one, because bindView reads the enclosing activity's
     * wordEntity and starts activities from it.
     */
    public class WordExampleAdapter extends MyBaseAdapter<WordSentence> {
        public WordExampleAdapter(Context context, ArrayList<WordSentence> data) {
            super(context, data);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_word_example;
        }

        @Override
        protected void bindView(View view, final WordSentence entity, int position) {
            TextView desc_cn = (TextView) MyBaseAdapter.ViewHolder.get(view, R.id.desc_cn);
            ExtractWordEditText desc_en = (ExtractWordEditText) MyBaseAdapter.ViewHolder.get(view, R.id.desc_en);
            ImageView play = (ImageView) MyBaseAdapter.ViewHolder.get(view, R.id.play);
            TextView index = (TextView) MyBaseAdapter.ViewHolder.get(view, R.id.index);
            // Rows are numbered from one, so position 0 shows "1.".
            index.setText(String.format(Locale.getDefault(), "%d.", position + 1));
            desc_en.setText(entity.en);
            desc_cn.setText(entity.cn);
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plays the whole English sentence, not just the headword.
                    PlayWordManager.play(entity.en);
                }
            });
            // Replaces the plain text set above with a styled version built from the sentence and
            // the current headword.
            desc_en.setText(SpannableUtils.setWordColor(entity.en, wordEntity.word));
            desc_en.setOnClickWordListener(new ExtractWordEditText.OnClickWordListener() {
                @Override
                public void onClickWord(String word, ExtractWordEditText editText, float x, float y) {
                    // Taps that resolve to no word are ignored. Otherwise the tapped word opens
                    // WordDetailActivity under the "word" extra.
                    if (!TextUtils.isEmpty(word)) {
                        Intent intent = new Intent(MemorizingWordInfoActivity.this, WordDetailActivity.class);
                        intent.putExtra("word", word);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("com.quaviza.media.voice.broadcast")) {

                // A missing play state yields -1, which matches no case, so such a broadcast
                // changes nothing.
                int music_state = intent.getIntExtra("PLAY_STATE_NAME", -1);
                Bundle extras = intent.getBundleExtra("channel");
                // A channel bundle with no Channel inside ends handling early. A broadcast with no
                // channel bundle at all still goes through the switch.
                if (extras != null) {
                    Channel channel = extras.getParcelable("channel");
                    if (channel == null)
                        return;
                }
                // 按播放状态码更新提示和播放动画
                switch (music_state) {
                    case -2:
                        showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                        break;
                    case 0:
                        showTips(R.drawable.tips_cry, "音频出了点小问题\n请重试或跳过");
                        break;
                    case 1:
                        showToast("Loading...");
                        break;
                    case 2:
                        playIndicator.start();
                        break;
                    case 3:
                        playIndicator.stop();
                        break;
                    case 6:
                        playIndicator.stop();
                        break;
                    // This state only dismisses the progress dialog; it shows no tip and leaves
                    // the animation as it is.
                    case 2019:
                        closeProgressDialog();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
