/*
 * A bottom-sheet dialog that shows one word's spelling and meaning, with buttons to play it, open
 * its detail screen, add it to or remove it from the new-word list, and close. The word is looked
 * up first in the saved new-word list when it is already there, then in the offline dictionary,
 * then through the "word_movesearch" network request. showWordInfo either fills the views or shows
 * a tip and dismisses when nothing was found. Preferences can add the word automatically and play
 * it automatically. Dismissing cancels any request tagged with this dialog.
 */
package com.quaviza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaviza.activity.WordDetailActivity;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.db.WordOfflineDbHelper;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.http.UltimateRequest;
import com.quaviza.manager.PlayWordManager;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;

public class WordQueryDialog extends Dialog implements View.OnClickListener {
    /**
     * Skips a missing or finishing activity, so no dialog is shown over a window that is going
     * away.
     */
    public static void show2(Activity activity, CharSequence word) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new WordQueryDialog(activity, R.style.ActionSheetDialogStyle, word).show();
    }

    /**
     * Only the word is stored here; views and lookups wait for onCreate.
     */
    public WordQueryDialog(Context context, int theme, CharSequence word) {
        super(context, theme);

        this.word = word;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to come before setContentView; Android rejects it once content is
        // set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_word_query);

        // Full width and content height, anchored to the bottom edge.
        getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 0.2 dims what lies behind the dialog only lightly.
        lp.dimAmount = 0.2f;
        getWindow().setAttributes(lp);

        initViews();
    }

    private void initViews() {
        contentText = (TextView) findViewById(R.id.word_content);
        // Appending "" turns the CharSequence into a String; a null word would show as "null".
        contentText.setText(word + "");

        spellText = (TextView) findViewById(R.id.word_spell);
        meaningText = (TextView) findViewById(R.id.word_meaning);

        playButton = (ImageView) findViewById(R.id.word_play);
        playButton.setOnClickListener(this);

        loadingBar = (ProgressBar) findViewById(R.id.word_loding);

        explainLayout = (FrameLayout) findViewById(R.id.fl_explain);
        explainLayout.setOnClickListener(this);
        addWordsLayout = (FrameLayout) findViewById(R.id.fl_addwords);
        addWordsLayout.setOnClickListener(this);
        addWordCheck = (CheckedTextView) findViewById(R.id.word_add);

        closeLayout = (FrameLayout) findViewById(R.id.fl_close);
        closeLayout.setOnClickListener(this);

        offlineDbHelper = new WordOfflineDbHelper(getContext());
        newWordDbAdapter = NewWordDbAdapter.getInstance();

        // The checked state tells whether the lowercased word is already saved; loadWord reads it,
        // so it has to be set before the call below.
        addWordCheck.setChecked(isWordAdded());
        addWordCheck.setText(addWordCheck.isChecked() ? "删除生词" : "添加生词");
        addWordCheck.setCompoundDrawablesWithIntrinsicBounds(addWordCheck.isChecked() ? R.drawable.ew_pop_minus_selector
                : R.drawable.ew_pop_plus_selector, 0, 0, 0);

        loadWord();
    }

    /**
     * Tries the sources in turn: the saved entry only when the word is checked as added, then the
     * offline dictionary, and only if both give null, the network.
     */
    private void loadWord() {
        if (addWordCheck.isChecked()) {
            wordEntity = findNewWord();
        }
        if (wordEntity == null) {
            wordEntity = findOfflineWord();
        }
        if (wordEntity == null) {
            // Held so the callbacks can test and dismiss this dialog rather than the anonymous
            // callback.
            final WordQueryDialog dialog = this;
            JsonObject params = new JsonObject();
            params.addProperty("word", word + "");

            UltimateRequest request = JVolleyUtils.getInstance().send(
                    "word_movesearch", params,
                    new RequestCallBack<NewWordEntity>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            loadingBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSuccess(ResponseInfo<NewWordEntity> responseInfo) {
                            // The result may be null; showWordInfo then shows a tip and dismisses.
                            wordEntity = responseInfo.result;
                            showWordInfo();
                        }

                        @Override
                        public void onFailure(UltimateError error) {
                            super.onFailure(error);
                            // Only dismisses if the dialog is still visible, since the user may
                            // already have closed it.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onFinish(boolean success) {
                            super.onFinish(success);
                            // The bar is only touched while the dialog is showing, whether the
                            // request succeeded or failed.
                            if (dialog.isShowing()) {
                                loadingBar.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
            // Tagging with this dialog lets dismiss() cancel the request; a null request from send
            // is ignored here.
            try {
                request.setTag(this);
            } catch (NullPointerException e) {
            }
        } else {
            showWordInfo();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.word_play:
                PlayWordManager.play(word + "");
                break;
            case R.id.fl_explain:
                Intent intent = new Intent(getContext(), WordDetailActivity.class);
                // The word goes in as the original CharSequence, without lowercasing.
                intent.putExtra("word", word);
                getContext().startActivity(intent);
                break;
            case R.id.fl_addwords:
                // The checkbox flips before the save or remove, unless no entry has loaded yet to
                // save. Failures in those are swallowed, so the label follows the tap.
                if (addWordCheck.isChecked()) {
                    addWordCheck.setChecked(false);
                    removeWord();
                } else {
                    addWordCheck.setChecked(wordEntity != null);
                    saveWord(wordEntity);
                }
                // Label and icon follow the checked state that results from the branch above.
                addWordCheck.setText(addWordCheck.isChecked() ? "删除生词" : "添加生词");
                addWordCheck.setCompoundDrawablesWithIntrinsicBounds(addWordCheck.isChecked() ? R.drawable.ew_pop_minus_selector
                        : R.drawable.ew_pop_plus_selector, 0, 0, 0);
                break;
            case R.id.fl_close:
                dismiss();
                break;
        }
    }

    final void showWordInfo() {
        // A null entry means no source had the word, so the dialog closes after the tip.
        if (wordEntity == null) {
            ToastUtils.showTips(R.drawable.tips_cry, "该单词没有记录");
            dismiss();
        } else {
            try {
                // Auto-adds only a word not yet in the list, and only when the preference, which
                // defaults to true, is on.
                if (!addWordCheck.isChecked() && SPUtil.get("setting_word_auto_add", Boolean.valueOf(true))) {
                    saveWord(wordEntity);
                    addWordCheck.setChecked(true);
                    addWordCheck.setText("删除生词");
                    addWordCheck.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ew_pop_minus_selector, 0, 0, 0);
                }
                loadingBar.setVisibility(View.INVISIBLE);
                // A null or empty spelling shows as blank.
                spellText.setText(TextUtils.isEmpty(wordEntity.spell) ? "" : wordEntity.spell);
                meaningText.setText(wordEntity.meaning);
                // Auto-play is off unless the preference is set; the key is read exactly as
                // written here.
                if (SPUtil.get("setting_autu_play_dict", Boolean.valueOf(false))) {
                    PlayWordManager.play(word + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Filled by initViews once the content view exists; they are null before onCreate.
     */
    TextView contentText, spellText, meaningText;
    ImageView playButton;
    ProgressBar loadingBar;
    FrameLayout explainLayout, addWordsLayout, closeLayout;
    CheckedTextView addWordCheck;

    WordOfflineDbHelper offlineDbHelper;
    NewWordDbAdapter newWordDbAdapter;

    /**
     * Set by loadWord, or by the network callback, from whichever source answers first.
     */
    NewWordEntity wordEntity;
    CharSequence word;

    /**
     * The dictionary is searched in lowercase; with no database file the result is null, and
     * loadWord moves on to the network.
     */
    private NewWordEntity findOfflineWord() {
        if (offlineDbHelper.isDatabaseFilePresent()) {
            return offlineDbHelper.queryWord((word + "").toLowerCase());
        }
        return null;
    }

    /**
     * Checks the lowercased word, the same form that removeWord deletes.
     */
    private boolean isWordAdded() {
        return newWordDbAdapter.wordExist((word + "").toLowerCase());
    }

    private NewWordEntity findNewWord() {
        return newWordDbAdapter.getWordInfo((word + "").toLowerCase());
    }

    /**
     * Stamps the update time and first character before handing the entry to the sync utility; a
     * null entry throws inside the try and nothing is saved.
     */
    private void saveWord(NewWordEntity wordEntity) {
        try {
            wordEntity.setUpdateTime();
            wordEntity.setFirstChar();
            NewWordSyncUtils.getInstance().addWord(wordEntity);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes by the lowercased word, not by the loaded entry, so it also works when no entry has
     * loaded.
     */
    private void removeWord() {
        try {
            NewWordSyncUtils.getInstance().deleteWord((word + "").toLowerCase());
        } catch (Exception e) {
        }
    }

    /**
     * After closing, cancels every queued request tagged with this dialog in loadWord; errors from
     * the queue are ignored.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        try {
            JVolleyUtils.getInstance().getRequestQueue().cancelAll(this);
        } catch (Exception e) {
        }
    }
}
