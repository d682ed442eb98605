/*
 * Shows eight on/off switches for dictionary display options, each mirroring a boolean held by
 * DictSettingManager.Instance.INSTANCE. onViewCreated first copies every stored value onto its
 * toggle, then attaches listeners that write each change straight back to the matching setter.
 */
package com.quaviza.activity.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviza.fragment.BaseFragment;
import com.velviria.databinding.FragmentDictSettingBinding;

/**
 * Holds no state of its own; every value is read from and written to
 * DictSettingManager.Instance.INSTANCE.
 */
public class DictSettingFragment extends BaseFragment {
    private FragmentDictSettingBinding binding;

    public static DictSettingFragment newInstance() {
        Bundle args = new Bundle();
        DictSettingFragment fragment = new DictSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDictSettingBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each toggle is set to its stored value before any listener exists. This way the setup
        // pass never calls back into the setters, and the screen always opens showing what is
        // saved.
        if (DictSettingManager.Instance.INSTANCE.getShowPhrase()) {
            binding.toggle1.toggleOn();
        } else {
            binding.toggle1.toggleOff();
        }
        if (DictSettingManager.Instance.INSTANCE.getShowCollins()) {
            binding.toggle2.toggleOn();
        } else {
            binding.toggle2.toggleOff();
        }
        if (DictSettingManager.Instance.INSTANCE.getShowBigDict()) {
            binding.toggle3.toggleOn();
        } else {
            binding.toggle3.toggleOff();
        }
        if (DictSettingManager.Instance.INSTANCE.getShowSameRoot()) {
            binding.toggle4.toggleOn();
        } else {
            binding.toggle4.toggleOff();
        }
        if (DictSettingManager.Instance.INSTANCE.getShowSameMeanings()) {
            binding.toggle5.toggleOn();
        } else {
            binding.toggle5.toggleOff();
        }
        if (DictSettingManager.Instance.INSTANCE.getShowAntonym()) {
            binding.toggle6.toggleOn();
        } else {
            binding.toggle6.toggleOff();
        }
        if (DictSettingManager.Instance.INSTANCE.getShowBianxi()) {
            binding.toggle7.toggleOn();
        } else {
            binding.toggle7.toggleOff();
        }
        if (DictSettingManager.Instance.INSTANCE.getShowEnExplain()) {
            binding.toggle8.toggleOn();
        } else {
            binding.toggle8.toggleOff();
        }
        // From here on each switch writes its new value the moment it changes. No save step is
        // needed on leaving, and the next visit reads the updated values.
        binding.toggle1.setOnToggleChanged((toggle, on) ->
                DictSettingManager.Instance.INSTANCE.setShowPhrase(on));
        binding.toggle2.setOnToggleChanged((toggle, on) ->
                DictSettingManager.Instance.INSTANCE.setShowCollins(on));
        binding.toggle3.setOnToggleChanged((toggle, on) ->
                DictSettingManager.Instance.INSTANCE.setShowBigDict(on));
        binding.toggle4.setOnToggleChanged((toggle, on) ->
                DictSettingManager.Instance.INSTANCE.setShowSameRoot(on));
        binding.toggle5.setOnToggleChanged((toggle, on) ->
                DictSettingManager.Instance.INSTANCE.setShowSameMeanings(on));
        binding.toggle6.setOnToggleChanged((toggle, on) ->
                DictSettingManager.Instance.INSTANCE.setShowAntonym(on));
        binding.toggle7.setOnToggleChanged((toggle, on) ->
                DictSettingManager.Instance.INSTANCE.setShowBianxi(on));
        binding.toggle8.setOnToggleChanged((toggle, on) ->
                DictSettingManager.Instance.INSTANCE.setShowEnExplain(on));
    }
}
