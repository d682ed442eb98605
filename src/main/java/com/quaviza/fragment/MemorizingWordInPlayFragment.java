/*
 * Runs a typing drill for one word: it shows the word's meaning, plays its audio, and checks what
 * the learner types into an edit field. When the per-user spelling-tip preference is on, a text
 * watcher colours each typed letter green or red against the word. The watcher also accepts the
 * answer on its own once the input equals the word, ignoring case. The submit button and the
 * keyboard action run the same check through positive(). A wrong answer shows the correct word,
 * and a handler message two seconds later resets the field through reInEditMode(). The
 * isBeforeNext flag is shared by both paths, and a receiver registered from onResume to onPause
 * drives the speaker animation from play-state broadcasts.
 */
package com.quaviza.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.entity.AbsWord;
import com.quaviza.entity.Channel;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.manager.PlayWordManager;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.Spannable;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.evbedor.lib.utils.SoftKeyboardStateHelper;

import java.util.LinkedList;
import java.util.List;

public class MemorizingWordInPlayFragment extends MemorizingWordBaseFragment implements View.OnClickListener {

    ImageView mWordPlay;
    TextView mWordTipContent;
    EditText mWordEdit;
    TextView mWordText;
    TextView mPositive;
    TextView mLeapfrog;
    /**
     * Set while an answer is being scored or its delayed follow-up is pending. The auto-accept
     * path and positive() both skip scoring while it is true, so a word is reported once per
     * attempt.
     */
    private boolean isBeforeNext = false;
    /**
     * Read once when the fragment object is built. Auto-play passes 2 when it is true and 1
     * otherwise, so a later change to the preference only reaches new fragments.
     */
    private boolean isUsPlay = SPUtil.get("is_us_play", false);
    private MusicPlayBroadcast musicplaybroadcast;

    /**
     * Cast from mWordPlay's image in onActivityCreated. Play-state broadcasts start and stop it,
     * and onPause stops it.
     */
    private AnimationDrawable playDrawable;

    /**
     * The word travels in the arguments bundle rather than a constructor, so the framework can
     * rebuild the fragment with the same word.
     */
    public static MemorizingWordInPlayFragment getInstance(AbsWord topic) {
        MemorizingWordInPlayFragment instance = new MemorizingWordInPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("WORD_ENTITY", topic);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_memorizing_word_play_word, container, false);
        mWordPlay = findViewById(R.id.word_play);
        mWordTipContent = findViewById(R.id.word_tip_content);
        mWordEdit = findViewById(R.id.word_edit);
        mWordText = findViewById(R.id.word_text);
        mPositive = findViewById(R.id.positive);
        mLeapfrog = findViewById(R.id.leapfrog);

        // Moves the speaker image up by the keyboard height while the keyboard is open, and resets
        // its margin when the keyboard closes.
        new SoftKeyboardStateHelper(rootView).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                if (mWordPlay != null) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mWordPlay.getLayoutParams();
                    // Clamped at zero: a 250 px margin with an 800 px keyboard becomes 0, not
                    // -550.
                    params.topMargin = Math.max(0, params.topMargin - keyboardHeightInPx);
                    rootView.requestLayout();
                }
            }

            @Override
            public void onSoftKeyboardClosed() {
                if (mWordPlay != null) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mWordPlay.getLayoutParams();
                    // Restores a fixed 84 dp rather than the margin that was in place before the
                    // keyboard opened.
                    params.topMargin = Utils.dp2px(84);
                    rootView.requestLayout();
                }
            }
        });

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mLeapfrog.setOnClickListener(this);
        mPositive.setOnClickListener(this);
        mWordPlay.setOnClickListener(this);
        mWordEdit.setOnEditorActionListener((v, actionId, event) -> {
            // The Go action from the soft keyboard submits directly.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                positive();
                return true;
            }
            // A hardware Enter is consumed on both key-down and key-up, but it submits only on
            // key-up, so one press checks the answer once.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    positive();
                }
                return true;
            }
            return false;
        });

        // Read once per view creation and keyed by user id; the watcher below captures this value.
        boolean isSpellingTip = SPUtil.get("word_is_spelling_tip_" + JVolleyUtils.getInstance().userId, true);
        mWordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recolours on every edit by setting spans on the field's own text, comparing the
                // input against the word position by position.
                char[] defaultWords = wordEntity.getWord().toCharArray();
                SpannableStringBuilder ssb = (SpannableStringBuilder) mWordEdit.getText();
                int len = ssb.length();
                // Input longer than the word: everything past the word's length is marked red, and
                // the comparison loop stops at the word's length. With "cat" and "cats", index 3
                // is red and indexes 0–2 are compared.
                if (mWordEdit.length() > defaultWords.length) {
                    len = defaultWords.length;
                    if (isSpellingTip) {
                        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_neutral)), len, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }

                for (int i = 0; i < len; i++) {
                    if (isSpellingTip) {
                        // Compares case-insensitively one character at a time, so "Cat" against
                        // "cat" colours all three letters green.
                        if (String.valueOf(defaultWords[i]).equalsIgnoreCase(String.valueOf(s.charAt(i)))) {
                            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_neutral)), i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_neutral)), i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }

                // Auto-accepts without the button. It needs equal length and a case-insensitive
                // match, and it only fires when no other scoring is in flight.
                if (mWordEdit.length() == defaultWords.length && wordEntity.getWord().equalsIgnoreCase(mWordEdit.getText().toString()) && !isBeforeNext) {
                    isBeforeNext = true;
                    mPositive.setEnabled(false);
                    mWordEdit.setEnabled(false);
                    // The 500 ms pause locks the controls before the next word is requested. Views
                    // are re-enabled only if they still exist, but the event is notified either
                    // way.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (mPositive != null) {
                            mPositive.setEnabled(true);
                            mWordEdit.setEnabled(true);
                            showSoftInput();
                        }

                        if (event != null) {
                            event.correctlyWord(wordEntity);
                            event.nextWord();
                        }
                        isBeforeNext = false;
                    }, 500);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The speaker image's drawable must be an AnimationDrawable, otherwise this cast throws.
        playDrawable = (AnimationDrawable) mWordPlay.getDrawable();
        init();
        // Focuses the field and toggles the keyboard half a second after setup. The callback bails
        // out if the view was destroyed in the meantime.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (mWordEdit == null) return;
            mWordEdit.setFocusable(true);
            mWordEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }, 500);
    }

    public void init() {
        // The views are null once destroyed, e.g. when a delayed answer callback asks for the
        // next word after the page was left.
        if (mWordTipContent == null) return;
        mWordTipContent.setText(replaceMeaning(wordEntity.getMeaning()));
        inEditMode();
    }

    /**
     * Removes one trailing "<br>", then one trailing newline, and turns the remaining "<br>" tags
     * into newlines. For example, "a<br>b<br>" becomes "a<br>b" and then "a\nb". Null or empty
     * input yields "".
     */
    private String replaceMeaning(String meaning) {
        try {
            if (TextUtils.isEmpty(meaning)) return "";
            if (meaning.endsWith("<br>")) {
                meaning = meaning.substring(0, meaning.length() - 4);
            }
            if (meaning.endsWith("\n")) {
                meaning = meaning.substring(0, meaning.length() - 1);
            }
            return meaning.replaceAll("<br>", "\n");
        } catch (Exception e) {
            //ignore
        }
        // On an exception, returns the text as far as it had been trimmed.
        return meaning;
    }

    /**
     * Message code that schedules the reset after a wrong answer.
     */
    private final static int error = 2;
    /**
     * The callback returns false after handling, so the message is also left to the handler's own
     * handleMessage.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == error) {
                reInEditMode();
            }
            return false;
        }
    });

    /**
     * Restores the drill after a wrong answer. It clears and replays the word, shows the keyboard,
     * and passes the word's current type to the event as the bottom title.
     */
    private void reInEditMode() {
        if (mPositive != null) {
            mPositive.setEnabled(true);
            mWordEdit.setEnabled(true);
            inEditMode();
            showSoftInput();

            event.setBottomTitle(wordEntity.getCurrentType());
        }
        // Cleared even when the views are gone, so a later fragment state is not left locked.
        isBeforeNext = false;
    }

    /**
     * Hides the revealed answer and empties the field. Emptying re-runs the watcher with no text,
     * which colours nothing. The word plays when auto-play is on (the default), using the accent
     * chosen by isUsPlay.
     */
    private void inEditMode() {
        try {
            mWordText.setVisibility(View.GONE);
            mWordEdit.setText("");
            if (SPUtil.get("is_auto_play_word", true)) {
                PlayWordManager.play(wordEntity.getWord(), isUsPlay ? 2 : 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh receiver is registered on each resume and unregistered in onPause, so
        // registrations stay paired.
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter intentfilter = new IntentFilter("com.quaviza.media.voice.broadcast");
        getActivity().registerReceiver(musicplaybroadcast, intentfilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            playDrawable.stop();
            getActivity().unregisterReceiver(musicplaybroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending reset so reInEditMode cannot run on a destroyed view.
        handler.removeMessages(error);
        isBeforeNext = false;
        // Nulled views let delayed callbacks, init() and reInEditMode detect that the page is
        // gone.
        mWordPlay = null;
        mWordTipContent = null;
        mWordEdit = null;
        mWordText = null;
        mPositive = null;
        mLeapfrog = null;
    }

    @Override
    public void onClick(View v) {
        if (v == mPositive) {
            positive();
        } else if (v == mLeapfrog) {
            // Skips to the next type without scoring the word.
            event.nextType();
        } else if (v == mWordPlay) {
            // The manual replay uses the one-argument play, without the accent code that auto-play
            // passes.
            PlayWordManager.play(wordEntity.getWord());
        }
    }

    private void positive() {
        if (mWordEdit != null && mWordEdit.getText() != null) {
            // Trimmed before checking, so surrounding spaces neither count as input nor cause a
            // mismatch.
            String w = mWordEdit.getText().toString().trim();
            if (TextUtils.isEmpty(w)) {
                showToast("请输入单词");
                return;
            }

            // The controls are locked before the result is known, so repeated taps cannot score
            // twice.
            if (!isBeforeNext) {
                isBeforeNext = true;
                mPositive.setEnabled(false);
                mWordEdit.setEnabled(false);

                // Correct: takes the same 500 ms accept-and-advance route as the watcher's
                // auto-accept.
                if (wordEntity.getWord().equalsIgnoreCase(w)) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (mPositive != null) {
                            mPositive.setEnabled(true);
                            mWordEdit.setEnabled(true);
                            showSoftInput();
                        }

                        if (event != null) {
                            event.correctlyWord(wordEntity);
                            event.nextWord();
                        }
                        isBeforeNext = false;
                    }, 500);
                } else {
                    // Wrong: hides the keyboard and schedules the reset two seconds ahead. Until
                    // then, the input is shown with its mismatched ranges in red next to the
                    // correct word.
                    hideSoftInput();
                    handler.sendEmptyMessageDelayed(error, 2000);
                    SpannableString ss = SpannableUtils.setTextForeground(w, getTextColorList(wordEntity.getWord(), w));
                    // setText re-runs the watcher. This input differs from the word even ignoring
                    // case, so auto-accept cannot fire.
                    mWordEdit.setText(ss);

                    mWordText.setVisibility(View.VISIBLE);
                    mWordText.setText(wordEntity.getWord());

                    /**
                     * 错误单词
                     */
                    event.errorWord(wordEntity);
                }
            }
        }
    }

    /**
     * Posting to the field's queue defers focus and the keyboard until after the pending view
     * updates. The runnable re-checks for a destroyed view.
     */
    public void showSoftInput() {
        mWordEdit.post(new Runnable() {
            @Override
            public void run() {
                if (mWordEdit == null) return;
                mWordEdit.setFocusable(true);
                mWordEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mWordEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * Uses the application context's input service and the field's window token. It must be called
     * while the field still exists.
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mWordEdit.getWindowToken(), 0);
    }

    /**
     * Returns half-open [start, end) ranges of the input to colour red. Both strings are
     * lowercased, and adjacent mismatches are merged into one range. For example, "apple" against
     * "apxlez" gives [2,3) for x and [5,6) for the extra z, while "cat" against "cbd" gives a
     * single [1,3). Letters missing from a short input are not marked, so "apple" against "ap"
     * gives no ranges.
     */
    private List<TextSpannable> getTextColorList(String source, String target) {
        source = source.toLowerCase();
        target = target.toLowerCase();
        char[] a_words = source.toCharArray();
        char[] input_words = target.toCharArray();
        LinkedList<TextSpannable> result = new LinkedList<>();
        for (int i = 0; i < a_words.length; i++) {
            // Stops at the end of a shorter input, before charAt-style indexing would run past it.
            if (input_words.length == i) {
                break;
            }
            char a_c = a_words[i];
            char input_c = input_words[i];
            if (a_c != input_c) {
                // Extends the previous range when it ends exactly at this index, so runs of errors
                // form one span.
                if (result.size() > 0 && result.getLast().getEnd() == i) {
                    result.getLast().end = i + 1;
                } else {
                    TextSpannable textSpannable = new TextSpannable();
                    textSpannable.start = i;
                    textSpannable.end = i + 1;
                    result.add(textSpannable);
                }
            }
        }

        // Extra input beyond the word becomes one range, or extends the last range when it reaches
        // the word's end.
        if (input_words.length > a_words.length) {
            if (result.size() > 0 && result.getLast().getEnd() == a_words.length) {
                result.getLast().end = input_words.length;
            } else {
                TextSpannable textSpannable = new TextSpannable();
                textSpannable.start = a_words.length;
                textSpannable.end = input_words.length;
                result.add(textSpannable);
            }
        }
        return result;
    }

    /**
     * A fixed-style span description: always red with the normal typeface, and only its range
     * varies.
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
            return Typeface.NORMAL;
        }
    }

    //音乐播放回调
    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores anything that is not the voice broadcast. When a channel bundle is attached
            // but holds no channel, the intent is dropped.
            if (intent.getAction().equals("com.quaviza.media.voice.broadcast")) {
                int type = intent.getIntExtra("PLAY_STATE_NAME", -1);
                Bundle bundle = intent.getBundleExtra("channel");
                if (bundle != null) {
                    Channel channel = bundle.getParcelable("channel");
                    if (channel == null) return;
                }
                // Each play-state code gets its own reaction: error tips, a loading toast,
                // starting or stopping the speaker animation, or closing the progress dialog. A
                // missing code (-1) and unlisted codes do nothing.
                if (type == -2) {
                    showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                } else if (type == 0) {
                    showTips(R.drawable.tips_cry, "音频出了点小问题\n请重试或跳过");
                } else if (type == 1) {
                    showToast("Loading...");
                } else if (type == 2) {
                    playDrawable.start();
                } else if (type == 3) {
                    playDrawable.stop();
                } else if (type == 6) {
                    playDrawable.stop();
                } else if (type == 2019) {
                    closeProgressDialog();
                }
            }
        }
    }
}
