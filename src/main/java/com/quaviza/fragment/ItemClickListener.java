/*
 * Handles taps on rows of the word list, and only while ArticleWordAdapter is installed. In edit
 * mode it flips the tapped row's checkbox and copies the new state into the word's isCheck, which
 * toggleBatchMode later reads. Otherwise it opens the fragment's shared extract-word dialog for
 * the tapped word.
 */
package com.quaviza.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import com.quaviza.adapter.ArticleWordAdapter;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.ADContentKetWord;
import com.velviria.R;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final ArticleT12Fragment fragment;

    ItemClickListener(ArticleT12Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final ListAdapter aAdapter = fragment.mListView.getAdapter();
        if (aAdapter != null && aAdapter instanceof ArticleWordAdapter) {
            // The list position is used directly as an index into words, so rows must map
            // one-to-one to that list.
            ADContentKetWord word = fragment.words.get(position);
            ArticleWordAdapter wordAdapter = (ArticleWordAdapter) aAdapter;
            if (wordAdapter.isEditMode) {
                try {
                    // The checkbox is looked up inside the tapped row; if that fails, the
                    // exception is printed and isCheck stays unchanged.
                    CheckBox checkBox = (CheckBox) MyBaseAdapter.ViewHolder.get(view, R.id.checkBox);
                    checkBox.setChecked(!checkBox.isChecked());
                    word.isCheck = checkBox.isChecked();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Built once and stored on the fragment, so later taps reuse the same dialog.
                if (fragment.extractWordDialog == null) {
                    fragment.extractWordDialog = new ExtractWordDialog(fragment.context).builder();
                }
                final ADContentKetWord mKetWord = fragment.words.get(position);
                // A null or empty word is passed to the dialog as an empty string, never as null.
                if (!TextUtils.isEmpty(mKetWord.word)) {
                    fragment.extractWordDialog.show(mKetWord.word);
                } else {
                    fragment.extractWordDialog.show("");
                }
            }
        }
    }
}
