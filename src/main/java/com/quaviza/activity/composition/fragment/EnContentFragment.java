/*
 * Shows a photographed page above its recognised text, both passed as fragment arguments by
 * getInstance. onViewCreated fills the views that onCreateView took from the binding. Tapping a
 * word in the text reaches onClickWord, which shows a single dialog reused across taps, or closes
 * it when the word is empty.
 */
package com.quaviza.activity.composition.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.fragment.BaseFragment;
import com.velviria.databinding.FragmentEnContentBinding;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.ExtractWordTextView;

/**
 * The "original" page of a corrected composition: the photographed page and the recognized text, whose
 * words open the word dialog when tapped.
 */
public class EnContentFragment extends BaseFragment implements ExtractWordTextView.OnClickWordListener {

    /**
     * Both are set in onCreateView from the binding and are null before it runs.
     */
    ExtractWordTextView mContent;
    ImageView mImage;
    private ExtractWordDialog extractWordDialog;

    public static EnContentFragment getInstance(String pic, String content) {
        EnContentFragment fragment = new EnContentFragment();
        Bundle args = new Bundle();
        args.putString("pic", pic);
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentEnContentBinding binding = FragmentEnContentBinding.inflate(inflater, container, false);
        mContent = binding.content;
        mImage = binding.image;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments give no picture and an empty text.
        String pic = args == null ? null : args.getString("pic");
        String content = args == null ? null : args.getString("content");
        mContent.setText(content == null ? "" : content);
        mContent.setOnClickWordListener(this);
        // A null or empty picture hides the image view; otherwise Images displays pic in it.
        if (TextUtils.isEmpty(pic)) {
            mImage.setVisibility(View.GONE);
        } else {
            mImage.setVisibility(View.VISIBLE);
            Images.getInstance().display(pic, mImage);
        }
    }

    @Override
    public void onClickWord(String word, ExtractWordTextView v) {
        // Without a context, as when the fragment is detached, the tap is ignored.
        if (getContext() == null) return;
        // The dialog is built on the first tap and reused for every later one.
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(getContext()).builder();
        }
        if (!TextUtils.isEmpty(word)) {
            extractWordDialog.show(word);
            // The dismiss listener is set again on each show, so closing the dialog clears the
            // selection on the view that was tapped last.
            extractWordDialog.setOnDismissListener(dialog -> v.dismissSelected());
        } else {
            // An empty word closes the dialog and drops the text view's focus.
            extractWordDialog.dismiss();
            v.setFocusable(false);
        }
    }
}
