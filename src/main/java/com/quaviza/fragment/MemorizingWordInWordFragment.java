/*
 * Shows one multiple-choice memorizing question for a single word passed in through the arguments.
 * The word's current type picks the layout: either the word or its sound with meanings as options,
 * or a blanked example sentence or a meaning with words as options. setData runs once the activity
 * exists. It fills the title area through setViewVisibility and binds the word's option list to
 * SelectAdapter. A tap on an option marks the answer, redraws the list and, after a short delay,
 * reports the result through event, the callback field shared with the base fragment; a receiver
 * registered between onResume and onPause drives the play animation and shows tips from playback
 * broadcasts.
 */
package com.quaviza.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaroria.kmedia.Player;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.AbsWord;
import com.quaviza.entity.Channel;
import com.quaviza.manager.PlayWordManager;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.velviria.databinding.FragmentBackWordInWordBinding;
import com.evbedor.lib.widget.ExtractWordTextView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * 单词背诵
 */
public class MemorizingWordInWordFragment extends MemorizingWordBaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Checked only by setData for type 0; being public, a caller can turn off the skip-review
     * button before the view is filled.
     */
    public boolean isShowReview = true;//是否需要显示跳过复习
    private FragmentBackWordInWordBinding binding;
    private SelectAdapter selectAdapter;
    private ExtractWordDialog extractWordDialog;
    private MusicPlayBroadcast musicplaybroadcast;
    /**
     * Index of the tapped option, or -1 while no answer has been given; SelectAdapter reads it to
     * decide which rows show a result icon.
     */
    private int currentSelectPosition = -1;
    /**
     * Read once when the instance is built, so a later change to the preference applies only to
     * new instances; true passes 2 and false passes 1 to PlayWordManager.play.
     */
    private boolean isUsPlay = SPUtil.get("is_us_play", false);

    /**
     * Packs the word as a Parcelable under WORD_ENTITY so it travels with the fragment's
     * arguments.
     */
    public static MemorizingWordInWordFragment getInstance(AbsWord wordEntity) {
        MemorizingWordInWordFragment mFragmentInWord = new MemorizingWordInWordFragment();
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("WORD_ENTITY", wordEntity);
        mFragmentInWord.setArguments(mBundle);
        return mFragmentInWord;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the callback makes a delayed answer task still pending from onItemClick find it
        // null and report nothing.
        event = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBackWordInWordBinding.inflate(inflater, container, false);
        binding.listView.setOnItemClickListener(this);
        binding.leapfrog.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A new receiver is made on each resume and that same instance is unregistered in
            // onPause, so the two calls must stay paired; registration errors are only logged.
            musicplaybroadcast = new MusicPlayBroadcast();
            IntentFilter intentFilter = new IntentFilter("com.quaviza.media.voice.broadcast");
            getActivity().registerReceiver(musicplaybroadcast, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Stops the play animation before the receiver goes away, since no further state
            // broadcasts can stop it afterwards.
            binding.wordPlay.stop();
            getActivity().unregisterReceiver(musicplaybroadcast);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Filling waits until the activity is attached; setData itself returns early if the
        // activity is missing or finishing.
        setData();
    }

    private void setData() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        binding.wordTitle.setGravity(Gravity.CENTER);
        // Each type sets the title content and visibility; a type without a case returns before
        // any adapter is set, leaving the option list empty.
        switch (wordEntity.getCurrentType()) {
            case 0:
                binding.wordTitle.setEnableClickWord(false);
                // Type 0 shows the skip button only when isShowReview is true, then runs on into
                // type 1 with no break; tapping it calls event.nextType().
                if (isShowReview) {
                    binding.leapfrog.setText("跳过复习 >");
                    binding.leapfrog.setVisibility(View.VISIBLE);
                }
                // 继续按单词显示
            case 1:
                binding.wordTitle.setEnableClickWord(false);
                String word = wordEntity.getWord();
                // The word is rendered as HTML at size 32 in at least two lines, and 221 shows
                // both the title and the play button.
                binding.wordTitle.setMinLines(2);
                binding.wordTitle.setTextSize(32);
                binding.wordTitle.setText(Html.fromHtml(word));
                setViewVisibility(221);
                // Auto-play is on when the preference has never been set.
                if (SPUtil.get("is_auto_play_word", true)) {
                    PlayWordManager.play(wordEntity.getWord(), isUsPlay ? 2 : 1);
                }
                break;
            case 3:
                binding.wordTitle.setEnableClickWord(false);
                // 112 hides the title so the question is the sound alone and pushes the play
                // button down 60dp.
                setViewVisibility(112);
                // The skip button is offered unless event reports type 4.
                if (event.getCurrentType() != 4) {
                    binding.leapfrog.setText("跳过听发音选解释 >");
                    binding.leapfrog.setVisibility(View.VISIBLE);
                }
                if (SPUtil.get("is_auto_play_word", true)) {
                    PlayWordManager.play(wordEntity.getWord(), isUsPlay ? 2 : 1);
                }

                break;
            case 2: //例句 至少要5行高度
                binding.wordTitle.setMinLines(5);
                binding.wordTitle.setTextSize(18);
                binding.wordTitle.setGravity(Gravity.LEFT);
                String mSentence = wordEntity.getSentenceEn();
                if (!TextUtils.isEmpty(wordEntity.getSentenceEn()) && wordEntity.getSentenceEn().length() <= 55 && (wordEntity.getSentenceEn().contains(wordEntity.getWord() + " ") || wordEntity.getSentenceEn().contains(wordEntity.getWord() + ",") || wordEntity.getSentenceEn().contains(wordEntity.getWord() + "."))) {
                    ((BaseActivity) (getActivity())).isMemorizingExampleWordNoData = false;
                    event.setBottomTitle(wordEntity.getCurrentType());
                    // The first standalone exact match followed by a space, comma or period is
                    // blanked. The blanked
                    // sentence is then written back into the entity, replacing its English
                    // sentence.
                    mSentence = mSentence.replaceFirst("(?<!\\w)" + Pattern.quote(wordEntity.getWord()) + "(?=[ ,.])", "______");
                    wordEntity.setSentenceEn(mSentence);
                    // The blanked sentence and the Chinese line are joined by a newline; only the
                    // first mSentence.length() characters get the article_title size and bold, and
                    // everything from the newline on gets the common text colour.
                    Spannable wordSP = SpannableUtils.setTextSize(MessageFormat.format("{0}\n{1}", mSentence, wordEntity.getSentenceCn()), 0, mSentence.length(), (int) getResources().getDimension(R.dimen.article_title));
                    SpannableString spannableString = SpannableUtils.setTextBold(wordSP, 0, mSentence.length());
                    SpannableString ssForegroundColorSpan = SpannableUtils.setTextForeground(spannableString, mSentence.length(), spannableString.length(), getResources().getColor(R.color.skin_text_color_common));
                    binding.wordTitle.setText(ssForegroundColorSpan);
                    // Word tapping is turned on only for this sentence view; every other branch
                    // turns it off.
                    binding.wordTitle.setEnableClickWord(true);
                    binding.wordTitle.setOnClickWordListener(new ExtractWordTextView.OnClickWordListener() {
                        @Override
                        public void onClickWord(String someword, ExtractWordTextView ewe) {
                            if (TextUtils.isEmpty(someword)) return;
                            // The dialog is built on the first tap and reused; its dismiss
                            // listener clears the selection in the view captured on that first
                            // tap.
                            if (extractWordDialog == null) {
                                extractWordDialog = new ExtractWordDialog(ewe.getContext()).builder();
                                extractWordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        ewe.dismissSelected();
                                    }
                                });
                            }
                            extractWordDialog.show(someword);
                        }
                    });
                } else {
                    ((BaseActivity) (getActivity())).isMemorizingExampleWordNoData = true;
                    event.setBottomTitle(wordEntity.getCurrentType());
                    binding.wordTitle.setEnableClickWord(false);
                    binding.wordTitle.setText(wordEntity.getMeaning());
                }
                // 211 shows only the title, hides the play button and removes its click listener,
                // so the word cannot be replayed here.
                setViewVisibility(211);
                break;
            case 6:
                binding.wordTitle.setEnableClickWord(false);
                binding.wordTitle.setMinLines(5);
                binding.wordTitle.setTextSize(18);
                // Type 6 shows the meaning as the title, and SelectAdapter shows words as its
                // options, as for type 2.
                binding.wordTitle.setText(wordEntity.getMeaning());
                setViewVisibility(211);
                break;
            default:
                return;
        }
        // Reached only by the handled types; each option is drawn by SelectAdapter with a letter
        // A., B. and so on.
        selectAdapter = new SelectAdapter(getActivity(), wordEntity.getOptionList());
        binding.listView.setAdapter(selectAdapter);
    }

    /**
     * 221：显示标题和发音
     * 112：只显示发音
     * 211：只显示标题
     */
    private void setViewVisibility(int flag) {
        // The params are edited in place and set back at the end so the margin change takes
        // effect; a flag without a case sets them back unchanged.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.wordPlay.getLayoutParams();
        switch (flag) {
            case 221:
                binding.wordTitle.setVisibility(View.VISIBLE);
                binding.rlWordPlay.setOnClickListener(this);
                binding.wordPlay.setVisibility(View.VISIBLE);
                layoutParams.setMargins(0, Utils.dp2px(0), 0, 0);
                break;
            case 112:
                binding.wordTitle.setVisibility(View.GONE);
                binding.wordPlay.setVisibility(View.VISIBLE);
                layoutParams.setMargins(0, Utils.dp2px(60), 0, 0);
                binding.rlWordPlay.setOnClickListener(this);
                break;
            case 211:
                binding.wordTitle.setVisibility(View.VISIBLE);
                binding.wordPlay.setVisibility(View.GONE);
                binding.rlWordPlay.setOnClickListener(null);
                break;
        }
        binding.wordPlay.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        try {
            // The word is cleared and dropped with the view; any failure here, including a word
            // that is already null, is only logged.
            wordEntity.clear();
            wordEntity = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped option carries its own right flag; wordEntity is the question word that gets
        // reported.
        AbsWord item = (AbsWord) selectAdapter.getItem(position);
        if (item == null) return;
        playIsRightVoice(item.isRight);
        // Storing the position before notifyDataSetChanged lets bindView mark the chosen row and
        // reveal the correct one.
        currentSelectPosition = position;
        selectAdapter.notifyDataSetChanged();
        // The 500 ms delay keeps the marks on screen before moving on: a right answer reports
        // correctlyWord then nextWord, a wrong one only errorWord, leaving the next step to event.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (item.isRight()) {
                    if (event != null) {
                        event.correctlyWord(wordEntity);
                        event.nextWord();
                    }
                } else {
                    if (event != null) {
                        event.errorWord(wordEntity);
                    }
                }
            }
        }, 500);
        // Removing the listener allows one answer per question; nothing in this fragment sets it
        // again.
        binding.listView.setOnItemClickListener(null);
    }

    @Override
    public void onClick(View v) {
        // rlWordPlay replays the word with the chosen accent, and leapfrog asks event for the next
        // type.
        if (v == binding.rlWordPlay) {
            PlayWordManager.play(wordEntity.getWord(), isUsPlay ? 2 : 1);
        } else if (v == binding.leapfrog) {
            event.nextType();
        }
    }

    /**
     * Draws each option row by wordEntity's type: cleaned meanings for types 0, 1 and 3, words for
     * 2 and 6; once an answer exists it swaps letters for result icons.
     */
    private class SelectAdapter extends MyBaseAdapter<AbsWord> {
        public SelectAdapter(Context context, ArrayList<AbsWord> mData) {
            super(context, mData);
        }

        @Override
        protected void bindView(View holder, AbsWord item, int position) {
            TextView mItemIndex = ViewHolder.get(holder, R.id.item_index);
            TextView mItemDesc = ViewHolder.get(holder, R.id.item_desc);
            ImageView mIsRight = ViewHolder.get(holder, R.id.isRight);

            // Meaning at size 16 is the starting text, overwritten by each handled type.
            mItemDesc.setText(item.getMeaning());
            mItemDesc.setTextSize(16);
            switch (wordEntity.getCurrentType()) {
                case 0:
                case 1:
                    mItemDesc.setText(replaceMeaning(item.getMeaning()));
                    break;
                case 2:
                    mItemDesc.setTextSize(18);
                    mItemDesc.setText(item.getWord());
                    break;
                case 3:
                    mItemDesc.setText(replaceMeaning(item.getMeaning()));
                    break;
                case 6:
                    mItemDesc.setTextSize(18);
                    mItemDesc.setText(item.getWord());
                    break;
                default:
                    // An unhandled type returns before the letter and icons are set.
                    return;
            }

            setItemIndex(mItemIndex, position);
            // Before any answer every row shows only its letter.
            if (currentSelectPosition == -1) {
                return;
            }
            if (currentSelectPosition == position) {
                mIsRight.setVisibility(View.VISIBLE);
                mItemIndex.setVisibility(View.INVISIBLE);
                if (item.isRight()) {
                    mIsRight.setImageResource(R.drawable.ic_hearing_working_right);
                } else {
                    mIsRight.setImageResource(R.drawable.ic_hearing_working_error);
                }
            } else {
                // Unchosen rows show the right icon only on the correct option, so a wrong pick
                // shows both the error mark and the answer.
                if (item.isRight()) {
                    mIsRight.setImageResource(R.drawable.ic_hearing_working_right);
                    mIsRight.setVisibility(View.VISIBLE);
                    mItemIndex.setVisibility(View.INVISIBLE);
                } else {
                    mIsRight.setVisibility(View.INVISIBLE);
                    mItemIndex.setVisibility(View.VISIBLE);
                }
            }

        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_select_word;
        }

        /**
         * Drops one trailing <br>, then one trailing newline, then turns each remaining <br> into
         * a newline, so "n. dog<br>v. follow<br>" becomes two lines, n. dog and v. follow. Empty
         * or null input gives an empty string, and an exception returns the input unchanged.
         */
        private String replaceMeaning(String Meaning) {
            try {
                if (TextUtils.isEmpty(Meaning)) {
                    return "";
                } else {
                    String substring = Meaning;
                    if (Meaning.endsWith("<br>")) {
                        substring = Meaning.substring(0, Meaning.length() - 4);
                    }
                    if (substring.endsWith("\n")) {
                        substring = substring.substring(0, substring.length() - 1);
                    }
                    substring = substring.replaceAll("<br>", "\n");
                    return substring;
                }
            } catch (Exception e) {
                return Meaning;
            }
        }

        private void setItemIndex(TextView mItemIndex, int position) {
            // Adds the position to 'A', so position 0 gives A. and position 3 gives D.
            char start = (char) ('A' + position);         //获得A,B,C,D...
            mItemIndex.setText(String.format("%s.", start));
        }
    }

    private void playIsRightVoice(boolean isRight) {
        // Answer sounds stay off unless the preference was turned on; its default is false.
        boolean isPlay = SPUtil.get("is_auto_play_answer_voice", false);
        if (!isPlay) {
            return;
        }
        try {
            String uri;
            if (isRight) { //回答正确
                uri = "file:///android_asset/score/exam_right.mp3";
            } else {//回答错误
                uri = "file:///android_asset/score/exam_error.mp3";
            }
            Player player = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            // Stops whatever the shared default player is playing so the answer sound starts at
            // once; errors are only logged.
            if (player.isPlaying()) {
                player.stop();
            }
            player.play(Uri.parse(uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each playback state code in the broadcast to the play animation, a toast, a tip or
     * closing the progress dialog.
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {
        public MusicPlayBroadcast() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!action.equals("com.quaviza.media.voice.broadcast")) {
                return;
            }
            int mStateChangeFlag = intent.getIntExtra("PLAY_STATE_NAME", -1);//状态的改变
            // An attached channel bundle must hold a channel or the broadcast is ignored; with no
            // bundle the state is handled anyway.
            Bundle bundle = intent.getBundleExtra("channel");
            if (bundle != null) {
                Channel channel = bundle.getParcelable("channel");
                if (channel == null) return;
            }
            // Codes without a case, including the -1 used when PLAY_STATE_NAME is absent, change
            // nothing.
            switch (mStateChangeFlag) {
                case 0:
                    showTips(R.drawable.tips_cry, "音频出了点小问题\n请重试或跳过");
                    break;
                case 1:
                    showToast("Loading...");
                    break;
                case 2:
                    // 2 starts the wordPlay animation, and 3 or 6 stop it.
                    binding.wordPlay.start();
                    break;
                case 3:
                case 6:
                    binding.wordPlay.stop();
                    break;
                case -2: //网络请求失败
                    showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                    break;
                case 2019:
                    closeProgressDialog();
                    break;
                default:
                    break;
            }
        }
    }
}
