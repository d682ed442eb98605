/*
 * Shows a cloze passage whose blanks are found by a regex and replaced with spans; while the text
 * is drawn, each span places one numbered RadioButton over the text inside a FrameLayout. A
 * ViewPager holds one OptionFragment per question. The passage comes from setReadContent or from a
 * request chosen by mode in onActivityCreated, and parseResult builds the spans, pager and tab
 * titles once the views exist. Checking a blank's radio scrolls it into view and moves the pager
 * to that question, and selecting a page checks its radio; mProtectFromCheckedChange stops these
 * two paths from re-entering each other.
 */
package com.quaviza.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quaviza.activity.ClozeWordActivity;
import com.quaviza.activity.ExaminationBaseActivity;
import com.quaviza.entity.QuestionEntity;
import com.quaviza.entity.TopicQuestionEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.widget.FocusedWordView;
import com.velviria.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClozeWordFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Blank marker in the passage: one or more underscores, digits, then one or more underscores,
     * for example "__3__".
     */
    private static final String cptPattern = "[_]+[0-9]+[_]+";
    private static final Pattern COMPILE = Pattern.compile(cptPattern);
    /**
     * Index into radioViews of the selected blank; -1 means no blank is selected and the drag view
     * is hidden.
     */
    private int checkedId = -1;
    View ctvSwitch;
    /**
     * Set while this fragment itself checks or unchecks radios or changes the pager page, so the
     * listener calls those changes fire are ignored.
     */
    private boolean mProtectFromCheckedChange = false;
    private TopicQuestionEntity readContent;

    FocusedWordView mArticleContent;
    FrameLayout mRlParent;
    TextView question_title;
    TextView question_source;
    ScrollView mTextSv;
    ViewPager mViewPager;
    View dragView;
    PagerSlidingTabStrip indicator;

    /**
     * Sized to the question count in parseResult but filled lazily by DrawBackGroundSpan.draw,
     * which shares this same array; entries stay null until their blank has been drawn.
     */
    private RadioButton[] radioViews;
    private int topicId;
    private ExaminationBaseActivity.MODE mode;
    AbRefreshFragment.OnFragmentDataChangeListener onFragmentDataChangeListener;
    private OptionsPagerAdapter optionsPagerAdapter;
    private int columnId;
    private int type;

    public static ClozeWordFragment newInstance(int columnId, ExaminationBaseActivity.MODE mode, int topicId, int type) {
        ClozeWordFragment articleFragment = new ClozeWordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("columnId", columnId);
        bundle.putInt("topicId", topicId);
        bundle.putInt("type", type);
        // The mode is stored by ordinal and turned back into the enum in onCreate.
        bundle.putInt("mode", mode.ordinal());
        articleFragment.setArguments(bundle);
        return articleFragment;
    }
    public static ClozeWordFragment newInstance(int columnId, ExaminationBaseActivity.MODE mode) {
        // With topicId 0, onActivityCreated sends no request, so content must come in through
        // setReadContent.
        return newInstance(columnId,mode,0,8);
    }

    /**
     * Set by parseResult once it has bound content to views, so restored content is not parsed
     * again in onActivityCreated.
     */
    private boolean isInitData = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = ExaminationBaseActivity.MODE.values()[getArguments().getInt("mode", 0)];
        topicId = getArguments().getInt("topicId", 0);
        columnId = getArguments().getInt("columnId", 0);
        type = getArguments().getInt("type", 0);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            // If the activity does not implement the listener, the cast fails, the exception is
            // printed and the listener stays null; every use checks for null.
            onFragmentDataChangeListener = (AbRefreshFragment.OnFragmentDataChangeListener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.activity_cloze_word, container, false);
        mArticleContent = (FocusedWordView) inflate.findViewById(R.id.article_content);
        mRlParent = (FrameLayout) inflate.findViewById(R.id.rl_parent);
        question_title = (TextView) inflate.findViewById(R.id.question_title);
        question_source = (TextView) inflate.findViewById(R.id.question_source);
        mTextSv = (ScrollView) inflate.findViewById(R.id.text_sv);
        mViewPager = (ViewPager) inflate.findViewById(R.id.viewPager);
        dragView = inflate.findViewById(R.id.dragView);
        ctvSwitch = inflate.findViewById(R.id.ctv_switch);
        indicator = (PagerSlidingTabStrip) inflate.findViewById(R.id.indicator);
        ctvSwitch.setOnClickListener(this);
        mArticleContent.setOnClickListener(this);
        // The flag is false only in MODE_EXAM.
        mArticleContent.setEnableClickWord(mode != ExaminationBaseActivity.MODE.MODE_EXAM);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Content set through setReadContent before the views existed was not parsed then, because
        // parseResult needs mArticleContent; it is parsed here.
        if (!isInitData&& readContent!=null){//恢复时
            parseResult();
        }
        // Requests run only for a positive topicId, and MODE_EXAM sends none here.
        if (topicId>0){
            if (mode == ExaminationBaseActivity.MODE.MODE_ERRROR){
                getData("exam_getquestionerrors");
            }
            else if (mode == ExaminationBaseActivity.MODE.MODE_COLLECT){
                getData("exam_getquestioncollects");
            }
            else  if (mode == ExaminationBaseActivity.MODE.MODE_HISTORY){
                getData("exam_getquestions");
            }
            else if (mode == ExaminationBaseActivity.MODE.MODE_VIEW_ALL){
                getData("exam_getquestions");
            }
        }
    }

    private void getData(String method) {
        JsonObject jsonObject = new JsonObject();
        // Request fields by mode: collect and error send type and topicid, view-all sends topicid,
        // and history sends topicid and columnid.
        if (mode == ExaminationBaseActivity.MODE.MODE_COLLECT||mode == ExaminationBaseActivity.MODE.MODE_ERRROR){
            jsonObject.addProperty("type",type);
            jsonObject.addProperty("topicid",topicId);
        }
        else  if (mode == ExaminationBaseActivity.MODE.MODE_VIEW_ALL){
            jsonObject.addProperty("topicid",topicId);
        }
        else  if (mode == ExaminationBaseActivity.MODE.MODE_HISTORY){
            jsonObject.addProperty("topicid",topicId);
            jsonObject.addProperty("columnid", columnId);
        }

        JVolleyUtils.getInstance().send(method, jsonObject, new RequestCallBack<TopicQuestionEntity>() {
            @Override
            public void onSuccess(ResponseInfo<TopicQuestionEntity> responseInfo) {
                // Only the first non-null result is kept; any later success is ignored once
                // readContent is set.
                if (responseInfo.result != null&&readContent==null) {
                    readContent = responseInfo.result;
                    if (onFragmentDataChangeListener!=null){
                        onFragmentDataChangeListener.onDataChange(ClozeWordFragment.this,readContent);
                    }
                    parseResult();
                }
            }

            @Override
            public void onFailure(UltimateError ultimateError) {
                // Error code NO_NETWORK_ERROR is silently dropped once content exists; all other failures get
                // default handling.
                if (ultimateError.code == JVolleyUtils.NO_NETWORK_ERROR&&readContent!=null) {
                    return;
                }
                super.onFailure(ultimateError);
            }

        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Maps index to a capital letter (0 to "A", 1 to "B") and reports whether any question's
     * choice equals it; negative indexes return false. Needs readContent to be set.
     */
    public boolean isSelectPosition(int i) {
        if (i < 0) {
            return false;
        }
        String target = String.valueOf((char) (i + 65));
        for (QuestionEntity questionEntity : readContent.questions) {
            if (target.equals(questionEntity.choice)) {
                return true;
            }
        }
        return false;
    }

    public void setReadContent(TopicQuestionEntity readContent) {
        this.readContent = readContent;
        // Before onCreateView has run this only stores the content, and onActivityCreated parses
        // it later.
        parseResult();
    }

    private void parseResult() {
        if (mArticleContent!=null&&readContent!=null) {
            isInitData = true;
            // The title comes from EXAMTITLES indexed by the content's type, so that type must be
            // a valid index into the array.
            question_title.setText(ExaminationBaseActivity.EXAMTITLES[readContent .type]+":");
            question_source.setText(readContent.source);

            Matcher matcher = COMPILE.matcher(readContent.content);
            SpannableString ss = new SpannableString(readContent.content);
            int count = 0;
            // Blanks map to questions by order: the n-th match uses question n. Extra matches make
            // get throw; the exception is caught, entity stays null, and that blank gets no fill
            // text and isRight false.
            radioViews = new RadioButton[this.readContent.questions.size()];
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                if (start >= 0 && end >= start) {
                    QuestionEntity entity = null;
                    try {
                        entity = readContent.questions.get(count);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    boolean isRight = false;
                    String fillText = "";
                    if (entity != null) {
                        isRight = entity.getAnswer().equals(entity.choice);
                        ArrayList<String> option = entity.getOption();
                        if (!TextUtils.isEmpty(entity.choice)) {
                            // The stored choice letter becomes an option index: "C" is 67, minus
                            // 65 gives 2, so fillText is option.get(2). Letters outside the option
                            // range leave fillText empty.
                            int option_charset = (int) entity.choice.charAt(0);
                            option_charset -= 65;
                            if (option_charset >= 0 && option.size() > option_charset) {
                                fillText = option.get(option_charset);
                            }
                        }
                    }
                    // count++ gives each span its own radioViews slot; the span covers the whole
                    // marker, so the marker text itself is never painted.
                    ss.setSpan(new DrawBackGroundSpan(getActivity(), mRlParent, radioViews, count++, fillText, isRight, mode, this, readContent.type), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            mArticleContent.setText(ss);
            optionsPagerAdapter = new OptionsPagerAdapter(getChildFragmentManager(), readContent.type, readContent.questions, mode);
            mViewPager.setAdapter(optionsPagerAdapter);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < readContent.questions.size(); i++) {
                // Tab titles are 1-based question labels, one per question.
                titles.add("第" + (i + 1) + "题");
            }
            indicator.setViewPager(mViewPager, titles);
            mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Ignores page changes that onCheckedChanged triggers itself; a user swipe
                    // checks the matching radio.
                    if (!mProtectFromCheckedChange) {
                        scrollCurrentRadio(position);
                        // In exam mode the newly shown page's fragment, when it can be found, is
                        // asked to refresh.
                        if (mode == ExaminationBaseActivity.MODE.MODE_EXAM){
                            OptionFragment itemFragments = optionsPagerAdapter.getItemFragment(mViewPager, position);
                            if (itemFragments!=null){
                                itemFragments.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
        }
    }

    private static class OptionsPagerAdapter extends FragmentPagerAdapter {
        private final FragmentManager fm;
        private int type;
        private List<QuestionEntity> questionEntitys;
        private ExaminationBaseActivity.MODE mode;

        public OptionsPagerAdapter(FragmentManager fm, int type, List<QuestionEntity> questionEntities, ExaminationBaseActivity.MODE mode) {
            super(fm);
            this.fm = fm;
            this.type = type;
            this.questionEntitys = questionEntities;
            this.mode = mode;
        }

        /**
         * Rebuilds the tag that FragmentPagerAdapter gives its fragments from the container id and
         * item id, and looks the fragment up in the manager; a missing fragment, a failed cast or
         * any other exception returns null.
         */
        public OptionFragment getItemFragment(ViewGroup container, int position) {
            try {
                long itemId = getItemId(position);
                String name = makeFragmentName(container.getId(), itemId);
                return (OptionFragment) fm.findFragmentByTag(name);
            } catch (Exception e) {
                return null;
            }
        }
        private static String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        /**
         * Left empty, so pages that scroll away are not detached and stay findable by
         * getItemFragment.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Fragment getItem(int position) {
            return OptionFragment.newInstance(position, type, questionEntitys.get(position), mode);
        }

        @Override
        public int getCount() {
            return questionEntitys == null ? 0 : questionEntitys.size();
        }
    }

    /**
     * Checking the radio runs onCheckedChanged, which scrolls the text; the pager already shows
     * this position, so it is not moved again. A null array or an out-of-range index throws, and
     * the exception is caught.
     */
    public void scrollCurrentRadio(int position) {//title对应的radio触控选中
        try {
            RadioButton currentRadioButton = radioViews[position];
            if (currentRadioButton != null) {
                currentRadioButton.setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mProtectFromCheckedChange) {
            return;
        }
        mProtectFromCheckedChange = true;
        boolean firstClosed = false;
        // First selection: the drag view is shown. Otherwise the previous radio is unchecked, and
        // the guard set above makes that nested callback return at once.
        if (checkedId == -1) {
            firstClosed = true;
            dragView.setVisibility(View.VISIBLE);
        } else {
            radioViews[checkedId].setChecked(false);
        }
        for (int i = 0; i < radioViews.length; i++) {
            if (radioViews[i] == buttonView) {
                checkedId = i;
                int bottom = radioViews[checkedId].getBottom();
                int top = radioViews[checkedId].getTop();
                int scrollY = mTextSv.getScrollY();
                int height = mTextSv.getHeight();
                // With the drag view just shown, only half of the scroll view's height counts as
                // visible. Example: height 800 becomes 400; with scrollY 0 and a radio bottom of
                // 500, 400 < 500, so it scrolls to 100 plus 20dp.
                if (firstClosed) {
                    height = height / 2;
                }
                if (height + scrollY < bottom) {//选中的选项在显示区域下面,自动移动到显示区域
                    mTextSv.smoothScrollTo(0, bottom - height + DensityUtil.dip2px(this, 20.0F));
                }
                // A radio above the viewport scrolls to 20dp above its top; this check runs after
                // the first, so it wins if both are true.
                if (top < scrollY) {//选中的选项在显示区域上面,自动移动到显示区域
                    mTextSv.smoothScrollTo(0, top - DensityUtil.dip2px(this, 20.0F));
                }
                break;
            }
        }
        // Moves the pager only when needed; onPageSelected then sees the guard still set and does
        // not check a radio again.
        if (checkedId != mViewPager.getCurrentItem()) {
            mViewPager.setCurrentItem(checkedId,true);
        }
        mProtectFromCheckedChange = false;
    }

    @Override
    public void onClick(View v) {
        if (v == mArticleContent) {
            // Tapping the passage clears the selection; the guard keeps the uncheck from reaching
            // onCheckedChanged.
            if (checkedId != -1 && radioViews != null && radioViews.length >= checkedId) {
                mProtectFromCheckedChange = true;
                radioViews[checkedId].setChecked(false);
                checkedId = -1;
                dragView.setVisibility(View.GONE);
                mProtectFromCheckedChange = false;
            }
        } else if (v == ctvSwitch) {
            if (dragView.getVisibility() == View.VISIBLE) {
                dragView.setVisibility(View.GONE);
            } else {
                dragView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * position is the option index and pagerPosition the question index. The choice letter is
     * stored even when position is outside the option list, but the radio text and the paging only
     * update for a valid option.
     */
    public void optionItemClick(int position, int pagerPosition) {
        if (pagerPosition >= 0 && pagerPosition < readContent.questions.size()) {
            QuestionEntity entity = readContent.questions.get(pagerPosition);
            RadioButton radioButton = radioViews[pagerPosition];
            entity.setChoice(String.valueOf((char) (position + 65)));
            if (position >= 0 && position < entity.getOption().size()) {
                String optionText = entity.getOption().get(position);
                if (radioButton != null) {
                    // The radio label becomes the 1-based question number, a separator, then the
                    // chosen option text.
                    radioButton.setText((pagerPosition + 1) + "、" + optionText);
                }
                if (pagerPosition < readContent.questions.size() - 1) {
                    // Going to the next page runs onPageSelected, which checks that question's
                    // radio and scrolls it into view.
                    mViewPager.setCurrentItem(pagerPosition + 1, true);
                } else {
                    // last question answered: switch to the answer page
                    try {
                        ((ClozeWordActivity) getActivity()).showAnswerPager();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Reserves horizontal space for one blank and, on its first draw, adds a RadioButton over that
     * spot in the FrameLayout instead of painting text. It writes into the shared views array at
     * index.
     */
    public static class DrawBackGroundSpan extends ReplacementSpan {

        private View[] views;
        private ExaminationBaseActivity.MODE mode;
        private int mWidth;
        private FrameLayout frameLayout;
        private Context context;
        private int index;
        private String fillText;
        private boolean isRight;
        private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
        private final int type;

        public DrawBackGroundSpan(Context context, FrameLayout flCurrentFocusView, View[] views, int index, String fillText, boolean isRight, ExaminationBaseActivity.MODE mode, CompoundButton.OnCheckedChangeListener onCheckedChangeListener, int type) {
            super();
            this.context = context;
            this.frameLayout = flCurrentFocusView;
            this.views = views;
            this.index = index;
            this.fillText = fillText;
            this.isRight = isRight;
            this.onCheckedChangeListener = onCheckedChangeListener;
            this.mode = mode;
            this.type = type;
            lineSpacingExtra = DensityUtil.dip2px(context, 10);
            dp3 = DensityUtil.dip2px(context, 3);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The width is the marker text's width plus 80dp, and 50dp more when type is 13; draw
            // reuses mWidth as the button width, so getSize must run before draw.
            mWidth = (int) paint.measureText(text, start, end) + DensityUtil.dip2px(context, 80);
            if (type == 13) {
                mWidth += DensityUtil.dip2px(context, 50);
            }
            return mWidth;
        }

        private final int dp3;
        private final int lineSpacingExtra;

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // Runs on every redraw but creates a button only once per index; an index past the
            // array also returns, so no button is made.
            if (index >= views.length || views[index] != null) {
                return;
            }
            RadioButton radioButton = new RadioButton(context);
            radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            radioButton.setBackgroundResource(R.drawable.fill_blank_radio);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setLines(1);
            radioButton.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            radioButton.setTextColor(Color.WHITE);

            String text_index = (index + 1) + "";
            // Outside exam mode, a blank with an answer shows a right or wrong background and the
            // filled text after its number.
            if (mode != ExaminationBaseActivity.MODE.MODE_EXAM && !TextUtils.isEmpty(this.fillText)) {
                if (isRight) {
                    radioButton.setBackgroundResource(R.drawable.fill_right_radio);
                } else {
                    radioButton.setBackgroundResource(R.drawable.fill_error_radio);
                }
                text_index += "\t" + this.fillText;
            }
            radioButton.setText(text_index);
            radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            views[index] = radioButton;
            // The height depends on whether the line reaches the canvas bottom: then it is the
            // line height plus line spacing minus 3dp, or, when views[0] already has a non-zero
            // layout height, that height. Any exception here is caught and the computed value is
            // kept.
            if (bottom == canvas.getHeight()) {
                bottom = bottom - top + lineSpacingExtra - dp3;
                try {
                    if (views[0].getLayoutParams().height!=0) {
                        bottom = views[0].getLayoutParams().height;
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }else{
                // Example at density 2 (spacing 20, dp3 6): top 100, bottom 160 gives height 54.
                bottom = bottom-top-dp3;
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    mWidth, bottom);
            // The margins use the text canvas coordinates directly. With the example above the top
            // margin is 100 - 10 + 3 = 93.
            layoutParams.topMargin = top-lineSpacingExtra/2+dp3/2;
            layoutParams.leftMargin = (int) x;
            frameLayout.addView(radioButton, layoutParams);
        }
    }


}
