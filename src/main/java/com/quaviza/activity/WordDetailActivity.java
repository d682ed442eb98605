/*
 * Shows details for one word or a list of words as pages of WordInfoFragment in a ViewPager2. The
 * launch helpers put the word, the word list with a starting index, or the note flag into the
 * Intent. onCreate reads them back, builds all the page fragments up front and then moves to the
 * starting page. The shownote flag decides which WordInfoFragment factory postResult uses for
 * every page.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quaviza.fragment.WordInfoFragment;
import com.velviria.databinding.ActivityWordDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class WordDetailActivity extends BaseActivity {

    private List<Fragment> fragmentList;
    private boolean shownote = false;

    public static void launch(Context context, String word) {
        Intent intent = new Intent(context, WordDetailActivity.class);
        intent.putExtra("word", word);
        context.startActivity(intent);
    }

    /**
     * The starting page is the index of word in list, as returned by indexOf.
     */
    public static void launch(Context context, String word, ArrayList<String> list) {
        Intent intent = new Intent(context, WordDetailActivity.class);
        intent.putExtra("word_list", list);
        intent.putExtra("position", list.indexOf(word));
        context.startActivity(intent);
    }

    public static void launchShowNote(Context context, String word) {
        Intent intent = new Intent(context, WordDetailActivity.class);
        intent.putExtra("word", word);
        intent.putExtra("shownote", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWordDetailBinding binding = ActivityWordDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.commonTitle.titleContent.setText("单词详情");
        String sinWord = getIntent().getStringExtra("word");
        List<String> words = getIntent().getStringArrayListExtra("word_list");
        int position = getIntent().getIntExtra("position", 0);

        // This must be read before any postResult call, because that method picks the fragment
        // variant from shownote.
        shownote = getIntent().getBooleanExtra("shownote", false);

        // Both extras missing shows the toast and skips building the pager.
        if (TextUtils.isEmpty(sinWord) && words == null) {
            showToast("很抱歉，该单词不存在");
            return;
        }
        binding.commonTitle.titleGoback.setOnClickListener(v -> finish());
        fragmentList = new ArrayList<>();

        // When both extras are present, the single word becomes page 0 and the list follows it, so
        // position counts from that word.
        if (sinWord != null) {
            fragmentList.add(postResult(sinWord));
        }

        if (words != null) {
            for (String word : words) {
                fragmentList.add(postResult(word));
            }
        }

        WordFragmentAdapter adapter = new WordFragmentAdapter(getSupportFragmentManager(), getLifecycle());
        binding.viewPager2.setAdapter(adapter);
        binding.viewPager2.setCurrentItem(position);
    }

    /**
     * Returns null once the activity is finishing. Otherwise it returns the note-showing fragment
     * when shownote is set, or the plain one if not.
     */
    private WordInfoFragment postResult(String str) {
        if (isFinishing()) return null;
        return shownote ? WordInfoFragment.newInstanceShowNote(str) : WordInfoFragment.newInstance(str);
    }

    /**
     * Serves the prebuilt fragments from fragmentList by index, with one page per word.
     */
    class WordFragmentAdapter extends FragmentStateAdapter {
        public WordFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }
}
