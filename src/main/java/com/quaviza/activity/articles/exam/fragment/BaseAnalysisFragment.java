/*
 * onViewCreated looks up the analysis views. onActivityCreated then fills them from
 * syncTestEntity, which BasePlayerFragment.onCreate has already read from the arguments. The
 * tapescript view reports tapped words to onClickWord, which reuses one ExtractWordDialog built on
 * first use. zoomImageFromThumb and the close-on-tap listener it installs share zoomAnimator, so
 * any running zoom is cancelled before the next one starts. Subclasses such as ChooseFragment
 * supply the thumb and the overlay image.
 */
package com.quaviza.activity.articles.exam.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviza.dialog.ExtractWordDialog;
import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;

/**
 * Question page with an analysis section: shows the tapescript, translation, analysis and correct
 * rate of syncTestEntity (tapping a word in the tapescript looks it up), and zooms a question
 * picture to full size and back.
 */
public abstract class BaseAnalysisFragment extends BasePlayerFragment implements ExtractWordTextView.OnClickWordListener {
    /**
     * Found by id in onViewCreated. onActivityCreated uses mSourceContent whether or not there is
     * an entity, so every subclass layout needs source_content.
     */
    ExtractWordTextView mSourceContent;
    TextView mTranslateContent;
    TextView mAnalysisContent;
    TextView analysisTitle;
    TextView mCorrectRate;
    LinearLayout mAnalysisLayout;
    /**
     * Created on the first word tap and reused for every later one.
     */
    private ExtractWordDialog extractWordDialog;
    /**
     * The zoom-in or zoom-out currently running, or null. Both listeners clear it when a set ends
     * or is cancelled.
     */
    private Animator zoomAnimator;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSourceContent = view.findViewById(R.id.source_content);
        mTranslateContent = view.findViewById(R.id.translate_content);
        mAnalysisContent = view.findViewById(R.id.analysis_content);
        analysisTitle = view.findViewById(R.id.analysis_title);
        mCorrectRate = view.findViewById(R.id.correct_rate);
        mAnalysisLayout = view.findViewById(R.id.analysis_layout);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without an entity the views keep their layout state, and only the word listener is
        // attached.
        if (syncTestEntity != null) {
            // An empty field gets placeholder text and is hidden; an empty analysis also hides its
            // title. A non-empty analysis only sets the text and, unlike the tapescript and
            // translation, leaves visibility as the layout has it.
            if (TextUtils.isEmpty(syncTestEntity.tapescript)) {
                mSourceContent.setText("无");
                mSourceContent.setVisibility(View.GONE);
            } else {
                mSourceContent.setText(syncTestEntity.tapescript);
                mSourceContent.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(syncTestEntity.analyze)) {
                mAnalysisContent.setText("无");
                analysisTitle.setVisibility(View.GONE);
                mAnalysisContent.setVisibility(View.GONE);
            } else {
                mAnalysisContent.setText(syncTestEntity.analyze);
            }

            if (TextUtils.isEmpty(syncTestEntity.translate)) {
                mTranslateContent.setText("无");
                mTranslateContent.setVisibility(View.GONE);
            } else {
                mTranslateContent.setText(syncTestEntity.translate);
                mTranslateContent.setVisibility(View.VISIBLE);
            }

            mCorrectRate.setText(syncTestEntity.info);
        }
        mSourceContent.setOnClickWordListener(this);
    }

    @Override
    public void onClickWord(String word, final ExtractWordTextView tv) {
        // With no context, no dialog can be built or shown.
        if (getContext() == null) {
            return;
        }
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(getContext()).builder();
        }
        // A word opens the lookup and makes tv unfocusable once the dialog is dismissed. An empty
        // word dismisses the dialog and makes tv unfocusable at once.
        if (!TextUtils.isEmpty(word)) {
            extractWordDialog.show(word);
            extractWordDialog.setOnDismissListener(dialogInterface -> tv.setFocusable(false));
        } else {
            extractWordDialog.dismiss();
            tv.setFocusable(false);
        }
    }

    /**
     * Grows expandedImage (laid over the page, already holding the picture) from the bounds of
     * thumbView to fill its parent; a tap on the expanded picture shrinks it back onto the thumb.
     */
    protected void zoomImageFromThumb(final View thumbView, final ImageView expandedImage) {
        // Cancelling fires onAnimationCancel, which clears zoomAnimator. If the running set is a
        // zoom-out, its cancel handler also restores the thumb and hides the picture, and the
        // steps below then show it again.
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
        }
        final Rect startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point();
        // Both rects come back in screen coordinates. Subtracting the parent's offset moves them
        // into the parent's coordinates, where View.X and View.Y of expandedImage are measured.
        thumbView.getGlobalVisibleRect(startBounds);
        ((View) expandedImage.getParent()).getGlobalVisibleRect(finalBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // Keep the aspect ratio: widen the start bounds to the final bounds' ratio.
        float startScale;
        // Example: a 100x100 thumb and 1000x2000 final bounds give a final ratio of 0.5, which is
        // below the thumb's 1, so the else branch runs. startScale = 100/1000 = 0.1, startHeight =
        // 0.1 × 2000 = 200, deltaHeight = (200 − 100)/2 = 50, so the start bounds grow 50 px above
        // and below to 100x200.
        if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            // Compound assignment onto an int Rect field narrows the float, so fractional pixels
            // are dropped.
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }

        // The thumb stays invisible while the picture is enlarged. Its alpha returns only when a
        // zoom-out ends or is cancelled.
        thumbView.setAlpha(0f);
        expandedImage.setVisibility(View.VISIBLE);
        // A top-left pivot keeps the image's corner at X/Y while it scales, so moving X/Y from the
        // start corner to the final corner, together with the scale going to 1, lands the picture
        // exactly on finalBounds.
        expandedImage.setPivotX(0f);
        expandedImage.setPivotY(0f);

        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(expandedImage, View.X, startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(expandedImage, View.Y, startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(expandedImage, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(expandedImage, View.SCALE_Y, startScale, 1f));
        // Both directions use the platform's short animation time.
        set.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                zoomAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                zoomAnimator = null;
            }
        });
        set.start();
        // Stored so the next zoom or a tap on the picture can cancel this set.
        zoomAnimator = set;

        // startScale is reassigned in the branches above, so the lambda needs this final copy.
        final float startScaleFinal = startScale;
        // Each zoom-in replaces the previous click listener with one that knows this zoom's start
        // bounds.
        expandedImage.setOnClickListener(view -> {
            if (zoomAnimator != null) {
                zoomAnimator.cancel();
            }
            AnimatorSet back = new AnimatorSet();
            // A single-value ofFloat starts from the property's current value, so a tap during
            // zoom-in shrinks back from wherever the picture is at that moment.
            back.play(ObjectAnimator.ofFloat(expandedImage, View.X, startBounds.left))
                    .with(ObjectAnimator.ofFloat(expandedImage, View.Y, startBounds.top))
                    .with(ObjectAnimator.ofFloat(expandedImage, View.SCALE_X, startScaleFinal))
                    .with(ObjectAnimator.ofFloat(expandedImage, View.SCALE_Y, startScaleFinal));
            back.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
            back.setInterpolator(new DecelerateInterpolator());
            back.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The thumb is restored and the overlay hidden whether the zoom-out finishes
                    // or is cancelled.
                    thumbView.setAlpha(1f);
                    expandedImage.setVisibility(View.GONE);
                    zoomAnimator = null;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    thumbView.setAlpha(1f);
                    expandedImage.setVisibility(View.GONE);
                    zoomAnimator = null;
                }
            });
            back.start();
            zoomAnimator = back;
        });
    }
}
