/*
 * Shows one question's options in a grid and, depending on the display mode, either takes the
 * user's answer or shows the correct answer and its analysis. The arguments written by newInstance
 * are read back in onCreate, and onViewCreated builds the adapter from them. The host activity
 * must implement OptionEvent, because onCreate casts it and each answer tap is reported back to
 * it. The host can call notifyDataSetChanged at any time to redraw the grid.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.quaviza.activity.ExaminationBaseActivity;
import com.quaviza.adapter.OptionGridAdapter;
import com.quaviza.entity.QuestionEntity;
import com.velviria.R;

public class OptionFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private TextView tvAnswer;
    /**
     * Host activity, cast in onCreate; a host that does not implement OptionEvent throws
     * ClassCastException there.
     */
    private OptionEvent optionEvent;
    private QuestionEntity questionEntity;
    /**
     * Index of this page in the host's pager, sent back with each selection so the host knows
     * which question was answered.
     */
    private int pagerPosition;
    /**
     * Question type code; it falls back to 5 when the argument is missing.
     */
    private int type;
    private ExaminationBaseActivity.MODE mode;
    private OptionGridAdapter optionGridAdapter;
    /**
     * The mode is stored as its ordinal because a Bundle cannot hold the enum directly; onCreate
     * restores it by indexing MODE.values().
     */
    public static OptionFragment newInstance(int pagerPostion, int type, QuestionEntity questionEntity, ExaminationBaseActivity.MODE mode) {
         OptionFragment fragment = new OptionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("questionEntity", questionEntity);
        bundle.putInt("type", type);
        bundle.putInt("position", pagerPostion);
        bundle.putInt("mode", mode.ordinal());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing until onViewCreated has built the adapter, so it is harmless to call early.
     */
    public void notifyDataSetChanged() {
        if (optionGridAdapter != null) {
            optionGridAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        optionEvent=(OptionEvent)this.getActivity();
       type=this.getArguments().getInt("type",5);
        questionEntity=this.getArguments().getParcelable("questionEntity");
        pagerPosition=getArguments().getInt("position");
        // A missing mode argument gives ordinal 0, the first MODE constant.
        mode = ExaminationBaseActivity.MODE.values()[getArguments().getInt("mode", 0)];

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_option_grid,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GridView gridview=(GridView)view.findViewById(R.id.gridView);
        tvAnswer = (TextView) view.findViewById(R.id.answer);
        // 判断题（5、13）单列显示，其余两列
        if (type != 5 && type != 13) {
            gridview.setNumColumns(2);
        } else {
            gridview.setNumColumns(1);
        }
        // 初始化界面
        optionGridAdapter = new OptionGridAdapter(this.getActivity(), this.getArguments().getInt("type", 5), questionEntity.getOption(), mode, questionEntity);
        gridview.setAdapter(optionGridAdapter);
        // Must come after the adapter is created, since setCurrentSelect writes into
        // optionGridAdapter to restore an earlier choice.
        setCurrentSelect();
        switch (mode) {
            case MODE_EXAM:
                tvAnswer.setVisibility(View.GONE);
                // Only exam mode registers the click listener; in every other mode the grid is
                // read-only.
                gridview.setOnItemClickListener(this);
                break;
            case MODE_COLLECT:
                tvAnswer.setVisibility(View.VISIBLE);
                tvAnswer.setText("正确答案：" + questionEntity.getAnswer());
                break;
            case MODE_HISTORY:
            case MODE_REVIEW:
            case MODE_ERRROR:
            case MODE_VIEW_ALL:
                tvAnswer.setVisibility(View.VISIBLE);
                setTextAnaly();
                break;
        }
    }

    /**
     * Picks one of three prefixes: the choice equals the answer, nothing was chosen, or the choice
     * is wrong. It then appends the analysis. For example, answer "B" with choice "C" shows both
     * letters, and an empty choice shows the not-answered text.
     */
    private void setTextAnaly() {
        String prefix;
        if (questionEntity.getAnswer().equals(questionEntity.choice)) {
            prefix = String.format("正确答案是%s。回答正确。\n\n答案解析：\n\n", questionEntity.choice);
        } else if (TextUtils.isEmpty(questionEntity.choice)) {
            prefix = String.format("正确答案是%s，本题您尚未作答。\n\n答案解析：\n\n", questionEntity.getAnswer());
        } else {
            prefix = String.format("正确答案是%s，你的答案是%s。\n\n答案解析：\n\n", questionEntity.getAnswer(), questionEntity.choice);
        }
        tvAnswer.setText(prefix + questionEntity.getAnaly());
    }

    private void setCurrentSelect() {// 设置当前选中项（'A' 对应 0）
        if (!TextUtils.isEmpty(questionEntity.choice)) {
            // Only the first letter is used: "C" gives 67 - 65 = 2, the third grid cell.
            int select = questionEntity.choice.charAt(0) - 65;
            optionGridAdapter.setCurrentSelect(select);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
        // The highlight is updated locally first, then the host gets the option index and this
        // page's pager index.
        optionGridAdapter.setCurrentSelect(position);
        optionEvent.onSelectAnswer(position,pagerPosition);
    }

    public interface OptionEvent{
        void onSelectAnswer(int position, int index);
    }
}
