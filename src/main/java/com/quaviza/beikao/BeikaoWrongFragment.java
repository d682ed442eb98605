/*
 * Lists one question book as an expandable list: chapter groups, each holding chapters, for one
 * search type. newInstance stores the TYPE and search type in the arguments, and onActivityCreated
 * reads them, sets the page text, adapter and swipe refresh, and loads. getData posts the search
 * type to the request picked by TYPE and replaces the adapter's groups with the result.
 * updateSearchType changes the type and reloads. Tapping a chapter opens the practice screen for
 * its question kind, in error mode on the wrong-question page or collect mode on the favorites
 * page.
 */
package com.quaviza.beikao;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaviza.beikao.entity.BeikaoChapter;
import com.quaviza.beikao.entity.DoubleQuestion;
import com.quaviza.fragment.AbRefreshFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BeikaoWrongFragment extends AbRefreshFragment {
    /**
     * Indexed by TYPE ordinal: entry 0 serves QUESTIONS_WRONG and entry 1 serves
     * QUESTIONS_COLLECTION, so this order must follow the enum.
     */
    private static final String[] URLS = new String[]{
            "exam_getprepareerrorexamindex", // 获取练习错题本
            "exam_getpreparecollectexamindex", // 获取练习收藏本
    };
    private static final String KEY_TYPE = "type";
    QuestionsClassfyExpandAdapter adapter;
    ExpandableListView expandableListView;
    SwipyRefreshLayout swipyRefreshLayout;
    TextView tv_page_desc;
    TYPE type;
    private static final String KEY_SEARCH_TYPE = "searchType";
    private int searchType;
    /**
     * Also indexed by TYPE ordinal, so the first two entries belong to the wrong-question and
     * favorites pages in that order.
     */
    private static final CharSequence[] PAGE_DESCS = new String[]{"自动收录做错的题目,随时查看～", "养成收藏题的习惯很重要哦～", "自动收录做过的题目，随时查看～"};

    /**
     * Ordinals index URLS and PAGE_DESCS, so reordering or inserting constants shifts which
     * request and text each page uses.
     */
    public enum TYPE {
        QUESTIONS_WRONG, QUESTIONS_COLLECTION
    }

    /**
     * Values go into the arguments Bundle so they are restored when the fragment manager recreates
     * the fragment.
     */
    public static BeikaoWrongFragment newInstance(TYPE type, int searchType) {
        BeikaoWrongFragment beikaoWrongFragment = new BeikaoWrongFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, type);
        bundle.putInt(KEY_SEARCH_TYPE, searchType);
        beikaoWrongFragment.setArguments(bundle);
        return beikaoWrongFragment;
    }

    @Override
    protected int bindView() {
        return R.layout.fragment_question_book;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read from the arguments, which updateSearchType rewrites, so a recreated fragment starts
        // with the last chosen search type and not the one from newInstance.
        searchType = getArguments().getInt(KEY_SEARCH_TYPE, 0);
        type = (TYPE) getArguments().getSerializable(KEY_TYPE);
        tv_page_desc = (TextView) findViewById(R.id.tv_page_desc);
        // For example, QUESTIONS_COLLECTION has ordinal 1, so it shows the second description.
        tv_page_desc.setText(PAGE_DESCS[type.ordinal()]);
        expandableListView = (ExpandableListView) findViewById(R.id.expandablelistview);
        // The adapter keeps the search type it was built with; updateSearchType changes only the
        // fragment's field.
        adapter = new QuestionsClassfyExpandAdapter(searchType);
        expandableListView.setAdapter(adapter);
        swipyRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.srl_layout);
        // A refresh in either direction reloads the whole list and does not fetch another page.
        swipyRefreshLayout.setOnRefreshListener(direction -> {
            getData();
        });
        getData();
    }

    /**
     * If this runs before onActivityCreated, type is still null and getData returns without a
     * request. The value written to the arguments is then read when the view is set up.
     */
    public void updateSearchType(int searchType) {
        this.searchType = searchType;
        if (getArguments() != null) {
            getArguments().putInt(KEY_SEARCH_TYPE, searchType);
        }
        this.getData();
    }

    private void getData() {
        // The body carries only the search type; the request name alone decides wrong versus
        // favorites.
        JsonObject data = new JsonObject();
        data.addProperty("searchtype", searchType);
        if (type == null) {
            return;
        }
        // For example, QUESTIONS_WRONG has ordinal 0 and picks the error-book request.
        String url = URLS[type.ordinal()];
        JVolleyUtils.getInstance().send(url,
                data,
                new RequestCallBack<List<DoubleQuestion>>() {
                    @Override
                    public void onSuccess(ResponseInfo<List<DoubleQuestion>> responseInfo) {
                        if (responseInfo != null) {
                            // true replaces the groups instead of appending them. A null result
                            // list is ignored by bindData, so the old groups stay.
                            adapter.bindData(true, responseInfo.result);
                        }
                    }

                    @Override
                    public void onFinish(boolean is) {
                        super.onFinish(is);
                        // onFinish runs whether or not the request succeeded, so the refresh
                        // spinner stops in both cases.
                        swipyRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Groups are the DoubleQuestion items from the response, and the children of each group are
     * the BeikaoChapter entries of its getList().
     */
    private class QuestionsClassfyExpandAdapter extends BaseExpandableListAdapter {
        public final List<DoubleQuestion> dataList = new ArrayList<>();
        private final int searchType;

        QuestionsClassfyExpandAdapter(int searchType) {
            this.searchType = searchType;
        }

        /**
         * With isFirst false the groups are appended instead of replacing the list. A null list
         * returns before notifyDataSetChanged, so the view keeps its current rows.
         */
        public void bindData(boolean isFirst, List<DoubleQuestion> beikaoChapter) {
            if (beikaoChapter == null)
                return;
            if (isFirst) {
                dataList.clear();
            }
            dataList.addAll(beikaoChapter);
            notifyDataSetChanged();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return dataList.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return dataList.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are positions, so a group's id changes when the list order changes.
            return groupPosition;
        }

        class GroupViewHolder {
            private CheckedTextView groupTitle;
            private TextView groupDesc;
            private View dividerBottom, dividerShort;
            private ImageView dividerIcon;

            GroupViewHolder(View v) {
                groupTitle = (CheckedTextView) v.findViewById(R.id.group_title);
                groupDesc = (TextView) v.findViewById(R.id.group_desc);
                dividerBottom = v.findViewById(R.id.divider_bottom);
                dividerShort = v.findViewById(R.id.divider_short);
                dividerIcon = (ImageView) v.findViewById(R.id.divider_icon);
            }
        }

        @Override
        public View getGroupView(final int gourpPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder groupViewHolder;
            // A recycled row keeps its holder in the view tag, so the child views are looked up
            // only once per inflated row.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_group, parent, false);
                groupViewHolder = new GroupViewHolder(convertView);
                convertView.setTag(groupViewHolder);
            } else {
                groupViewHolder = (GroupViewHolder) convertView.getTag();
            }
            DoubleQuestion group = (DoubleQuestion) getGroup(gourpPosition);
            if (group != null) {
                groupViewHolder.groupTitle.setText(group.getName());
                // The count is the number of chapters in the group; a group holding 3 chapters
                // shows "3道".
                groupViewHolder.groupDesc.setText(String.format(Locale.getDefault(), "%d道", group.getList().size()));
            }
            // All four expand-state views are set on every bind, because a recycled row still
            // shows the state of the group it last displayed.
            groupViewHolder.groupTitle.setChecked(isExpanded);
            groupViewHolder.dividerBottom.setVisibility(isExpanded ? View.VISIBLE : View.INVISIBLE);
            groupViewHolder.dividerShort.setVisibility(isExpanded ? View.INVISIBLE : View.VISIBLE);
            groupViewHolder.dividerIcon.setImageResource(isExpanded ? R.mipmap.ic_delete_tinted : R.mipmap.ic_add_tinted);
            return convertView;
        }

        class ChildViewHolder {
            private TextView childTitle;
            private TextView childDesc;
            private View dividerBottom;
            private View rlContent;

            ChildViewHolder(View v) {
                childTitle = (TextView) v.findViewById(R.id.child_title);
                childDesc = (TextView) v.findViewById(R.id.child_desc);
                dividerBottom = v.findViewById(R.id.divider_bottom);
                rlContent = v.findViewById(R.id.rlContent);
            }
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            DoubleQuestion group = (DoubleQuestion) getGroup(groupPosition);
            // A null group yields a null child, and getChildView then leaves the row's text
            // unchanged.
            if (group == null) {
                return null;
            }
            List<BeikaoChapter> list = group.getList();
            // childPosition indexes the group's chapter list directly.
            return group.getList().get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder childViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_child, parent, false);
                childViewHolder = new ChildViewHolder(convertView);
                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) convertView.getTag();
            }
            // Declared final so the click listener below captures this row's chapter.
            final BeikaoChapter child = (BeikaoChapter) getChild(groupPosition, childPosition);
            if (child != null) {
                childViewHolder.childTitle.setText(child.getTitle());
                // Shows the chapter's own question count, for example "12道" when getNum returns
                // 12.
                childViewHolder.childDesc.setText(String.format(Locale.getDefault(), "%d道", child.getNum()));
            }
            // The divider is hidden only under the last chapter of a group.
            childViewHolder.dividerBottom.setVisibility(isLastChild ? View.INVISIBLE : View.VISIBLE);
            // The listener is replaced on every bind, so a recycled row opens its current chapter
            // and not the one it showed before.
            childViewHolder.rlContent.setOnClickListener(v -> {
                if (child == null) {
                    return;
                }
                // The page TYPE decides the mode: the wrong-question page opens chapters in error
                // mode and the favorites page in collect mode.
                switch (type) {
                    case QUESTIONS_WRONG://错题
                        enterCheckType(BeikaoBaseActivity.MODE.MODE_ERRROR, child);
                        break;
                    case QUESTIONS_COLLECTION://收藏
                        enterCheckType(BeikaoBaseActivity.MODE.MODE_COLLECT, child);
                        break;
                }
            });
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Reads dataList directly, so groupPosition must be below getGroupCount.
            return dataList.get(groupPosition).getList().size();
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
    }

    /**
     * 根据题型进入做题界面
     */
    public void enterCheckType(BeikaoBaseActivity.MODE mode, BeikaoChapter chapter) {
        // Writes the fragment's current search type into the chapter before it is passed to the
        // practice screen.
        chapter.setSearchtype(searchType);
        // Eid picks the screen for the question kind. Values other than 6 to 11 match no case, and
        // nothing opens.
        switch (chapter.getEid()) {
            case 6: // 完形填空
                BeikaoClozeWordAct.launch(context, chapter, mode, 0);
                break;
            case 7: // 段落匹配
                BeikaoParagraphMatchAct.launch(context, chapter, mode, 0);
                break;
            case 8: // 阅读理解
                ReadingComprehensionAct.launch(context, chapter, mode, 0);
                break;
            case 9: // 7选5
                Beikao7Choose5Act.launch(context, chapter, mode, 0);
                break;
            case 10: // 段落排序
                BeikaoParagraphSortAct.launch(context, chapter, mode, 0);
                break;
            case 11: // 段落词搜
                BeikaoParagraphWordAct.launch(context, chapter, mode, 0);
                break;
        }
    }
}
