/*
 * Shows a ranked list of students' word-recitation results for one class and one period, loaded
 * from the server and reloaded on each pull-to-refresh. onCreate reads the board type and class
 * number from the arguments, onCreateView builds the list and starts a refresh, and the refresh
 * listener calls getData, which binds the response to the inner adapter with the current user's
 * own entry put first. Tapping a row opens that user's home page. Tapping a row's praise view
 * makes the adapter send a praise request and then update that row's count and checked state.
 */
package com.quaviza.activity.classroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.MemorizeWordRank;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.NumUtils;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

public class ReciteWordsRankFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Period selector, sent to the server as sorttype and mapped by the adapter to a label: 0
     * yesterday, 1 this week, 2 this month, 3 total.
     */
    private int boardType;
    private String classNum;
    RecyclerView recyclerView;
    private ReciteWordsRankAdapter rankAdapter;
    SwipyRefreshLayout srlLayout;

    /**
     * Stores both values in the argument bundle so they survive fragment re-creation; onCreate
     * reads them back under the same keys.
     */
    public static ReciteWordsRankFragment newInstance(int boardType, String classNum) {
        ReciteWordsRankFragment wordsRankFragment = new ReciteWordsRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("boardType", boardType);
        bundle.putString("class_num", classNum);
        wordsRankFragment.setArguments(bundle);
        return wordsRankFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance or otherwise given arguments.
        Bundle arguments = getArguments();
        boardType = arguments.getInt("boardType");
        classNum = arguments.getString("class_num");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        rootView = View.inflate(context, R.layout.view_swipy_recyclerview, null);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        srlLayout = (SwipyRefreshLayout) findViewById(R.id.srl_layout);
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // initView runs first so the refresh listener and adapter are in place before autoRefresh
        // is called.
        initView();
        srlLayout.autoRefresh();
        return rootView;
    }

    private void initView() {
        // Every refresh, whatever its swipe direction, reloads the whole list through getData.
        srlLayout.setOnRefreshListener(swipyRefreshLayoutDirection -> ReciteWordsRankFragment.this.getData());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(context, true));
        // The adapter gets boardType so each row's text carries the matching period label.
        rankAdapter = new ReciteWordsRankAdapter(boardType);
        recyclerView.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener(this);
    }

    private void getData() {
        JsonObject params = new JsonObject();
        params.addProperty("sorttype", Integer.valueOf(boardType));
        params.addProperty("class_num", classNum);
        JVolleyUtils.getInstance().send("teacher_recitewordssort", params, new RequestCallBack<MemorizeWordRank>() {
            @Override
            public void onSuccess(ResponseInfo<MemorizeWordRank> responseInfo) {
                // Nothing is bound unless the result, its list and the user's own entry are all
                // present; if any is missing, the rows already shown stay on screen.
                if (!(responseInfo.result == null || responseInfo.result.list == null || responseInfo.result.myrecitelog == null)) {
                    // the current user's own entry is shown at the top of the list
                    responseInfo.result.list.add(0, responseInfo.result.myrecitelog);
                    rankAdapter.bindData(true, responseInfo.result.list);
                }
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                // Stops the refresh indicator once the request finishes, whether or not any data
                // was bound.
                srlLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
        // position indexes the adapter list, so tapping position 0 opens the current user's own
        // home page.
        UserHomeActivity.launch(getActivity(), rankAdapter.getItem(position).uid);
    }

    /**
     * Adapter over the rank entries; it registers itself for child clicks so that praise taps are
     * handled here.
     */
    public class ReciteWordsRankAdapter extends BaseArrayRecyclerAdapter<MemorizeWordRank.MyReciteLogEntity> implements BaseRecyclerAdapter.OnItemChildClickListener {
        private String typeString;

        /**
         * Maps the board type to the label that prefixes each level count: 0 yesterday, 1 this
         * week, 2 this month, 3 total; any other value leaves the label unset.
         */
        ReciteWordsRankAdapter(int type) {
            setOnItemChildClickListener(this);
            if (type != 0) {
                if (type == 1) {
                    typeString = "本周";
                } else if (type == 2) {
                    typeString = "本月";
                } else if (type == 3) {
                    typeString = "总";
                }
            } else {
                typeString = "昨天";
            }
        }

        @Override
        public int bindView(int viewType) {
            return R.layout.item_memorize_rank;
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder viewHolder, MemorizeWordRank.MyReciteLogEntity myReciteLogEntity, int position) {
            if (myReciteLogEntity != null) {
                TextView positionText = viewHolder.obtainView(R.id.position);
                ImageView rankIcon = viewHolder.obtainView(R.id.rank_pic);
                ImageView userLevel = viewHolder.obtainView(R.id.user_level);
                ImageView userIcon = viewHolder.obtainView(R.id.user_pic);
                TextView userName = viewHolder.obtainView(R.id.user_name);
                TextView taskInfo = viewHolder.obtainView(R.id.user_task_info);
                TextView credits = viewHolder.obtainView(R.id.user_money);
                CheckedTextView praiseView = viewHolder.obtainView(R.id.user_praise);
                ((ImageView) viewHolder.obtainView(R.id.iv_is_vip)).setVisibility(myReciteLogEntity.isVip == 1 ? View.VISIBLE : View.GONE);
                Images.getInstance().displayHeader(myReciteLogEntity.icon, userIcon);
                userName.setText(myReciteLogEntity.username);
                credits.setText(myReciteLogEntity.credits);
                praiseView.setText(String.valueOf(myReciteLogEntity.praisecount));
                // Builds text such as 本周共闯关:12, the period label followed by the entry's level
                // count.
                StringBuilder sb = new StringBuilder();
                sb.append(typeString);
                sb.append("共闯关:");
                sb.append(myReciteLogEntity.levelcount);
                taskInfo.setText(sb.toString());
                // position is the adapter position, and the user's own entry sits at index 0. So
                // the fifth server entry lands at position 5 and shows "5". Positions 0 to 3 get an
                // icon instead of a number.
                if (position > 3) {
                    positionText.setVisibility(View.VISIBLE);
                    rankIcon.setVisibility(View.GONE);
                    positionText.setText(String.valueOf(position));
                } else {
                    positionText.setVisibility(View.GONE);
                    rankIcon.setVisibility(View.VISIBLE);
                    rankIcon.setImageResource(NumUtils.getUserRankingIcon(position));
                }
                setUserLevel(userLevel, myReciteLogEntity.level);
                // Checked marks an entry the user has already praised; praiseStudent sends nothing
                // for a checked view, so each row can be praised once.
                praiseView.setChecked(myReciteLogEntity.ispraised == 1);
                praiseView.setText("" + myReciteLogEntity.praisecount);
                // Registers the praise view for child clicks, which arrive in onItemChildClick.
                viewHolder.bindChildClick(praiseView);
            }
        }

        private void setUserLevel(ImageView imageView, int level) {
            // Levels outside the icon table clear the image with resource 0 instead of indexing
            // past the array; for example, level -1 or a level equal to the table length shows no
            // icon.
            if (level < 0 || level >= BaseApplication.getInstance().levelIcon.length) {
                imageView.setImageResource(0);
            } else {
                imageView.setImageResource(BaseApplication.getInstance().levelIcon[level]);
            }
        }

        @Override
        public void onItemChildClick(BaseRecyclerAdapter baseRecyclerAdapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
            if (view.getId() == R.id.user_praise) {
                praiseStudent((CheckedTextView) view, position);
            }
        }

        void praiseStudent(final CheckedTextView textView, final int position) {
            // Sends only when the view exists, the position is not negative and the row is not yet
            // praised.
            if (textView != null && position >= 0 && !textView.isChecked()) {
                JsonObject jsonObject = new JsonObject();
                // The praised user's id is read from the row entry at this position.
                jsonObject.addProperty("userid", Integer.valueOf(getItem(position).uid));
                JVolleyUtils.getInstance().send("word_setrecitewordspraise", jsonObject, new RequestCallBack<JsonElement>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The check is set as the request starts, before any answer, so further
                        // taps fail the isChecked test above while the request runs.
                        textView.toggle();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                        // On success the entry itself is marked praised and its count goes up by
                        // one, for example from 7 to 8; the view shows these fields again when the
                        // row is redrawn in onFinish.
                        MemorizeWordRank.MyReciteLogEntity data = ReciteWordsRankAdapter.this.getData(position);
                        data.ispraised = 1;
                        data.praisecount++;
                    }

                    @Override
                    public void onFinish(boolean success) {
                        super.onFinish(success);
                        // Redrawing the row resets the checked state from ispraised, so after a
                        // failure, where ispraised stays 0, the early toggle is undone.
                        ReciteWordsRankAdapter.this.updateItem(position);
                    }
                });
            }
        }
    }
}
