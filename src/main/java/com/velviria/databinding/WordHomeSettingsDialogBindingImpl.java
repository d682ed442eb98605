/*
 * Concrete binding for the settings dialog. A static table assigns each of the nineteen id'd views
 * a slot, and mapBindings fills a 20-slot array from the root in one walk. The private constructor
 * casts those slots into WordHomeSettingsDialogBinding's fields. A single dirty bit, guarded by
 * synchronized blocks, tells hasPendingBindings whether executeBindings still has to run, and that
 * run only clears the bit.
 */
package com.velviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.R;

public class WordHomeSettingsDialogBindingImpl extends WordHomeSettingsDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from title at 1 to close at 19. Slot 0 belongs to the root, so the array size
        // is 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.speaking_type, 2);
        sViewsWithIds.put(R.id.uk, 3);
        sViewsWithIds.put(R.id.us, 4);
        sViewsWithIds.put(R.id.word_spell_container, 5);
        sViewsWithIds.put(R.id.word_spelling, 6);
        sViewsWithIds.put(R.id.word_spell_tip_container, 7);
        sViewsWithIds.put(R.id.word_spelling_tip, 8);
        sViewsWithIds.put(R.id.auto_play_container, 9);
        sViewsWithIds.put(R.id.auto_play, 10);
        sViewsWithIds.put(R.id.answer_voice_container, 11);
        sViewsWithIds.put(R.id.answer_voice, 12);
        sViewsWithIds.put(R.id.night_mode_container, 13);
        sViewsWithIds.put(R.id.night_mode, 14);
        sViewsWithIds.put(R.id.study_tip_container, 15);
        sViewsWithIds.put(R.id.study_tip_text, 16);
        sViewsWithIds.put(R.id.study_tip, 17);
        sViewsWithIds.put(R.id.report, 18);
        sViewsWithIds.put(R.id.close, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WordHomeSettingsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A null sIncludes means no included layouts are mapped. The 20 must stay one more than
        // the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private WordHomeSettingsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's name-sorted parameters, so slots are picked out of
        // order: answerVoice is slot 12, close is slot 19 and wordSpellingTip is slot 8. Each cast
        // must match the view type at that id, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.evbedor.lib.widget.ToggleButton) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.evbedor.lib.widget.ToggleButton) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (com.evbedor.lib.widget.ToggleButton) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (com.evbedor.lib.widget.ToggleButton) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.evbedor.lib.widget.ToggleButton) bindings[6]
            , (com.evbedor.lib.widget.ToggleButton) bindings[8]
            );
        // Slot 0 is the root ConstraintLayout. Clearing its tag and then calling setRootTag leaves
        // the root tagged with this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only after all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with one bit. The value stays nonzero, so the
                // pending state is kept.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, means a rebind is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to the superclass is 0, so no observed field change ever requests
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero is all this pass does. The lock is the same one taken by
            // invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
