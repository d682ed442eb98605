/*
 * Shows a group of exam questions that share one reading passage, with a sliding panel splitting
 * the screen between the passage and a ViewPager of per-question fragments. In step mode (showType
 * 0), the pager exposes pages only up to currentFillCount, and that limit grows as answers are
 * scored 100 or the next button is used. In showType 1, every question page is shown. commit()
 * saves a reply, plays the right or wrong feedback, and posts a delayed message that advances
 * through onNext(). The page count is read through getPagerCount, so a change to currentFillCount
 * outside it is followed by notifyDataSetChanged.
 */
package com.quaviza.activity.articles.exam.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.activity.articles.exam.SyncTestDetailActivity;
import com.quaviza.activity.articles.exam.TestEvent;
import com.quaviza.activity.course.listener.fragment.BaseTimeFragment;
import com.quaviza.activity.articles.exam.entity.SyncTestDbManager;
import com.quaviza.activity.articles.exam.entity.SyncTestEntity;
import com.quaviza.book.BookViewPager;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;
import com.quaviza.widget.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.util.ArrayList;

/**
 * Its speech, audio-url and score callbacks are empty here; commit and onNext are the callbacks
 * that drive paging and feedback.
 */
public class MultipleExamFragment extends BasePlayerFragment implements TestEvent, ExtractWordTextView.OnClickWordListener {

    BookViewPager     mViewPager;
    TextView          tvTitle;
    ExtractWordTextView          mTvContent;
    View mQuestionContent;
    LinearLayout      llNext;
    TextView          mBtnNext;
    ImageView mAnimRightBackground;
    ImageView mAnimRightIcon;
    LinearLayout      dragView;
    CheckedTextView   ctvSwitch;
    SlidingUpPanelLayout slidingLayout;
    View          mDragContent;
    /**
     * Questions of the group. A pager position is an index into this list, and item 0 supplies the
     * first title and the shared passage.
     */
    ArrayList<SyncTestEntity> syncTestEntities;
    /**
     * In step mode, the index of the last unlocked page; the pager then shows currentFillCount + 1
     * pages.
     */
    private int currentFillCount = 0;
    ExercisePagerAdapter exercisePagerAdapter;
    /**
     * Page requested by the caller; in step mode initView replaces it with the first unanswered
     * question.
     */
    private int selectPosition;
    /**
     * Kept across view recreation, so onCreateView reuses the inflated tree and only rebinds the
     * view fields.
     */
    View                   rootView;
    private ExtractWordDialog extractWordDialog;

    /**
     * Only syncTestEntities and selectPosition are read back in this class, in onCreate; the other
     * two keys are stored alongside them.
     */
    public static MultipleExamFragment newInstance(SyncTestEntity syncTestEntity, ArrayList<SyncTestEntity> syncTestEntities, int showType, int selectPosition) {
        Bundle args = new Bundle();
        args.putParcelable("syncTestEntity", syncTestEntity);

        args.putInt("showType", showType);
        args.putParcelableArrayList("syncTestEntities", syncTestEntities);
        args.putInt("selectPosition", selectPosition);
        MultipleExamFragment fragment = new MultipleExamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            syncTestEntities = getArguments().getParcelableArrayList("syncTestEntities");
            selectPosition = getArguments().getInt("selectPosition");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs only on the first inflate, so the adapter and listeners are not attached
        // twice to a reused tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_multiple_exam, container, false);
            bindViews(rootView);
            initView();
        } else {
            bindViews(rootView);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mViewPager is null until the view is bound, so a visibility change before that does not
        // update the host title.
        if (isVisibleToUser&&mViewPager!=null) updateParentTitle(mViewPager.getCurrentItem());
    }

    private void updateParentTitle(int position) {
        // Does nothing unless this fragment is visible and hosted by SyncTestDetailActivity.
        if (getUserVisibleHint() && getActivity() instanceof SyncTestDetailActivity) {
            ((SyncTestDetailActivity) getActivity()).updateChildItem(position);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Autoplay happens only when the inherited single entity is set and this fragment is the
        // visible one.
        if (syncTestEntity != null && getUserVisibleHint()) {
            play();
        }
    }

    @Override
    protected void initView() {
        slidingLayout.setCoveredFadeColor(Color.TRANSPARENT);
        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // An offset of 0 means collapsed, so the switch is checked whenever the panel is
                // anywhere above the bottom.
                ctvSwitch.setChecked(slideOffset!=0);
                slidingLayout.setAnchorPointNo(slideOffset);
                if (getActivity() == null) {
                    return;
                }
                if (!ctvSwitch.isChecked()) {
                    ctvSwitch.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.sl_indicator_up));
                } else {
                    ctvSwitch.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.sl_indicator_down));
                }
                // Before the first layout the passage height is 0; padding is then applied by the
                // global-layout listener below.
                if (mQuestionContent.getHeight() <= 0) {
                    return;
                }
                updatePadding(mDragContent, slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                super.onPanelStateChanged(panel, previousState, newState);
                float slideOffset;
                // Only settled states map to an offset; dragging or hidden states leave the
                // padding as it is.
                switch (newState) {
                    case EXPANDED:
                        slideOffset = 1;
                        break;
                    case COLLAPSED:
                        slideOffset = 0;
                        break;
                    case ANCHORED:
                        slideOffset = slidingLayout.getAnchorPoint();
                        break;
                    default:
                        return;
                }
                updatePadding(mDragContent, slideOffset);
            }
        });
        slidingLayout.setAnchorPoint(0.6f);
        slidingLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the initial padding is applied once, after the layout has real
                // heights.
                slidingLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //初始化高度
                updatePadding(mDragContent, slidingLayout.getAnchorPoint());
            }
        });
        ctvSwitch.setChecked(true);
        // The title starts from the first question and is replaced per page by updateItem; the
        // passage text is shared by all pages.
        tvTitle.setText(syncTestEntities.get(0).question_desc);
        String question_read = syncTestEntities.get(0).question_read;
        if (!TextUtils.isEmpty(question_read)) {
            mTvContent.setText(SpannableUtils.getExamHtmlText(question_read));
            mTvContent.setOnClickWordListener(this);
        }

        exercisePagerAdapter = new ExercisePagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(exercisePagerAdapter);
        mViewPager.setCurrentItem(currentFillCount);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                removeMessage();
                updateItem(position);
            }
        });
        // In step mode this jump is overridden by the first-unanswered search below.
        if (selectPosition!=0) {
            mViewPager.setCurrentItem(selectPosition);
        }
        // Counts the leading questions that already have a reply and stops at the first unanswered
        // one. For example, replies on items 0 and 1 but none on 2 gives index 2, currentFillCount
        // 2, and three pages.
        if (showType == 0) {
            int index = 0;
            for (SyncTestEntity item : syncTestEntities) {
                if (item.reply != null) {
                    index++;
                } else {
                    break;
                }
            }
            // When every question has a reply, index equals the size and is clamped to size - 1.
            // For example, 4 answered of 4 gives currentFillCount 3 and 4 pages, and the pager
            // clamps setCurrentItem(4) to page 3.
            if (index == 0) {
                currentFillCount = 0;
            } else {
                currentFillCount = Math.min(index, syncTestEntities.size() - 1);
            }
            exercisePagerAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(index);
            // Reads back the clamped item so the parent title uses a real page.
            selectPosition = mViewPager.getCurrentItem();
        }
        updateParentTitle(selectPosition);
        // Review mode unlocks every page.
        if (showType == 1) {
            currentFillCount = syncTestEntities.size() - 1;
            exercisePagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新展示部分的高度
     */
    private void updatePadding(View dragView, float slideOffset) {
        // The drag content height is split between the two areas by the offset. With a height of
        // 1000 and offset 0.6, the passage gets 600 bottom padding and the pager gets 400. The
        // equality checks avoid needless relayouts.
        int paddingMax = dragView.getHeight();
        if (paddingMax == 0) {
            return;
        }
        int padding0 = (int) (paddingMax * slideOffset);
        if (mQuestionContent.getPaddingBottom() != padding0) {
            mQuestionContent.setPadding(0, 0, 0, padding0);
        }
        int padding1 = (int) (paddingMax * (1 - slideOffset));
        if (mViewPager.getPaddingBottom() != padding1) {
            mViewPager.setPadding(0, 0, 0, padding1);
        }
    }

    /**
     * Only code 200 triggers onNext; any other code returns false.
     */
    private Handler handler = new Handler(message -> {
        if (message.what == 200) {
            onNext();
            return true;
        }
        return false;
    });

    /**
     * Clears both codes that commit posts, so a pending auto-advance does not fire after a manual
     * page change or after the view is gone.
     */
    private void removeMessage() {
        if(handler!=null){
            handler.removeMessages(100);
            handler.removeMessages(200);
        }
    }

    @Override
    public void onNext() {
        removeMessage();
        if (handler == null || mViewPager == null) {
            return;
        }
        if (mViewPager.getCurrentItem() + 1 < exercisePagerAdapter.getCount()) {
            pageNextCheckAnimation();
        } else if (currentFillCount < syncTestEntities.size() - 1) {
            currentFillCount++;
            exercisePagerAdapter.notifyDataSetChanged();
            pageNextCheckAnimation();
        } else {
            event.onNext();
        }
    }

    /**
     * 跳转下一题时 检查动画
     */
    private void pageNextCheckAnimation() {
        if (mViewPager == null || syncTestEntities == null) {
            return;
        }
        int currentItem = mViewPager.getCurrentItem();
        // Stops at the last index; for example, with 5 questions, item 4 is greater than 3 and
        // nothing moves.
        if (currentItem < 0 || currentItem > syncTestEntities.size() - 2) {
            return;
        }
        mViewPager.setCurrentItem(currentItem + 1, true);
    }

    @Override
    protected void replyExamTest() {
        updateAnswer();
        play();
    }

    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_draw_head:
                // The header toggles between collapsed and anchored. The anchor is set again to
                // 0.6 before anchoring.
                if (ctvSwitch.isChecked()) {
                    slidingLayout.setPanelState(PanelState.COLLAPSED);
                    ctvSwitch.setChecked(false);
                } else {
                    slidingLayout.setAnchorPoint(0.6f);
                    slidingLayout.setPanelState(PanelState.ANCHORED);
                    ctvSwitch.setChecked(true);
                }
                break;
            case R.id.btn_next:
                onNext();
                break;

        }
    }

    @Override
    protected void setFirstUserChoose() {
        if (getActivity() == null) {
            return;
        }
        event.updateSyncTestScore(syncTestEntity);
        updateAnswer();
    }

    private void updateAnswer() {
        currentFillCount = syncTestEntities.size() - 1;
        exercisePagerAdapter.notifyDataSetChanged();
    }

    @Override
    public int getShowType() {
        return 0;
    }

    @Override
    public void commit(String userChoose) {
        SyncTestEntity syncTestEntity = syncTestEntities.get(mViewPager.getCurrentItem());
        if (currentFillCount == mViewPager.getCurrentItem() && currentFillCount < syncTestEntities.size() - 1 && syncTestEntity.score == 100) {
            currentFillCount++;
            exercisePagerAdapter.notifyDataSetChanged();
        }
        if (exercisePagerAdapter == null) {
            return;
        }
        // Looked up by the tag FragmentPagerAdapter gives the current page, so its timer can be
        // ended.
        Fragment exitFragment = exercisePagerAdapter.getExitFragment(mViewPager, mViewPager.getCurrentItem());
        if (exitFragment instanceof BaseTimeFragment) {
            ((BaseTimeFragment) exitFragment).endCTime();
        }
        updateItem(mViewPager.getCurrentItem());
        SyncTestDbManager.getInstance().saveSyncTestEntity(syncTestEntity);
        boolean isRight;
        // Any score below 100 counts as wrong.
        if (syncTestEntity.score < 100) {
            isRight = false;
        } else {
            isRight = true;
        }
        startAnim(isRight);
        play(isRight);
        Message message;
        // Both paths post a message one second later, but only the right-answer code 200 advances
        // through the handler.
        if (!isRight) {
            message = handler.obtainMessage();
            message.what = 100;
            message.obj = syncTestEntity;
            handler.sendMessageDelayed(message, 1000);
        } else {
            message = handler.obtainMessage();
            message.what = 200;
            handler.sendMessageDelayed(message, 1000);
        }
    }

    /**
     * Forwards the right/wrong sound to the host when it is SyncTestDetailActivity.
     */
    public void play(boolean isRight) {
        FragmentActivity activity = getActivity();
        if (activity instanceof SyncTestDetailActivity) {
            ((SyncTestDetailActivity) activity).play(isRight);
        }
    }

    @Override
    public void startSpeech() {

    }

    @Override
    public void play(String audioUrl) {

    }

    @Override
    public void exitSpeech() {

    }

    @Override
    public void updateSyncTestScore(SyncTestEntity syncTestEntity) {

    }

    /**
     * A right answer shows a background and an icon; a wrong answer shows only the icon. fillAfter
     * keeps the last frame until the end listener hides both views. Swiping stays disabled until
     * the icon animation ends.
     */
    public void startAnim(boolean isRight) {
        int anim_Id;
        if (isRight) {
            mAnimRightBackground.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_exam_right_background);
            anim.setFillAfter(true);
            mAnimRightBackground.startAnimation(anim);

            mAnimRightIcon.setImageResource(R.drawable.exam_right_icon);
            anim_Id = R.anim.anim_exam_right_icon;
        } else {
            mAnimRightIcon.setImageResource(R.drawable.exam_error_icon);
            anim_Id = R.anim.anim_exam_error_icon;
        }
        mViewPager.setScrollable(false);
        mAnimRightIcon.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), anim_Id);
        anim.setFillAfter(true);
        mAnimRightIcon.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAnimRightBackground.setVisibility(View.GONE);
                mAnimRightIcon.setVisibility(View.GONE);
                mViewPager.setScrollable(true);
            }
        });
    }

    /**
     * Page count and page fragments come from the outer fragment's fields, so notifyDataSetChanged
     * reflects changes to currentFillCount.
     */
    private class ExercisePagerAdapter extends FragmentPagerAdapter {
        private final FragmentManager fragmentManager;
        private boolean isUpdateFirst;

        /**
         * Constructor.
         *
         * @param fm The fragment manager that will interact with this adapter.
         */
        ExercisePagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        /**
         * Builds the same tag FragmentPagerAdapter gives an attached page (view id plus item id,
         * which defaults to the position). This finds the live fragment without keeping
         * references.
         */
        Fragment getExitFragment(ViewGroup container, int position) {
            String name = makeFragmentName(container.getId(), position);
            return fragmentManager.findFragmentByTag(name);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // Showing page 0 at start fires no onPageSelected, so its title and next button are
            // set here once, guarded by the flag.
            if (position == 0) {
                if (!isUpdateFirst) {
                    updateItem(position);
                    isUpdateFirst = true;
                }
            }
            // Hands the list of a choice page to the sliding layout so panel drags and list
            // scrolling can be told apart.
            if (object instanceof ChooseFragment) {
                ChooseFragment fragment = (ChooseFragment) object;
                slidingLayout.setScrollableView(fragment.mRecyclerView);
            }
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // The default result keeps existing pages, so notifyDataSetChanged changes only the
            // page count.
            return super.getItemPosition(object);
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @Override
        public Fragment getItem(int position) {
            return getTestExamFragment(position);
        }

        @Override
        public int getCount() {
            return getPagerCount();
        }
    }

    @Override
    public void onClickWord(String word, ExtractWordTextView view) {
        if (getActivity() == null) return;

        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(getActivity()).builder();
        }
        if (!TextUtils.isEmpty(word)) {
            extractWordDialog.show(word);
            extractWordDialog.setOnDismissListener(dialog -> view.dismissSelected());
        } else {
            extractWordDialog.dismiss();
            view.setFocusable(false);
        }
    }

    /**
     * In step mode, a negative frontier is reset to 0, and one past the list is cut back to the
     * size. For example, 4 questions with currentFillCount 1 give 2 pages. Any other showType
     * shows every question.
     */
    public int getPagerCount() {
        if (syncTestEntities == null || syncTestEntities.size() == 0) {
            return 0;
        }
        if (showType == 0) {
            if (currentFillCount < 0) {
                currentFillCount = 0;
            }
            if (currentFillCount > syncTestEntities.size()) {
                return currentFillCount = syncTestEntities.size();
            }
            return currentFillCount + 1;
        } else {
            return syncTestEntities.size();
        }

    }


    /**
     * Positions past the list and unlisted type codes get an empty Fragment. The type codes are
     * grouped into five question fragments, and only ChooseFragment receives showType.
     */
    private Fragment getTestExamFragment(int position) {
        if (position >= syncTestEntities.size()) {
            return new Fragment();
        }
        SyncTestEntity item = syncTestEntities.get(position);
        switch (item.type) {
            case 1:
            case 4:
            case 3:
            case 13:
            case 12:
            case 14:
            case 21:
            case 18:
            case 22:
            case 17:
            case 29:
                return ChooseFragment.getInstance(item, showType);
            case 8:
            case 9:
            case 2:
            case 20:
            case 24:
            case 27:
                return FillVacancyFragment.getInstance(item);
            case 5:
            case 6:
            case 19:
                return ConnectionFragment.getInstance(item);
            case 11:
            case 7:
            case 15:
                return SentenceMatchFragment.getInstance(item);
            case 10:
            case 16:
            case 26:
                return PicMatchFragment.getInstance(item, 1);
            default:
                return new Fragment();
        }
    }

    /**
     * Unlocks every page before jumping, so any position up to the last question can be reached.
     */
    public void setCurrentItem(int position) {
        if (mViewPager == null) {
            return;
        }
        currentFillCount = syncTestEntities.size() - 1;
        exercisePagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(position);
    }

    /**
     * Shows the next button only once the question has a reply, and keeps the parent's title in
     * step with the page.
     */
    private void updateItem(int position) {
        if (syncTestEntities == null || position >= syncTestEntities.size()) {
            return;
        }
        SyncTestEntity syncTestEntity = syncTestEntities.get(position);
        tvTitle.setText(syncTestEntity.question_desc);
        llNext.setVisibility(syncTestEntity.replyIsEmpty() ? View.GONE : View.VISIBLE);
        updateParentTitle(position);
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending auto-advance before the views it uses are destroyed.
        removeMessage();
        super.onDestroyView();
    }

    /**
     * Called on every onCreateView, so the fields point at the current tree. Both clickable views
     * route to onViewClick.
     */
    private void bindViews(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mQuestionContent = view.findViewById(R.id.question_content);
        dragView = view.findViewById(R.id.dragView);
        mDragContent = view.findViewById(R.id.drag_content);
        slidingLayout = view.findViewById(R.id.sliding_layout);
        ctvSwitch = view.findViewById(R.id.ctv_switch);
        mViewPager = view.findViewById(R.id.viewPager);
        mAnimRightBackground = view.findViewById(R.id.anim_right_background);
        mAnimRightIcon = view.findViewById(R.id.anim_right_icon);
        mBtnNext = view.findViewById(R.id.btn_next);
        llNext = view.findViewById(R.id.ll_next);

        view.findViewById(R.id.ll_draw_head).setOnClickListener(this::onViewClick);
        mBtnNext.setOnClickListener(this::onViewClick);
    }
}
