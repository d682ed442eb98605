/*
 * Shows the outcome of a word review: it reads the score, the elapsed seconds and every tested
 * word from the launching Intent, then lists only the words answered wrong at least once. A
 * non-empty "articleWords" extra switches the screen into article-exam mode. In that mode it posts
 * an exam log to the server, and the user can tick wrong words and add them to the new-word book.
 * Otherwise it re-levels every tested word in the local new-word database. The adapter holds the
 * same entity objects as the activity, so flags the activity sets (isAddWord, isChecked) show up
 * on the next rebind. The next-level button relaunches the test with the same parameters and
 * closes this screen.
 */
package com.quaviza.activity;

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
import com.quaviza.activity.articles.ArticleWordExamListActivity;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.entity.LevelWordBean;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.fragment.WordListFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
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

public class NewWordResultActivity extends BaseActivity implements View.OnClickListener {

    private ErrorAdapter errorAdapter;
    private ActivityNewWordResultBinding binding;

    private int totalMoney;
    private int reviewTime;
    private ArrayList<NewWordEntity> resultList;
    private boolean fromArticleExam;
    private ArrayList<LevelWordBean> articleWords;
    /**
     * catid and newsid are only read from the Intent in article-exam mode and stay 0 otherwise.
     */
    private int catid;
    private int newsid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        totalMoney = getIntent().getIntExtra("totalMoney", 0);
        // The elapsed time arrives as a long and is narrowed to int seconds; it is used both for
        // display and as used_time in the exam log.
        reviewTime = (int) getIntent().getLongExtra("reviewTime", 0);
        // Holds every tested word with its error_num; it is iterated here and again in
        // changeWordLevel, so the caller must supply this extra.
        resultList =  getIntent().getParcelableArrayListExtra("errorList");
        articleWords = getIntent().getParcelableArrayListExtra("articleWords");
        if (articleWords != null && articleWords.size() != 0) {
            fromArticleExam = true;
            // The fallback defaults are the fields' current values, which are 0 at this point.
            catid = getIntent().getIntExtra("catid", catid);
            newsid = getIntent().getIntExtra("newsid", newsid);
        }
       binding = DataBindingUtil.setContentView(this, R.layout.activity_new_word_result);
        List<NewWordEntity> errorList = new ArrayList<>();

        // Keeps only words with a non-zero error count; correctly answered words are left out of
        // the list shown.
        for (NewWordEntity result : resultList) {
            if (result.error_num != 0) {
                errorList.add(result);
            }
        }

        binding.back.setOnClickListener(v -> finish());

        // Sorts by NewWordEntity's natural ordering; updateData sorts the same list again before
        // copying it.
        Collections.sort(errorList);

        // With no wrong words, the count and add button are hidden and the empty placeholder is
        // shown instead.
        if (errorList.size() == 0) {
            binding.errorNum.setVisibility(View.INVISIBLE);
            binding.addWord.setVisibility(View.INVISIBLE);
            binding.nullContainer.setVisibility(View.VISIBLE);
        }

        errorAdapter = new ErrorAdapter(fromArticleExam);
        NewWordDbAdapter adapter = NewWordDbAdapter.getInstance();
        // Words already in the word book are flagged so their checkbox stays hidden in article
        // mode.
        for (NewWordEntity error : errorList) {
            boolean exist = adapter.wordExist(error.word);
            if (exist) {
                error.isAddWord = true;
            }
        }
        errorAdapter.updateData(errorList);

        binding.recyclerView.setAdapter(errorAdapter);

        errorAdapter.notifyDataSetChanged();

        binding.nextLevel.setOnClickListener(this);

        binding.errorNum.setText(MessageFormat.format("答错{0}词", errorList.size()));
        String time = Utils.secondToString(reviewTime);
        binding.challengeMoneyTime.setText("恭喜复习结束\n得分 " + totalMoney + " 分，耗时 " + time);

        // In article mode with at least one wrong word, this overrides the earlier INVISIBLE
        // setting and shows the add button.
        if (fromArticleExam && errorList.size() != 0) {
            binding.addWord.setVisibility(View.VISIBLE);
        } else {
            binding.addWord.setVisibility(View.INVISIBLE);
        }
        binding.addWord.setOnClickListener(v -> addWordList(errorList));

        // The collapsed title appears once the bar has scrolled past 75% of its range. For
        // example, with a range of 400, offset -301 gives 301 > 300 and shows it, while offset
        // -300 keeps it hidden.
        binding.layoutAppbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> {
            int distance = binding.layoutAppbar.getTotalScrollRange();
            if (offset < 0 && Math.abs(offset) > distance * 0.75) { //距离
                binding.title.setVisibility(View.VISIBLE);
            } else {
                binding.title.setVisibility(View.INVISIBLE);
            }
        });

        // Article exams report to the server; ordinary reviews update word levels locally.
        if (fromArticleExam) {
            sumitWordFinishToService();
        } else {
            changeWordLevel();
        }
    }

    /**
     * Builds a one-element "log_list" array holding the exam log. On success it refreshes the
     * article exam list screen, but only if that activity is still alive in AppManager.
     */
    private void sumitWordFinishToService() {
        JsonObject object = new JsonObject();
        JsonArray jsonArray = new JsonArray();

        ArticleWordCommitBean bean = new ArticleWordCommitBean();
        bean.catid = catid;
        bean.news_id = newsid;
        bean.used_time = reviewTime;
        bean.point     = totalMoney;
        for (LevelWordBean articleWord : articleWords) {
            bean.wid.add(articleWord.wid);
        }
        // Gson serializes fields by their declared names, private ones included, so the JSON keys
        // are catid, news_id, point, used_time and wid.
        jsonArray.add(new Gson().toJsonTree(bean));
        object.add("log_list", jsonArray);
        JVolleyUtils.getInstance().send("v9_news_setarticlewordexamlog", object, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                ArticleWordExamListActivity activity = AppManager.getActivity(ArticleWordExamListActivity.class);
                if (activity != null) {
                    activity.refreshFinish(articleWords);
                }
            }
        });
    }

    /**
     * Shape of one exam log entry; wid collects the id of every article word in the exam.
     */
    class ArticleWordCommitBean {
        public int catid;
        public int news_id;
        private int point;
        private int used_time;
        private List<Integer> wid = new ArrayList<>();
    }


    /**
     * The database work runs on a new thread and adds only entries whose isChecked is set. The
     * toast is shown as soon as the thread starts, not when it finishes.
     */
    private void addWordList(List<NewWordEntity> errorList) {
        if (errorList != null && errorList.size() != 0) {
            new Thread() {
                @Override
                public void run() {
                    for (NewWordEntity error : errorList) {
                        if (error.isChecked) {
                            NewWordSyncUtils.getInstance().addWord(error);
                            error.isAddWord = true;
                        }
                    }
                    // The adapter refresh is posted back to the main thread, because RecyclerView
                    // changes must happen there.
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
    }



    /**
     * Maps each word's error count to a level: 0 errors gives level 5, 1 or 2 errors give level 3,
     * and 3 or more give level 1. A row is saved only when its level changes. For example,
     * error_num 2 with level 5 becomes level 3, gets the current time in seconds and is marked for
     * insert sync.
     */
    private void changeWordLevel() {
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        NewWordDbAdapter adapter = NewWordDbAdapter.getInstance();
        for (NewWordEntity newWordEntity : resultList) {
            if (newWordEntity.error_num == 0) {
                if (newWordEntity.level != 5) {
                    newWordEntity.created_time = currentTimeMillis;
                    newWordEntity.syncStatus = NewWordEntity.SYNC_STATUS_INSERT;
                    newWordEntity.level = 5;
                    adapter.saveNewWord(newWordEntity);
                }
            } else if (newWordEntity.error_num < 3) {
                if (newWordEntity.level != 3) {
                    newWordEntity.created_time = currentTimeMillis;
                    newWordEntity.syncStatus = NewWordEntity.SYNC_STATUS_INSERT;
                    newWordEntity.level = 3;
                    adapter.saveNewWord(newWordEntity);
                }
            } else {
                if (newWordEntity.level != 1) {
                    newWordEntity.created_time = currentTimeMillis;
                    newWordEntity.syncStatus = NewWordEntity.SYNC_STATUS_INSERT;
                    newWordEntity.level = 1;
                    adapter.saveNewWord(newWordEntity);
                }
            }
        }
        // Subscribers are told the word list changed even when no row was saved.
        EventBus.getDefault().post(new WordListFragment.OnListChange(-1));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.nextLevel) {

            // The original Intent is reused so the next round gets the same type, param and level
            // extras.
            Intent intent = getIntent();
            if (fromArticleExam) {
                NewWordTestActivity.launchFromArticle(this, articleWords, newsid, catid);
            } else {
                // Type and level default to 1 when the launching Intent did not carry them.
                NewWordTestActivity.launch(this, intent.getIntExtra("params_type", 1), intent.getStringExtra("params_param"), intent.getIntExtra("params_level", 1));
            }
            // The result screen closes so Back from the new test does not return here.
            finish();
        }
    }

    /**
     * Displays the wrong-word rows; fromArticleExam decides whether rows show a selectable
     * checkbox.
     */
    public static class ErrorAdapter extends RecyclerView.Adapter<ErrorAdapter.ViewHolder> {

        private List<NewWordEntity> datas = new ArrayList<>();
        private boolean fromArticleExam;

        public ErrorAdapter(boolean fromArticleExam) {
            this.fromArticleExam = fromArticleExam;
        }

        /**
         * Null or empty input leaves the current rows unchanged. Note that the caller's list is
         * sorted in place before being copied.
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

            public void bindData(int position) {
                NewWordEntity newWordEntity = datas.get(position);
                // In article mode, the checkbox is hidden but keeps its space once the word is in
                // the word book. Outside article mode it is removed from the layout.
                if (fromArticleExam) {
                    if (newWordEntity.isAddWord) {
                        binding.checkBox.setVisibility(View.INVISIBLE);
                    } else {
                        binding.checkBox.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.checkBox.setVisibility(View.GONE);
                }

                binding.word.setText(newWordEntity.word);
                binding.spell.setText(newWordEntity.getSpell());
                binding.meaning.setText(newWordEntity.getMeaning());
                // The prefix "答错 " is three characters, so the count starts at index 3. For
                // example, error_num 12 gives "答错 12 次", and the red span covers indices 3 to 5.
                String errorNum = "" + newWordEntity.error_num;
                String errorMsg = "答错 " + errorNum + " 次";
                SpannableString spannableString = new SpannableString(errorMsg);
                ForegroundColorSpan span = new ForegroundColorSpan(binding.getRoot().getResources().getColor(R.color.red_neutral));
                spannableString.setSpan(span, 3, 3 + errorNum.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                binding.errorProbability.setText(spannableString);

                // Recycled views may carry another row's check state, so it is synced to the
                // entity only when it differs.
                if (binding.checkBox.isChecked() != newWordEntity.isChecked){
                    binding.checkBox.setChecked(newWordEntity.isChecked);
                }
                // The checkbox itself takes no touches. Tapping the row flips isChecked on the
                // shared entity and rebinds that position, which is the same flag addWordList
                // reads.
                binding.checkBox.setFocusable(false);
                binding.checkBox.setClickable(false);
                binding.itemContainer.setOnClickListener(v -> {
                    newWordEntity.isChecked = !newWordEntity.isChecked;
                    notifyItemChanged(position);
                });
            }
        }

    }
}
