/*
 * Shows a word book's levels as a three-column grid and lets the user open the current level,
 * review a passed one, or reset the book. onCreate loads the book's WordContent by the id given to
 * launch. When the book has been reset before, it replaces that object's in-memory studyProgress
 * with redo_part. It then hands the same object to SelectLevelAdapter, which styles each level by
 * comparing its position with studyProgress. The reset button opens a dialog whose text comes from
 * an async request; confirming clears progress on screen and in the database, then tells the
 * server and keeps the redo_num it returns.
 */
package com.quaviza.activity.reciteWords;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.beidanci.dialog.ResetTipDialog;
import com.quaviza.db.VocabDbAdapter;
import com.quaviza.entity.WordContent;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.osc.media.Util;
import com.velviria.R;
import com.velviria.databinding.ActivityReciteWordSelectLevelBinding;
import com.velviria.databinding.ItemSelectLevelBinding;

import java.util.Locale;

public class ReciteWordSelectLevelActivity extends BaseActivity {
    public static final String VOCAB_ID = "VOCAB_ID";
    private SelectLevelAdapter selectLevelAdapter;
    private WordContent currentWord;
    /**
     * Reset count from the launch extra, replaced by the server's value after a reset; level
     * clicks pass whatever value this holds at click time to the next screen.
     */
    private int redo_num;
    /**
     * Level index saved when the book was reset, used as the current progress while redo_num is
     * above zero.
     */
    private int redo_part;
    /**
     * Dialog text; it stays empty until the tips request succeeds, so an early tap on reset shows
     * an empty message.
     */
    private String tips = "";

    public static void launch(Context context, String vocabId, int redo_num, int redo_part) {
        // An empty id opens nothing, since onCreate needs it to look up the book; the extras below
        // are read back in onCreate under the same keys.
        if (TextUtils.isEmpty(vocabId)) return;
        Intent intent = new Intent(context, ReciteWordSelectLevelActivity.class);
        intent.putExtra(VOCAB_ID, vocabId);
        intent.putExtra("redo_num", redo_num);
        intent.putExtra("redo_part", redo_part);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VocabDbAdapter vocabDbAdapter = VocabDbAdapter.getInstance();
        String vocabId = getIntent().getStringExtra(VOCAB_ID);
        // Missing extras default to 0, which leaves the stored progress untouched.
        redo_num = getIntent().getIntExtra("redo_num", 0);
        redo_part = getIntent().getIntExtra("redo_part", 0);
        ActivityReciteWordSelectLevelBinding binding = ActivityReciteWordSelectLevelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(v -> finish());
        currentWord = vocabDbAdapter.getItemById(vocabId);


        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.recyclerView.addItemDecoration(new GrideItemDecorationAverage(
                Util.dipTopx(12), Util.dipTopx(12)));

        //重置过的词书以重置时的关卡作为当前进度
        if (redo_num > 0) currentWord.studyProgress = redo_part;
        selectLevelAdapter = new SelectLevelAdapter(vocabId, currentWord);

        binding.recyclerView.setAdapter(selectLevelAdapter);

        binding.titleContent.setText(currentWord.title);

        // Scrolls so the current level sits near the end of the first screen once it lies past it:
        // with progress 10, mod is 1 and 11 > 8, so the grid scrolls to position 3; with progress
        // 5, mod is 2 and 6 > 9 fails, so there is no scroll.
        int size = 7;
        int count = 3;
        int mod = currentWord.studyProgress % count;

        if (currentWord.studyProgress + 1 > size + mod) {
            layoutManager.scrollToPositionWithOffset(currentWord.studyProgress + 1 - (size + mod), 10);
        }

        // Levels are indexed 0 to passcount-1, so studyProgress equal to passcount means every
        // level is passed and reset is offered; reset is also offered for any book that was reset
        // before.
        binding.tvReset.setVisibility(redo_num > 0 || currentWord.studyProgress == currentWord.passcount ? View.VISIBLE : View.GONE);
        binding.tvReset.setOnClickListener(v -> {
            new ResetTipDialog(this, tips, this::resetWordBook).show();
        });

        getResetTips();
    }

    private void getResetTips() {
        JVolleyUtils.getInstance().send("word_getwordsbookredointro", new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                tips = responseInfo.result.getAsJsonObject().get("intro").getAsString();
            }
        });
    }

    /**
     * Progress is cleared and the grid redrawn before the server answers; if the request never
     * succeeds, local and database progress stay reset while redo_num keeps its old value.
     */
    private void resetWordBook() {
        currentWord.studyProgress = 0;
        selectLevelAdapter.notifyDataSetChanged();
        VocabDbAdapter.getInstance().resetItem(currentWord);
        resetWordBookNew(currentWord.cid);
    }

    private void resetWordBookNew(String cid) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", cid);
        JVolleyUtils.getInstance().send("word_setwordsbookredo", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                // Level clicks read this field, so levels opened after the reset carry the new
                // count.
                redo_num = responseInfo.result.getAsJsonObject().get("redo_num").getAsInt();
                showToast("关卡重置成功");
            }
        });
    }

    public class SelectLevelAdapter extends RecyclerView.Adapter<SelectLevelAdapter.SelectLevelViewHolder> implements View.OnClickListener {
        private final String vocabId;
        WordContent currentWord;
        private final int colorText;
        private final int colorBlue;
        private final int colorGreen;

        SelectLevelAdapter(String vocabId, WordContent currentWord) {
            this.vocabId = vocabId;
            this.currentWord = currentWord;
            // Theme colours are resolved once here rather than on every bind.
            colorText = BaseApplication.getThemeColor(R.color.skin_text_color_1);
            colorBlue = BaseApplication.getThemeColor(R.color.blue_neutral);
            colorGreen = BaseApplication.getThemeColor(R.color.green_neutral);
        }

        @NonNull
        @Override
        public SelectLevelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemSelectLevelBinding binding = ItemSelectLevelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SelectLevelViewHolder(binding);
        }
        @Override
        public void onBindViewHolder(@NonNull SelectLevelViewHolder holder, int position) {
            holder.bindData(position);
        }

        @Override
        public int getItemCount() {
            // One cell per level.
            return currentWord.passcount;
        }

        @Override
        public void onClick(View view) {

        }

        class SelectLevelViewHolder extends RecyclerView.ViewHolder {
            ItemSelectLevelBinding binding;

            public SelectLevelViewHolder(ItemSelectLevelBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bindData(int position) {
                binding.text.setText(String.format(Locale.CHINA, "第%d关", position + 1));

                // Each branch sets the text and both visibilities, because a recycled holder keeps
                // whatever its previous position set.
                if (currentWord.studyProgress == position) {
                    binding.studyStatusTxt.setTextColor(colorBlue);
                    binding.studyStatusTxt.setText("当前学习");
                    binding.studyStatusTxt.setVisibility(View.VISIBLE);
                    binding.studyStatusIcon.setVisibility(View.VISIBLE);
                    binding.studyStatusIcon.setImageResource(R.drawable.word_cur);
                } else if (currentWord.studyProgress > position) {
                    binding.studyStatusTxt.setTextColor(colorGreen);
                    binding.studyStatusTxt.setText("顺利过关");
                    binding.studyStatusTxt.setVisibility(View.VISIBLE);
                    // The passed state only hides the icon and leaves its previous image in place.
                    binding.studyStatusIcon.setVisibility(View.GONE);
                } else {
                    binding.studyStatusTxt.setTextColor(colorGreen);
                    binding.studyStatusTxt.setText("");
                    binding.studyStatusTxt.setVisibility(View.GONE);
                    binding.studyStatusIcon.setVisibility(View.VISIBLE);
                    binding.studyStatusIcon.setImageResource(R.drawable.word_lock);
                    // Tints the lock image with the theme text colour before showing it.
                    Drawable drawable = binding.studyStatusIcon.getDrawable();
                    DrawableCompat.setTint(drawable, colorText);
                    binding.studyStatusIcon.setImageDrawable(drawable);
                }

                binding.getRoot().setOnClickListener(v -> {
                    // Same three-way split as the display above: the current level opens learning
                    // at studyProgress, a passed level opens review at its own index, and a later
                    // level only shows a toast.
                    if (position == currentWord.studyProgress) {
                        MemorizingWordListActivity.launch(v.getContext(), vocabId, currentWord.studyProgress, redo_num);
                    } else if (position < currentWord.studyProgress) {
                        MemorizeWordReviewListActivity.launch(v.getContext(), vocabId, position, redo_num);
                    } else {
                        Toast.makeText(v.getContext(), "您前面有未闯关成功的关卡", Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }
    }
}
