/*
 * Shows the details of one word passed in by launch, in a MemorizingWordInfoFragment placed in the
 * layout's container. onCreate reads the word from the intent, optionally plays its sound, and
 * builds the fragment with a flag from DictManager. The error-recovery and note buttons forward to
 * that fragment, and the back button finishes the activity.
 */
package com.quaviza.activity.reciteWords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.quaviza.activity.BaseActivity;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.fragment.MemorizingWordInfoFragment;
import com.quaviza.manager.DictManager;
import com.quaviza.manager.PlayWordManager;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.velviria.databinding.ActivityWordInfoBinding;

public class WordInfoActivity extends BaseActivity {
    private ActivityWordInfoBinding binding;
    private MemorizingWordInfoFragment fragment;

    /**
     * The entity travels as a parcelable extra under the key "wordEntity", and onCreate reads it
     * back under the same key.
     */
    public static void launch(Context context, BackWordEntity wordEntity) {
        Intent intent = new Intent(context, WordInfoActivity.class);
        intent.putExtra("wordEntity", wordEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_word_info);
        binding.continueOn.setOnClickListener(view -> onBackPressed());
        // The fragment field is assigned further down in onCreate, before any click can be
        // delivered, so these lambdas see a non-null fragment.
        binding.errorRecovery.setOnClickListener(view -> fragment.errorRecovery(this));
        binding.note.setOnClickListener(view -> fragment.note(this));
        binding.backBtn.setOnClickListener(view -> finish());
        BackWordEntity entity = getIntent().getParcelableExtra("wordEntity");
        // Auto-play is on by default when the preference has never been stored.
        if (SPUtil.get("is_auto_play_word", true)) {
            PlayWordManager.playByReciteWord(entity.word);
        }
        boolean collinsExits = DictManager.getInstance().getCollinsExits();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        fragment = MemorizingWordInfoFragment.getInstance(entity, collinsExits);
        ft.replace(R.id.container, fragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void finish() {
        // Every exit that goes through finish reports RESULT_OK, including the back button.
        setResult(RESULT_OK);
        super.finish();
    }
}
