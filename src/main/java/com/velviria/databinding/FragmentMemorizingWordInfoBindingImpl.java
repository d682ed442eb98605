/*
 * Concrete data binding for the fragment_memorizing_word_info layout. A static table maps each
 * view ID to a slot. The public constructor asks ViewDataBinding.mapBindings to fill a 24-slot
 * array from the view tree. The private constructor then casts the slots into the superclass's
 * typed fields, keeps the ScrollView root, tags the root and requests a first rebind. The only
 * state is mDirtyFlags, guarded by the instance lock: invalidateAll sets it, hasPendingBindings
 * reports it and executeBindings clears it without touching any view.
 */
package com.velviria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.R;

public class FragmentMemorizingWordInfoBindingImpl extends FragmentMemorizingWordInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing to resolve inside nested includes.
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 belongs to the root. For example, R.id.word goes
        // to slot 1, so bindings[1] becomes the word TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.word, 1);
        sViewsWithIds.put(R.id.flowLayout, 2);
        sViewsWithIds.put(R.id.word_pron_conainer, 3);
        sViewsWithIds.put(R.id.word_pron, 4);
        sViewsWithIds.put(R.id.word_pron_icon, 5);
        sViewsWithIds.put(R.id.meaning, 6);
        sViewsWithIds.put(R.id.root_icon, 7);
        sViewsWithIds.put(R.id.root, 8);
        sViewsWithIds.put(R.id.variant_icon, 9);
        sViewsWithIds.put(R.id.layoutVariant, 10);
        sViewsWithIds.put(R.id.word_add, 11);
        sViewsWithIds.put(R.id.sentence_mp4, 12);
        sViewsWithIds.put(R.id.sentence_mp3, 13);
        sViewsWithIds.put(R.id.sentence_paper, 14);
        sViewsWithIds.put(R.id.sentence_local, 15);
        sViewsWithIds.put(R.id.sentence_rv, 16);
        sViewsWithIds.put(R.id.show_more_sentence, 17);
        sViewsWithIds.put(R.id.word_derive, 18);
        sViewsWithIds.put(R.id.word_affixes, 19);
        sViewsWithIds.put(R.id.word_analyse, 20);
        sViewsWithIds.put(R.id.word_phrase, 21);
        sViewsWithIds.put(R.id.word_collins, 22);
        sViewsWithIds.put(R.id.word_rv, 23);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMemorizingWordInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 slots cover the root in slot 0 plus the 23 IDs in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMemorizingWordInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the local field count, so nothing here is observed. Arguments follow the
        // superclass parameter order, not slot order: flowLayout comes first from slot 2, and word
        // comes later from slot 1.
        super(bindingComponent, root, 0
            , (com.quaviza.widget.flowlayout.FlowLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.evbedor.lib.widget.AnimationImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            );
        // Slot 0 is not in the ID table; it holds the root of the tree, which this cast expects to
        // be a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view, so later lookups from the root find it.
        setRootTag(root);
        // Runs after the field initializer below has set every bit, replaces that value with the
        // single flag, and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has been requested but executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero local field count passed to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so a binding counts as pending from construction until
     * executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
