/*
 * Renders a listening exercise as a table whose cells may hold blanks (runs of three or more
 * underscores), lets the learner type into each blank, checks the input as it is typed, and scores
 * the result. initData splits the reference answers and works out each cell's grid column from its
 * colspan and from columns that rowspan cells above still occupy. addTableChildView then puts one
 * FrameLayout per text cell into the GridLayout and attaches a DrawBackGroundSpan to each blank;
 * when a span is drawn, it lays a FillEditText over its cell and appends it to mEditables, so
 * blank order, list position, view id and answer index stay aligned. When all fields are filled
 * and a commit trigger fires, the trimmed inputs are posted as a TableEvent on the default
 * EventBus and handled by onEventShareSuccess, which stores the reply, computes the point value
 * and shows the result panel. With showType 2 the stored reply is shown read-only and colored
 * instead.
 */
package com.quaviza.activity.course.listener.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.gridlayout.widget.GridLayout;

import com.quaviza.activity.course.listener.activity.ListeningTrainingDetailActivity;
import com.quaviza.activity.course.listener.adapter.TableAdapter;
import com.quaviza.activity.course.listener.entity.TableEvent;
import com.quaviza.activity.course.listener.entity.TrainingEntity;
import com.quaviza.dialog.ExtractWordDialog;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.ExtractWordEditText;
import com.quaviza.widget.FillEditText;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnClickWordListener so that tapping a word in the transcript view, registered in
 * showResult, opens the word dialog.
 */
public class TableFillBlankFragment extends BasePlayerFragment implements ExtractWordEditText.OnClickWordListener {

    TextView tvDes;
    RelativeLayout rlResult;
    TextView tvRightAnwser;
    ExtractWordEditText tvToriginalContent;
    TextView tvTranslateContent;
    TextView tvAnalysisTitle;
    TextView tvAnalysisContent;
    TextView tvShowContent;
    TextView tvStateName;
    GridLayout gvTable;
    View llContent;
    View nsvContent;
    /**
     * Reference answers, one per blank in reading order (row by row, cell by cell, left to right);
     * an entry may list alternatives separated by "/".
     */
    String[] anwsers;
    /**
     * Every cell of every row in row order, each tagged with the size of the row it came from.
     */
    List<TrainingEntity.TableQuestionBean.TdMsgBean> questionBeans;
    /**
     * Guards the one-time setup inside the first onCreateView, so the touch listener and table are
     * built only once.
     */
    boolean firstLoad = false;
    /**
     * Running blank counter across the whole table; it picks anwsers[index] and reply[index] for
     * each blank and is never reset, which is why the table is built only once.
     */
    int index = 0;
    /**
     * Number of reference answers; draw stops creating fields once mEditables holds this many,
     * because a span's draw can run on every redraw.
     */
    public int maxCount = 0;
    /**
     * Blank fields in creation order; each field's view id equals its position here, and the
     * focus-navigation helpers rely on that.
     */
    public List<EditText> mEditables = new ArrayList<>();
    /**
     * Trimmed user inputs, rebuilt by checkAnwserCanCommit; the same list instance is posted in
     * TableEvent and checked by reference when the event arrives.
     */
    public List<String> anwserLists = new ArrayList<>();
    /**
     * Id given to the next created field, incremented after each one, so it equals
     * mEditables.size() between draws.
     */
    int editId = 0;
    /**
     * Two dp in pixels, used to offset the top margin of fields that are not on the first text
     * line.
     */
    int lineSpacingExtra;
    /**
     * Grid row count, one per table_question entry.
     */
    int row;
    /**
     * Grid column count: the widest row, widened further by colspans and by columns skipped under
     * rowspan cells.
     */
    int colum;
    InputMethodManager systemService;
    /**
     * Cached root so that recreating the view returns the existing layout and fields instead of
     * rebuilding them.
     */
    View rootView;
    private ExtractWordDialog extractWordDialog;

    /**
     * Builds the fragment with the training entity and display mode stored in its argument bundle
     * under "trainingEntity" and "showType"; in this class showType 2 means the read-only review
     * of a stored reply.
     */
    public static TableFillBlankFragment newInstance(TrainingEntity trainEntity, int showType) {
        Bundle args = new Bundle();
        args.putParcelable("trainingEntity", trainEntity);
        args.putInt("showType", showType);
        TableFillBlankFragment fragment = new TableFillBlankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates and builds the view only on the first call; later calls reuse rootView and only
     * register with EventBus again, which pairs with the unregister in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_table_fill_blank, container, false);
            bindViews(rootView);
            EventBus.getDefault().register(this);
            if (!firstLoad) {
                // On finger lift over the content, if every field has text and no reply is stored
                // yet, it hides the keyboard, locks and colors the fields, and posts the answers;
                // it returns false so scrolling still receives the touch.
                nsvContent.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP && checkAnwserCanCommit()
                                && trainingEntity.reply == null) {
                            hideSoftKeyboard();
                            setResultColorText();
                            EventBus.getDefault().post(new TableEvent(anwserLists));
                        }
                        return false;
                    }
                });

                initData();
                firstLoad = true;
            }

        } else {
            EventBus.getDefault().register(this);
        }


        return rootView;
    }

    /**
     * Reports the exercise as running whenever an entity exists; TimelyCheck uses it to decide
     * whether to color input and advance.
     */
    @Override
    protected boolean isOver() {
        return trainingEntity != null;
    }

    /**
     * Records the elapsed time into the entity's used_time, if an entity exists.
     */
    @Override
    protected void updateTime(int time) {
        if (trainingEntity != null) {
            trainingEntity.used_time = time;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isUserVisible) {
        super.setUserVisibleHint(isUserVisible);


        // Hides the keyboard when the page becomes visible, and clears focus when it is hidden, so
        // a field off screen keeps no focus.
        if (isUserVisible) {

            hideSoftKeyboard();
        } else if (rootView != null) {
            rootView.clearFocus();
        }

    }

    /**
     * hideSoftInputFromWindow needs a window token, so when nothing has focus the description view
     * is used as the source of a token; exceptions from the call are printed and ignored.
     */
    private void hideSoftKeyboard() {

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = tvDes;
        }

        // The service reference is stored in the field as well as used here.
        systemService = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService == null || view == null) {
            return;
        }
        try {
            systemService.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // Without an entity or table rows nothing is built, and anwsers stays null.
        if (trainingEntity == null || trainingEntity.table_question == null) {
            return;
        }

        tvDes.setText(trainingEntity.questionDesc);

        // split takes a regex, so the pipe is escaped; an empty answer yields an empty array and
        // maxCount becomes zero.
        if (!TextUtils.isEmpty(trainingEntity.answer)) {
            this.anwsers = trainingEntity.answer.split("\\|");
        } else {
            this.anwsers = new String[0];
        }
        questionBeans = new ArrayList<>();
        for (TrainingEntity.TableQuestionBean question : trainingEntity.table_question) {
            if (question != null && question.td_msg != null && question.td_msg.size()>0) {
                for (TrainingEntity.TableQuestionBean.TdMsgBean tdMsgBean : question.td_msg) {
                    // parentSize records how many cells the source row holds.
                    tdMsgBean.parentSize = question.td_msg.size();
                    // This first takes the largest number of cells in any single row; the
                    // placement loop below widens it to cover colspans.
                    if(colum<question.td_msg.size()){
                        colum = question.td_msg.size();
                    }
                    questionBeans.add(tdMsgBean);
                }
            }
        }

        // viewMap maps a row index to the column ranges that rowspan cells from earlier rows
        // occupy in that row.
        row = trainingEntity.table_question.size();
        SparseArray<ArrayList<MultipleRow>> viewMap = new SparseArray<>();
        for (int rowIndex = 0; rowIndex < trainingEntity.table_question.size(); rowIndex++) {
            TrainingEntity.TableQuestionBean tableQuestionBean = trainingEntity.table_question.get(rowIndex);
            if (tableQuestionBean == null || tableQuestionBean.td_msg == null) continue;
            // Reservations for this row were added while earlier rows were processed, so rows must
            // be walked top to bottom.
            ArrayList<MultipleRow> multipleRows = viewMap.get(rowIndex);
            // startIndex is the next free grid column in the current row.
            int startIndex = 0;
            for (int j = 0; j < tableQuestionBean.td_msg.size(); j++) {

                // 跳过上方单元格跨行占用的列
                if (multipleRows != null) {
                    // Before each cell, one reserved range that starts exactly at the current
                    // column is skipped. Example: row 0 has A (rowspan 2) then B (colspan 2), so
                    // row 1 reserves column 0; row 1's first cell is then placed at column 1 and
                    // its second at column 2, giving colum 3.
                    for (MultipleRow multipleRow : multipleRows) {
                        if (startIndex == multipleRow.columnIndex) {
                            startIndex += multipleRow.columnSize;
                            break;
                        }
                    }
                }


                TrainingEntity.TableQuestionBean.TdMsgBean tdMsgBean = tableQuestionBean.td_msg.get(j);
                // The computed column is stored on the bean and later used as the GridLayout
                // column spec start.
                tdMsgBean.columnIndex = startIndex;

                startIndex += tdMsgBean.colspan;
                if(colum<startIndex){
                    colum = startIndex;
                }
                // A cell spanning several rows reserves its column range in each following row it
                // covers; spans past the last row are cut off by the break.
                if (tdMsgBean.rowspan > 1) {
                    for (int i = 1; i < tdMsgBean.rowspan; i++) {
                        if((rowIndex + i)<trainingEntity.table_question.size()){
                            ArrayList<MultipleRow> multipleRowArrayList = viewMap.get(rowIndex + i);
                            if (multipleRowArrayList == null) {
                                multipleRowArrayList = new ArrayList<>();
                                viewMap.put(rowIndex + i, multipleRowArrayList);
                            }
                            multipleRowArrayList.add(new MultipleRow(tdMsgBean.columnIndex, tdMsgBean.colspan));
                        } else {
                            break;
                        }
                    }
                }
            }
        }

        initGridLayout(trainingEntity.table_question);
    }

    /**
     * Sizes the grid from row and colum and keeps children in index order before adding the cells.
     */
    private void initGridLayout(List<TrainingEntity.TableQuestionBean> list) {
        gvTable.setOrientation(GridLayout.HORIZONTAL);
        gvTable.setColumnCount(colum);
        gvTable.setRowCount(row);
        gvTable.setColumnOrderPreserved(true);
        gvTable.setRowOrderPreserved(true);
        addTableChildView(list);
    }

    private void addTableChildView(List<TrainingEntity.TableQuestionBean> list) {
        // Sixteen dp converted to pixels by DensityUtil, used as the text size when measuring the
        // longest answer, so each blank's width fits the text.
        int tableFontSize = DensityUtil.dip2px(this, 16);

        lineSpacingExtra = DensityUtil.dip2px(this, 2);

        // anwsers must already be set by initData, since its length caps field creation in draw.
        maxCount = anwsers.length;

        for (int i = 0; i < list.size(); i++) {
            TrainingEntity.TableQuestionBean tableQuestionBean = list.get(i);
            if (tableQuestionBean == null || tableQuestionBean.td_msg == null) continue;
            for (int j = 0; j < tableQuestionBean.td_msg.size(); j++) {
                TrainingEntity.TableQuestionBean.TdMsgBean tdMsgBean = tableQuestionBean.td_msg.get(j);
                FrameLayout frameLayout = (FrameLayout) View.inflate(getContext(), R.layout.item_table_question, null);
                TextView tv_content = frameLayout.findViewById(R.id.tv_content);
                // Only cells with txt_flag 1 get a view; any other cell is left out of the grid,
                // although it still occupies its computed column.
                if (tdMsgBean.txt_flag == 1) {
                    //对齐方式，0靠左对齐、1靠右对齐2居中对齐
                    if (tdMsgBean.align == 0) {
                        tv_content.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    } else if (tdMsgBean.align == 2) {
                        tv_content.setGravity(Gravity.CENTER);
                    } else if (tdMsgBean.align == 1) {
                        tv_content.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    }
                    // The contains check is a cheap test first; the regex then marks only runs of
                    // three or more underscores as blanks, so one or two underscores stay plain
                    // text.
                    if (tdMsgBean.txt.contains("_")) {
                        Pattern pattern = Pattern.compile("[_]{3,}");
                        Matcher matcher = pattern.matcher(tdMsgBean.txt);

                        SpannableString ss = new SpannableString(tdMsgBean.txt + "\u2062");

                        // Each match takes the next reference answer, so the n-th blank in reading
                        // order is checked against anwsers[n].
                        while (matcher.find()) {
                            Paint paint = new Paint();
                            paint.setTextSize(tableFontSize);
                            int longTextLength = 0;
                            float longLength = 0;
                            // index must stay below anwsers.length here, so the answer string
                            // needs at least as many entries as the table has blanks.
                            String longAnswer = anwsers[index];
                            // For "a/b/c" alternatives the longest by character count is chosen,
                            // ties keeping the first; for "go/went" it is "went" (4 > 2), and its
                            // pixel width becomes the blank's width.
                            if (anwsers[index].length() > 0) {
                                if (anwsers[index].contains("/")) {
                                    //多选一，选一句长的
                                    String[] dataList = anwsers[index].split("/");
                                    if (dataList.length > 0) {
                                        int len = 0;
                                        int textIndex = 0;
                                        for (int k = 0; k < dataList.length; k++) {
                                            if (dataList[k].length() > len) {
                                                len = dataList[k].length();
                                                textIndex = k;
                                            }
                                        }
                                        longAnswer = dataList[textIndex];
                                    }

                                }
                                // longTextLength is set only when the measured width is positive;
                                // an empty answer leaves both at zero, and getSize then measures
                                // the answer itself.
                                longLength = paint.measureText(longAnswer);
                                if (longLength > 0) {
                                    longTextLength = longAnswer.length();
                                } else {
                                    longLength = 0;
                                }
                            }
                            int start = matcher.start();
                            int end = matcher.end();
                            // Guard against invalid match bounds before placing the span.
                            if (start < 0 || end < start) {
                                continue;
                            }
                            // The span gets the chosen answer, the stored reply for this blank (or
                            // null when there is none), and the measured sizes.
                            ss.setSpan(new DrawBackGroundSpan(getActivity(), frameLayout, longAnswer, trainingEntity.reply == null ? null : trainingEntity.reply[index], longLength, longTextLength), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            index++;
                        }
                        tv_content.setText(ss);
                    } else {
                        tv_content.setText(tdMsgBean.txt);
                    }
                    // Column spec: start at the computed column, span colspan columns, fill the
                    // area, with weight equal to colspan. Together with width 0 below, the free
                    // width is shared by weight, so a two-column cell gets twice the width of a
                    // one-column cell.
                    GridLayout.Spec spec = GridLayout.spec(tdMsgBean.columnIndex, tdMsgBean.colspan, GridLayout.FILL, tdMsgBean.colspan);
                    GridLayout.Spec spec2 = GridLayout.spec(i, tdMsgBean.rowspan, GridLayout.FILL, tdMsgBean.rowspan);
                    GridLayout.LayoutParams layoutParams1 = new GridLayout.LayoutParams();
                    layoutParams1.rowSpec = spec2;
                    layoutParams1.columnSpec = spec;
                    // A zero width lets the column weights, not the content, decide the cell
                    // width.
                    layoutParams1.width = 0;
                    gvTable.addView(frameLayout, layoutParams1);
                }
            }
        }
        // In review mode the result panel is shown at once, and the answer counts as correct only
        // with a point value of exactly 100.
        if (showType == 2) {
            showResult(trainingEntity.point == 100, trainingEntity.reply);
        }

        // Tapping the grid runs the same commit path as lifting a finger on the content.
        gvTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkAnwserCanCommit() && trainingEntity.reply == null) {
                    hideSoftKeyboard();
                    setResultColorText();
                    EventBus.getDefault().post(new TableEvent(anwserLists));
                }
            }
        });


    }

    /**
     * A column range in a lower row that a rowspan cell above still covers: the start column and
     * the number of columns.
     */
    private class MultipleRow {
        int columnIndex;
        int columnSize;

        public MultipleRow(int columnIndex, int columnSize) {
            this.columnIndex = columnIndex;
            this.columnSize = columnSize;
        }
    }

    /**
     * Set only by JavaScriptInterface from the number it receives.
     */
    int webviewContentWidth = 0;

    /**
     * Handles backspace on an empty field. It returns true and does nothing on the first field;
     * otherwise it moves focus to the previous field, deletes that field's last character and puts
     * the cursor at the end. It returns false after moving.
     */
    private boolean getPreView(EditText editText) {
        if (editText == mEditables.get(0)) {
            return true;
        }

        // nextFocusLeftId was set to id - 1 in draw, and ids equal list positions, so it is used
        // here as a list index.
        EditText previousField = mEditables.get(editText.getNextFocusLeftId());
        if (previousField != null && previousField.isFocusable()) {
            previousField.requestFocus();
            String text = previousField.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                previousField.setText(text.substring(0, text.length() - 1));
            }
            previousField.setSelection(TextUtils.isEmpty(previousField.getText()) ? 0 : previousField.getText().length());
        }
        return false;
    }

    /**
     * On the last field it tries a commit and returns true; otherwise it focuses the field at
     * nextFocusForwardId (id + 1, also a list index) and returns false. TimelyCheck uses the
     * return value to tell the two cases apart.
     */
    private boolean getNextView(EditText editText) {
        if (editText == mEditables.get(mEditables.size() - 1)) {
            if (checkAnwserCanCommit()) {
                setResultColorText();
                EventBus.getDefault().post(new TableEvent(anwserLists));
            }
            return true;
        }

        // Focus moves forward, with the cursor at the end of the next field.
        EditText nextField = mEditables.get(editText.getNextFocusForwardId());
        if (nextField != null && nextField.isFocusable()) {
            nextField.requestFocus();
            nextField.setSelection(TextUtils.isEmpty(nextField.getText()) ? 0 : nextField.getText().length());
        }

        return false;
    }

    /**
     * The field's id is the current editId, and its tag holds the expected answer that
     * setResultColorText and TimelyCheck compare against; the text set here is replaced in draw by
     * the reply or by an empty string.
     */
    private FillEditText inflateEditText(String answer) {
        FillEditText editText = (FillEditText) View.inflate(getActivity(), R.layout.item_fill_vacancy, null);
        editText.setTextWatcherType(TableAdapter.MyTextWatcher.class);
        editText.setId(editId);
        editText.setText(answer);
        editText.setTag(answer);
        editText.setTextSize(16);
        return editText;
    }


    public boolean checkAnwserCanCommit() {
        if (mEditables == null || mEditables.size() == 0) return false;
        // The list is rebuilt on every call; when a field is blank or whitespace-only it returns
        // false at once, leaving only the inputs before that field. With no fields it returns
        // false without touching the list.
        anwserLists.clear();
        for (EditText textView : mEditables) {
            if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                return false;
            } else {
                anwserLists.add(textView.getText().toString().trim());
            }
        }
        return true;
    }

    private void setAllNoFocus() {
        if (mEditables == null || mEditables.size() == 0) return;
        for (EditText editText : mEditables) {
        }
    }

    /**
     * Locks every field and colors each typed character green if it matches the expected answer at
     * the same position, red otherwise. Example: expected "cat", typed "cap" gives c and a green,
     * p red; characters past the shorter length stay uncolored.
     */
    public void setResultColorText() {
        if (mEditables == null || mEditables.size() == 0) return;
        for (EditText editText : mEditables) {
            if (editText == null) continue;
            // Focus is cleared before the field is made unfocusable and disabled, so no field
            // keeps the keyboard.
            editText.clearFocus();
            editText.setFocusable(false);
            editText.setEnabled(false);
            String str = (String) editText.getTag();
            String inputStr = editText.getText().toString().trim();
            int len = Math.min(str.length(), inputStr.length());

            for (int i = 0; i < len; i++) {
                SpannableStringBuilder style = (SpannableStringBuilder) editText.getText();
                ForegroundColorSpan colorSpan;
                if (equalsChs(str.charAt(i), editText.getText().toString().trim().charAt(i))) {
                    colorSpan = new ForegroundColorSpan(0xFF00D47A);
                } else {
                    colorSpan = new ForegroundColorSpan(Color.RED);
                }
                style.setSpan(colorSpan, i, i + 1, 0);
            }
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal and otherwise compares content, case-sensitively.
     */
    private boolean equalsStr(String str, String inputStr) {
        return TextUtils.equals(str, inputStr);
    }

    /**
     * Once the activity exists, play() starts only if an entity was provided.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (trainingEntity == null) return;
        this.play();
    }

    /**
     * Called by the base class; it runs updateAnswer and then calls play() again.
     */
    @Override
    protected void replyExamTest() {

        updateAnswer();

        play();
    }

    private void updateAnswer() {


    }

    /**
     * Shows the result panel with a correct or wrong label, the reference answers in green, the
     * translation, the transcript and the analysis; the analysis title and body are hidden when
     * the analysis is empty.
     */
    private void showResult(boolean isTrue, String[] replay) {
        rlResult.setVisibility(View.VISIBLE);
        tvStateName.setText(isTrue ? "回答正确" : "回答错误");
        tvStateName.setTextColor(ContextCompat.getColor(getActivity(), isTrue ? R.color.skin_text_green : R.color.red));
        // Html.fromHtml turns the font tag and the <br/> separators into styled, line-broken text.
        String str = String.format("正确答案：<br/><font color='#00D47A'> %s </font>",
                getReplyOrAnwserStringBuilder(anwsers));
        Spanned spanned = Html.fromHtml(str);
        tvRightAnwser.setText(spanned);
        tvTranslateContent.setText(trainingEntity.translate);
        tvToriginalContent.setText(trainingEntity.tapescript);
        // The "无" fallback is only set when the analysis is empty, and in that case the view is
        // hidden on the next line.
        tvAnalysisContent.setText(TextUtils.isEmpty(trainingEntity.analyze) ? "无" : trainingEntity.analyze);
        tvAnalysisContent.setVisibility(TextUtils.isEmpty(trainingEntity.analyze) ? View.GONE : View.VISIBLE);
        tvAnalysisTitle.setVisibility(TextUtils.isEmpty(trainingEntity.analyze) ? View.GONE : View.VISIBLE);
        tvShowContent.setVisibility(View.GONE);
        tvShowContent.setText(!TextUtils.isEmpty(trainingEntity.info) ? trainingEntity.info : "本地暂无作答");

        // Word taps on the transcript are routed to onClickWord.
        tvToriginalContent.setOnClickWordListener(this);

    }

    /**
     * Joins the items with an HTML line break after each one, so each answer appears on its own
     * line.
     */
    private String getReplyOrAnwserStringBuilder(String[] replay) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String item : replay) {
            stringBuilder.append(item).append(" <br/>");
        }
        return stringBuilder.toString();
    }

    /**
     * Handles the posted answers on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShareSuccess(TableEvent msg) {
        if (msg.anwsers == null || msg.anwsers.size() <= 0) return;
        // Other instances of this fragment registered on the default bus receive the same event,
        // so the reference comparison keeps each fragment to the event it posted itself.
        if (msg.anwsers != anwserLists) return;
        hideSoftKeyboard();
        // Storing reply also blocks later commits, because each commit path checks that reply is
        // null.
        trainingEntity.reply = new String[msg.anwsers.size()];
        int count = 0;
        for (int i = 0; i < msg.anwsers.size(); i++) {
            trainingEntity.reply[i] = msg.anwsers.get(i);
            // For an entry with alternatives, the reply scores if it equals any one of them;
            // otherwise it needs an exact, case-sensitive match.
            if (anwsers[i].contains("/")) {
                String[] dataList = anwsers[i].split("/");
                if (dataList != null && dataList.length > 0) {
                    for (String item : dataList) {
                        if (item.equals(trainingEntity.reply[i])) {
                            count++;
                        }
                    }
                }
            } else {
                if (anwsers[i].equals(trainingEntity.reply[i])) {
                    count++;
                }
            }
        }
        // The score is the share of correct blanks, truncated to an int: 2 correct out of 3 gives
        // 66, and only all correct gives 100.
        trainingEntity.point = (int) ((count / (double)anwsers.length) * 100);
        event.commit("");
        showResult(trainingEntity.point == 100, trainingEntity.reply);
    }

    /**
     * Sends the entity to event.updateSyncTestScore and shows the result panel, but only while the
     * fragment is attached to an activity.
     */
    @Override
    protected void setFirstUserChoose() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        event.updateSyncTestScore(trainingEntity);
        showResult(trainingEntity.point == 100, trainingEntity.reply);
    }

    /**
     * Unregisters each time the view is destroyed, which matches the register call made on every
     * onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Looks up the views from the inflated layout; it must run before initData, which writes to
     * tvDes and gvTable.
     */
    private void bindViews(View view) {
        tvDes = (TextView) view.findViewById(R.id.tv_des);
        rlResult = (RelativeLayout) view.findViewById(R.id.rl_result);
        tvRightAnwser = (TextView) view.findViewById(R.id.tv_right_anwser);
        tvTranslateContent = (TextView) view.findViewById(R.id.tv_translate_content);
        tvAnalysisTitle = (TextView) view.findViewById(R.id.tv_analysis_title);
        tvAnalysisContent = (TextView) view.findViewById(R.id.tv_analysis_content);
        tvShowContent = (TextView) view.findViewById(R.id.tv_show_content);
        tvStateName = (TextView) view.findViewById(R.id.tv_state_name);
        tvToriginalContent = (ExtractWordEditText) view.findViewById(R.id.tv_toriginal_content);
        gvTable = (GridLayout) view.findViewById(R.id.gv_table);
        llContent = view.findViewById(R.id.ll_content);
        nsvContent = view.findViewById(R.id.nsv_content);
    }

    /**
     * Replacement span that reserves horizontal space for a blank and, when drawn, places a
     * FillEditText over the cell at the drawn position instead of painting text.
     */
    public class DrawBackGroundSpan extends ReplacementSpan implements View.OnFocusChangeListener {
        private final int dp3;
        private String answer;
        private String reply;
        private int mWidth;
        private FrameLayout frameLayout;
        private float longLength;
        private int longTextLength;
        private TrainingEntity.TableQuestionBean.TdMsgBean bean;
        private String userAnswer;

        /**
         * reply is the stored answer for this blank, used only in review mode; longLength and
         * longTextLength come from the longest alternative.
         */
        DrawBackGroundSpan(Context context, FrameLayout frameLayout, String answer, String reply, float longLength, int longTextLength) {
            this.frameLayout = frameLayout;
            this.answer = answer;
            this.reply = reply;
            this.dp3 = DensityUtil.dip2px(context, 3);
            this.longLength = longLength;
            this.longTextLength = longTextLength;
            this.userAnswer = userAnswer;
        }


        /**
         * Width is the measured width of the longest alternative if there is one, otherwise the
         * answer's width plus 3 dp; on devices whose brand is "Meizu" 6 dp more is added. fm is
         * left unchanged, so line height is not affected.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // mWidth is stored because draw reuses it as the field width, so getSize has to run
            // before draw, as it does during text layout.
            if (longLength != 0f) {
                this.mWidth = (int) (longLength);
            } else {
                this.mWidth = (int) paint.measureText(answer) + dp3;
            }


            if ("Meizu".equals(Build.BRAND)) {
                this.mWidth += dp3 * 2;
            }

            return mWidth;
        }

        /**
         * Runs on each redraw; x and top give where the blank sits in the cell, and a field is
         * created at that spot only while fewer than maxCount fields exist.
         */
        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end,
                         float x, int top, int y, int bottom, final Paint paint) {
            if (mEditables.size() >= maxCount) {
                return;
            }
            final FillEditText cbWord = inflateEditText(answer);
            // Neighbour ids are editId ± 1, matching list positions, and getPreView and
            // getNextView use them as indexes.
            cbWord.setNextFocusForwardId(editId + 1);
            cbWord.setNextFocusLeftId(editId - 1);
            cbWord.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            int answerTextLength = answer.length();
            // Input length is capped at the larger of the longest alternative's length and the
            // answer's length.
            if (longTextLength > answerTextLength) {
                cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(longTextLength)});
            } else {
                cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(answerTextLength)});
            }
            // The field is as wide as the span, which is the width reserved in the text for the
            // blank.
            int editTextHeight = mWidth;
            ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(editTextHeight, ViewGroup.LayoutParams.WRAP_CONTENT);


            // Fields on the first line sit at the top with a 6 dp left offset; on later lines half
            // the extra line spacing is added, and on devices whose brand is "LeEco" a 1.5 × 3 dp
            // correction is used instead.
            if (top == 0) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = top;
                ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = (int) x + dp3 * 2;
            } else {
                if ("LeEco".equals(Build.BRAND)) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = top + lineSpacingExtra - ((int) (dp3 * 1.5));
                } else {
                    ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = top + lineSpacingExtra / 2;
                }
                ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = (int) x + dp3 * 2;
            }


            //绘制完成加入到编辑集合
            frameLayout.addView(cbWord, layoutParams);
            // The index is the field's id, which equals the current size, so this is an append; an
            // id past the end would throw IndexOutOfBoundsException.
            mEditables.add(cbWord.getId(), cbWord);
            editId++;
            // In review mode the field is disabled and unfocusable, and it shows the stored reply
            // instead of an empty string.
            cbWord.setEnabled(showType != 2);
            cbWord.setFocusable(showType != 2);
            cbWord.setFocusableInTouchMode(!(showType == 2));
            cbWord.setText(showType == 2 ? reply : "");


            // Review coloring compares each character of the stored reply with the answer; in this
            // mode reply must not be null, or reply.length() throws.
            if (showType == 2) {
                ForegroundColorSpan colorSpan;
                int len = Math.min(answer.length(), reply.length());
                for (int i = 0; i < len; i++) {
                    SpannableStringBuilder style = (SpannableStringBuilder) cbWord.getText();
                    if (equalsChs(answer.charAt(i), reply.charAt(i))) {
                        colorSpan = new ForegroundColorSpan(0xFF00D47A);
                    } else {
                        colorSpan = new ForegroundColorSpan(Color.RED);
                    }
                    style.setSpan(colorSpan, i, i + 1, 0);
                }
            }

            // A touch-down is consumed, so the field cannot be focused, when the host is
            // ListeningTrainingDetailActivity and it reports that committing is not allowed.
            cbWord.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN
                            && getActivity() instanceof ListeningTrainingDetailActivity
                            && !((ListeningTrainingDetailActivity) getActivity()).canCommit()
                            ) {
                        return true;
                    }
                    return false;
                }
            });
            cbWord.setOnFocusChangeListener(this);

            // getFocusableResource gives a bottom-line background for any non-null view.
            cbWord.setBackgroundResource(getFocusableResource(cbWord));


            //退格键监听
            cbWord.setOnKeyListener(new View.OnKeyListener() {
                // goLast records whether the field was already empty at key-down, so the backspace
                // that deletes the last character does not also jump back; only a backspace on an
                // empty field moves to the previous field.
                boolean goLast = false;
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Returns false in every case, so the default deletion still happens.
                    if (keyCode == KeyEvent.KEYCODE_DEL && v instanceof EditText) {
                        switch (event.getAction()) {
                            case KeyEvent.ACTION_DOWN:
                                goLast = TextUtils.isEmpty(((EditText) v).getText());
                                break;
                            case KeyEvent.ACTION_UP:
                                if (goLast) {
                                    getPreView(cbWord);
                                }                   break;
                        }
                    }
                    return false;
                }
            });
            // The IME "next" action moves focus forward, or on the last field tries a commit, and
            // the action is consumed either way.
            cbWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        // mEditables is non-empty here because this field was added to it earlier
                        // in draw.
                        if (mEditables.get(mEditables.size() - 1) == v) {
                            if (checkAnwserCanCommit()) {
                                setResultColorText();
                                EventBus.getDefault().post(new TableEvent(anwserLists));
                            }
                            return true;
                        }

                        getNextView(cbWord);
                        return true;
                    }
                    return false;
                }
            });
            // Each field gets its own watcher, bound to that field and its cell, for live
            // checking.
            cbWord.addTextChangedListener(new MyTextWatcher(cbWord, frameLayout));
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

        }
    }

    /**
     * Live checking for one field: it colors input against the expected answer held in the field's
     * tag and moves focus on when the typed length reaches the expected length.
     */
    public class MyTextWatcher implements TextWatcher {
        FillEditText editText;
        FrameLayout frameLayout;

        MyTextWatcher(FillEditText et, final FrameLayout frameLayout) {
            this.editText = et;
            this.frameLayout = frameLayout;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Runs on every change, including the setText calls made while the field is set up.
         */
        @Override
        public void onTextChanged(final CharSequence s, int start, int before, int count) {
            TimelyCheck(s);
            checkNext(s, start);
        }

        private void checkNext(CharSequence s, int start) {

            try {
                if (!TextUtils.isEmpty(s)) {
                    String text = s.toString();

                    int len = text.length();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        /**
         * 即时检查
         */
        private void TimelyCheck(final CharSequence s) {
            // Example with expected "went": typing "wend" reaches length 4 without matching, so
            // focus moves to the next field, and w, e and n turn green while d turns red.
            if (!TextUtils.isEmpty(s)) {
                SpannableStringBuilder style = (SpannableStringBuilder) editText.getText();
                if (style == null) {
                    style = new SpannableStringBuilder(s);
                }
                ForegroundColorSpan colorSpan;
                String str = editText.getTag().toString();
                int len = str.length();
                int inputLength = s.toString().length();
                // The length check advances on a full-length wrong answer; a full-length exact
                // match advances through the correct-answer branch below instead.
                if (len == inputLength && !(equalsStr(s.toString(), str) && isOver())) {
                    getNextView(editText);
                }
                // The whole input is compared with the tag, case-sensitively.
                boolean isTrue = equalsStr(s.toString(), str);
                if (isTrue) {
                    if (isOver()) {
                        colorSpan = new ForegroundColorSpan(0xFF0C720B);
                        // Existing per-character spans are removed first, so earlier red or green
                        // does not show through the whole-word color.
                        ForegroundColorSpan[] spans = style.getSpans(0, style.length(), ForegroundColorSpan.class);
                        if (spans != null) {
                            for (ForegroundColorSpan temp : spans) {
                                style.removeSpan(temp);
                            }
                        }
                        // The whole word gets one dark-green span.
                        style.setSpan(colorSpan, 0, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // getNextView returns false when it moved to another field; the answers
                        // are then posted only if every field is filled. On the last field
                        // getNextView has already tried the commit itself.
                        if (!getNextView(editText) && checkAnwserCanCommit()) {
                            setAllNoFocus();
                            EventBus.getDefault().post(new TableEvent(anwserLists));
                        }
                        // A correctly answered field can no longer be focused, and its background
                        // is refreshed.
                        editText.setFocusable(false);
                        editText.setFocusableInTouchMode(false);
                        editText.clearFocus();
                        editText.setBackgroundResource(getFocusableResource(editText));

                    }
                } else {
                    // A mismatch colors only the overlapping characters, green where they equal
                    // the expected character at the same position and red elsewhere.
                    if (isOver()) {
                        for (int i = 0; i < Math.min(str.length(), inputLength); i++) {
                            if (equalsChs(str.charAt(i), s.charAt(i))) {
                                colorSpan = new ForegroundColorSpan(0xFF00D47A);
                            } else {
                                colorSpan = new ForegroundColorSpan(Color.RED);
                            }
                            style.setSpan(colorSpan, i, i + 1, 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Exact, case-sensitive character equality.
     */
    private boolean equalsChs(char charAt, char charAt1) {
        if (charAt == charAt1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A non-null view gets the bottom-line drawable; only null falls back to the transparent
     * color.
     */
    private int getFocusableResource(View view) {
        int res = R.color.transparent;
        if (view != null) {
            res = R.drawable.skin_bg_word_bottom_line;
        }
        return res;
    }

    /**
     * Parses msg as an integer into webviewContentWidth and shows it in a toast; a non-numeric msg
     * makes parseInt throw NumberFormatException.
     */
    private class JavaScriptInterface {
        public void getContentWidth(String msg) {
            if (msg != null) {
                webviewContentWidth = Integer.parseInt(msg);
                ToastUtils.showShortToast("长度是" + webviewContentWidth);
            }
        }
    }

    /**
     * Handles a tapped word from the transcript view.
     */
    @Override
    public void onClickWord(String word, ExtractWordEditText editText, float x, float y) {
        // The dialog is built once on first use and reused after that.
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(getContext()).builder();
        }
        if (!TextUtils.isEmpty(word)) {
            extractWordDialog.show(word);
            // After the dialog is dismissed the transcript view becomes unfocusable again; an
            // empty word instead closes the dialog and does the same at once.
            extractWordDialog.setOnDismissListener(dialog -> editText.setFocusable(false));
        } else {
            extractWordDialog.dismiss();
            editText.setFocusable(false);
        }
    }

}
