package com.quaviza.waikan;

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
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.NewWordTestActivity;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.entity.LevelWordBean;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.fragment.WordListFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.velviria.databinding.ActivityNewWordResultBinding;
import com.velviria.databinding.ItemErrorWordBinding;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the result of a word test: score, elapsed time and a sorted list of the words answered
 * wrongly at least once. When the intent carries a non-empty articleWords list it runs in article
 * mode, lets the user tick wrong words to add to the new-word book, and reports completion and the
 * tested word ids to the server. Otherwise it re-levels every tested word in the local database by
 * its error count. The retest button restarts the matching test and closes this screen.
 */
public class WaikanNewWordResultActivity extends BaseActivity implements View.OnClickListener {
    private ArrayList<NewWordEntity> resultList;
    private ActivityNewWordResultBinding binding;
    private int totalMoney;
    private int reviewTime;
    private ErrorAdapter errorAdapter;
    private int catid;
    private int newsid;
    private boolean fromArticleExam;
    private ArrayList<LevelWordBean> articleWords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        totalMoney = getIntent().getIntExtra("totalMoney", 0);
        // Sent as a long and narrowed to int; it is shown through Utils.secondToString and sent as
        // used_time.
        reviewTime = (int) getIntent().getLongExtra("reviewTime", 0);
        // The errorList extra is a precondition: it is iterated below and in changeWordLevel
        // without a null check.
        resultList = getIntent().getParcelableArrayListExtra("errorList");
        articleWords = getIntent().getParcelableArrayListExtra("articleWords");
        // Article mode is chosen only by a non-empty articleWords list; catid and newsid pass
        // their current value as default, so they stay 0 when the extras are absent.
        if (articleWords != null && articleWords.size() != 0) {
            fromArticleExam = true;
            catid = getIntent().getIntExtra("catid", catid);
            newsid = getIntent().getIntExtra("newsid", newsid);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_word_result);
        // Keeps only words with a nonzero error_num; words answered correctly are not listed but
        // are still re-levelled in changeWordLevel.
        List<NewWordEntity> errorList = new ArrayList<>();
        for (NewWordEntity item : resultList) {
            if (item.error_num != 0)
                errorList.add(item);
        }
        binding.back.setOnClickListener(v -> finish());
        binding.nextLevel.setText("重新测试");
        // Uses NewWordEntity's own ordering; the same list object goes to the adapter and to
        // addWordList, so flags set on its items show in the rows.
        Collections.sort(errorList);
        // With no wrong words the count is hidden and the empty view shown; the add button's
        // visibility is set again below by mode.
        if (errorList.size() == 0) {
            binding.errorNum.setVisibility(View.INVISIBLE);
            binding.addWord.setVisibility(View.INVISIBLE);
            binding.nullContainer.setVisibility(View.VISIBLE);
        }
        errorAdapter = new ErrorAdapter(fromArticleExam);
        NewWordDbAdapter dbAdapter = NewWordDbAdapter.getInstance();
        // Marks words already in the new-word book so their rows hide the checkbox.
        for (NewWordEntity entity : errorList) {
            if (dbAdapter.wordExist(entity.word))
                entity.isAddWord = true;
        }
        errorAdapter.updateData(errorList);
        binding.recyclerView.setAdapter(errorAdapter);
        errorAdapter.notifyDataSetChanged();
        binding.nextLevel.setOnClickListener(this);
        // MessageFormat puts the count in place of {0}, so three wrong words give 答错3词.
        binding.errorNum.setText(MessageFormat.format("答错{0}词", errorList.size()));
        String timestamp = Utils.secondToString(reviewTime);
        binding.challengeMoneyTime.setText("恭喜复习结束\n得分 " + totalMoney + " 分，耗时 " + timestamp);
        if (fromArticleExam) {
            binding.addWord.setVisibility(View.VISIBLE);
        } else
            binding.addWord.setVisibility(View.INVISIBLE);
        binding.addWord.setOnClickListener(v -> {
            addWordList(errorList);
        });
        binding.layoutAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int maxScroll = binding.layoutAppbar.getTotalScrollRange();
                // Shows the toolbar title once the app bar has collapsed past three quarters of
                // its range; with a range of 400 px it appears when the offset drops below -300.
                if (verticalOffset < 0 && Math.abs(verticalOffset) > maxScroll * 0.75) {
                    binding.title.setVisibility(View.VISIBLE);
                } else {
                    binding.title.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Both server requests have callbacks that do nothing with the response; local levels
        // change only outside article mode.
        if (fromArticleExam) {
            testCompleted();
            sumitWordFinishToService();
        } else
            changeWordLevel();
    }

    /**
     * Builds the body by hand with the article ids, elapsed time and a fixed type of 2.
     */
    private void testCompleted() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("catid", catid);
        jsonObject.addProperty("news_id", newsid);
        jsonObject.addProperty("used_time", reviewTime);
        jsonObject.addProperty("type", 2);
        JVolleyUtils.getInstance().send("v9_news_setarticletypecomplete", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                //提交成功
            }
        });
    }

    /**
     * Gson turns this into one log entry with field names as JSON keys, private fields included,
     * so renaming a field changes the request body.
     */
    class ArticleWordCommitBean {
        public int catid;
        public int news_id;
        private List<Integer> wid = new ArrayList<>();
        private int used_time;
        private int point;
    }

    private void sumitWordFinishToService() {
        JsonObject jsonObject = new JsonObject();
        JsonArray commitArray = new JsonArray();
        ArticleWordCommitBean bean = new ArticleWordCommitBean();
        bean.catid = catid;
        bean.news_id = newsid;
        bean.used_time = reviewTime;
        bean.point = totalMoney;
        // Collects the wid of every article word, so log_list holds a single entry listing all
        // tested ids.
        for (LevelWordBean entity : articleWords) {
            bean.wid.add(entity.wid);
        }
        JsonElement jsonElement = new Gson().toJsonTree(bean);
        commitArray.add(jsonElement);
        jsonObject.add("log_list", commitArray);
        JVolleyUtils.getInstance().send("v9_news_setarticlewordexamlog", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                //提交成功
            }
        });
    }

    /**
     * Lists wrong words; checkboxes appear only in article mode, hidden for words already added,
     * and ticking is driven by tapping the row.
     */
    public static class ErrorAdapter extends RecyclerView.Adapter<ErrorAdapter.ViewHolder> {
        private boolean fromArticleExam;

        public ErrorAdapter(boolean fromArticleExam) {
            this.fromArticleExam = fromArticleExam;
        }

        private List<NewWordEntity> datas = new ArrayList<>();

        /**
         * Null or empty input is ignored and keeps the previous rows; otherwise the input is
         * sorted in place and copied in.
         */
        public void updateData(List<NewWordEntity> tempDatas) {
            if (tempDatas != null && tempDatas.size() != 0) {
                Collections.sort(tempDatas);
                datas.clear();
                datas.addAll(tempDatas);
            }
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
                NewWordEntity entity = datas.get(position);
                if (fromArticleExam) {
                    if (entity.isAddWord)
                        binding.checkBox.setVisibility(View.INVISIBLE);
                    else
                        binding.checkBox.setVisibility(View.VISIBLE);
                } else
                    binding.checkBox.setVisibility(View.GONE);
                binding.word.setText(entity.word);
                binding.spell.setText(entity.getSpell());
                binding.meaning.setText(entity.getMeaning());
                // The red span starts at index 3, right after the three-char prefix 答错 and its
                // space, and covers the digits: for error_num 12 it colours indices 3 and 4.
                String errorNum = "" + entity.error_num;
                String tempStr = "答错 " + errorNum + " 次";
                SpannableString spannableString = new SpannableString(tempStr);
                spannableString.setSpan(new ForegroundColorSpan(binding.getRoot().getResources().getColor(R.color.red_neutral)), 3, 3 + errorNum.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.errorProbability.setText(spannableString);
                // The checked state lives on the entity, not the recycled view, so it is pushed to
                // the checkbox on each bind, only when it differs.
                if (binding.checkBox.isChecked() != entity.isChecked)
                    binding.checkBox.setChecked(entity.isChecked);
                // The checkbox ignores taps so the row listener is the one place that flips
                // isChecked and redraws that row.
                binding.checkBox.setFocusable(false);
                binding.checkBox.setClickable(false);
                binding.itemContainer.setOnClickListener(v -> {
                    entity.isChecked = !entity.isChecked;
                    notifyItemChanged(position);
                });
            }
        }
    }

    /**
     * Adds checked words on a background thread and marks them added; the toast shows at once,
     * before the thread finishes and whether or not any word was checked.
     */
    private void addWordList(List<NewWordEntity> datas) {
        if (datas == null || datas.size() == 0)
            return;
        new Thread() {
            @Override
            public void run() {
                for (NewWordEntity item : datas) {
                    if (item.isChecked) {
                        NewWordSyncUtils.getInstance().addWord(item);
                        item.isAddWord = true;
                    }
                }
                // The refresh is posted through the RecyclerView to the UI thread, since views
                // must not be touched from the worker thread.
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
     * Sets each tested word's level from its error count: 0 errors gives 5, 1 or 2 gives 3, 3 or
     * more gives 1, so error_num 2 lands on level 3. Only words whose level changes are stamped
     * with the current time in seconds, marked for insert sync and saved.
     */
    private void changeWordLevel() {
        long time = System.currentTimeMillis() / 1000;
        NewWordDbAdapter dbAdapter = NewWordDbAdapter.getInstance();
        for (NewWordEntity item : resultList) {
            if (item.error_num == 0) {
                if (item.level != 5) {
                    item.created_time = time;
                    item.syncStatus = NewWordEntity.SYNC_STATUS_INSERT;
                    item.level = 5;
                    dbAdapter.saveNewWord(item);
                }
            } else if (item.error_num < 3) {
                if (item.level != 3) {
                    item.created_time = time;
                    item.syncStatus = NewWordEntity.SYNC_STATUS_INSERT;
                    item.level = 3;
                    dbAdapter.saveNewWord(item);
                }
            } else {
                if (item.level != 1) {
                    item.created_time = time;
                    item.syncStatus = NewWordEntity.SYNC_STATUS_INSERT;
                    item.level = 1;
                    dbAdapter.saveNewWord(item);
                }
            }
        }
        // Posted once, after all saves, so subscribers to OnListChange see every new level.
        EventBus.getDefault().post(new WordListFragment.OnListChange(-1));
    }

    @Override
    public void onClick(View v) {
        // Retest reopens the same test: in article mode with the same words and ids, otherwise
        // with the params_* extras this screen was launched with, type and level defaulting to 1;
        // this screen then finishes.
        if (v == binding.nextLevel) {
            Intent intent = getIntent();
            if (fromArticleExam) {
                NewWordTestActivity.launchFromArticle(this, articleWords, newsid, catid);
            } else
                NewWordTestActivity.launch(this, intent.getIntExtra("params_type", 1),
                        intent.getStringExtra("params_param"),
                        intent.getIntExtra("params_level", 1));
            finish();
        }
    }
}
