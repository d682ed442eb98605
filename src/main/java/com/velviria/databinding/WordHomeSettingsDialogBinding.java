/*
 * Abstract holder for the settings dialog layout, exposing nineteen views as public final fields.
 * Each of the six ToggleButton fields from com.evbedor.lib.widget has a LinearLayout field with a
 * matching name, such as autoPlay and autoPlayContainer. Alongside these sit plain text views and
 * the LinearLayouts report and speakingType. Static inflate and bind methods go through
 * ViewDataBinding for word_home_settings_dialog, substitute DataBindingUtil's default component
 * where none is passed, and return the binding cast to this type.
 */
package com.velviria.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class WordHomeSettingsDialogBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.evbedor.lib.widget.ToggleButton answerVoice;
    @NonNull
    public final android.widget.LinearLayout answerVoiceContainer;
    @NonNull
    public final com.evbedor.lib.widget.ToggleButton autoPlay;
    @NonNull
    public final android.widget.LinearLayout autoPlayContainer;
    @NonNull
    public final android.widget.TextView close;
    @NonNull
    public final com.evbedor.lib.widget.ToggleButton nightMode;
    @NonNull
    public final android.widget.LinearLayout nightModeContainer;
    @NonNull
    public final android.widget.LinearLayout report;
    @NonNull
    public final android.widget.LinearLayout speakingType;
    @NonNull
    public final com.evbedor.lib.widget.ToggleButton studyTip;
    @NonNull
    public final android.widget.LinearLayout studyTipContainer;
    @NonNull
    public final android.widget.TextView studyTipText;
    @NonNull
    public final android.widget.TextView title;
    /**
     * uk and us are plain TextViews, and this class holds no selection state for them.
     */
    @NonNull
    public final android.widget.TextView uk;
    @NonNull
    public final android.widget.TextView us;
    @NonNull
    public final android.widget.LinearLayout wordSpellContainer;
    @NonNull
    public final android.widget.LinearLayout wordSpellTipContainer;
    @NonNull
    public final com.evbedor.lib.widget.ToggleButton wordSpelling;
    @NonNull
    public final com.evbedor.lib.widget.ToggleButton wordSpellingTip;

    /**
     * Parameters are sorted by name in character order, so wordSpellContainer precedes
     * wordSpellTipContainer, which precedes wordSpelling. Because many parameters share a type, a
     * subclass that passes views in a different order still compiles but wires the wrong view to a
     * field.
     */
    protected WordHomeSettingsDialogBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.evbedor.lib.widget.ToggleButton answerVoice
        , android.widget.LinearLayout answerVoiceContainer
        , com.evbedor.lib.widget.ToggleButton autoPlay
        , android.widget.LinearLayout autoPlayContainer
        , android.widget.TextView close
        , com.evbedor.lib.widget.ToggleButton nightMode
        , android.widget.LinearLayout nightModeContainer
        , android.widget.LinearLayout report
        , android.widget.LinearLayout speakingType
        , com.evbedor.lib.widget.ToggleButton studyTip
        , android.widget.LinearLayout studyTipContainer
        , android.widget.TextView studyTipText
        , android.widget.TextView title
        , android.widget.TextView uk
        , android.widget.TextView us
        , android.widget.LinearLayout wordSpellContainer
        , android.widget.LinearLayout wordSpellTipContainer
        , com.evbedor.lib.widget.ToggleButton wordSpelling
        , com.evbedor.lib.widget.ToggleButton wordSpellingTip
    ) {
        // Base setup runs first, so the root and field count are registered before the nineteen
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.answerVoice = answerVoice;
        this.answerVoiceContainer = answerVoiceContainer;
        this.autoPlay = autoPlay;
        this.autoPlayContainer = autoPlayContainer;
        this.close = close;
        this.nightMode = nightMode;
        this.nightModeContainer = nightModeContainer;
        this.report = report;
        this.speakingType = speakingType;
        this.studyTip = studyTip;
        this.studyTipContainer = studyTipContainer;
        this.studyTipText = studyTipText;
        this.title = title;
        this.uk = uk;
        this.us = us;
        this.wordSpellContainer = wordSpellContainer;
        this.wordSpellTipContainer = wordSpellTipContainer;
        this.wordSpelling = wordSpelling;
        this.wordSpellingTip = wordSpellingTip;
    }

    /**
     * Shorthand that fills in the default component and keeps root and attachToRoot as given.
     */
    @NonNull
    public static com.velviria.databinding.WordHomeSettingsDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.velviria.databinding.WordHomeSettingsDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates word_home_settings_dialog under the optional root and returns
        // its binding.
        return androidx.databinding.ViewDataBinding.<com.velviria.databinding.WordHomeSettingsDialogBinding>inflateInternal(inflater, com.velviria.R.layout.word_home_settings_dialog, root, attachToRoot, component);
    }
    /**
     * Parentless variant that ends in the same inflateInternal call with a null root and false.
     */
    @NonNull
    public static com.velviria.databinding.WordHomeSettingsDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.velviria.databinding.WordHomeSettingsDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<com.velviria.databinding.WordHomeSettingsDialogBinding>inflateInternal(inflater, com.velviria.R.layout.word_home_settings_dialog, null, false, component);
    }
    /**
     * Wraps an already inflated settings view without inflating again.
     */
    @NonNull
    public static com.velviria.databinding.WordHomeSettingsDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.velviria.databinding.WordHomeSettingsDialogBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on view having been bound as word_home_settings_dialog.
        return (com.velviria.databinding.WordHomeSettingsDialogBinding)bind(component, view, com.velviria.R.layout.word_home_settings_dialog);
    }

}
