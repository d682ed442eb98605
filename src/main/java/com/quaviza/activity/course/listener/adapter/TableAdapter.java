/*
 * Renders a table-style fill-in-the-blank question in a RecyclerView. Each cell's text is scanned
 * for runs of three or more underscores, and each run becomes a ReplacementSpan sized to its
 * answer. When that span is drawn, it inflates an EditText over the blank inside the cell's
 * FrameLayout and appends it to mEditables, so each field's id equals its list index. Those ids
 * chain focus forward and back through key and editor-action listeners. A text watcher compares
 * input with the answer kept in the field's tag; once every field is filled, the entries go into
 * anwserLists and are posted as a TableEvent on the EventBus.
 */
package com.quaviza.activity.course.listener.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.Editable;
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
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quaviza.activity.course.listener.entity.TableEvent;
import com.quaviza.activity.course.listener.entity.TrainingEntity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.widget.FillEditText;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Binding and the spans share index, editId and mEditables across all cells, so blanks are
 * numbered across the whole table rather than per row.
 */
public class TableAdapter extends BaseArrayRecyclerAdapter<TrainingEntity.TableQuestionBean.TdMsgBean> {
    /**
     * A field's position in this list equals its id, and getPreView and getNextView look up
     * neighbours by id through that equality.
     */
    public List<EditText> mEditables = new ArrayList<>();//存储所有的空
    /**
     * Refilled by checkAnwserCanCommit with trimmed text in field order; this same list instance
     * is handed to each posted TableEvent.
     */
    public List<String> anwserLists = new ArrayList<>();//存储输入答案
    public boolean firstLoad;
    /**
     * Next id to assign, and also the list index at which draw inserts the next field, since it
     * increments once per added field.
     */
    int editId = 0;
    /**
     * Number of '|'-separated answers; draw stops creating fields once mEditables reaches this
     * count, and it stays 0 when the answer is empty.
     */
    public int maxCount = 0;
    /**
     * Running position in answerArray for the next blank found while binding.
     */
    int index = 0;
    int editTextSize;
    Context context;
    int width;
    private FillEditText editTexts;
    /**
     * When 2, fields are disabled and prefilled with the stored reply, coloured per character.
     */
    public int showType;//2=只显示结果
    TrainingEntity syncTestEntity;

    /**
     * Left null when the answer is empty; entries with '/' alternatives are overwritten in place
     * by their longest alternative during binding.
     */
    String[] answerArray;
    /**
     * Indexed like answerArray, one reply per blank; null when there is no reply.
     */
    String[] userAnwser;//用户回答缓存
    /**
     * Maps an adapter position to the answer index of that row's first blank, so rebinding a row
     * reuses its original indexes instead of consuming new ones.
     */
    private final SparseIntArray blankStarts = new SparseIntArray();

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_table_question;
    }

    /**
     * The answer is split with an escaped pipe because split takes a regex. For example,
     * "cat|dog/hound" gives two entries and maxCount 2; an empty answer leaves answerArray null
     * and maxCount 0.
     */
    public TableAdapter(Context context, TrainingEntity syncTestEntity, int showType) {
        this.context = context;
        this.showType = showType;
        editTextSize = context.getResources().getDimensionPixelSize(R.dimen.page_exam_size);
        if (!TextUtils.isEmpty(syncTestEntity.answer)) {
            answerArray = syncTestEntity.answer.split("\\|");

            if (answerArray != null) {
                maxCount = answerArray.length;//获取到所有的空
            } else {
                maxCount = 0;
            }
        }

        width = context.getResources().getDisplayMetrics().widthPixels;

        userAnwser = syncTestEntity.reply;
        this.syncTestEntity = syncTestEntity;
    }

    /**
     * Alignment codes map 0 to left, 1 to right and 2 to centre, each vertically centred. Only
     * cells flagged as text get content, and only those with underscores get blank spans.
     */
    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, TrainingEntity.TableQuestionBean.TdMsgBean item, int position) {
        // Once every blank has a field, rebinding only sets plain cell text. This keeps fields
        // already placed from being duplicated. With an empty answer, maxCount stays 0 and only
        // plain cell text is set.
        if (mEditables.size() < maxCount || (item.txt_flag == 1 && !item.txt.contains("_"))) {
            TextView tv_content = (TextView) holder.obtainView(R.id.tv_content);
            FrameLayout fl_content = (FrameLayout) holder.obtainView(R.id.fl_content);

            if (item.txt_flag == 1) {
                if (item.align == 0) {
                    tv_content.setGravity(Gravity.LEFT | Gravity.CENTER);
                } else if (item.align == 2) {
                    tv_content.setGravity(Gravity.CENTER);
                } else if (item.align == 1) {
                    tv_content.setGravity(Gravity.RIGHT | Gravity.CENTER);
                }
                if (item.txt.contains("_")) {
                    //至少3个下划线才算一个空
                    Pattern pattern = Pattern.compile("[_]{3,}");
                    Matcher matcher = pattern.matcher(item.txt);
                    SpannableString spannableString = new SpannableString(item.txt);
                    // nextIndex saves the global counter; index is then rewound to this row's
                    // recorded start on rebind, or recorded as the current counter on first bind.
                    int nextIndex = index;
                    index = blankStarts.get(position, index);
                    blankStarts.put(position, index);
                    while (matcher.find()) {
                        float sizeOfAuto = 0f;
                        int longTextLength = 0;
                        // A fixed 20dp paint is used only to measure the answer, so the span width
                        // follows this size rather than the cell's own text size.
                        Paint p = new Paint();
                        p.setTextSize(DensityUtil.dip2px(context, 20));
                        // Each blank takes the next answer entry by index, so a row's blanks line
                        // up with consecutive '|' segments of the answer.
                        if (answerArray[index].length() > 0) {
                            //多个备选答案时取最长的一个
                            if (answerArray[index].contains("/")) {
                                // Picks the longest alternative, keeping the first on ties. For
                                // "color/colour" the width and the field's tag become "colour",
                                // and later rebinds see only that.
                                String[] split = answerArray[index].split("/");
                                if (split != null && split.length > 0) {
                                    int newIndex = 0;
                                    int length = 0;
                                    for (int i = 0; i < split.length; i++) {
                                        if (split[i].length() > length) {
                                            length = split[i].length();
                                            newIndex = i;
                                        }
                                    }
                                    answerArray[index] = split[newIndex];
                                }
                            }
                            float width = p.measureText(answerArray[index]);
                            // When the measured width is 0, sizeOfAuto stays 0 and getSize falls
                            // back to measuring with the cell's own paint.
                            if (width > 0) {
                                sizeOfAuto = width;
                                longTextLength = answerArray[index].length();
                            }
                        }

                        int start = matcher.start();
                        int end = matcher.end();
                        if (start >= 0 && end >= start) {
                            // The reply for the same index is passed only when replies exist;
                            // otherwise the span gets null.
                            spannableString.setSpan(new DrawBackGroundSpan(context, fl_content, answerArray[index], (userAnwser == null ? null : userAnwser[index]), sizeOfAuto, longTextLength), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            index++;
                        }
                    }
                    // Restores the counter to the furthest point reached. For example, row 0 holds
                    // blanks 0 and 1 and row 1 holds blank 2, leaving index at 3; rebinding row 0
                    // runs from 0 to 2, and max keeps 3 so later rows don't reuse indexes.
                    index = Math.max(index, nextIndex);
                    tv_content.setText(spannableString);
                } else {
                    tv_content.setText(item.txt);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Moves focus to the field whose id is this field's left id, deletes that field's last
     * character and puts the caret at its end. It returns true only when called on the first
     * field, which has no previous field.
     */
    private boolean getPreView(EditText v) {
        if (v != mEditables.get(0)) {
            EditText editText = mEditables.get(v.getNextFocusLeftId());
            if (editText != null) {
                if (editText.isFocusable()) {
                    editText.requestFocus();
                    String toString = editText.getText().toString();
                    if (!TextUtils.isEmpty(toString)) {
                        editText.setText(toString.substring(0, toString.length() - 1));
                    }
                    editText.setSelection(TextUtils.isEmpty(editText.getText()) ? 0 : editText.getText().length());
                }
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Moves focus to the field whose id is this field's forward id, with the caret at the end. On
     * the last field it instead colours and posts the answers if every field is filled, and
     * returns true either way.
     */
    private boolean getNextView(EditText v) {
        if (v != mEditables.get(mEditables.size() - 1)) {
            EditText editText = mEditables.get(v.getNextFocusForwardId());
            if (editText != null) {
                if (editText.isFocusable()) {
                    editText.requestFocus();
                    editText.setSelection(TextUtils.isEmpty(editText.getText()) ? 0 : editText.getText().length());
                }
            }
        } else {
            if (checkAnwserCanCommit()) {
                setResultColorText();
                EventBus.getDefault().post(new TableEvent(anwserLists));
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * The answer goes into text, hint and tag. The tag is what the watcher and the colouring
     * compare against; draw later replaces the text with an empty string or the reply. The id is
     * taken from editId before draw increments it.
     */
    private FillEditText inflateEditText(String trim) {
        FillEditText editText = (FillEditText) View.inflate(context, R.layout.item_fill_vacancy, null);
        editText.setTextWatcherType(MyTextWatcher.class);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        editText.setId(editId);
        editText.setText(trim);
        editText.setHint(trim);
        editText.setTag(trim);
        editText.setTextSize(16);
        return editText;
    }

    /**
     * Watches one field and checks each change against the answer stored in that field's tag.
     */
    public class MyTextWatcher implements TextWatcher {
        FillEditText editText;
        FrameLayout frameLayout;

        MyTextWatcher(FillEditText editText, FrameLayout frameLayout) {
            this.editText = editText;
            this.frameLayout = frameLayout;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The answer check runs first, so any focus move and colouring happen within the same
            // change.
            TimelyCheck(s);
            checkNext(s, start);
        }

        private void checkNext(CharSequence s, int start) {
            try {
                int length = 0;
                if (!TextUtils.isEmpty(s)) {
                    length = s.length();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Empty input does nothing. Input as long as the answer moves focus forward, or commits on
         * the last field. With a stored reply, an exact match takes one colour and locks the
         * field; otherwise each position gets a match or mismatch colour. For example, answer
         * "cat" and input "cot" mark positions 0 and 2 as matches and position 1 as a mismatch.
         */
        private void TimelyCheck(CharSequence s) {
            if (!TextUtils.isEmpty(s)) {
                // The EditText's default editable factory produces a SpannableStringBuilder, so
                // spans set here land directly on the field's text.
                SpannableStringBuilder builder = (SpannableStringBuilder) editText.getText();
                if (builder == null) {
                    builder = new SpannableStringBuilder(s);
                }
                String answer = editText.getTag().toString();
                String trim = s.toString();
                // Compares raw lengths, so whitespace counts toward reaching the answer length.
                if (answer.length() == s.length()) {
                    getNextView(editText);
                }

                if (equalsStr(s.toString(), answer)) {
                    if (isOver()) {
                        ForegroundColorSpan blue = new ForegroundColorSpan(0xff0C720B);
                        // Earlier per-character spans are removed so the single whole-text span
                        // decides the colour.
                        ForegroundColorSpan[] spans = builder.getSpans(0, builder.length(), ForegroundColorSpan.class);
                        if (spans != null) {
                            for (ForegroundColorSpan span : spans) {
                                builder.removeSpan(span);
                            }
                        }
                        builder.setSpan(blue, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The last field is skipped here because an exact match also has the
                        // answer's length, so getNextView above has already committed for it.
                        if (editText != mEditables.get(mEditables.size() - 1)) {
                            if (checkAnwserCanCommit()) {
                                setAllNoFocus();
                                EventBus.getDefault().post(new TableEvent(anwserLists));
                            }
                        }
                        editText.setFocusable(false);
                        editText.setFocusableInTouchMode(false);
                        editText.clearFocus();
                        editText.setBackgroundResource(getFocusableResource(editText));
                    }
                } else {
                    if (isOver()) {
                        // Only positions present in both strings are coloured; extra characters
                        // keep their existing spans.
                        for (int j = 0; j < Math.min(answer.length(), trim.length()); j++) {
                            ForegroundColorSpan sp = new ForegroundColorSpan(0xff00D47A);
                            ForegroundColorSpan errorSp = new ForegroundColorSpan(0xffff0000);
                            if (!equalsChs(answer.charAt(j), s.charAt(j))) {
                                sp = errorSp;
                            }
                            builder.setSpan(sp, j, j + 1, 0);
                        }
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * 比较两个字符串是否相同
     */
    private boolean equalsStr(String s, String answer) {
        return TextUtils.equals(s, answer);
    }

    /**
     * 是否已有用户回答
     */
    protected boolean isOver() {
        return syncTestEntity != null && !syncTestEntity.replyIsEmpty();
    }


    /**
     * 检查输入的答案是否可以提交
     */
    public boolean checkAnwserCanCommit() {
        if (mEditables == null || mEditables.size() == 0) {
            return false;
        } else {
            anwserLists.clear();
            for (EditText editText : mEditables) {
                if (!TextUtils.isEmpty(editText.getText().toString().trim())) {//添加非空判断
                    anwserLists.add(editText.getText().toString().trim());
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    private void setAllNoFocus() {
        if (mEditables == null || mEditables.size() == 0) {
            return;
        }
        for (EditText mEditable : mEditables) {
        }
    }

    /**
     * 显示正确答案和用户答案比对的结果
     */
    public void setResultColorText() {
        if (mEditables == null || mEditables.size() == 0) {
            return;
        }
        for (EditText editText : mEditables) {
            if (editText == null) {
                continue;
            }
            editText.clearFocus();
            editText.setFocusable(false);
            editText.setEnabled(false);
            for (int j = 0; j < Math.min(editText.getTag().toString().length(), editText.getText().toString().trim().length()); j++) {
                SpannableStringBuilder builder = (SpannableStringBuilder) editText.getText();
                ForegroundColorSpan sucPan = new ForegroundColorSpan(0xff00D47A);
                ForegroundColorSpan errorSpan = new ForegroundColorSpan(0xffff0000);
                if (equalsChs(editText.getTag().toString().charAt(j), editText.getText().toString().trim().charAt(j))) {
                    sucPan = sucPan;
                } else {
                    sucPan = errorSpan;
                }
                builder.setSpan(sucPan, j, j + 1, 0);
            }
        }
    }

    /**
     * 外部调用进行比对
     */
    public void setResultColorText(String[] data) {
        if (mEditables == null || mEditables.size() == 0) {
            return;
        }
        for (int i = 0; i < mEditables.size(); i++) {
            EditText editText = mEditables.get(i);
            if (editText == null) {
                continue;
            }
            editText.clearFocus();
            editText.setFocusable(false);
            editText.setEnabled(false);
            editText.setText(data[i]);
            for (int j = 0; j < Math.min(editText.getTag().toString().length(), data[i].length()); j++) {
                SpannableStringBuilder builder = (SpannableStringBuilder) editText.getText();
                ForegroundColorSpan sucPan = new ForegroundColorSpan(0xff00D47A);
                ForegroundColorSpan errorSpan = new ForegroundColorSpan(0xffff0000);
                if (equalsChs(editText.getTag().toString().charAt(j), data[i].charAt(j))) {
                    sucPan = sucPan;
                } else {
                    sucPan = errorSpan;
                }
                builder.setSpan(sucPan, j, j + 1, 0);
            }
        }
    }

    /**
     * Exact character comparison, so case and full-width versus half-width forms count as
     * different.
     */
    private boolean equalsChs(char a, char b) {
        return a == b;
    }

    /**
     * Both callers pass a non-null view, so fields always get the bottom-line background.
     */
    private int getFocusableResource(View v) {
        if (v != null) {
            return R.drawable.skin_bg_word_bottom_line;
        } else {
            return R.color.transparent;
        }
    }


    //填空span
    public class DrawBackGroundSpan extends ReplacementSpan implements View.OnFocusChangeListener {
        private final int lineSpacingExtra;
        private final int dp3;
        private FrameLayout frameLayout;
        private String answer;
        private String reply;
        private float longLength;
        private int longTextLength;
        private int mWidth;
        private TrainingEntity.TableQuestionBean.TdMsgBean bean;
        private String userAnswer;

        DrawBackGroundSpan(Context context, FrameLayout frameLayout, String answer, String reply, float longLength, int longTextLength) {
            this.frameLayout = frameLayout;
            this.answer = answer;
            this.reply = reply;
            this.lineSpacingExtra = DensityUtil.dip2px(context, 10);
            this.dp3 = DensityUtil.dip2px(context, 3);
            this.longLength = longLength;
            this.longTextLength = longTextLength;
            this.userAnswer = userAnswer;
        }

        /**
         * The width comes from the 20dp measurement when available, otherwise from the cell's
         * paint plus 3dp, and one device brand gets 6dp more. It is stored in mWidth because draw
         * reuses it as the field width, and fm is left unchanged so line height is unaffected.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (longLength != 0) {
                mWidth = (int) longLength;
            } else {
                mWidth = (int) paint.measureText(answer) + dp3;
            }
            if ("Meizu".equals(Build.BRAND)) {
                mWidth = mWidth + dp3 * 2;
            }
            return mWidth;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // draw runs on every redraw of the cell, so fields are created only until there is one
            // per answer.
            if (mEditables.size() >= maxCount) {
                return;
            }
            FillEditText cbWord = inflateEditText(answer);
            // Forward and left ids are this field's id plus and minus one. The first field gets
            // -1, which getPreView never looks up because it stops at the first field.
            cbWord.setNextFocusForwardId(editId + 1);
            cbWord.setNextFocusLeftId(editId - 1);
            cbWord.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            int length = answer.length();
            // The length limit is the larger of the answer length and the longest alternative's
            // length.
            if (longTextLength > length) {
                cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(longTextLength)});
            } else {
                cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
            }
            FrameLayout.MarginLayoutParams lp = new FrameLayout.MarginLayoutParams(mWidth, FrameLayout.MarginLayoutParams.WRAP_CONTENT);
            // A blank on the first line needs no vertical offset; lower lines are shifted by half
            // the 10dp spacing (one brand uses the full spacing minus 4.5dp). Both cases add 6dp
            // to the horizontal position.
            if (top == 0) {
                lp.topMargin = top;
                lp.leftMargin = (int) x + dp3 * 2;
            } else {
                if ("LeEco".equals(Build.BRAND)) {
                    lp.topMargin = top + lineSpacingExtra - (int) (dp3 * 1.5);
                } else {
                    lp.topMargin = top + lineSpacingExtra / 2;
                }
                lp.leftMargin = (int) x + dp3 * 2;
            }
            frameLayout.addView(cbWord, lp);
            // Inserting at the id keeps list index and id equal, because the id always equals the
            // current list size.
            mEditables.add(cbWord.getId(), cbWord);
            editId++;
            // In result mode the field is read-only and shows the reply coloured against the
            // answer; otherwise it starts empty and editable.
            cbWord.setEnabled(showType == 2 ? false : true);
            cbWord.setFocusable(showType == 2 ? false : true);
            cbWord.setFocusableInTouchMode(showType == 2 ? false : true);
            cbWord.setText(showType == 2 ? reply : "");
            if (showType == 2) {
                SpannableStringBuilder builder = (SpannableStringBuilder) cbWord.getText();
                for (int j = 0; j < Math.min(answer.length(), reply.length()); j++) {
                    ForegroundColorSpan sucPan = new ForegroundColorSpan(0xff00D47A);
                    ForegroundColorSpan errorSpan = new ForegroundColorSpan(0xffff0000);
                    if (equalsChs(answer.charAt(j), reply.charAt(j))) {
                        sucPan = sucPan;
                    } else {
                        sucPan = errorSpan;
                    }
                    builder.setSpan(sucPan, j, j + 1, 0);
                }
            }
            cbWord.setOnFocusChangeListener(this);
            cbWord.setBackgroundResource(getFocusableResource(cbWord));
            // goLast is captured on key-down, so deleting the last character does not also jump
            // back. Only a backspace pressed on an already empty field moves to the previous
            // field. Returning false lets the field still handle the key.
            cbWord.setOnKeyListener(new View.OnKeyListener() {
                boolean goLast = false;

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (v instanceof EditText) {
                            switch (event.getAction()) {
                                case KeyEvent.ACTION_DOWN:
                                    goLast = TextUtils.isEmpty(((EditText) v).getText());
                                    break;
                                case KeyEvent.ACTION_UP:
                                    if (goLast) {
                                        getPreView(cbWord);
                                    }
                                    break;
                            }
                        }

                    }
                    return false;
                }
            });

            // The keyboard's Next action commits on the last field and advances elsewhere; both
            // cases consume the action.
            cbWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        if (mEditables.get(mEditables.size() - 1) == v) {
                            if (checkAnwserCanCommit()) {
                                setResultColorText();
                                EventBus.getDefault().post(new TableEvent(anwserLists));
                                return true;
                            }
                            return true;
                        } else {
                            getNextView(cbWord);
                            return true;
                        }
                    }
                    return false;
                }
            });

            //重点接口 用于监听EditText
            cbWord.addTextChangedListener(new MyTextWatcher(cbWord, frameLayout));
        }

        /**
         * Left empty so the span does not alter the paint used for the surrounding text.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }
    }

}
