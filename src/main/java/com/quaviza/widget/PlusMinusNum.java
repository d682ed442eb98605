/*
 * Horizontal stepper that keeps an integer between minimumNumValue and maximumNumValue. It is laid
 * out as a minus button, a numeric EditText wrapped in its own LinearLayout, and a plus button. A
 * tap runs plusMinusNumber once. A long press starts a Timer whose task posts to the Handler,
 * which repeats the same step every 300 ms until a touch-up or cancel calls stopTimer. Typed text
 * is checked by a TextWatcher that updates num only for in-range values, and the
 * OnNumChangeListener hears each accepted change.
 */
package com.quaviza.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.velviria.R;

import java.util.Timer;
import java.util.TimerTask;

public class PlusMinusNum extends LinearLayout {
    public int minimumNumValue = 0;// 最小的数值
    public int maximumNumValue = 100;// 最大的数值

    public boolean isDefaultNumValu;// 在文本框没有数字的时候，是否使用默认数值（最小值）
    EditText editText;
    Button plusButton;
    Button minusButton;
    LinearLayout centerLinearLayout;

    /**
     * mTimer, mTimerTask and mTimerStart together track one repeating task; startTimer and
     * stopTimer are the only code that changes them.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * The button last long-pressed; its tag tells plusMinusNumber which way to step. It is kept
     * after stopTimer and replaced on the next long press.
     */
    private View curLongClickView;
    /**
     * Message code for a repeat step; MyTimerTask sends the literal 0, which matches it.
     */
    final int PLUSMINUSNUMBER = 0;

    /**
     * Built with no Looper, so it binds to the thread that constructs the view, normally the main
     * thread; the timer thread hands each step over through this instead of touching the EditText
     * itself.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case PLUSMINUSNUMBER:
                    plusMinusNumber(PlusMinusNum.this.curLongClickView);
                    break;
            }
        }
    };

    Context context;
    OnNumChangeListener onNumChangeListener;
    /**
     * Last accepted value. Steps start from this field, not from the text, so a typed out-of-range
     * entry leaves num at its previous value and the next tap steps from there.
     */
    int num;
    /**
     * These six fields start at -1 in initTextWithHeight, meaning not set; the setters below store
     * only positive values.
     */
    int editTextLayoutWidth;
    int editTextLayoutHeight;
    int editTextMinimumWidth;
    int editTextMinimumHeight;
    int editTextMinHeight;
    int editTextHeight;

    /**
     * Pixel sizes computed from 38 dp and 45 dp with dpToPx, which needs the view's resources, so
     * they are set during construction.
     */
    private int buttonWidth;

    private int ediTextMinimumWidth;

    public PlusMinusNum(Context context) {
        super(context);
        initialize(context);
    }

    /**
     * Sets num after initialize without any range clamp; setNum writes the text and the
     * TextWatcher then checks it.
     */
    public PlusMinusNum(Context context, int num) {
        super(context);
        initialize(context);
        setNum(num);
    }

    /**
     * Reads the three custom attributes (defaults true, 0 and 100) before initialize, because
     * initialize seeds num from minimumNumValue and initialise writes the starting text only when
     * isDefaultNumValu is true. The other constructors leave isDefaultNumValu false, so their text
     * starts empty.
     */
    public PlusMinusNum(Context context, AttributeSet attrs) {
        super(context, attrs);
        isDefaultNumValu = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/com.velviria", "isDefaultNumValue", true);
        minimumNumValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/com.velviria", "minimumNumValue", 0);
        maximumNumValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/com.velviria", "maximumNumValue", 100);
        buttonWidth = dpToPx(38F);
        ediTextMinimumWidth = dpToPx(45F);
        initialize(context);
    }


    private void initialize(Context context) {
        this.context = context;
        num = minimumNumValue;
        buttonWidth = dpToPx(38F);
        ediTextMinimumWidth = dpToPx(45F);
        control();
    }

    /**
     * Order matters: initialise creates the child views that insertView adds and setViewListener
     * wires, so neither can run first.
     */
    private void control() {
        initTextWithHeight();
        initialise();
        insertView();
        setViewListener();
    }

    private void initTextWithHeight() {
        editTextLayoutWidth = -1;
        editTextLayoutHeight = -1;
        editTextMinimumWidth = -1;
        editTextMinimumHeight = -1;
        editTextMinHeight = -1;
        editTextHeight = -1;
    }

    private void initialise() {
        this.setOrientation(HORIZONTAL);
        centerLinearLayout = new LinearLayout(context);

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The TextWatcher is attached later in setViewListener, so this initial text notifies no
        // one.
        if (isDefaultNumValu)
            editText.setText(String.valueOf(num));
        editText.setTextColor(0xff229ebf);
        editText.setBackgroundResource(R.drawable.num_edit);
        editText.setPadding(0, 0, 0, 0);
        editText.setGravity(Gravity.CENTER);

        editText.setMinimumWidth(ediTextMinimumWidth);
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);

        editText.setLayoutParams(params);

        LayoutParams params2 = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        params2.gravity = Gravity.CENTER;

        centerLinearLayout.setLayoutParams(params2);
        centerLinearLayout.setFocusable(true);
        centerLinearLayout.setFocusableInTouchMode(true);

        minusButton = new Button(context);
        minusButton.setText("-");
        minusButton.setTextColor(0xff666666);
        // Draws the '-' glyph three times wider.
        minusButton.setTextScaleX(3.0F);
        // The tags, not the visible text, choose the step direction in plusMinusNumber, so the
        // background setters below can blank the text without breaking the buttons.
        minusButton.setTag("-");
        minusButton.setBackgroundResource(R.drawable.num_minus);
        minusButton.setPadding(0, 0, 0, 0);


        plusButton = new Button(context);
        plusButton.setText("+");
        plusButton.setTextColor(0xff666666);
        plusButton.setTag("+");
        plusButton.setBackgroundResource(R.drawable.num_plus);
        plusButton.setPadding(0, 0, 0, 0);

        // One LayoutParams object is shared by both buttons, each buttonWidth wide and as tall as
        // this layout.
        LayoutParams params1 = new LayoutParams(buttonWidth,
                LayoutParams.MATCH_PARENT);
        plusButton.setLayoutParams(params1);
        minusButton.setLayoutParams(params1);
    }

    private void insertView() {
        centerLinearLayout.addView(editText);
        // Indices 0, 1 and 2 put minus on the left, the edit box in the middle and plus on the
        // right.
        this.addView(minusButton, 0);
        this.addView(centerLinearLayout, 1);
        this.addView(plusButton, 2);
    }

    /**
     * No range check here. Since num is updated before setText, afterTextChanged sees no change
     * and skips the listener, though it still toasts if the value is out of range.
     */
    public void setNum(int num) {
        this.num = num;
        this.editText.setText(String.valueOf(num));
    }

    /**
     * Clearing the text runs the empty branch of afterTextChanged: num resets to minimumNumValue
     * and the listener is called, but only if isDefaultNumValu is set.
     */
    public void setNumEmpty() {
        editText.setText("");
    }

    /**
     * Parses the current text rather than returning num, so an empty box gives 0, and an
     * out-of-range entry comes back as typed even though num kept its old value.
     */
    public int getNum() {
        int num;
        try {
            num = Integer.parseInt(editText.getText().toString());
        } catch (Exception e) {
            num = 0;
        }
        return num;
    }

    public boolean isNum() {
        try {
            Integer.parseInt(editText.getText().toString());
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Values of zero or less are ignored, as in the two height setters below.
     */
    public void setEditTextMinimumWidth(int minimumWidth) {
        if (minimumWidth > 0) {
            this.editTextMinimumWidth = minimumWidth;
            editText.setMinimumWidth(editTextMinimumWidth);
        }
    }

    public void setEditTextMinimumHeight(int minimumHeight) {
        if (minimumHeight > 0) {
            this.editTextMinimumHeight = minimumHeight;
            editText.setMinimumHeight(editTextMinimumHeight);
        }
    }

    public void setEditTextMinHeight(int minHeight) {
        if (minHeight > 0) {
            this.editTextMinHeight = minHeight;
            editText.setMinHeight(editTextMinHeight);
        }
    }

    @SuppressWarnings("deprecation")
    public void Drawable(Drawable addBtnDrawable, Drawable subBtnDrawable) {
        plusButton.setBackgroundDrawable(addBtnDrawable);
        minusButton.setBackgroundDrawable(subBtnDrawable);
        plusButton.setText("");
        minusButton.setText("");
    }

    public void setButtonBgResource(int addBtnResId, int subBtnResId) {
        plusButton.setBackgroundResource(addBtnResId);
        minusButton.setBackgroundResource(subBtnResId);
        plusButton.setText("");
        minusButton.setText("");
    }

    public void setButtonBgColor(int addBtnColor, int subBtnColor) {
        plusButton.setBackgroundColor(addBtnColor);
        minusButton.setBackgroundColor(subBtnColor);
    }

    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }

    /**
     * Set viewlistener
     */
    private void setViewListener() {
        plusButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any release or cancel ends a long-press repeat; returning false lets the button
                // still handle the event for clicks and long clicks.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    stopTimer();
                }
                return false;
            }
        });
        minusButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    stopTimer();
                }
                return false;
            }
        });
        plusButton.setOnLongClickListener(new OnButtonClickLongListener());
        minusButton.setOnLongClickListener(new OnButtonClickLongListener());
        plusButton.setOnClickListener(new OnButtonClickListener());
        minusButton.setOnClickListener(new OnButtonClickListener());
        editText.addTextChangedListener(new OnTextChangeListener());

    }

    /**
     * Does one step from num. Empty text resets to minimumNumValue instead of stepping. Otherwise
     * num moves by one and is rolled back with a toast if it leaves the range: with
     * maximumNumValue 100 and num 100, '+' gives 101 > 100, so num returns to 100 and the text is
     * untouched. The listener is called here because setText runs afterTextChanged after num
     * already equals the new value, so the watcher skips its own call.
     */
    private void plusMinusNumber(View v) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            this.num = this.minimumNumValue;
            editText.setText(String.valueOf(this.minimumNumValue));
            if (this.onNumChangeListener != null) {
                this.onNumChangeListener.onNumChange(PlusMinusNum.this, this.num);
            }
        } else {
            if (v.getTag().equals("+")) {
                int leng = this.num;
                this.num++;
                if (this.num > this.maximumNumValue) {
                    this.num = leng;
                    Toast.makeText(context, "请输入一个小于" + this.maximumNumValue + "的数字", Toast.LENGTH_SHORT).show();
                    return;
                }
                editText.setText(String.valueOf(this.num));
                if (this.onNumChangeListener != null) {
                    this.onNumChangeListener.onNumChange(PlusMinusNum.this, this.num);
                }
            } else if (v.getTag().equals("-")) {
                int leng = this.num;
                this.num--;
                if (this.num < this.minimumNumValue) {
                    this.num = leng;
                    Toast.makeText(context, "请输入一个大于" + this.minimumNumValue + "的数字", Toast.LENGTH_SHORT).show();
                    return;

                }
                editText.setText(String.valueOf(this.num));
                if (this.onNumChangeListener != null) {
                    this.onNumChangeListener.onNumChange(PlusMinusNum.this, this.num);
                }
            }
        }

    }

    private boolean mTimerStart = false;

    /**
     * Runs on the Timer's own thread, so it only sends message 0 and leaves the step to handler.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            if (curLongClickView != null) {
                PlusMinusNum.this.handler.sendEmptyMessage(0);
            }
        }
    }

    public void startTimer() {
        // The flag keeps a second long press from scheduling a second repeating task.
        if (mTimerStart)
            return;
        if (this.mTimer == null) {
            this.mTimer = new Timer();
        }
        this.mTimerTask = new MyTimerTask();
        // Delay 0 and period 300 ms: the first repeat happens at once, then about three per second
        // until stopTimer.
        this.mTimer.schedule(mTimerTask, 0, 300);
        this.mTimerStart = true;
    }

    /**
     * The Timer is cancelled and its reference dropped too, so the next startTimer creates a fresh one.
     */
    public void stopTimer() {
        // Does nothing unless a repeat is running.
        if (this.mTimerStart) {
            this.mTimerStart = false;
            if (this.mTimerTask != null) {
                this.mTimerTask.cancel();
                this.mTimerTask = null;
                this.mTimer.cancel();
                this.mTimer = null;
            }
        }
    }

    /**
     * applyDimension scales by display density; at density 2.0, 38 dp gives 76 px, and Math.round
     * turns fractional results into whole pixels.
     */
    public int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /**
     * 监听器类
     */
    class OnButtonClickLongListener implements OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // Stores the pressed button for the timer steps and starts the repeat, which the touch
            // listeners stop on release.
            PlusMinusNum.this.curLongClickView = v;
            PlusMinusNum.this.startTimer();
            return false;
        }

    }

    class OnButtonClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            plusMinusNumber(v);
        }

    }

    class OnTextChangeListener implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            if (text != null && !text.equals("")) {
                int valu;
                try {
                    valu = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    // digits only, so a value that does not fit in an int is above the maximum
                    Toast.makeText(context, "请输入一个小于" + maximumNumValue + "的数字", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Out-of-range entries only toast; the text stays as typed and num keeps its
                // previous value.
                if (valu < minimumNumValue) {
                    Toast.makeText(context, "请输入一个大于" + minimumNumValue + "的数字", Toast.LENGTH_SHORT).show();
                    return;
                } else if (valu > maximumNumValue) {
                    Toast.makeText(context, "请输入一个小于" + maximumNumValue + "的数字", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Keeps the cursor at the end of the text after a valid entry.
                editText.setSelection(editText.getText().toString().length());
                // Calls the listener only when the value really changed, which is why setNum and
                // plusMinusNumber, having set num first, are not reported twice.
                if (num != valu) {
                    num = valu;
                    if (onNumChangeListener != null)
                        onNumChangeListener.onNumChange(PlusMinusNum.this, num);
                }
            } else {
                // An empty box resets num to the minimum and reports it even if num was already
                // there, while the text stays empty.
                if (isDefaultNumValu) {
                    num = minimumNumValue;
                    if (onNumChangeListener != null)
                        onNumChangeListener.onNumChange(PlusMinusNum.this, num);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

    }

    /**
     * Receives this widget as view and the new value, for both button steps and accepted typing.
     */
    public interface OnNumChangeListener {
        void onNumChange(View view, int num);
    }

}
