/*
 * Summarizes a finished review pass. It keeps only the results with a nonzero error_num, sorts
 * them, and lists them with the score and the time spent. The user can check wrong words and add
 * them to the new-word book, which marks those entities as added so that they cannot be added
 * twice. On first creation it also sends a study log to the server. The bottom buttons either
 * close the screen or close the review list and open the next level to memorize or review.
 */
package com.quaviza.activity.reciteWords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.db.VocabDbAdapter;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.entity.WordContent;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.velviria.databinding.ActivityMemorizeWordReviewResultBinding;
import com.velviria.databinding.ItemErrorWordBinding;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MemorizeWordReviewResultActivity extends BaseActivity implements View.OnClickListener {

    private String vocabId;
    private int studyProgress, totalMoney, reviewTime, redo_num;


    private ActivityMemorizeWordReviewResultBinding binding;

    /**
     * Units are converted before sending, and onCreate shows them as they arrive. For example,
     * totalMoney 1550 becomes 15, and reviewTime 90500 ms becomes 90 seconds; the long is cast to
     * int before the division.
     */
    public static void launch(Context context, ArrayList<BackWordEntity> resultList, String vocabId, int studyProgress, int totalMoney, long reviewTime, int redo_num) {
        Intent intent = new Intent(context, MemorizeWordReviewResultActivity.class);
        intent.putParcelableArrayListExtra("resultList", resultList);
        intent.putExtra("vocabId", vocabId);
        intent.putExtra("studyProgress", studyProgress);
        intent.putExtra("totalMoney", totalMoney / 100);
        intent.putExtra("reviewTime", (int) reviewTime / 1000);
        intent.putExtra("redo_num", redo_num);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_memorize_word_review_result);
        vocabId = getIntent().getStringExtra("vocabId");
        studyProgress = getIntent().getIntExtra("studyProgress", 0);
        totalMoney = getIntent().getIntExtra("totalMoney", 0);
        reviewTime = getIntent().getIntExtra("reviewTime", 0);
        redo_num = getIntent().getIntExtra("redo_num", 0);


        binding.back.setOnClickListener(v -> finish());

        ArrayList<BackWordEntity> tempList = getIntent().getParcelableArrayListExtra("resultList");

        List<BackWordEntity> data = new ArrayList<>();

        // Only words answered wrongly at least once are kept, sorted by BackWordEntity's own
        // natural ordering.
        for (BackWordEntity entity : tempList) {
            if (entity.error_num != 0)
                data.add(entity);
        }
        Collections.sort(data);

        // With no wrong words, the empty-state container replaces the error count and the add
        // button, and the adapter stays empty because updateData returns early on an empty list.
        if (data.size() == 0) {
            binding.errorNum.setVisibility(View.INVISIBLE);
            binding.addWord.setVisibility(View.INVISIBLE);
            binding.nullContainer.setVisibility(View.VISIBLE);
        }
        errorAdapter = new ErrorAdapter();
        errorAdapter.updateData(data);
        binding.recyclerView.setAdapter(errorAdapter);
        errorAdapter.notifyDataSetChanged();

        binding.errorNum.setText(MessageFormat.format("答错{0}词", data.size()));
        String time = Utils.secondToString(reviewTime);
        binding.challengeMoneyTime.setText("恭喜复习结束\n得分 " + totalMoney + " 分，耗时 " + time);

        // The adapter holds references to the same entity objects, so the isChecked values toggled
        // on rows are the ones addWordList reads.
        binding.addWord.setOnClickListener(v -> addWordList(data));

        binding.nextLevel.setOnClickListener(this);
        binding.nextLevel2.setOnClickListener(this);

        binding.layoutAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int total = binding.layoutAppbar.getTotalScrollRange();

                // The title appears once the app bar has collapsed past three quarters of its
                // range. For example, with a total of 400, an offset of -301 shows it and -300
                // hides it.
                if (verticalOffset < 0 && Math.abs(verticalOffset) > total * 0.75) {
                    binding.title.setVisibility(View.VISIBLE);
                } else {
                    binding.title.setVisibility(View.INVISIBLE);
                }
            }
        });
        // savedInstanceState is null only on the first creation, so a recreated activity does not
        // send the study log again.
        if (savedInstanceState == null) {
            submitStudyInfo();
        }
    }


    /**
     * Adds each checked word that is not yet added, on a background thread. isAddWord is set so a
     * second tap skips it, and the refresh is posted to the RecyclerView so that it runs on the UI
     * thread and hides the added rows' checkboxes. The toast shows at once, before the thread
     * finishes, even if nothing was checked; only an empty list returns without one.
     */
    private void addWordList(final List<BackWordEntity> list) {
        if (list == null || list.size() == 0) return;
        new Thread() {
            @Override
            public void run() {
                for (BackWordEntity entity : list) {
                    if (entity.isChecked && !entity.isAddWord) {
                        NewWordEntity item = entity.toNewWord();
                        NewWordSyncUtils.getInstance().addWord(item);
                        entity.isAddWord = true;
                    }
                }
                binding.recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        errorAdapter.notifyDataSetChanged();
                    }
                });
            }
        }.start();
        showToast("已添加到生词本");
    }


    /**
     * Sends one log entry: coid is the one-based level (studyProgress + 1), update_time is in
     * seconds, and redo_num is passed through. The success callback does nothing with the
     * response.
     */
    private void submitStudyInfo() {
        JsonObject param = new JsonObject();
        JsonArray loglist = new JsonArray();
        JsonObject object = new JsonObject();
        object.addProperty("coid", studyProgress + 1);
        object.addProperty("word_num", 15);
        object.addProperty("cid", vocabId);
        object.addProperty("update_time", System.currentTimeMillis() / 1000);
        object.addProperty("redo_num", redo_num);
        loglist.add(object);

        param.add("loglist", loglist);
        JVolleyUtils.getInstance().send("word_addrecitewordslog", param, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> jsonElementResponseInfo) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == binding.nextLevel) {
            finish();
        }
        if (v == binding.nextLevel2) {
            // The review list screen is closed first, so going back later does not return to it.
            MemorizeWordReviewListActivity received = AppManager.getActivity(MemorizeWordReviewListActivity.class);
            if (received != null)
                received.finish();

            int nextProgress = studyProgress + 1;
            WordContent wordDetail = VocabDbAdapter.getInstance().getItemById(vocabId);
            // studyProgress is zero-based, so the last level is passcount - 1. For example, with
            // passcount 20 and studyProgress 19, only the toast shows.
            if (studyProgress == wordDetail.passcount - 1) {
                showToast("您已学完所有内容");
            } else {
                // If the next level equals the stored progress, it has not been learned yet and
                // opens for memorizing. If it is lower, it was already studied and opens for
                // review. If it is higher, nothing opens. For example, studyProgress 3 with stored
                // progress 5 gives 4 < 5, so level 4 is reviewed.
                if (nextProgress == wordDetail.studyProgress) {
                    //去背诵下一关
                    MemorizingWordListActivity.launch(getThis(), vocabId, wordDetail.studyProgress, redo_num);
                } else {
                    if (nextProgress < wordDetail.studyProgress) {
                        //复习关卡
                        MemorizeWordReviewListActivity.launch(getThis(), vocabId, nextProgress, redo_num);
                    }
                }
            }
            // This screen closes in every branch, including the all-finished toast.
            finish();
        }
    }

    private ErrorAdapter errorAdapter;

    /**
     * A static nested class with its own list, so it holds no reference to the activity.
     */
    public static class ErrorAdapter extends RecyclerView.Adapter<ErrorAdapter.ViewHolder> {
        private List<BackWordEntity> datas = new ArrayList<>();

        public void updateData(List<BackWordEntity> tempDatas) {
            if (tempDatas == null || tempDatas.size() == 0) return;
            // Collections.sort reorders the caller's list in place before its references are
            // copied into datas.
            Collections.sort(tempDatas);
            datas.clear();
            datas.addAll(tempDatas);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemErrorWordBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_error_word, parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bindData(position);
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private ItemErrorWordBinding binding;

            public ViewHolder(ItemErrorWordBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bindData(final int position) {
                final BackWordEntity entity = datas.get(position);
                if (entity.isAddWord)
                    binding.checkBox.setVisibility(View.INVISIBLE);
                else
                    binding.checkBox.setVisibility(View.VISIBLE);
                binding.word.setText(entity.word);
                binding.spell.setText(entity.getSpell());
                binding.meaning.setText(entity.getMeaning());
                String temp1 = entity.error_num + "";
                String temp = "答错 " + temp1 + " 次";
                SpannableString spannableString = new SpannableString(temp);
                // The red span starts at index 3, just after "答错 ", and covers the digits. For
                // example, error_num 12 gives "答错 12 次" with characters 3 to 5 colored.
                spannableString.setSpan(new ForegroundColorSpan(binding.getRoot().getResources().getColor(R.color.red_neutral)), 3, 3 + temp1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.errorProbability.setText(spannableString);

                // The checkbox is only a display: it cannot be focused or clicked, so row taps
                // reach the container listener, and its checked state follows entity.isChecked.
                if (binding.checkBox.isChecked() != entity.isChecked)
                    binding.checkBox.setChecked(entity.isChecked);
                binding.checkBox.setFocusable(false);
                binding.checkBox.setClickable(false);

                // A row tap flips the entity's flag and rebinds only this position, which was
                // captured when the row was bound.
                binding.itemContainer.setOnClickListener(view -> {
                    entity.isChecked = !entity.isChecked;
                    notifyItemChanged(position);
                });
            }
        }
    }

}
