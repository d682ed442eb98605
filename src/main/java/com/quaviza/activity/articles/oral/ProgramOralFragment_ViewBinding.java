/*
 * Binds a ProgramOralFragment to its layout and wires three of its views to the fragment's
 * onClick. The constructor finds each field by id; the score, record and play views also get a
 * debouncing click listener, and those views are kept in fields. unbind nulls every fragment
 * field, then removes the three listeners through the kept views. It implements Unbinder directly,
 * so there is no base binding to call first or last.
 */
package com.quaviza.activity.articles.oral;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.quaviza.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;

import org.apmem.tools.layouts.FlowLayout;

public class ProgramOralFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and throws if it is already null.
     */
    private ProgramOralFragment target;

    /**
     * Kept only so unbind can remove the listener later, because the matching fragment field is
     * nulled first.
     */
    private View scoreClickView;
    private View recordClickView;
    private View playClickView;

    public ProgramOralFragment_ViewBinding(final ProgramOralFragment target, View source) {
        this.target = target;
        target.mWordsLayout = Utils.findRequiredViewAsType(source, R.id.words_layout, "field 'mWordsLayout'", FlowLayout.class);
        target.mWordsEn = Utils.findRequiredViewAsType(source, R.id.words_en, "field 'mWordsEn'", ExtractWordTextView.class);
        target.mWordsChinese = Utils.findRequiredViewAsType(source, R.id.words_chinese, "field 'mWordsChinese'", TextView.class);
        // The view is found as a plain View first because it is needed both as a typed field and
        // as a click target.
        View view = Utils.findRequiredView(source, R.id.score, "field 'mScore' and method 'onClick'");
        // castView throws if the found view is not a TextView, naming the field in the message.
        target.mScore = Utils.castView(view, R.id.score, "field 'mScore'", TextView.class);
        scoreClickView = view;
        // The debouncing listener ignores a click that arrives before an earlier one has finished,
        // so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onClick, so the fragment has to tell score,
                // record and play apart by the clicked view.
                target.onClick(p0);
            }
        });
        target.aImgUser = Utils.findRequiredViewAsType(source, R.id.replay_icon, "field 'aImgUser'", AnimationImageView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
        target.mSineWave = Utils.findRequiredViewAsType(source, R.id.sine_wave, "field 'mSineWave'", SineWave.class);
        view = Utils.findRequiredView(source, R.id.record, "field 'mRecord' and method 'onClick'");
        target.mRecord = Utils.castView(view, R.id.record, "field 'mRecord'", AppCompatImageView.class);
        recordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mVolumeProgress = Utils.findRequiredViewAsType(source, R.id.volume_progress, "field 'mVolumeProgress'", RoundProgressBar.class);
        // The play view is stored in the aImgSystem field but is found under the iv_play id.
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'aImgSystem' and method 'onClick'");
        target.aImgSystem = Utils.castView(view, R.id.iv_play, "field 'aImgSystem'", AnimationImageView.class);
        playClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecordDesc = Utils.findRequiredViewAsType(source, R.id.record_desc, "field 'mRecordDesc'", TextView.class);
        target.mTvFluency = Utils.findRequiredViewAsType(source, R.id.tv_fluency, "field 'mTvFluency'", TextView.class);
        target.mTvPronunciation = Utils.findRequiredViewAsType(source, R.id.tv_pronunciation, "field 'mTvPronunciation'", TextView.class);
        target.mTvIntegrity = Utils.findRequiredViewAsType(source, R.id.tv_integrity, "field 'mTvIntegrity'", TextView.class);
        target.mResultLayoutDesc = Utils.findRequiredViewAsType(source, R.id.result_layout_desc, "field 'mResultLayoutDesc'", LinearLayout.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // Both sizes are read as whole pixels for the density of the source view's context.
        target.textSpaceDp = res.getDimensionPixelSize(R.dimen.dp6);
        target.dp4 = res.getDimensionPixelSize(R.dimen.dp5);
    }

    @Override
    public void unbind() {
        ProgramOralFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a second unbind throws instead of touching the
        // listeners again.
        this.target = null;

        // Nulling these releases the view hierarchy from the fragment after its views are gone.
        target.mWordsLayout = null;
        target.mWordsEn = null;
        target.mWordsChinese = null;
        target.mScore = null;
        target.aImgUser = null;
        target.mContent = null;
        target.mSineWave = null;
        target.mRecord = null;
        target.mVolumeProgress = null;
        target.aImgSystem = null;
        target.mRecordDesc = null;
        target.mTvFluency = null;
        target.mTvPronunciation = null;
        target.mTvIntegrity = null;
        target.mResultLayoutDesc = null;

        // Removing each listener drops the anonymous class's reference to the fragment; the stored
        // views are then nulled too.
        scoreClickView.setOnClickListener(null);
        scoreClickView = null;
        recordClickView.setOnClickListener(null);
        recordClickView = null;
        playClickView.setOnClickListener(null);
        playClickView = null;
    }
}
