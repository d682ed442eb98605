/*
 * Runs a spelling drill for one word. Each letter gets an underlined slot, and a row of keys shows
 * the same letters in shuffled order, followed by a backspace key and a blank filler. Touches on
 * the keys are turned into clicks by onTouch and handled by textOnclick. textOnclick fills or
 * clears slots at currentCursor and mirrors them in inputSb. Once every slot is filled, a right or
 * wrong icon appears, and 500 ms later the result goes to the event: a correct answer advances,
 * and a wrong one is only reported.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quaviza.entity.AbsWord;
import com.quaviza.manager.PlayWordManager;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.velviria.databinding.FragmentWordSpellingBinding;

import java.util.Random;

public class MemorizingWordInSpellingFragment extends MemorizingWordBaseFragment implements View.OnClickListener, View.OnTouchListener {

    private FragmentWordSpellingBinding binding;
    /**
     * Holds the letters typed so far. It stays in step with currentCursor, the number of filled
     * slots.
     */
    private final StringBuilder inputSb = new StringBuilder();
    private int currentCursor = 0;

    public static Fragment getInstance(AbsWord topic) {
        MemorizingWordInSpellingFragment instance = new MemorizingWordInSpellingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("WORD_ENTITY", topic);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * A result of RESULT_OK for request 200 advances to the next word after 500 ms.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                new Handler().postDelayed(() -> {
                    if (event != null) event.nextWord();
                }, 500);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWordSpellingBinding.inflate(inflater, container, false);
        setListener();
        return binding.getRoot();
    }

    private void setListener() {
        binding.wordPlay.setOnClickListener(this);
        binding.wordTip.setOnClickListener(this);
        binding.seeAnswer.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sizes in pixels: 20 dp slot width, 45×35 dp keys, and 3 dp gaps and padding.
        int wordViewWidth = DensityUtil.dip2px(this, 20);
        int wordButtonHeight = DensityUtil.dip2px(this, 35);
        int wordButtonWidth = DensityUtil.dip2px(this, 45);
        int dp3 = DensityUtil.dip2px(this, 3);

        binding.wordTipContent.setText(wordEntity.getMeaning());
        binding.wordAnswer.setText(wordEntity.getWord());
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(wordViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParams.setMargins(dp3, 0, dp3, 0);

        ViewGroup.LayoutParams buttonLayoutParams = new ViewGroup.LayoutParams(wordButtonWidth, wordButtonHeight);

        // A shuffled copy feeds the key labels, while the slots follow the word's own length, so
        // every letter appears on exactly one key.
        char[] letters = wordEntity.getWord().toCharArray();
        shuffle(letters);
        int letterIndex = 0;
        for (char c : wordEntity.getWord().toCharArray()) {
            TextView wordView = new TextView(getActivity());
            wordView.setGravity(Gravity.CENTER);
            wordView.setTextSize(20);
            wordView.setBackgroundResource(R.drawable.sudoku_en_underline);
            // Each slot is inserted before the container's last child. The cursor logic treats
            // child count minus one as the slot count, so that trailing child must stay last.
            binding.wordSpelling.addView(wordView, binding.wordSpelling.getChildCount() - 1, textLayoutParams);

            TextView button = new TextView(getActivity());
            button.setBackgroundResource(R.drawable.rect_key_normal);
            button.setTextSize(17);
            button.setGravity(Gravity.CENTER);
            // Keys show the word's letters in shuffled order.
            button.setText(String.valueOf(letters[letterIndex++]));
            button.setOnTouchListener(this);
            binding.wordButtonList.addView(button, buttonLayoutParams);
        }

        //退格
        TextView button = new TextView(getActivity());
        // The backspace key is recognised in textOnclick by its text "←".
        button.setBackgroundResource(R.drawable.rect_key_normal);
        button.setTextSize(17);
        button.setGravity(Gravity.CENTER);
        button.setText(SpannableUtils.setTextBold("←", 0, 1));
        button.setPadding(0, 0, 0, dp3);
        button.setOnTouchListener(this);
        binding.wordButtonList.addView(button, buttonLayoutParams);

        // The blank filler has no touch listener, so it never reaches textOnclick.
        button = new TextView(getActivity());
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setTextSize(17);
        button.setPadding(0, 0, 0, dp3);
        binding.wordButtonList.addView(button, buttonLayoutParams);

        if (SPUtil.get("is_auto_play_word", true)) {
            PlayWordManager.playByReciteWord(wordEntity.getWord());
        }
    }

    /**
     * In-place Fisher–Yates shuffle: each position from the end swaps with a random index at or
     * below it. For "cat", i=2 picks from 0–2 and then i=1 picks from 0–1.
     */
    private void shuffle(char[] a) {
        Random rnd = new Random();
        for (int i = a.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            char temp = a[i];
            a[i] = a[index];
            a[index] = temp;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Click logic for the keys, fed by onTouch rather than by setOnClickListener.
     */
    private final View.OnClickListener textOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int wordCount = binding.wordSpelling.getChildCount();
            // Keys act only while some slot is still empty. Once the row is full, every key,
            // including backspace, does nothing.
            if (MemorizingWordInSpellingFragment.this.currentCursor < wordCount - 1) {
                TextView tv = (TextView) v;
                String word = tv.getText().toString();
                if ("←".equals(word)) {
                    // Backspace on an empty row is ignored. Otherwise it steps back, clears that
                    // slot, and removes the same index from inputSb.
                    if (MemorizingWordInSpellingFragment.this.currentCursor == 0)
                        return;
                    MemorizingWordInSpellingFragment.this.currentCursor--;
                    View cursorW = binding.wordSpelling.getChildAt(MemorizingWordInSpellingFragment.this.currentCursor);
                    if (cursorW instanceof TextView) {
                        TextView sw = (TextView) cursorW;
                        sw.setText("");
                        inputSb.deleteCharAt(currentCursor);
                    }
                } else {
                    // A letter fills the slot at the cursor, advances it, and appends the letter
                    // to inputSb.
                    if (MemorizingWordInSpellingFragment.this.currentCursor >= wordCount - 1)
                        return;
                    View cursorW = binding.wordSpelling.getChildAt(MemorizingWordInSpellingFragment.this.currentCursor);
                    if (cursorW instanceof TextView) {
                        TextView sw = (TextView) cursorW;
                        sw.setText(word);
                        MemorizingWordInSpellingFragment.this.currentCursor++;
                        inputSb.append(word);
                    }
                }

                // The row is full. For "cat", the child count is 4, so the check runs when the
                // cursor reaches 3.
                if (MemorizingWordInSpellingFragment.this.currentCursor == wordCount - 1) {
                    if (MemorizingWordInSpellingFragment.this.currentCursor != 0) {
                        binding.isRight.setVisibility(View.VISIBLE);
                        // The comparison is case-sensitive, unlike the typing drill.
                        if (wordEntity.getWord().equals(inputSb.toString())) {
                            binding.isRight.setImageResource(R.drawable.ic_hearing_working_right);
                        } else {
                            binding.isRight.setImageResource(R.drawable.ic_hearing_working_error);
                        }

                        // The delayed result touches no views, only the word, inputSb and the
                        // event.
                        new Handler().postDelayed(() -> {

                            if (wordEntity.getWord().equals(inputSb.toString())) {
                                if (event != null) {
                                    event.correctlyWord(wordEntity);
                                    event.nextWord();
                                }
                            } else {
                                if (event != null) event.errorWord(wordEntity);
                            }

                        }, 500);
                    }
                }

            }
        }
    };

    /**
     * Handles the speaker, reveals the meaning (hiding the tip button), or reveals the answer.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.wordPlay) {
            PlayWordManager.playByReciteWord(wordEntity.getWord());//发音
        } else if (v == binding.wordTip) {
            binding.wordTip.setVisibility(View.GONE);
            binding.wordTipContent.setVisibility(View.VISIBLE);
        } else if (v == binding.seeAnswer) {
            binding.wordAnswer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down and move fall through to show the pressed background, and lifting the finger
        // restores it and fires textOnclick.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下
            case MotionEvent.ACTION_MOVE:
                //移动
                v.setBackgroundResource(R.drawable.rect_key_press);
                break;
            case MotionEvent.ACTION_UP:
                //抬起
                v.setBackgroundResource(R.drawable.rect_key_normal);
                textOnclick.onClick(v);
                break;
            case MotionEvent.ACTION_CANCEL:
                //取消
                break;
        }
        // Every event is consumed, so a key's click listener is never triggered by the framework.
        return true;
    }
}
