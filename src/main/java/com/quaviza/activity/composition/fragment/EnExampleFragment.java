/*
 * Reads a JSON string from the "questions" argument, parses it with JsonFactory into a list of
 * CompositionDetailEntity.QuestionBean and shows it in a RecyclerView through EnExampleAdapter.
 * When the argument is missing or the list is empty, only the no-data layout is shown and no
 * adapter is created.
 */
package com.quaviza.activity.composition.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.quaviza.activity.composition.adapter.EnExampleAdapter;
import com.quaviza.activity.composition.entity.CompositionDetailEntity;
import com.quaviza.fragment.BaseFragment;
import com.velviria.databinding.FragmentEnExampleBinding;
import com.news.utils.JsonFactory;

import java.util.List;

/**
 * A sample composition page: the paragraphs and pictures of the "questions" argument (a JSON list of
 * CompositionDetailEntity.QuestionBean) in an EnExampleAdapter, or the no-data view when there are none.
 */
public class EnExampleFragment extends BaseFragment {

    /**
     * Set in onCreateView and read in onViewCreated.
     */
    private FragmentEnExampleBinding binding;

    /**
     * Sets no arguments, so onViewCreated finds no "questions" string and shows the no-data view
     * unless arguments are set on the fragment before it is shown.
     */
    public static EnExampleFragment getInstance() {
        return new EnExampleFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEnExampleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String json = getArguments() == null ? null : getArguments().getString("questions");
        // The anonymous TypeToken subclass keeps the element type at runtime, so the list holds
        // QuestionBean objects rather than plain maps.
        List<CompositionDetailEntity.QuestionBean> questions = json == null ? null
                : JsonFactory.fromJson(json, new TypeToken<List<CompositionDetailEntity.QuestionBean>>() {
        }.getType());
        // A null or empty list shows only the no-data layout; any other list shows only the list
        // view.
        boolean empty = questions == null || questions.isEmpty();
        binding.layoutNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            // The layout manager and adapter are set before bindData hands over the questions.
            EnExampleAdapter adapter = new EnExampleAdapter(requireContext());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.recyclerView.setAdapter(adapter);
            adapter.bindData(true, questions);
        }
    }
}
