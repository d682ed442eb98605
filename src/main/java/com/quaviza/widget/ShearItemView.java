/*
 * A progress row with a bar, a first title shown as "text(progress/max)", a second title and a
 * progress caption that is a format string filled with the current progress. XML attributes seed
 * maxProgress, progress and the texts. setProgress and setMaxProgress then rebuild the bar and the
 * first title from the stored raw strings, and setProgress also rebuilds the caption. Each update
 * catches any exception and only prints it.
 */
package com.quaviza.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velviria.R;

import java.util.Locale;

public class ShearItemView extends LinearLayout {
    private ProgressBar progressBar;
    /**
     * These defaults apply when the XML omits the attribute: max 4 and progress 0.
     */
    private int maxProgress=4;
    private int progress=0;
    private TextView firstTitle;
    private TextView secondTitle;
    private TextView progressText;
    /**
     * The raw title and caption are kept unformatted so they can be formatted again whenever
     * progress or max changes.
     */
    private String firstTitleTextString;
    private String progressTextString;


    public ShearItemView(Context context) {
        super(context);
        initView(context,null);
    }

    public ShearItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public ShearItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShearItemView);
        View.inflate(context, R.layout.shear_item_view,this);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        progressText = (TextView) findViewById(R.id.progress_text);
        firstTitle = (TextView) findViewById(R.id.first_title);
        secondTitle = (TextView) findViewById(R.id.second_title);

        // Styleable indices used here: 1 is max, 2 is progress, 0 is the first title, 4 is the
        // second title and 3 is the progress caption.
        maxProgress = typedArray.getInt(1,maxProgress);
        progress = typedArray.getInt(2,progress);

        progressBar.setMax(maxProgress);
        // The bar is updated only when progress is within max. Otherwise it keeps its previous
        // value, while the titles still show the stored number.
        if (maxProgress >= progress) {
            progressBar.setProgress(progress);
        }

        CharSequence firstTitleText = typedArray.getText(0);
        if (!TextUtils.isEmpty(firstTitleText)) {
            setFirstTitle(firstTitleText);
        }

        CharSequence secondTitleText = typedArray.getText(4);
        if (!TextUtils.isEmpty(secondTitleText)) {
            secondTitle.setText(secondTitleText);
        }

        CharSequence progressText = typedArray.getText(3);
        if (!TextUtils.isEmpty(progressText)) {
            setProgressText(progressText);
        }

        typedArray.recycle();
    }


    public void setSecondTitle(CharSequence text){
        secondTitle.setText(text);
    }

    public void setProgressText(CharSequence text){
        try {
            progressTextString = text.toString();
            // The caption is used as a format pattern with the progress passed as a string. For
            // example, "%s done" with progress 2 gives "2 done". A pattern expecting another
            // conversion, such as %d, throws and is caught below, leaving the old text.
            String strData = String.format(Locale.CHINA, progressTextString,""+progress);
            progressText.setText(strData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFirstTitle(CharSequence text){
        try {
            firstTitleTextString = text.toString();
            // With max 0 the title is shown bare. Otherwise "Read" with progress 1 and max 4
            // becomes "Read(1/4)".
            if (maxProgress==0) {
                firstTitle.setText(text);
            }else {
                String strData = String.format("%s(%d/%d)", text,progress,maxProgress);
                firstTitle.setText(strData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setProgress(int progress){
        try {
            this.progress = progress;
            if (maxProgress >= progress) {
                progressBar.setProgress(progress);
            }
            if (maxProgress==0) {
                // Reuses the stored raw title, so the text set earlier is kept while the counts
                // change.
                firstTitle.setText(firstTitleTextString);
            }else {
                String strData = String.format("%s(%d/%d)", firstTitleTextString,progress,maxProgress);
                firstTitle.setText(strData);
            }
            // If no caption was ever set, progressTextString is null and String.format throws. By
            // then the bar and title above are already updated; the caption stays as it was.
            String strData = String.format(Locale.CHINA, progressTextString,""+progress);
            progressText.setText(strData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setMaxProgress(int maxProgress){
        try {
            // Unlike setProgress, this does not reformat the progress caption.
            this.maxProgress = maxProgress;
            progressBar.setMax(maxProgress);
            if (maxProgress >= progress) {
                progressBar.setProgress(progress);
            }
            if (maxProgress==0) {
                firstTitle.setText(firstTitleTextString);
            }else {
                String strData = String.format("%s(%d/%d)", firstTitleTextString,progress, maxProgress);
                firstTitle.setText(strData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public boolean isInEditMode() {
        return true;
    }
}
