/*
 * Shows one study word at a time with its word, spell and meaning texts, and plays its audio. An
 * example sentence stays hidden behind a cover that lifts after two seconds or on a tap, and a tap
 * also asks the server for example sentences to replace the word's own one in a one-row list. The
 * word comes from newInstance or later from setData, and setup waits for onActivityCreated, where
 * initView runs before updateView because updateView uses the adapter. While resumed, a receiver
 * turns player state broadcasts into play-icon animation, tips and toasts.
 */
package com.quaviza.book;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.book.play.DbWordPlay;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.entity.Channel;
import com.quaviza.entity.WordSearchEntity;
import com.quaviza.entity.WordSentence;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.velviria.databinding.FragmentWordReviewBookBinding;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WordPlayStudyFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Null until newInstance or setData supplies a word; onActivityCreated skips all setup while
     * it is still null.
     */
    private BackWordEntity entity;
    private MusicPlayBroadcast musicplaybroadcast;
    private AnimationDrawable playDrawable;
    private FragmentWordReviewBookBinding binding;

    private NewWordDbAdapter dbAdapter;
    /**
     * Cached database lookup for the current word: it picks the add or delete icon and decides
     * what a tap on wordAdd does.
     */
    private boolean wordExist;
    /**
     * Used only for the delayed reveal; removeCallbacksAndMessages(null) drops every pending
     * reveal at once.
     */
    private final Handler handler = new Handler();

    public static WordPlayStudyFragment newInstance(BackWordEntity entity) {
        WordPlayStudyFragment fragment = new WordPlayStudyFragment();
        fragment.entity = entity;
        return fragment;
    }

    /**
     * Requires the host to be a WordStudyActivity, whose playType chooses how DbWordPlay plays the
     * word.
     */
    public void replay() {
        int playType = ((WordStudyActivity) getActivity()).playType;
        DbWordPlay.getInstance().playWord(entity.word, playType);
    }

    /**
     * Needs the view to exist, since both branches touch binding. A null word shows the no-data
     * panel, whose study button asks the host to start again. A real word replaces the current
     * one, plays it and restarts the two-second cover timer.
     */
    public void setData(BackWordEntity entity) {
        if (entity == null) {
            binding.rlNodata.setVisibility(View.VISIBLE);
            binding.study.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((WordStudyActivity) getActivity()).againStudy();
                }
            });
        } else {

            this.entity = entity;
            updateView();
            // A pending reveal for an earlier word is removed before the new one is posted.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showList();
                }
            }, 2000);
        }
    }

    /**
     * Fills the list with the word's own sentence only, so a sentence shows even when no search
     * has run or the search failed.
     */
    private void showList() {
        WordSentence wordSentence = new WordSentence();
        wordSentence.en = entity.sentence_en;
        wordSentence.cn = entity.sentence_cn;
        ArrayList<WordSentence> array = new ArrayList<>();
        array.add(wordSentence);
        adapter.notifyDataSetChanged(array);
        binding.tvCover.setVisibility(View.GONE);
        binding.content.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWordReviewBookBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (entity == null) {
            showToast("数据出现异常");
        } else {

            initView();
            updateView();
            // The play icon's drawable must be an AnimationDrawable; it is stopped here so it
            // animates only while the player reports state 2.
            playDrawable = (AnimationDrawable) binding.wordPlay.getDrawable();
            playDrawable.stop();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showList();
                }
            }, 2000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh receiver is registered on every resume and unregistered in onPause, so
        // broadcasts are handled only between the two.
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter intentfilter = new IntentFilter("com.quaviza.media.voice.broadcast");
        getActivity().registerReceiver(musicplaybroadcast, intentfilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The catch also covers a null playDrawable when onActivityCreated skipped setup. The
        // receiver is unregistered before that.
        try {
            getActivity().unregisterReceiver(musicplaybroadcast);
            playDrawable.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        binding.tvCover.setOnClickListener(this);
        binding.wordAdd.setOnClickListener(this);
        binding.wordPlay.setOnClickListener(this);

        adapter = new WordExampleAdapter(getActivity(), null);
        binding.listView.setAdapter(adapter);
    }

    /**
     * Resets the screen for the current word: texts, audio, cover shown, list emptied and
     * saved-word icon refreshed.
     */
    private void updateView() {
        binding.rlNodata.setVisibility(View.GONE);
        binding.wordContent.setText(entity.word);
        binding.spell.setText(entity.spell);
        binding.desc.setText(entity.meaning);
        replay();

        binding.tvCover.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.GONE);
        // The cast selects the ArrayList overload for the null argument.
        adapter.notifyDataSetChanged((ArrayList<WordSentence>) (null));
        // dbAdapter is first set here, so the wordAdd branch of onClick depends on updateView
        // having run.
        dbAdapter = NewWordDbAdapter.getInstance();
        wordExist = dbAdapter.wordExist(entity.word);
        if (wordExist) {
            binding.wordAdd.setImageResource(R.drawable.new_word_delete);
        } else {
            binding.wordAdd.setImageResource(R.drawable.new_word_add);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvCover) {
            // Cancels the timed reveal so it cannot fire later, shows the word's own sentence at
            // once, then searches for server examples that may replace it.
            handler.removeCallbacksAndMessages(null);
            showList();
            search(entity.word);
            binding.tvCover.setVisibility(View.GONE);
            binding.content.setVisibility(View.VISIBLE);
        } else if (v == binding.wordAdd) {
            if (this.entity == null || this.entity.word == null) return;
            if (wordExist) {
                NewWordSyncUtils.getInstance().deleteWord(entity.word);
                showToast("删除生词成功");
            } else {
                NewWordSyncUtils.getInstance().addWord(entity.toNewWord());
                showToast("添加生词成功");
            }
            // The flag is read back from the database rather than flipped, so the icon follows
            // whatever the sync call stored.
            wordExist = dbAdapter.wordExist(entity.word);
            if (wordExist) {
                binding.wordAdd.setImageResource(R.drawable.new_word_delete);
            } else {
                binding.wordAdd.setImageResource(R.drawable.new_word_add);
            }
        } else if (v == binding.wordPlay) {
            replay();
        }
    }

    /**
     * Sends a word_searchword request whose JSON body holds the word; success and failure both go
     * through postResult.
     */
    private void search(String key) {
        JsonObject object = new JsonObject();
        object.addProperty("word", key);
        JVolleyUtils.getInstance().send("word_searchword", object,
                new RequestCallBack<WordSearchEntity>() {

                    @Override
                    public void onSuccess(ResponseInfo<WordSearchEntity> responseInfo) {
                        postResult(responseInfo.result);
                    }

                    @Override
                    public void onFailure(UltimateError error) {
                        postResult(null);
                    }

                    @Override
                    public void onFinish(boolean isSuccess) {

                    }
                });
    }

    /**
     * The parameter shadows the entity field. A null result, which a failed request passes, leaves
     * the list as it was.
     */
    private void postResult(WordSearchEntity entity) {
        if (entity == null) {
            return;
        }
        adapter.notifyDataSetChanged(entity.example);
    }


    private WordExampleAdapter adapter;

    public class WordExampleAdapter extends MyBaseAdapter<WordSentence> {

        /**
         * 构造
         *
         * @param context 上下文
         * @param list    要绑定的数据
         */
        WordExampleAdapter(Context context, ArrayList<WordSentence> list) {
            super(context, list);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_word_example;
        }

        /**
         * At most one row is ever shown, so only one of several example sentences is displayed;
         * mData being null gives 0 rows.
         */
        @Override
        public int getCount() {

            if (mData == null) {
                return 0;
            } else {
                return 1;
            }
        }

        /**
         * Hides the row index, then fills both sentence lines and makes the play button play the
         * sentence's own audio.
         */
        @Override
        protected void bindView(View view, final WordSentence item, int position) {
            TextView mDescEn = (TextView) ViewHolder.get(view, R.id.desc_en);
            TextView mDescCn = (TextView) ViewHolder.get(view, R.id.desc_cn);
            ImageView mDescPlay = (ImageView) ViewHolder.get(view, R.id.play);
            View mIndex = ViewHolder.get(view, R.id.index);
            mIndex.setVisibility(View.GONE);
            // A null item leaves whatever sentence text the recycled row held before.
            if (item == null) {
                return;
            }
            mDescEn.setText(item.en);
            mDescCn.setText(item.cn);
            //点击播放例句音频
            mDescPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseApplication.getInstance().player.playByUriIndie(item.voice);
                }
            });
            //将例句中的单词标红显示
            try {
                // The word is compiled as a literal pattern, so characters such as '.' or '('
                // match only themselves. An error is caught below and leaves the plain text.
                Pattern p = Pattern.compile(Pattern.quote(entity.word.toLowerCase(Locale.ENGLISH)));
                // Word and sentence are both lowercased so the match ignores case. For the word
                // "Apple" and the sentence "An apple a day", the pattern apple is found at index 3
                // of the lowercased sentence, while the text shown keeps its original case.
                Matcher m = p.matcher(item.en.toLowerCase(Locale.ENGLISH));
                SpannableString spannableString = SpannableUtils.setTextForeground(Color.RED, item.en, m);
                // A null span result keeps the plain English text already set.
                if (spannableString != null)
                    mDescEn.setText(spannableString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Reacts to player broadcasts; the state comes from PLAY_STATE_NAME and defaults to -1, which
     * matches no case.
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.quaviza.media.voice.broadcast")) {
                int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
                Bundle bundle = intent.getBundleExtra("channel");
                // A broadcast is handled when it carries no channel bundle, or a bundle holding a
                // non-null channel parcelable; a bundle without one is ignored.
                if (bundle == null || (Channel) bundle.getParcelable("channel") != null) {

                    // 2 starts the play animation, while 3 and 6 stop it, each guarded because
                    // playDrawable stays null when setup was skipped. -2 and 0 show error tips, 1
                    // shows a loading toast and 2019 closes the progress dialog.
                    switch (state) {
                        case -2:
                            showTips(R.drawable.tips_cry,
                                    "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                            break;
                        case 6:
                            if (playDrawable != null) {
                                playDrawable.stop();
                            }
                            break;
                        case 2019:
                            closeProgressDialog();
                            break;
                        case 0:
                            showTips(R.drawable.tips_cry, "音频出了点小问题\n请重试或跳过");
                            break;
                        case 1:
                            showToast("Loading...");
                            break;
                        case 2:
                            if (playDrawable != null) {
                                playDrawable.start();
                            }
                            break;
                        case 3:
                            if (playDrawable != null) {
                                playDrawable.stop();
                            }
                            break;
                    }
                }
            }
        }
    }
}
