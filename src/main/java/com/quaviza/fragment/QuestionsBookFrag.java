/*
 * Shows one of three per-user question books, chosen by the TYPE passed to newInstance, as an
 * expandable list of question groups with their categories as children. onActivityCreated reads
 * the type and search type from the arguments, sets the page text and adapter, and calls getData.
 * getData posts to the endpoint for that type and replaces the adapter's groups with the result.
 * Tapping a child calls enterCheckType with the mode that matches the page type, and
 * enterCheckType opens the activity for the child's question type. updateSearchType lets the host
 * change the search type and reload the list.
 */
package com.quaviza.fragment;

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
import com.quaviza.activity.ClozeDisplayActivity;
import com.quaviza.activity.ExaminationBaseActivity;
import com.quaviza.activity.PassageDictationActivity;
import com.quaviza.activity.PassageFillblanksActivity;
import com.quaviza.activity.ReadingComprehDispActivity;
import com.quaviza.activity.VocabularyRadioActivity;
import com.quaviza.entity.QuesionsExpandEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuestionsBookFrag extends AbRefreshFragment {

    /**
     * The ordinal indexes URLS and PAGE_DESCS, so the constants and both arrays must stay in the
     * same order.
     */
    public enum TYPE {
        QUESTIONS_WRONG,
        QUESTIONS_COLLECTION,
        QUESTIONS_HISTORY
    }

    private SwipyRefreshLayout swipyRefreshLayout;

    /**
     * Endpoints in TYPE order: wrong, collected and history questions.
     */
    private static final String[] URLS = {"exam_getusererrortypes",
            "exam_getusercollectiontypes",
            "exam_getuserrecordlist"};

    private static final CharSequence[] PAGE_DESCS = {"自动收录做错的题目,随时查看～",
            "养成收藏题的习惯很重要哦～",
            "自动收录做过的题目，随时查看～"};

    private static final String KEY_TYPE = "type";
    private static final String KEY_SEARCH_TYPE = "searchType";
    TextView tv_page_desc;
    ExpandableListView expandableListView;
    QuestionsClassfyExpandAdapter adapter;
    /**
     * Sent as searchtype in every request and changed through updateSearchType.
     */
    private int searchType;
    TYPE type;

    /**
     * The type is stored as a Serializable. onActivityCreated reads both values back from these
     * arguments.
     */
    public static QuestionsBookFrag newInstance(TYPE type, int searchType) {
        QuestionsBookFrag fragment = new QuestionsBookFrag();
        Bundle args = new Bundle();
        args.putSerializable(KEY_TYPE, type);
        args.putInt(KEY_SEARCH_TYPE, searchType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int bindView() {
        return R.layout.fragment_question_book;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assumes arguments are present, as newInstance sets them. A missing type would fail on
        // the ordinal lookup just below.
        searchType = getArguments().getInt(KEY_SEARCH_TYPE, 0);
        type = (TYPE) getArguments().getSerializable(KEY_TYPE);
        tv_page_desc = (TextView) findViewById(R.id.tv_page_desc);
        tv_page_desc.setText(PAGE_DESCS[type.ordinal()]);
        expandableListView = (ExpandableListView) findViewById(R.id.expandablelistview);
        adapter = new QuestionsClassfyExpandAdapter(searchType);
        expandableListView.setAdapter(adapter);

        swipyRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.srl_layout);
        // Both pull directions reload the whole list; the direction is ignored.
        swipyRefreshLayout.setOnRefreshListener(direction -> getData());
        getData();
    }

    /**
     * Keeps three copies in step: the field that getData sends, the adapter's copy used on child
     * taps, and the arguments. If called before onActivityCreated, type is still null, so getData
     * returns without a request. The stored argument is then what the page reads when it is
     * created.
     */
    public void updateSearchType(int searchType) {
        this.searchType = searchType;
        if (adapter != null)
            adapter.searchType = searchType;
        // A page not yet created reads searchType from its arguments in onActivityCreated.
        if (getArguments() != null)
            getArguments().putInt(KEY_SEARCH_TYPE, searchType);
        getData();
    }

    private void getData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("searchtype", searchType);
        // While type is null, for example before onActivityCreated, no request is made.
        String apiname = null;
        if (type == null)
            return;
        else
            apiname = URLS[type.ordinal()];
        JVolleyUtils.getInstance().send(apiname, jsonObject, new RequestCallBack<List<QuesionsExpandEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<List<QuesionsExpandEntity>> responseInfo) {
                // A null response is skipped, and bindData also ignores a null result, so the
                // groups stay as they were.
                if (responseInfo != null) {
                    adapter.bindData(true, responseInfo.result);
                }
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                // Stops the spinner whether the load came from a pull or from the first load.
                swipyRefreshLayout.setRefreshing(false);
            }
        });

    }


    /**
     * Maps a question type number to its screen. 1 and 14 open VocabularyRadioActivity; 2, 4, 7,
     * 11 and 12 open ReadingComprehDispActivity; 5, 8 and 13 open ClozeDisplayActivity; 9 opens
     * PassageDictationActivity; 10 opens PassageFillblanksActivity. Any other number does nothing.
     * The calls pass coumId, searchtype and type in differing orders, so check the order when
     * editing one.
     */
    public void enterCheckType(ExaminationBaseActivity.MODE mode, int type, int searchtype, int coumId) {
        // opens the screen matching the question type
        switch (type) {
            case 1:
            case 14:
                VocabularyRadioActivity.launch(context, mode, coumId, searchtype, type);
                return;
            case 2:
            case 4:
            case 7:
            case 11:
            case 12:
                ReadingComprehDispActivity.launch(context, mode, type, searchtype, coumId);
                return;

            case 5:
            case 8:
            case 13:
                ClozeDisplayActivity.launch(context, mode, coumId, searchtype, type);
                return;
            case 9:
                PassageDictationActivity.launchView(context, mode, type, coumId, searchtype);
                return;
            case 10:
                PassageFillblanksActivity.launchView(context, mode, type, coumId, searchtype);
                return;

        }

    }

    private class QuestionsClassfyExpandAdapter extends BaseExpandableListAdapter {
        /**
         * Groups in display order, replaced or extended only through bindData.
         */
        public final List<QuesionsExpandEntity> dataList = new ArrayList<>();

        /**
         * Shadows the fragment's field; child click handlers read this copy.
         */
        private int searchType;

        QuestionsClassfyExpandAdapter(int searchType) {
            this.searchType = searchType;
        }

        /**
         * With start true the list is cleared before adding, so a reload replaces rather than
         * appends. A null list leaves everything unchanged.
         */
        public void bindData(boolean start, List<QuesionsExpandEntity> data) {
            if (data == null)
                return;
            if (start)
                dataList.clear();
            dataList.addAll(data);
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
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Reuses a recycled row and its holder when one is given, inflating only when there is
            // none.
            GroupViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_group, parent, false);
                holder = new GroupViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }
            QuesionsExpandEntity group = (QuesionsExpandEntity) getGroup(groupPosition);
            if (group != null) {
                holder.groupTitle.setText(dataList.get(groupPosition).name);
                // The count is formatted with the default locale, so 12 shows as "12道".
                holder.groupDesc.setText(String.format(Locale.getDefault(), "%d道", group.count));
            }

            // An expanded group gets a checked title, the full bottom divider and the delete icon.
            // A collapsed group gets the short divider and the add icon.
            holder.groupTitle.setChecked(isExpanded);
            holder.dividerBottom.setVisibility(isExpanded ? View.VISIBLE : View.INVISIBLE);
            holder.dividerShort.setVisibility(isExpanded ? View.INVISIBLE : View.VISIBLE);
            holder.dividerIcon.setImageResource(isExpanded ? R.mipmap.ic_delete_tinted : R.mipmap.ic_add_tinted);
            return convertView;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            QuesionsExpandEntity group = (QuesionsExpandEntity) getGroup(groupPosition);
            // Returns null when the group has no child list. getChildView then skips the texts,
            // and the tap does nothing.
            if (group != null && group.list != null)
                return group.list.get(childPosition);
            return null;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            ChildViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_child, parent, false);
                holder = new ChildViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }
            final QuesionsExpandEntity.ListEntity child = (QuesionsExpandEntity.ListEntity) getChild(groupPosition, childPosition);
            if (child != null) {
                holder.childTitle.setText(child.name);
                holder.childDesc.setText(String.format(Locale.getDefault(), "%d道", child.count));
            }
            // The last child of a group hides its bottom divider.
            holder.dividerBottom.setVisibility(isLastChild ? View.INVISIBLE : View.VISIBLE);

            // Set on every bind because rows are recycled, so a tap opens the child currently
            // shown. The page type picks the mode: error, collect or history.
            holder.rlContent.setOnClickListener(view -> {
                if (child != null) {
                    switch (type) {
                        case QUESTIONS_WRONG:
                            enterCheckType(ExaminationBaseActivity.MODE.MODE_ERRROR, child.type, searchType, child.columnid);
                            break;
                        case QUESTIONS_COLLECTION:
                            enterCheckType(ExaminationBaseActivity.MODE.MODE_COLLECT, child.type, searchType, child.columnid);
                            break;
                        case QUESTIONS_HISTORY:
                            enterCheckType(ExaminationBaseActivity.MODE.MODE_HISTORY, child.type, searchType, child.columnid);
                            break;
                        default:
                            break;
                    }
                }
            });
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A group without a child list counts as having no children.
            List<QuesionsExpandEntity.ListEntity> list = dataList.get(groupPosition).list;
            return list == null ? 0 : list.size();
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }


        /**
         * Holds a group row's views so each inflated row looks them up once.
         */
        class GroupViewHolder {
            private CheckedTextView groupTitle;
            private TextView groupDesc;
            private View dividerBottom;
            private View dividerShort;
            private ImageView dividerIcon;

            GroupViewHolder(View v) {
                groupTitle = (CheckedTextView) v.findViewById(R.id.group_title);
                groupDesc = (TextView) v.findViewById(R.id.group_desc);
                dividerBottom = v.findViewById(R.id.divider_bottom);
                dividerShort = v.findViewById(R.id.divider_short);
                dividerIcon = (ImageView) v.findViewById(R.id.divider_icon);
            }
        }

        /**
         * The same for child rows; rlContent is the area that takes the tap.
         */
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
    }
}
