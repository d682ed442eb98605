/*
 * Runs a fill-in-the-blank reading exercise: an article whose numbered blanks become overlay
 * labels, above a sliding panel whose pager holds one Beikao7Choose5Fragment per question.
 * Questions come from a saved archive or a server request; parseData then builds the pages, and
 * parseContent puts a DrawBackGroundSpan on each blank, which adds a clickable TextView to
 * blankTextViews the first time it draws. The pager and the labels stay in step: selecting a page
 * scrolls to its label and clicks it, and in exam mode clicking a label moves the pager. The
 * public methods setBlankText, addOptionClickRecord and saveProgress record answers, option picks
 * and progress, and answerSheet and onNextField turn replies into TestResult lists.
 */
package com.quaviza.beikao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.quaviza.BaseApplication;
import com.quaviza.activity.LoadingDialog;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.beikao.dialog.BeikaoAnswerDialog;
import com.quaviza.beikao.entity.BeikaoChapter;
import com.quaviza.beikao.entity.BeikaoExamLog;
import com.quaviza.beikao.entity.BeikaoOption;
import com.quaviza.beikao.entity.QuestionInfo;
import com.quaviza.beikao.entity.QuestionMsg;
import com.quaviza.beikao.entity.TestResult;
import com.quaviza.fragment.AbRefreshFragment;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.OnExpandPageListener;
import com.quaviza.widget.slidinguppanel.SlidingUpPanelLayout;
import com.velviria.R;
import com.velviria.databinding.ActBeikaoCloseWordBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Beikao7Choose5Act extends BeikaoBaseActivity implements AbRefreshFragment.OnFragmentViewInflateListener, AbRefreshFragment.OnRequestNextPageListener, AdapterView.OnItemClickListener, View.OnClickListener {
	/**
	 * Delay in milliseconds, used both for the debounced move to the next page and for the first
	 * scroll to a blank after loading.
	 */
	private static final int TIME_GONEXT_DELAY = 500;
	private static final String KEY_MODE = "mode";
	LoadingDialog loadingDialog;
	private ActBeikaoCloseWordBinding binding;
	private final Handler handler = new Handler();
	/**
	 * One overlay label per blank, appended as each span first draws, so a page position is used
	 * directly as an index into this list.
	 */
	private final List<TextView> blankTextViews = new ArrayList<>();
	/**
	 * RecyclerView of each page, keyed by the fragment's position in the adapter, so the sliding
	 * panel can be pointed at the list of the page showing.
	 */
	final SparseArray<RecyclerView> childRecyclerArray = new SparseArray<>();
	Runnable delayRunnable = new Runnable() {
		@Override
		public void run() {
			// Moves on while a later page exists; from the last page it opens the answer sheet
			// instead.
			if (binding.pager.getCurrentItem() < fragments.size() - 1) {
				binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1, true);
			} else {
				answerSheet();
			}
		}
	};
	private BeikaoChapter chapter;
	private SimpleBaseFragmentAdapter pageAdapter;
	private MODE mode;
	List<Fragment> fragments = new ArrayList<>();
	QuestionInfo questionInfo;
	public final List<BeikaoOption> beikaoOptionList = new ArrayList<>();// 全局选项列表
	private int index;//当前选择  可以从0开始
	/**
	 * Timer reading taken when a blank is clicked in exam mode; setBlankText subtracts it to get
	 * the time spent on one question.
	 */
	private int startTime = 0;
	/**
	 * Time already stored in a loaded archive; the timer restarts from zero, so saveProgress adds
	 * this back.
	 */
	private int archivedUsedTime = 0;
	private final View.OnClickListener onBlankViewClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Outside exam mode the labels show results and clicks change nothing.
			if (mode == MODE.MODE_EXAM) {
				((TextView) v).setTextColor(Color.WHITE);
				v.setBackgroundResource(R.drawable.rect_blue_neutral_8);
				startTime = dateStr2timeStamp(binding.titleTimer.getText().toString());
				// The label's place in the list is its question number minus one, which is also
				// the pager position.
				final int index = blankTextViews.indexOf(v);
				binding.pager.setCurrentItem(index);
				// Resets every other label to the unselected look, so only the clicked blank stays
				// highlighted.
				for (TextView textView : blankTextViews) {
					if (textView != v) {
						textView.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral));
						textView.setBackgroundResource(R.drawable.sel_blue_light_blue_r8);
					}
				}
			}
		}
	};

	public static void launch(Context context, BeikaoChapter chapter, MODE model, int index) {
		Intent intent = new Intent(context, Beikao7Choose5Act.class);
		intent.putExtra("chapter", chapter);
		intent.putExtra("index", index);
		// The mode travels as its ordinal and onCreate maps it back with MODE.values(), so both
		// ends depend on the enum's declared order.
		intent.putExtra(KEY_MODE, model.ordinal());
		context.startActivity(intent);

	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActBeikaoCloseWordBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		chapter = getIntent().getParcelableExtra("chapter");
		index = getIntent().getIntExtra("index", 0);
		// A missing extra reads as 0, which picks the first MODE constant.
		mode = MODE.values()[getIntent().getIntExtra(KEY_MODE, 0)];
		binding.titleGoback.setOnClickListener(this);
		binding.titleAnswerSheet.setOnClickListener(this);
		binding.ctvSwitch.setOnClickListener(this);
		binding.ivStar.setOnClickListener(this);
		loadingDialog = new LoadingDialog(this);
		initView();
		// In exam mode a stored exam result means the chapter is done: the result screen opens and
		// this screen closes without loading questions.
		if (mode == MODE.MODE_EXAM) {
			BeikaoArchiveManager.Instance.INSTANCE.loadExamResultArchive(chapter.getSearchtype(), chapter.getEid(), chapter.getLessonid(), target -> {
				if (target == null) {
					getData();
				} else {
					BeikaoExamResultAct.Companion.launch(getThis(), chapter, target);
					finish();
				}
				return null;
			});
		} else {
			getData();
		}
	}

	private void initView() {
		// The timer counts from zero whenever the screen opens, even when an archive is resumed;
		// saved time is carried in archivedUsedTime instead.
		binding.titleTimer.setBase(SystemClock.elapsedRealtime());
		binding.titleTimer.setFormat("%s");
		switch (mode) {
			case MODE_EXAM:
				binding.titleTimer.setVisibility(View.VISIBLE);
				binding.titleTimer.start();
				break;
			case MODE_REVIEW:
				binding.titleTimer.setVisibility(View.GONE);
				binding.titleTimer.stop();
				break;
		}
		binding.titleAnswerSheet.setVisibility(mode == MODE.MODE_EXAM || mode == MODE.MODE_REVIEW ? View.VISIBLE : View.GONE);
		binding.articleContent.setOnClickListener(this);
		// Tapping words in the article is turned off during an exam.
		binding.articleContent.setEnableClickWord(mode != MODE.MODE_EXAM);
		binding.slidingLayout.setCoveredFadeColor(Color.TRANSPARENT);
		binding.slidingLayout.setPanelSlideListener(new SlidingUpPanelLayout.SimplePanelSlideListener() {
			@Override
			public void onPanelSlide(View panel, float slideOffset) {
				// The switch reads checked whenever the panel is open at all, and the anchor point
				// follows the drag so the panel re-anchors at the user's height.
				binding.ctvSwitch.setChecked(slideOffset != 0);
				binding.slidingLayout.setAnchorPoint(slideOffset);
				// Padding keeps the article's end clear of the panel: a 1000px panel at offset 0.7
				// on a 3x screen gives 700 + 150 = 850px.
				final float bottomHeight = panel.getMeasuredHeight() * slideOffset + DensityUtil.dip2px(context, 50);
				binding.articleContent.setPadding(0, 0, 0, (int) bottomHeight);
			}
		});
		binding.pager.addOnPageChangeListener(new OnExpandPageListener(binding.pager) {
			@Override
			public void onPageSelected(int position) {
				// Brings the title, the counter such as "3/5", the panel's scroll target and the
				// favourite icon in line with the page just selected.
				binding.ctvTitle.setText(questionInfo.getQuestion_msg().get(position).getQuestion());
				binding.ctvIndicator.setText(getIndicator(String.valueOf(position + 1), String.valueOf(pageAdapter.getCount())));
				binding.slidingLayout.setScrollableView(childRecyclerArray.get(position));
				binding.ivStar.setImageResource(questionInfo.getQuestion_msg().get(position).getCollect_type() == 1 ? R.drawable.svg_ic_heart_sel : R.drawable.svg_heart_gray);
				((Beikao7Choose5Fragment) fragments.get(position)).refresh();
				// Scrolls the article to this page's blank and clicks it, which in exam mode
				// highlights it and restarts the per-question timing.
				if (!blankTextViews.isEmpty()) {
					binding.scrollview.scrollTo(0, blankTextViews.get(position).getTop());
					blankTextViews.get(position).performClick();
				}
			}

			@Override
			public void onNextField() {
				super.onNextField();
				// Handles the pager moving past its last page: exam mode opens the answer sheet,
				// review mode builds a finished-exam log and opens the result screen.
				switch (mode) {
					case MODE_EXAM:
						if (questionInfo == null) return;
						answerSheet();
						break;
					case MODE_REVIEW:
						if (questionInfo == null) return;
						List<TestResult> resultList = new ArrayList<>();
						int totalPoint = 0;
						int different = 0;
						for (QuestionMsg msg : questionInfo.getQuestion_msg()) {
							// A reply earns 100 only when its first entry equals the answer; an
							// empty reply earns 0.
							totalPoint += (!msg.getReply().isEmpty() && msg.getReply().get(0).equals(msg.getAnswer())) ? 100 : 0;
							if (!msg.getReply().isEmpty() && msg.getReply().get(0).equals(msg.getAnswer())) {
								different += 1;
							}
							TestResult result = new TestResult();
							result.setId(msg.getId());
							result.setPoint((!msg.getReply().isEmpty() && msg.getReply().get(0).equals(msg.getAnswer())) ? 100 : 0);
							// Status 2 marks a correct reply and 3 an incorrect or missing one.
							result.setStatus(result.getPoint() == 100 ? 2 : 3);
							result.setReply(msg.getReply());
							result.setType(msg.getType());
							result.setUsed_time(msg.getUsedTime());
							resultList.add(result);
						}
						BeikaoExamLog log = new BeikaoExamLog();
						log.setUnitid(chapter.getUnitid());
						log.setTime(System.currentTimeMillis());
						// The score is the average of the 0 or 100 points: 3 correct of 5 gives
						// 300 / 5 = 60; with no questions 0f / 0 is NaN, which casts to 0.
						log.setPoint((int) (totalPoint * 1f / questionInfo.getQuestion_msg().size()));
						log.setLessonid(chapter.getLessonid());
						log.setUsed_time(questionInfo.getUsedTime());
						log.setTerm(chapter.getTerm());
						log.setSearchtype(chapter.getSearchtype());
						log.setEid(chapter.getEid());
						log.setExam_true(different);
						log.setExam_total(questionInfo.getQuestion_msg().size());
						// Wrong answers are the total minus the correct ones, so unanswered
						// questions count as wrong.
						log.setExam_false(questionInfo.getQuestion_msg().size() - different);
						log.setTest_result(resultList);
						BeikaoExamResultAct.Companion.launch(Beikao7Choose5Act.this, chapter, log);
						break;
				}
			}
		});
		pageAdapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
		binding.pager.setAdapter(pageAdapter);
	}

	private void parseContent() {
		int count = 0;
		// Matches a blank written as a number between runs of underscores; the nth match is paired
		// with the nth entry of question_msg.
		String patternStr = "_+\\d+_+";
		Pattern pattern = Pattern.compile(patternStr);
		Matcher matcher = pattern.matcher(questionInfo.getArticle_en());
		SpannableString spannableString = new SpannableString(questionInfo.getArticle_en());
		while (matcher.find()) {
			int start = matcher.start();
			int end = matcher.end();
			if (start >= 0 && end >= start) {
				QuestionMsg msg = questionInfo.getQuestion_msg().get(count);
				boolean isRight = false;
				String selectText = "";
				if (msg != null) {
					isRight = msg.getAnswer() != null && !msg.getReply().isEmpty() && msg.getAnswer().equals(msg.getReply().get(0));
					List<String> optionList = msg.getOption();
					if (!msg.getReply().isEmpty() && !TextUtils.isEmpty(msg.getReply().get(0))) {
						// The reply's first letter gives the option index, so "C" gives 2 and the
						// label shows the third option; a letter past the list shows nothing.
						int l = msg.getReply().get(0).charAt(0) - 'A';
						selectText = l >= 0 && optionList.size() > l ? optionList.get(l) : "";
					}
				}
				// The span draws nothing itself; on first draw it places a TextView over the blank
				// inside flContent.
				DrawBackGroundSpan backGroundSpan = new DrawBackGroundSpan(context, binding.flContent, count, selectText, isRight, mode, msg.getType());
				spannableString.setSpan(backGroundSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				count++;
			}
		}
		binding.articleContent.setText(spannableString);
	}

	private void answerSheet() {
		if (questionInfo == null) return;
		ArrayList<TestResult> list = new ArrayList<>();
		for (QuestionMsg msg : questionInfo.getQuestion_msg()) {
			TestResult result = new TestResult();
			// In exam mode the status only says whether a reply exists (1 answered, 0 not);
			// otherwise it grades the reply as 2 correct or 3 wrong.
			if (mode == MODE.MODE_EXAM) {
				result.setStatus(!msg.getReply().isEmpty() ? 1 : 0);
			} else {
				result.setStatus(!msg.getReply().isEmpty() && Objects.equals(msg.getAnswer(), msg.getReply().get(0)) ? 2 : 3);
			}
			result.setId(msg.getId());
			result.setUsed_time(msg.getUsedTime());
			result.setReply(msg.getReply());
			result.setType(msg.getType());
			result.setPoint(!msg.getReply().isEmpty() && msg.getReply().get(0).equals(msg.getAnswer()) ? 100 : 0);
			// Set inside the loop to the current timer reading, so with no questions the chapter's
			// used time stays as it was.
			chapter.setUsedTime(dateStr2timeStamp(binding.titleTimer.getText().toString()));
			list.add(result);
		}
		// Exam mode opens the answer sheet screen; other modes show the same results in a dialog
		// over this screen.
		if (mode == MODE.MODE_EXAM) {
			AnswerSheetAct.Companion.launch(this, chapter, list);
		} else {
			new BeikaoAnswerDialog(this, chapter, list).show();
		}
	}

	@Override
	public void onFragmentViewInflate(Fragment fragment, View view) {
		if (view instanceof RecyclerView) {
			// Records the fragment's list by its adapter position and then re-points the panel,
			// because the current page's view may inflate after it was selected.
			childRecyclerArray.put(pageAdapter.getFragmentsList().indexOf(fragment), (RecyclerView) view);
			binding.slidingLayout.setScrollableView(childRecyclerArray.get(binding.pager.getCurrentItem()));
		}
	}


	@Override
	public void onNextPage(Fragment fragment, Object nextPageTag) {
		try {
			// Removing before posting debounces the move: several calls within 500 ms advance the
			// pager only once.
			handler.removeCallbacks(delayRunnable);
			handler.postDelayed(delayRunnable, TIME_GONEXT_DELAY);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Builds a counter such as "3/5" in which only the first number takes the theme text colour.
	 */
	private SpannableStringBuilder getIndicator(String first, String end) {
		SpannableStringBuilder span = new SpannableStringBuilder("" + first);
		span.setSpan(new ForegroundColorSpan(BaseApplication.getThemeColor(R.color.skin_text_color_1)), 0, span.length(), 0);
		span.append("/").append(end);
		return span;
	}

	private void getData() {
		// A saved archive is preferred over a new request, so progress, replies and used time
		// resume where they were left.
		BeikaoArchiveManager.Instance.INSTANCE.loadArchive(chapter.getSearchtype(), chapter.getEid(), chapter.getLessonid(), target -> {
			if (target != null) {
				questionInfo = target;
				archivedUsedTime = (int) target.getUsedTime();
				parseData();
			} else {
				getQuestion(mode, chapter, new RequestCallBack<QuestionInfo>() {
					@Override
					public void onSuccess(ResponseInfo<QuestionInfo> responseInfo) {
						// A response with no result leaves the screen empty and only shows a
						// message.
						if (responseInfo.result == null) {
							showToast("本篇考题获取失败，换一篇试试吧");
							return;
						}
						questionInfo = responseInfo.result;
						parseData();
					}
				});
			}
			return null;
		});

	}

	private void parseData() {
		binding.tvSubtitle.setText(chapter.getTitle());
		List<QuestionMsg> list = questionInfo.getQuestion_msg();
		List<String> indicatorTitles = new ArrayList<>();
		int i = 0;
		// Builds one fragment and one indicator title ("第1题", "第2题", ...) per question, in
		// question order, so page positions match question indexes.
		while (i < list.size()) {
			QuestionMsg msg = list.get(i);
			indicatorTitles.add("第" + (i + 1) + "题");
			fragments.add(Beikao7Choose5Fragment.newInstance(msg, mode));
			i++;
		}
		pageAdapter.bindData(true, fragments);
		binding.indicator.setViewPager(binding.pager, indicatorTitles);
		// Keeping every page alive lets each fragment keep its state and its inflated list while
		// the user moves between pages.
		binding.pager.setOffscreenPageLimit(pageAdapter.getCount());
		// An index past the last page falls back to the text "1/1" and is not used to move the
		// pager.
		if (index >= pageAdapter.getCount()) {
			binding.ctvIndicator.setText("1/1");
		} else {
			binding.ctvIndicator.setText(getIndicator(String.valueOf(index + 1), String.valueOf(pageAdapter.getCount())));
		}
		binding.ctvTitle.setText(list.get(0).getQuestion());
		binding.ivStar.setImageResource(questionInfo.getQuestion_msg().get(0).getCollect_type() == 1 ? R.drawable.svg_ic_heart_sel : R.drawable.svg_heart_gray);
		// Review mode opens at the requested question; otherwise a saved progress position above 0
		// is restored.
		if (mode == MODE.MODE_REVIEW && index < pageAdapter.getCount()) {
			binding.pager.setCurrentItem(index, false);
		} else if (questionInfo.getProgressPosition() > 0) {
			binding.pager.setCurrentItem(questionInfo.getProgressPosition());
		}
		BeikaoArchiveManager.Instance.INSTANCE.loadOptionCheckedIndexArchive(chapter.getSearchtype(), chapter.getEid(), chapter.getLessonid(), target -> {
			// With no saved option picks, the shared option list is seeded from the first
			// question's options with empty pick lists.
			if (target == null || target.isEmpty()) {
				for (String item : list.get(0).getOption()) {
					BeikaoOption option = new BeikaoOption();
					option.setOption(item);
					beikaoOptionList.add(option);
				}
			} else {
				beikaoOptionList.addAll(target);
			}
			return null;
		});
		parseContent();
		// Forces a known switch state before the simulated click, so onClick picks a fixed panel
		// state when the screen opens.
		binding.ctvSwitch.setChecked(false);
		binding.ctvSwitch.performClick();

		//滚动到选项
		new Handler(getMainLooper()).postDelayed(() -> {
			if (!blankTextViews.isEmpty()) {
				binding.scrollview.scrollTo(0, blankTextViews.get(0).getTop());
				blankTextViews.get(0).performClick();
			}
		}, TIME_GONEXT_DELAY);
	}

	@Override
	public void finish() {
		// Dismissing first keeps the loading dialog from outliving the window it belongs to.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		super.finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		binding.pager.setCurrentItem(position, false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_goback:
				// During an exam, leaving goes through exitWithDialog rather than closing at once.
				if (mode == MODE.MODE_EXAM) {
					exitWithDialog();
				} else {
					finish();
				}
				break;
			case R.id.title_answer_sheet:
				answerSheet();
				break;
			case R.id.ivStar:
				if (questionInfo == null) break;
				// The favourite toggles for the question on the current page; the icon and
				// collect_type change only after the request succeeds.
				final QuestionMsg questionMsg = questionInfo.getQuestion_msg().get(binding.pager.getCurrentItem());
				collectQuestion(new RequestCallBack<JsonElement>() {
					@Override
					public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
						if (questionMsg.getCollect_type() == 1) {
							showToast("取消收藏成功");
							binding.ivStar.setImageResource(R.drawable.svg_heart_gray);
							questionMsg.setCollect_type(0);
						} else {
							showToast("收藏成功");
							binding.ivStar.setImageResource(R.drawable.svg_ic_heart_sel);
							questionMsg.setCollect_type(1);
						}
					}
				}, questionMsg.getCollect_type() == 1, chapter, questionMsg.getId());
				break;
			case R.id.ctv_switch:
				// Checked means the panel is open, so a click closes it; otherwise it opens at 70%
				// of its range.
				if (binding.ctvSwitch.isChecked()) {
					binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
				} else {
					binding.slidingLayout.setAnchorPoint(0.7f);
					binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
				}
				break;
			case R.id.btn_ok:
				binding.titleTimer.stop();
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key during an exam so it goes through the same exit dialog as the back
		// button.
		if (mode == MODE.MODE_EXAM && keyCode == KeyEvent.KEYCODE_BACK) {
			exitWithDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected boolean isLightStatusBar() {
		return true;
	}

	/**
	 * 记录点击的选项 界面切换时恢复选中的选项
	 */
	public void addOptionClickRecord(String option) {
		// Boxed to Integer so List.remove removes this value instead of the element at that
		// position; the number is 1-based, so page 2 is stored as 3.
		Integer integer = binding.pager.getCurrentItem() + 1;
		// Clears this question's number from every option before adding it to the picked one, so a
		// new pick replaces the old one.
		for (BeikaoOption beikaoOption : beikaoOptionList) {
			beikaoOption.getQuizzIndexList().remove(integer);
		}
		for (BeikaoOption beikaoOption : beikaoOptionList) {
			if (beikaoOption.getOption().equals(option)) {
				if (!beikaoOption.getQuizzIndexList().contains(integer)) {
					beikaoOption.getQuizzIndexList().add(integer);
				}
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any pending move to the next page so it cannot run against views of a destroyed
		// screen.
		handler.removeCallbacksAndMessages(null);
	}

	public void setBlankText(String key) {
		// Time on this question is the timer reading now minus the reading when its blank was
		// clicked, both converted by dateStr2timeStamp.
		final int spanTime = dateStr2timeStamp(binding.titleTimer.getText().toString()) - startTime;
		questionInfo.getQuestion_msg().get(binding.pager.getCurrentItem()).setUsedTime(spanTime);
		// The used time is stored even when the labels have not been drawn yet; only the label
		// text needs them.
		if (blankTextViews.isEmpty()) return;
		TextView view = blankTextViews.get(binding.pager.getCurrentItem());
		view.setText(key);
		view.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral));
	}

	public void saveProgress() {
		questionInfo.setProgressPosition(binding.pager.getCurrentItem());
		// The timer restarted from zero on opening, so the archived time is added to get the
		// total.
		questionInfo.setUsedTime(archivedUsedTime + dateStr2timeStamp(binding.titleTimer.getText().toString()));
		BeikaoArchiveManager.Instance.INSTANCE.saveArchive(chapter, questionInfo);
		BeikaoArchiveManager.Instance.INSTANCE.saveOptionCheckedIndexArchive(chapter, beikaoOptionList);
	}


	/**
	 * Reserves space for a blank in the article and, on its first draw, adds a TextView at the
	 * blank's place in the FrameLayout over the text, styled by mode and by whether the reply was
	 * right.
	 */
	public class DrawBackGroundSpan extends ReplacementSpan {
		private Context context;
		private FrameLayout frameLayout;
		private String fillText;
		private int index, mWidth;
		private boolean isRight;
		private final int type;
		private MODE mode;
		private final int lineSpacingExtra;
		private final int dp3;

		public DrawBackGroundSpan(Context context, FrameLayout frameLayout, int index, String fillText, boolean isRight, MODE mode, int type) {
			this.context = context;
			this.frameLayout = frameLayout;
			this.index = index;
			this.fillText = fillText;
			this.isRight = isRight;
			this.mode = mode;
			this.type = type;
			this.lineSpacingExtra = DensityUtil.dip2px(context, 10);

			this.dp3 = DensityUtil.dip2px(context, 3);
		}

		@Override
		public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
			// The width is the blank's text plus 80dp; it is kept in mWidth because draw uses it
			// as the overlay's width.
			return mWidth = (int) paint.measureText(text, start, end) + DensityUtil.dip2px(context, 80);
		}

		@Override
		public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int baseline, int bottom, @NonNull Paint paint) {
			// Creates a view only while the list has none at this span's index, so later redraws
			// of the same span add nothing.
			if (blankTextViews.isEmpty() || index >= blankTextViews.size() || blankTextViews.get(index) == null) {
				TextView view = new TextView(context);
				view.setBackgroundResource(R.drawable.sel_blue_light_blue_r8);
				view.setGravity(Gravity.CENTER);
				view.setLines(1);
				view.setEllipsize(TextUtils.TruncateAt.MIDDLE);
				view.setTextColor(Color.WHITE);
				String content = "" + (index + 1);
				// Outside exam mode the label shows the number and the chosen text, green when
				// right and red when wrong, or red with "未作答" when there is no reply.
				if (mode != MODE.MODE_EXAM) {
					if (!TextUtils.isEmpty(fillText)) {
						if (isRight) {
							view.setBackgroundResource(R.drawable.bg_green_r8);
						} else {
							view.setBackgroundResource(R.drawable.round_red_8);
						}
						content += "\t" + fillText;
					} else {
						view.setBackgroundResource(R.drawable.round_red_8);
						content += "\t未作答";
					}
				}
				view.setText(content);
				view.setOnClickListener(onBlankViewClickListener);
				// The first blank is clicked as it is created so, in exam mode, it starts
				// highlighted and its timing starts.
				if (index == 0) view.performClick();
				blankTextViews.add(view);

				int height;
				if (bottom == canvas.getHeight()) {//最后一行的高度较低
					height = (bottom - top) + lineSpacingExtra - dp3;
					try {
						// Once the first label has a non-zero height, the last line copies it so
						// every label matches.
						if (blankTextViews.get(0).getLayoutParams().height != 0) {
							height = blankTextViews.get(0).getLayoutParams().height;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// With top 100, bottom 150 and dp3 = 9px, a label on an inner line gets height
					// 41px.
					height = (bottom - top) - dp3 - 0;
				}

				final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mWidth, height);
				// Shifts the label up by half the line spacing and down by half of dp3: with top
				// 100, spacing 30px and dp3 9px the margin is 100 - 15 + 4 = 89px.
				lp.topMargin = (top - (lineSpacingExtra / 2)) + (dp3 / 2);//根据行间距设置
				lp.leftMargin = (int) x;
				frameLayout.addView(view, lp);
			}
		}

		@Override
		public void updateDrawState(TextPaint ds) {
		}
	}
}
