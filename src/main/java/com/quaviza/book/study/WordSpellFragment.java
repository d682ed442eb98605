/*
 * Shows one word to spell: its meaning, a row of slots with one per character, and a 3×5 on-screen
 * keyboard holding the word's letters padded with random letters. Taps fill slots from left to
 * right. wordIndex tracks the next slot and userOutWord mirrors the input, including non-letter
 * characters, which are shown from the start and skipped automatically. When every slot is filled,
 * the input is compared with the word ignoring case. A match makes the host activity advance after
 * five seconds, while a mismatch shows the correct word and marks the wrong spans in red. A
 * receiver registered while resumed turns audio play-state broadcasts into the play animation and
 * messages.
 */
package com.quaviza.book.study;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.quaviza.book.play.DbWordPlay;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.entity.Channel;
import com.quaviza.fragment.BaseFragment;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.RandomUtil;
import com.quaviza.utils.Spannable;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.velviria.databinding.FragmentLayoutWordSpellBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class WordSpellFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Index of the next slot in wordSpelling to fill; while input stays in step it also equals the
     * length of userOutWord.
     */
    int wordIndex;
    /**
     * Characters entered so far, plus each non-letter character of the word appended as it is
     * skipped, so positions match the word's positions.
     */
    StringBuilder userOutWord = new StringBuilder();
    private NextEvent event;
    private BackWordEntity wordEntity;
    int dp5;
    int dp8;
    private FragmentLayoutWordSpellBinding binding;
    private LinearLayout.LayoutParams layoutParams;
    private ViewGroup.LayoutParams buttonParams;
    private MusicPlayBroadcast musicplaybroadcast;
    private AnimationDrawable playDrawable;

    public static WordSpellFragment getInstance(BackWordEntity wordEntity) {
        WordSpellFragment wordSpellFragment = new WordSpellFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("wordEntity", wordEntity);
        wordSpellFragment.setArguments(bundle);
        return wordSpellFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wordEntity = getArguments().getParcelable("wordEntity");
        dp5 = DensityUtil.dip2px(this, 5f);
        dp8 = DensityUtil.dip2px(this, 8f);
        // The host activity must implement NextEvent, otherwise this cast throws.
        event = (NextEvent) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (binding = FragmentLayoutWordSpellBinding.inflate(inflater)).getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        musicplaybroadcast = new MusicPlayBroadcast();
        final IntentFilter filter = new IntentFilter("com.quaviza.media.voice.broadcast");
        // Registered in onResume and unregistered in onPause, so broadcasts only arrive while the
        // fragment is resumed.
        getActivity().registerReceiver(musicplaybroadcast, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Failures here, such as unregistering a receiver that was never registered, are only
        // logged.
        try {
            playDrawable.stop();
            getActivity().unregisterReceiver(musicplaybroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playDrawable = (AnimationDrawable) binding.ivPlay.getDrawable();
        ColorStateList colorList = getResources().getColorStateList(R.color.word_button_color);
        // Cell size is the screen width minus ten 8dp margins (two per column) and 5dp on each
        // side, split five ways. For example, 1080 px with dp8 = 24 and dp5 = 15 gives (1080 - 240
        // - 30) / 5 = 162 px square buttons.
        int width = (getResources().getDisplayMetrics().widthPixels - dp8 * 10 - dp5 * 2) / 5;
        // Fifteen buttons are laid out row by row: index i goes to row i / 5 and column i % 5, so
        // i = 7 lands in row 1, column 2.
        for (int i = 0; i < 3 * 5; i++) {
            Button textView = new Button(getActivity());
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(colorList);
            textView.setAllCaps(false);
            textView.setSelected(false);
            textView.setBackgroundResource(R.drawable.slt_word_spell);
            textView.setTextSize(25f);
            textView.setOnClickListener(this);
            GridLayout.Spec rowSpec = GridLayout.spec(i / 5, 1, 1f);
            GridLayout.Spec columnSpec = GridLayout.spec(i % 5, 1, 1f);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
            params.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL);
            params.setMargins(dp8, dp8, dp8, dp8);
            params.height = width;
            params.width = width;
            textView.setLayoutParams(params);
            binding.gridLayout.addView(textView, params);
        }
        binding.ivPlay.setOnClickListener(this);
        binding.next.setOnClickListener(this);
        binding.next2.setOnClickListener(this);
        binding.replay.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initLayoutParams must run before initKeyboard, which adds the slot views using
        // layoutParams and buttonParams.
        super.onActivityCreated(savedInstanceState);
        //播放单词
        DbWordPlay.getInstance().playWord(wordEntity.word);
        //初始化数据
        initData();
        //初始化参数
        initLayoutParams();
        //初始化键盘
        initKeyboard();
    }

    //初始化数据
    private void initData() {
        binding.wordMeaning.setText(wordEntity.meaning);
        // Prepared now but only made visible after a wrong answer.
        binding.wordRight.setText("正确单词: " + wordEntity.word);
    }

    //初始化布局参数
    private void initLayoutParams() {
        // Each slot is 19dp wide with a 0.5dp margin on each side.
        int width = DensityUtil.dip2px(this, 19f);
        int dp = DensityUtil.dip2px(this, 0.5f);
        layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp, 0, dp, 0);
        buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    //初始化键盘
    private void initKeyboard() {
        // One slot per character of the lower-cased word. Letter slots start empty and their
        // letters join wordSet. Other characters are shown at once on a transparent background, so
        // they read as fixed.
        char[] chars = wordEntity.word.toLowerCase().toCharArray();
        Set<Character> wordSet = new HashSet<>();
        for (char c : chars) {
            TextView textView = new TextView(getActivity());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(24f);
            textView.getPaint().setFakeBoldText(true);
            textView.setBackgroundResource(R.drawable.book_en_underline);
            binding.wordSpelling.addView(textView, layoutParams);
            if (isLetter(String.valueOf(c))) {
                wordSet.add(c);//添加单词中的字母
            } else {
                textView.setText(String.valueOf(c));
                textView.setBackgroundColor(Color.TRANSPARENT);//如果是非字母则直接显示在单词控件中
            }
        }
        // The delete icon is added after all slots, so the slot indices still match character
        // positions in the word.
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.drawable.word_delete);
        imageView.setOnClickListener(this);
        imageView.setId(R.id.delete_word);
        binding.wordSpelling.addView(imageView, buttonParams);
        //用随机字母填充键盘
        while (wordSet.size() < 15) {
            wordSet.add((char) RandomUtil.getIntervalRandom('a', 'z'));
        }
        // Button order follows the set's iteration order, not the order of letters in the word.
        List<Character> list = new ArrayList<>(wordSet);
        for (int i = 0; i < binding.gridLayout.getChildCount(); i++) {
            TextView text = (TextView) binding.gridLayout.getChildAt(i);
            text.setText(String.valueOf(list.get(i)));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_word:
                // Clears the slot before wordIndex. If that slot holds a fixed non-letter, only
                // its character is dropped from userOutWord, and the method recurses to delete the
                // letter before it. For example, in "ice-cream" with "ice-" entered, one tap
                // removes "-" from the input and then clears "e".
                if (wordIndex > 0) {
                    final TextView wordText = (TextView) binding.wordSpelling.getChildAt(wordIndex - 1);
                    // Looked up by label before the slot is cleared; labels come from a set, so at
                    // most one key matches.
                    final Button button = findViewByText(wordText.getText().toString());
                    if (!isLetter(wordText.getText().toString())) {
                        userOutWord.deleteCharAt(userOutWord.length() - 1);
                        wordIndex--;
                        onClick(v);
                        return;
                    }
                    wordText.setText("");
                    wordText.setBackgroundResource(R.drawable.sudoku_en_underline);
                    userOutWord.deleteCharAt(userOutWord.length() - 1);
                    if (button != null) {//更新对应键盘按钮的选中状态
                        try {
                            // Recomputed after the deletion, so a key whose letter is now entered
                            // fewer times than it occurs in the word becomes unselected again.
                            setTextBackground(button, button.getText().charAt(0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    wordIndex--;
                }
                break;
            case R.id.iv_play:
                DbWordPlay.getInstance().playWord(wordEntity.word);
                break;
            case R.id.next:
            case R.id.next2:
                event.onNext();
                break;
            case R.id.replay:
                event.onReplay();
                break;
            default:
                // Any other Button is a keyboard key.
                if (v instanceof Button) {
                    calcText((Button) v);//收集单词数据结果
                }
        }
    }

    //收集单词数据
    private void calcText(final Button textView) {
        String word = textView.getText().toString();
        if (TextUtils.isEmpty(word)) {
            return;
        }
        // A key labelled ↵ submits the current input instead of typing a character.
        if ("↵".equals(word)) {
            calcResult();
            return;
        }
        char c = word.charAt(0);
        // Taps are ignored once every slot is filled.
        if (wordIndex >= 0 && wordIndex < wordEntity.word.length()) {
            TextView wordText = (TextView) binding.wordSpelling.getChildAt(wordIndex);
            playLetter(c);
            wordText.setText(String.valueOf(c));
            wordText.setBackgroundColor(Color.TRANSPARENT);
            userOutWord.append(c);
            wordIndex++;
            // Runs after the append, so in "apple" the p key becomes selected only after the
            // second p is entered.
            setTextBackground(textView, c);
            nextLetter();
        }
    }

    //播放字母读音
    private void playLetter(char c) {
        try {
            event.play(c);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void nextLetter() {
        // Reaching the end of the word triggers the answer check.
        if (wordIndex >= wordEntity.word.length()) {//如果用户单词填写完整不在递归
            calcResult();
            return;
        }
        TextView wordText = (TextView) binding.wordSpelling.getChildAt(wordIndex);
        // isLetter counts empty text as a letter, so an empty slot stops the skipping and waits
        // for input. Non-empty non-letter slots are copied into userOutWord and passed over.
        if (isLetter(wordText.getText().toString())) {
            return;
        }//下一个位置是字母时等待输入
        userOutWord.append(wordText.getText().toString());//跳过非字母字符
        wordIndex++;
        nextLetter();
    }

    private void calcResult() {
        final String userWord = userOutWord.toString();
        // Only a submission that arrives before all slots are filled, such as through the ↵ key,
        // gives a shorter input.
        if (userWord.length() != wordEntity.word.length()) {
            showToast("单词未写完");
        } else if (wordEntity.getWord().equalsIgnoreCase(userWord)) {
            wordEntity.isRight = true;
            binding.wordOut.setText(userWord);//界面代码
            binding.wordSpelling.setVisibility(View.INVISIBLE);
            binding.wordOut.setVisibility(View.VISIBLE);
            binding.rightMsg.setVisibility(View.VISIBLE);
            binding.next.setVisibility(View.VISIBLE);
            // A correct answer advances after 5 seconds; a wrong answer waits for the user to tap
            // next or replay.
            event.onNext(5);
        } else {
            SpannableString span = SpannableUtils.setTextForeground(userWord, getTextColorList(wordEntity.getWord(), userWord));
            binding.wordOut.setText(span);//界面代码
            binding.wordSpelling.setVisibility(View.INVISIBLE);
            binding.wordOut.setVisibility(View.VISIBLE);
            binding.wordRight.setVisibility(View.VISIBLE);
            binding.errorMsg.setVisibility(View.VISIBLE);
            binding.errorNext.setVisibility(View.VISIBLE);
            wordEntity.isRight = false;
        }
    }

    /**
     * Returns the first keyboard button whose label equals s, or null if none matches.
     */
    private Button findViewByText(final String s) {
        try {
            for (int i = 0; i < binding.gridLayout.getChildCount(); i++) {//获取键盘上面的控件
                final Button text = (Button) binding.gridLayout.getChildAt(i);
                if (TextUtils.equals(text.getText(), s)) {
                    return text;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //改变字母控件背景
    private void setTextBackground(final Button wordText, final char word) {
        // A key is selected once its letter has been entered at least as many times as it occurs
        // in the word. A letter absent from the word has a count of 0, so its key is selected
        // after a single tap.
        int wordCount = charCount(wordEntity.word.toLowerCase(), word);//获取单词对应的字母数
        int selectWord = charCount(userOutWord.toString(), word);//获取已经点击的字母数
        wordText.setSelected(selectWord >= wordCount && selectWord != 0);//已点击字母数大于等于单词中字母就选中
    }

    //判断是否是字母
    private static boolean isLetter(final String word) {
        // Empty text counts as a letter so that empty slots read as awaiting input; any single
        // ASCII letter matches, and longer strings do not.
        return TextUtils.isEmpty(word) || word.matches("[A-Za-z]");
    }

    //获取单词中单个字母的个数
    public static int charCount(final String text, final char word) {
        // Null or empty text gives a count of 0.
        if (TextUtils.isEmpty(text))
            return 0;
        int count = 0;
        final char[] chars = text.toCharArray();
        for (char aChar : chars) {
            if (word == aChar) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns red ranges over the positions where the input differs from the correct word,
     * ignoring case. Adjacent mismatches merge, and input longer than the word adds a trailing
     * range. For example, "apple" against "apxxe" gives [2,4), and "cat" against "cats" gives
     * [3,4).
     */
    private List<TextSpannable> getTextColorList(final String right, final String error) {
        final char[] rights = right.toLowerCase().toCharArray();
        final char[] errors = error.toLowerCase().toCharArray();
        final LinkedList<TextSpannable> spannables = new LinkedList<>();
        for (int i = 0; i < rights.length && errors.length != i; i++) {
            if (rights[i] != errors[i]) {
                // Extends the last range when it ends exactly at this position, which merges
                // consecutive mismatches.
                if (spannables.size() > 0 && spannables.getLast().getEnd() == i) {
                    spannables.getLast().end = i + 1;
                } else {
                    final TextSpannable textSpannable = new TextSpannable();
                    textSpannable.start = i;
                    textSpannable.end = i + 1;
                    spannables.add(textSpannable);
                }
            }
        }
        if (errors.length > rights.length) {
            // The extra tail joins the last range when that range touches the end of the correct
            // word; for example, "cat" against "cadd" gives [2,3), which is then extended to
            // [2,4).
            if (spannables.size() > 0 && spannables.getLast().getEnd() == rights.length) {
                spannables.getLast().end = errors.length;
            } else {
                final TextSpannable textSpannable = new TextSpannable();
                textSpannable.start = rights.length;
                textSpannable.end = errors.length;
                spannables.add(textSpannable);
            }
        }
        return spannables;
    }

    /**
     * Callbacks the host activity implements to advance, delay, replay and sound letters.
     */
    public interface NextEvent {
        void onNext();

        void onNext(int time);

        void onReplay();

        void play(char c);
    }

    /**
     * Every range uses red with typeface value 0.
     */
    public class TextSpannable implements Spannable {

        public int start = 0;
        public int end = 0;

        @Override
        public int getStart() {
            return start;
        }

        @Override
        public int getEnd() {
            return end;
        }

        @Override
        public int getColor() {
            return Color.RED;
        }

        @Override
        public int getTypeface() {
            return 0;
        }
    }

    /**
     * Turns the integer play state in each broadcast into a change to the animation or a message;
     * states not listed are ignored.
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.quaviza.media.voice.broadcast")) {
                int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
                final Bundle bundle = intent.getBundleExtra("channel");
                // A channel bundle with no channel inside stops handling, while a broadcast with
                // no bundle at all carries on.
                if (bundle != null) {
                    Channel channel = bundle.getParcelable("channel");
                    if (channel == null) {
                        return;
                    }
                }
                if (state == 6) {
                    playDrawable.stop();
                } else if (state == 2019) {
                    closeProgressDialog();
                } else if (state == 0) {
                    showTips(R.drawable.tips_cry, "音频出了点小问题\n请重试或跳过");
                } else if (state == 1) {
                    showToast("Loading...");
                } else if (state == 2) {
                    playDrawable.start();
                } else if (state == 3) {
                    playDrawable.stop();
                } else if (state == -2) {
                    showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                }
            }
        }
    }
}
