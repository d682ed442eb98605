/*
 * Builds its UI in code as one horizontal row: a single-line field and a 查询 label, with 16dp of
 * padding around them. The keyboard search action and the label both call search, which trims the
 * input and opens WordDetailActivity for the word, or shows a toast when nothing was typed.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviza.BaseApplication;
import com.quaviza.activity.WordDetailActivity;
import com.quaviza.utils.Utils;
import com.velviria.R;

/**
 * "查词" tab of the translate/find screens: a word typed here (search key or the button) opens its
 * word detail page.
 */
public class FindWordFragment extends BaseFragment {
    private EditText etWord;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setGravity(Gravity.CENTER_VERTICAL);
        int padding = Utils.dp2px(16);
        root.setPadding(padding, padding, padding, padding);
        etWord = new EditText(inflater.getContext());
        etWord.setHint("输入要查的单词");
        etWord.setSingleLine(true);
        etWord.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etWord.setOnEditorActionListener((v, actionId, event) -> {
            // Covers keyboards that report IME_ACTION_SEARCH as well as hardware Enter presses;
            // only ACTION_DOWN counts, so one press searches once. Returning true consumes the
            // event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                search();
                return true;
            }
            return false;
        });
        // Width 0 with weight 1 lets the field take all the width the label leaves.
        root.addView(etWord, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView tvSearch = new TextView(inflater.getContext());
        tvSearch.setText("查询");
        tvSearch.setTextSize(16);
        tvSearch.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral));
        tvSearch.setPadding(padding, 0, 0, 0);
        tvSearch.setOnClickListener(v -> search());
        root.addView(tvSearch);
        return root;
    }

    private void search() {
        String word = etWord.getText().toString().trim();
        // Input of only whitespace is trimmed to empty and rejected.
        if (TextUtils.isEmpty(word)) {
            showToast("请输入单词");
            return;
        }
        WordDetailActivity.launch(getActivity(), word);
    }
}
