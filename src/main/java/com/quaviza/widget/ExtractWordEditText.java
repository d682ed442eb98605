package com.quaviza.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Selection;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewDebug;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatEditText;

import com.quaviza.BaseApplication;
import com.quaviza.utils.SpannableUtils;

import java.util.regex.Pattern;

/**
 * EditText that reports the word under a tap or long press; a word is a run of letters and
 * apostrophes, as matched in getWordLeftIndex and getWordRightIndex.
 */
public class ExtractWordEditText extends AppCompatEditText {

    // 建立判断是否发生移动的常量
    private static final int TOUCH_SLOP = 20;
    /**
     * Message codes for mPressHandler, set to 0 and 1 in every constructor.
     */
    private final int CLICK;
    private final int LONGPRESS;
    private boolean isMoved;
    private int mLastMotionX, mLastMotionY;
    private OnClickWordListener mClickWordListener;
    private OnLongPressWordListener mLongPressWordListener;
    private boolean isLongPress;
    public boolean longPressIsSelectWord;
    private boolean enableClickWord;
    private ListView listview;
    public int x, y;
    //长按功能
    private Handler mPressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == CLICK) {
                MotionEvent evt = (MotionEvent) msg.obj;
                int wordCurOff = msg.getData().getInt("wordCurOff");
                String word = getSelectWord(wordCurOff);
                mClickWordListener.onClickWord(word,ExtractWordEditText.this, evt.getRawX(),
                        evt.getRawY());
            } else if (msg.what == LONGPRESS) {
                // ACTION_MOVE already removes the pending long press once the finger moves, but
                // this check also drops one that was already dispatched.
                if (!isMoved) {
                    // Setting this stops the ACTION_UP that follows from also reporting a click.
                    isLongPress = true;
                    // The listener gets an empty word unless longPressIsSelectWord is set.
                    String partNo = "";
                    if (longPressIsSelectWord) {
                        int offset = msg.getData().getInt("wordCurOff");
                        partNo = getSelectWord(offset);
                    }
                    MotionEvent evt2 = (MotionEvent) msg.obj;
                    mLongPressWordListener.onLongPressWord(partNo,ExtractWordEditText.this,evt2.getRawX(), evt2.getRawY());
                }
            }
            return true;
        }
    });

    public ExtractWordEditText(final Context context) {
        super(context);
        CLICK = 0;
        LONGPRESS = 1;
        isLongPress = false;
        longPressIsSelectWord = false;
        enableClickWord = true;
        initialize();
    }

    public ExtractWordEditText(final Context context,
                               final AttributeSet attrs, final int style) {
        super(context, attrs, style);
        CLICK = 0;
        LONGPRESS = 1;
        isLongPress = false;
        longPressIsSelectWord = false;
        enableClickWord = true;
        initialize();
    }

    public ExtractWordEditText(final Context context,
                               final AttributeSet attrs) {
        super(context, attrs);
        CLICK = 0;
        LONGPRESS = 1;
        isLongPress = false;
        longPressIsSelectWord = false;
        enableClickWord = true;
        initialize();
    }

    private void initialize() {
        this.setGravity(Gravity.TOP);
        this.setBackgroundColor(Color.TRANSPARENT);
        // The 0x88 alpha keeps the selected-word highlight semi-transparent.
        this.setHighlightColor(0x884B9DFF);
    }

    @ViewDebug.ExportedProperty(category = "focus")
    @Override
    public boolean isFocused() {
        return super.isFocused();
    }

    public void setEnableClickWord(boolean enable) {
        enableClickWord = enable;
    }

    public boolean getEnableClickWord() {
        return enableClickWord;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!getEnableClickWord()){
            return super.onTouchEvent(event);
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        Layout layout = getLayout();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = x;
                mLastMotionY = y;
                isMoved = false;
                //长按控制器
                if (BaseApplication.isReturn && mLongPressWordListener != null) {
                    int wordCurOff = extractWordCurOff(event, layout);
                    Message lp = getMessageContainMoreParam(mPressHandler, event, wordCurOff);
                    lp.what = LONGPRESS;
                    // Fires after 500 ms unless ACTION_MOVE beyond TOUCH_SLOP, ACTION_UP or
                    // ACTION_CANCEL removes it first.
                    mPressHandler.sendMessageDelayed(lp, 500);
                }
                isLongPress = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // 判断是否发生移动的阈值，根据上一次点击的X Y坐标的差值与常量做比较。也就是移动的距离，则有这样的判断。
                // Math.abs(X) ——X的绝对值
                if (!isMoved
                        && (Math.abs(mLastMotionX - x) > TOUCH_SLOP || Math
                        .abs(mLastMotionY - y) > TOUCH_SLOP)) {
                    isMoved = true;
                    // 如果这些都满足，移除长按消息
                    mPressHandler.removeMessages(LONGPRESS);
                }
                break;
            case MotionEvent.ACTION_UP:
                mPressHandler.removeMessages(LONGPRESS);
                // 长按未触发时认为是一次短点击
                if (mClickWordListener != null && !isLongPress) {
                    // 抽取单词并交给Handler处理
                    int wordCurOff = extractWordCurOff(event, layout);
                    Message clickMessage = getMessageContainMoreParam(
                            mPressHandler, event, wordCurOff);
                    clickMessage.what = CLICK;
                    // The click is posted, so the listener runs after this touch event returns.
                    mPressHandler.sendMessage(clickMessage);
                } else if (BaseApplication.isReturn
                        && (event.getEventTime() - event.getDownTime()) < 120
                        && mLongPressWordListener != null) {
                    float rawY = event.getRawY();
                    float x1 = event.getX();
                    rawY = rawY - BaseApplication.StatusBarHeightAnd;
                    againEvent(x1, rawY);
                }
                break;

            // 当点击事件失效时做出的处理，并不是所有的点击操作都只经历ACTION_DOWN和ACTION_UP
            case MotionEvent.ACTION_CANCEL:
                mPressHandler.removeMessages(LONGPRESS);
                break;
        }

        // Events are consumed only while isReturn is set. againEvent clears it, after which the
        // parent gets the events.
        return BaseApplication.isReturn;
    }

    public void againEvent(float x, float y) {
        // 将点击事件转发给ListView
        if(listview == null){
            return;
        }
        // Clearing focusability and isReturn hands later touches to the list, and the synthetic
        // down and up pair replays the tap there.
        requestFocus();
        setFocusable(false);
        BaseApplication.isReturn = false;
        long time = SystemClock.uptimeMillis();
        MotionEvent even1 = MotionEvent.obtain(time, time,
                MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent even2 = MotionEvent.obtain(time, SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, x, y, 0);
        listview.dispatchTouchEvent(even1);
        listview.dispatchTouchEvent(even2);
    }

    // 为Messag附上额外的参数
    public Message getMessageContainMoreParam(Handler handler, Object obj,
                                              int wordCurOff) {
        Message msg;
        if (handler != null) {
            msg = handler.obtainMessage();
        } else {
            msg = new Message();
        }
        msg.obj = obj instanceof MotionEvent ? MotionEvent.obtain((MotionEvent) obj) : obj;
        Bundle bundle = new Bundle();
        bundle.putInt("wordCurOff", wordCurOff);
        msg.setData(bundle);
        return msg;
    }

    public int extractWordCurOff(MotionEvent event, Layout layout) {
        int x = 0;
        int y = 0;
        // 根据点击的X Y坐标获得触摸点总的text的X轴间距Y轴间距
        x = (int) event.getX();
        // Adding the scroll puts y in layout coordinates, and the 10 px shift biases the hit
        // upward. For example, y = 110 with a scroll of 200 looks up the line at 290.
        y = getScrollY() + (int) event.getY() - 10;

        return layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);

    }

    public String getSelectWord(int cur) {
        //单词选择
        int leftIndex = getWordLeftIndex(cur);
        int rightIndex = getWordRightIndex(cur);
        // An empty string means no word was found.
        if (leftIndex < 0 || rightIndex < 0) {
            return "";
        }
        String str = getEditableText().subSequence(leftIndex, rightIndex)
                .toString();


        // Selecting the word shows it with the highlight colour set in initialize.
        if (!"".equals(str)) {
            //设置焦点为单词，全选单词
            setFocusableInTouchMode(true);
            requestFocus();
            Selection.setSelection(getEditableText(), leftIndex, rightIndex);
        }
        return str;
    }

    public int getWordLeftIndex(int cur) {
        String str = getEditableText().toString();
        //处理可能的异常情况
        if (cur >= str.length()) {
            return cur;
        }
        String tempStr;
        int left = 20;
        int curIndex = cur;

        // The backward scan window is at most 20 characters, so longer words are cut on the left.
        if (cur - left >= 0) {
            cur = left;
        } else {
            cur = curIndex;
        }

        Pattern p = Pattern.compile("[^\'A-Za-z]");

        // A tap on a non-word character returns the offset itself, which makes an empty word.
        if (!p.matcher("" + str.charAt(curIndex)).find()) {
            tempStr = str.subSequence(curIndex - cur, curIndex).toString();
        } else {
            return curIndex;
        }

        int subIndex = tempStr.length() - 1;
        for (; subIndex >= 0; subIndex--) {
            if (!p.matcher("" + tempStr.charAt(subIndex)).find()) {
            } else {
                break;
            }
        }
        subIndex = subIndex + 1;
        curIndex = curIndex - (tempStr.length() - subIndex);
        return curIndex;
    }

    public int getWordRightIndex(int cur) {
        String str = getEditableText().toString();
        if (cur >= str.length()) {
            return cur;
        }
        String tempStr;
        int curIndex = cur;
        int right = 20;
        // The forward window is at most 20 characters, clamped to the text end.
        if (cur < str.length() - right) {
            cur = cur + right;
        } else {
            cur = str.length();
        }
        Pattern p = Pattern.compile("[^\'A-Za-z]");

        if (!p.matcher("" + str.charAt(curIndex)).find()) {
            tempStr = str.subSequence(curIndex, cur).toString();
        } else {
            return curIndex;
        }

        int temp = 0;
        for (int subIndex = 0; subIndex < tempStr.length(); subIndex++) {
            if (!p.matcher("" + tempStr.charAt(subIndex)).find()) {
                temp++;
            } else {
                break;
            }
        }
        // The result is an exclusive end. In the same example, "n't" adds 3, so the end is 7 and
        // the word is "don't".
        curIndex = curIndex + temp;
        return curIndex;
    }

    // 创建上下文菜单的回调
    @Override
    protected void onCreateContextMenu(ContextMenu menu) {
    }

    public void setListView(ListView listview) {
        this.listview = listview;
    }

    /**
     * 点击事件单词抽取监听
     */
    public interface OnClickWordListener {
        abstract void onClickWord(String word,ExtractWordEditText editText, float x, float y);
    }
    /**
     * 长按事件单词抽取监听
     */
    public interface OnLongPressWordListener {
        abstract void onLongPressWord(String word,ExtractWordEditText editText, float x, float y);
    }

    public void setOnClickWordListener(OnClickWordListener clickListener) {
        mClickWordListener = clickListener;
    }

    public void setOnLongPressWordListener(OnLongPressWordListener longPressListener) {
        mLongPressWordListener = longPressListener;
    }


    public interface Adapter {
        void initView(ExtractWordEditText mLyricText);
    }

    public void setAdapter(Adapter adapter) {
        if (adapter != null) {
            adapter.initView(this);
        }
    }

    public void appendDesNewline(String title, int start, int end, int ishead, int color) {
        append("\n");
        SpannableString word = SpannableUtils.setTextBold(title, start, end + 1);
        if (color != 0) {
            word = SpannableUtils.setTextForeground(word, start, end + 1, color);
        }
        append(word);
    }

    public void appendNewline(CharSequence str) {
        append("\n");
        append(str);
    }

    public void appendImg(Drawable d) {
        // The "i" character only carries the image span.
        append(SpannableUtils.setTextImg("i", 0, 1, d));
    }

    public void appendImg(Drawable d, int index) {
        SpannableString ss = SpannableUtils.setTextImg("i", 0, 1, d);
        // Both inserts use the same index, so the image ends up before the newline.
        getEditableText().insert(index, "\n");
        getEditableText().insert(index, ss);
    }

    @Override
    public boolean getDefaultEditable() {
        return false;
    }

}
