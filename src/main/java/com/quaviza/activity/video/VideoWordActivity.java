/*
 * Plays one sentence's time range of a video and shows a single word from it, with the word's
 * translation, spelling and the sentence with the word highlighted, and lets the user add or
 * remove the word in the local new-word list. launch packs the video address, sentence and word
 * into the intent, and onCreate reads them back, fills the views, sizes the player and starts
 * playback. A background dictionary lookup caches the word's full entry for the collect button.
 * The player is shared through the application object and is released in finish, and a pending
 * lookup subscription is cancelled in onDestroy.
 */
package com.quaviza.activity.video;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.video.entity.SentenceInfoEntity;
import com.quaviza.activity.video.entity.SpellWord;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.manager.DictManager;
import com.quaviza.media.ILocalPlayer;
import com.quaviza.media.LocalPlayerBinding;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

import rx.Subscriber;
import rx.Subscription;

public class VideoWordActivity extends BaseActivity implements ExtractWordEditText.OnClickWordListener {
    TextView mTitleContent;
    TextView mWord;
    TextView mWordCn;
    TextView mWordSpell;
    ExtractWordEditText mSentenceEn;
    TextView mSentenceCn;
    TextView mCollect;
    PlayerView playerView;
    private LocalPlayerBinding player;
    private SentenceInfoEntity sentenceInfoEntity;
    private SpellWord word;
    private String mp4url;
    private Subscription mSubscription;
    private NewWordEntity newWordEntity;

    /**
     * The extra keys must match the ones read in onCreate, which dereferences both the sentence
     * and the word, so neither may be null.
     */
    public static void launch(Context context, String mp4url, SentenceInfoEntity sentenceInfoEntity, SpellWord word) {
        Intent intent = new Intent(context, VideoWordActivity.class);
        intent.putExtra("mp4url", mp4url);
        intent.putExtra("SentenceInfoEntity", sentenceInfoEntity);
        intent.putExtra("word", word);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mp4url = getIntent().getStringExtra("mp4url");
        sentenceInfoEntity = getIntent().getParcelableExtra("SentenceInfoEntity");
        word = getIntent().getParcelableExtra("word");
        setContentView(R.layout.activity_video_word);
        mTitleContent = findViewById(R.id.title_content);
        mWord = findViewById(R.id.word);
        mWordCn = findViewById(R.id.word_cn);
        mWordSpell = findViewById(R.id.word_spell);
        mSentenceEn = findViewById(R.id.sentence_en);
        mSentenceCn = findViewById(R.id.sentence_cn);
        mCollect = findViewById(R.id.collect);
        playerView = findViewById(R.id.player_view);
        for (int resid : new int[]{R.id.title_goback, R.id.close, R.id.collect, R.id.k_play, R.id.k_pause}) {
            findViewById(resid).setOnClickListener(this::onViewClicked);
        }
        playerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the resize run only on the first layout pass.
                playerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // keep the player at a 16:9 ratio of the screen width
                int width = getResources().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams lp = playerView.getLayoutParams();
                // Integer math: a 1080-pixel-wide screen gives 1080 * 9 / 16 = 607 pixels of
                // height.
                lp.height = width * 9 / 16;
                playerView.setLayoutParams(lp);
            }
        });
        mSentenceEn.setOnClickWordListener(this);
        // initData and updateCollectText need the word and sentence read above, and play must come
        // after initPlayer, which assigns the player.
        initData();
        updateCollectText();
        initPlayer();
        play();
        // Prefetches the dictionary entry so a later collect tap can add the word without a second
        // lookup. A null result leaves the cache empty and the spelling unchanged, and the collect
        // branch then runs its own lookup.
        findWord(word.getEn(), new SimpleSubscriber<NewWordEntity>() {
            @Override
            public void onNext(NewWordEntity newWordEntity) {
                if (newWordEntity == null) return;
                newWordEntity.setFirstChar();
                newWordEntity.setUpdateTime();
                VideoWordActivity.this.newWordEntity = newWordEntity;
                mWordSpell.setText(newWordEntity.spell);
            }
        });
    }

    private void initPlayer() {
        // The player is the one held by the application, not a new instance, so finish must
        // release it.
        player = BaseApplication.getInstance().player;
        player.initMedia(ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        playerView.setPlayer(player);
        playerView.setOrientationHelper(null, 0);
    }

    private void play() {
        // The sentence's start and end positions are applied before each playback request,
        // including every tap on k_play.
        player.setAB(sentenceInfoEntity.getStartPos(), sentenceInfoEntity.getEndPos());
        player.playWithProxy(Uri.parse(mp4url));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playerView != null) {
            playerView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerView != null) {
            playerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a dictionary lookup that may still be pending, so its result is not delivered to
        // this destroyed activity.
        unSubscribe();
        if (playerView != null) {
            playerView.onDestroy();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (playerView != null) {
            playerView.finish();
        }
        // The player view is finished before the shared player is released, and this runs for the
        // back and close buttons as well.
        player.release();
    }

    private void initData() {
        mTitleContent.setText("单词回顾");
        mWord.setText(word.getEn());
        mWordCn.setText(word.getCn());
        mSentenceCn.setText(sentenceInfoEntity.getCn());
        SpannableString spannable = SpannableUtils.setWordColor(sentenceInfoEntity.getEn(), word.getEn());
        mSentenceEn.setText(spannable);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
            case R.id.close:
                finish();
                break;
            case R.id.collect:
                // Membership is checked against the database on each tap, so the button toggles:
                // an existing word is deleted and a missing one is added.
                if (NewWordDbAdapter.getInstance().wordExist(word.getEn())) {
                    NewWordSyncUtils.getInstance().deleteWord(word.getEn());
                    ToastUtils.showTips(R.drawable.tips_success, "删除生词成功");
                    updateCollectText();
                } else {
                    // No cached entry means the prefetch has not returned or found nothing. The
                    // new lookup cancels the prefetch through findWord.
                    if (newWordEntity == null) {
                        findWord(word.getEn(), new SimpleSubscriber<NewWordEntity>() {
                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.show(e.getMessage(), Toast.LENGTH_LONG);
                            }

                            @Override
                            public void onNext(NewWordEntity newWordEntity) {
                                // A null entry means the dictionary lacks the word, so nothing is
                                // added and a failure toast is shown.
                                if (newWordEntity == null) {
                                    showToast("生词加入失败，词库未收录");
                                    return;
                                }
                                newWordEntity.setFirstChar();
                                newWordEntity.setUpdateTime();
                                addWord(newWordEntity);
                            }
                        });
                    } else {
                        addWord(newWordEntity);
                    }
                }
                break;
            case R.id.k_play:
                play();
                break;
            case R.id.k_pause:
                player.pause();
                break;
            default:
        }
    }

    private void addWord(NewWordEntity newWordEntity) {
        NewWordSyncUtils.getInstance().addWord(newWordEntity);
        ToastUtils.showTips(R.drawable.tips_success, "添加生词成功");
        updateCollectText();
    }

    private void findWord(String word, Subscriber<NewWordEntity> subscriber) {
        // Any earlier lookup is cancelled first, so mSubscription tracks only the latest request.
        unSubscribe();
        mSubscription = DictManager.getInstance().getWordBasic(word, subscriber);
    }

    private void unSubscribe() {
        // The field is cleared only when an active subscription was cancelled. An already finished
        // one stays referenced until the next findWord replaces it.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    private ExtractWordDialog extractWordDialog;

    private void updateCollectText() {
        // The label follows the database state, so it is refreshed once at startup and after every
        // add or delete.
        if (NewWordDbAdapter.getInstance().wordExist(word.getEn())) {
            mCollect.setText("删除生词");
        } else {
            mCollect.setText("添加生词");
        }
    }

    @Override
    public void onClickWord(String word, final ExtractWordEditText ewe, float x, float y) {
        if (TextUtils.isEmpty(word)) return;
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(ewe.getContext()).builder();
            // The dialog is built once and reused. Its dismiss listener keeps the view from the
            // first tap, gives focus back to it and then makes it non-focusable.
            extractWordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface di) {
                    ewe.requestFocus();
                    ewe.setFocusable(false);
                }
            });
        }
        extractWordDialog.show(word);
    }

}
