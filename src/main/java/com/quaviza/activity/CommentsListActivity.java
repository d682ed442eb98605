/*
 * Shows a paged list of comments for one program or article and lets the user post a new comment
 * or reply to an existing one. launch packs the resource id, its request key and the two API
 * method names into the Intent. onCreate shows the cached first page, then requests page 1 through
 * JVolleyUtils, and pull gestures on the SwipyRefreshLayout reload page 1 or append the next page.
 * Tapping a comment turns the next post into a reply placed after it; replyParams holds the body
 * of every post, and its typeflag and insertion point return to a plain comment's after each send.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.CommentAdapter;
import com.quaviza.emoji.EmojiEditText;
import com.quaviza.entity.PrgramCommentEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.SimpleCache;
import com.quaviza.utils.SystemUtils;
import com.quaviza.widget.KeyboardListenRelativeLayout;
import com.quaviza.widget.LoadToast;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class CommentsListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	public enum RESOURCE_TYPE {
		/**
		 * Each constant carries the number used in the cache key, the request parameter name for
		 * the resource id, and the API method names for listing and for posting comments.
		 */
		TYPE_PROGRAM(1, "catid", "v9_news_categorycommentlist", "v9_news_categorycomment"), TYPE_ARTICLE(2, "newsid",
				"v9_news_newscommentlist", "v9_news_newscomment");

		public int value;
		public String pram_key;

		private String list_method;
		private String comment_method;

		private RESOURCE_TYPE(int value, String pram_key, String list_method, String comment_method) {
			this.value = value;
			this.pram_key = pram_key;
			this.list_method = list_method;
			this.comment_method = comment_method;
		}

	}

	CommentAdapter adapter;
	ListView listview;
	Activity context;
	RelativeLayout lewancommontitle;
	TextView titlecontent;
	ImageView titlegoback;
	EmojiEditText etcontent;
	CheckedTextView btpublish;
	JsonObject replyParams;

	private static final String METHOD_COMEMT = "method_comment";
	private static final String METHOD_LIST = "method_list";

	private static final String ID_KEY_NAME = "id_key_name";
	/**
	 * Holds the resource id for both types; the real parameter name travels separately under
	 * ID_KEY_NAME.
	 */
	private static final String ID_KEY = "catId";
	private static final String HISTORY_KEY_NAME = "history_key";

	KeyboardListenRelativeLayout keyboardRelativeLayout;

	SwipyRefreshLayout srllayout;

	private static String HISTORY_KEY;
	/**
	 * Read back from the Intent, so each instance keeps the key it was launched with even after
	 * the static HISTORY_KEY is overwritten by a later launch.
	 */
	private String historyKey;

	public static void launch(Context context, RESOURCE_TYPE type, long resId) {
		// Nothing starts for a null context or an id of zero or less.
		if (context != null && resId > 0) {
			// The cache key joins the class name, the type value and the resource id, so each
			// resource keeps its own first-page history; type 1 with id 42 gives
			// "com.quaviza.activity.CommentsListActivity142".
			HISTORY_KEY = CommentsListActivity.class.getName() + type.value + resId;
			Intent mIntent = new Intent(context, CommentsListActivity.class);
			mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			mIntent.putExtra(ID_KEY, resId);
			mIntent.putExtra(ID_KEY_NAME, type.pram_key);
			mIntent.putExtra(METHOD_COMEMT, type.comment_method);
			mIntent.putExtra(METHOD_LIST, type.list_method);
			mIntent.putExtra(HISTORY_KEY_NAME, HISTORY_KEY);
			context.startActivity(mIntent);
		}
	}

	private int pageIndex = 1;
	private int pageCount = 1;

	LoadToast lt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		historyKey = getIntent().getStringExtra(HISTORY_KEY_NAME);
		setContentView(R.layout.activity_program_comments);
		initView();

		// The cached page, if any, is drawn at once, and the network result then replaces it
		// because getData(true) also passes refresh as true.
		lt.show();
		getHistoryData();
		getData(true);
	}

	private void getHistoryData() {
		// History is kept per user id and per resource key, so different users on one device do
		// not see each other's cached list.
		if (SimpleCache.contain(Integer.valueOf(BaseApplication.getInstance().userID), historyKey)) {
			parseData(true,
					SimpleCache.get(Integer.valueOf(BaseApplication.getInstance().userID), historyKey));
		}
	}

	public void setHistoryData(boolean refresh, String json) {
		// Only refresh loads reach the cache, so it holds the latest first page and never an
		// appended page.
		if (!refresh) {
			return;
		}
		SimpleCache.put(Integer.valueOf(BaseApplication.getInstance().userID), historyKey, json + "");
	}

	/**
	 * The request always asks for the current pageIndex; callers reset it to 1 before a refresh.
	 */
	private synchronized void getData(final boolean refresh) {
		final JsonObject params = new JsonObject();
		params.addProperty(getIntent().getStringExtra(ID_KEY_NAME) + "", getIntent().getLongExtra(ID_KEY, 0));
		params.addProperty("PageIndex", pageIndex);
		final String method = getIntent().getStringExtra(METHOD_LIST);
		JVolleyUtils.getInstance().send(method, params, new RequestCallBack<JsonElement>() {

			@Override
			public void onStart() {
				super.onStart();
				LogUtils.d("---->params:" + params);
				LogUtils.d("----->method:" + method);
			}

			@Override
			public void onSuccess(ResponseInfo<JsonElement> info) {
				LogUtils.d("---->info res:" + info.result);
				LogUtils.d("---->info entity:" + info.responseEntity);
				if (info != null && info.responseEntity != null) {
					lt.success();
					// pageCount comes from the server on every success. With 3 pages, loads at
					// pageIndex 1 and 2 leave both pull directions on, the load at 3 allows only
					// TOP, and pageIndex ends at 4.
					pageCount = Integer.valueOf(info.responseEntity.pageCount);
					srllayout.setDirection((pageIndex >= pageCount) ? SwipyRefreshLayoutDirection.TOP
							: SwipyRefreshLayoutDirection.BOTH);
					pageIndex++;
					parseData(refresh, info.result + "");
				}
			}

			@Override
			public void onFailure(UltimateError error) {
				super.onFailure(error);
				LogUtils.d("---->info error:" + error.code);
				lt.error();
			}

			@Override
			public void onFinish(boolean success) {
				super.onFinish(success);
				// Runs whether or not the request succeeded, so the pull spinner always stops.
				srllayout.setRefreshing(false);
				if (success) {
					lt.success();
				}
			}

		});
	}

	private void initView() {
		lt = new LoadToast(this).setText("").setTranslationY(DensityUtil.dip2px(context, 50));

		titlegoback = (ImageView) findViewById(R.id.title_goback);
		titlegoback.setOnClickListener(this);
		titlecontent = (TextView) findViewById(R.id.title_content);
		lewancommontitle = (RelativeLayout) findViewById(R.id.lewan_common_title);

		adapter = new CommentAdapter();
		listview = (ListView) findViewById(R.id.listview);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);

		srllayout = (SwipyRefreshLayout) findViewById(R.id.srl_layout);
		srllayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh(SwipyRefreshLayoutDirection direction) {
				// A pull from the top restarts paging at page 1 and replaces the list; a pull from
				// the bottom appends the next page.
				if (direction == SwipyRefreshLayoutDirection.TOP) {
					pageCount = 1;
					pageIndex = 1;
					getData(true);
				} else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
					getData(false);
				}

			}
		});

		etcontent = (EmojiEditText) findViewById(R.id.et_content);
		btpublish = (CheckedTextView) findViewById(R.id.bt_publish);
		btpublish.setOnClickListener(this);

		keyboardRelativeLayout = (KeyboardListenRelativeLayout) findViewById(R.id.keyboardRelativeLayout);
		keyboardRelativeLayout.setOnKeyboardStateChangedListener(new KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener() {

			@Override
			public void onKeyboardStateChanged(int state) {
				// When the layout reports state -2 and nothing was typed, a pending reply is
				// dropped: the hint and typeflag go back to a plain comment.
				if (state == -2
						 && TextUtils.isEmpty(etcontent.getText())) {
					etcontent.setHint(context.getString(R.string.write_thread) + "");
					replyParams.addProperty("typeflag", 0);
				}
			}

		});

		
		// Shared by every post: the resource id and user name are set once here, and content,
		// typeflag and replyid are overwritten per post.
		replyParams = new JsonObject();
		replyParams.addProperty(getIntent().getStringExtra(ID_KEY_NAME) + "", getIntent().getLongExtra(ID_KEY, 0));
		replyParams.addProperty("username", BaseApplication.getInstance().userName + "");
		replyParams.addProperty("typeflag", 0);
		// A new plain comment is inserted at this position, just past any list headers.
		insertPosition = listview.getHeaderViewsCount();
	}

	private void parseData(boolean refresh, String json) {
		try {
			// The JSON is cached before parsing, so it is stored even when parsing fails; parse
			// errors are only logged and the list stays as it was.
			setHistoryData(refresh, json);
			List<PrgramCommentEntity> list = JsonUtils.GsonToList(json + "", PrgramCommentEntity.class);
			adapter.bindData(refresh, list);
		} catch (Exception e) {
			LogUtils.d("---->api desc error:" + e);
		}
	}

	int insertPosition;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_goback:
			// 返回、关闭当前activity;
			SystemUtils.hideSoftKeyBoard(context);
			finish();
			break;
		case R.id.bt_publish:
			comment();
			break;

		default:
			break;
		}
	}

	private void comment() {
		// Empty text or no network ends the post silently.
		if (TextUtils.isEmpty(etcontent.getText())) {
			return;
		}

		if (!isNetworkAvailable()) {
			return;
		}
		// The text is copied into the body before onStart clears the field.
		replyParams.addProperty("content", etcontent.getText() + "");
		final String method = getIntent().getStringExtra(METHOD_COMEMT);
		JVolleyUtils.getInstance().send(method, replyParams, new RequestCallBack<JsonElement>() {

			@Override
			public void onStart() {
				super.onStart();
				LogUtils.d("----->params:" + replyParams);
				LogUtils.d("----->method:" + method);
				etcontent.setText("");
				etcontent.setHint(context.getString(R.string.write_thread) + "");

				lt.show();
			}

			@Override
			public void onSuccess(ResponseInfo<JsonElement> info) {

				LogUtils.d(" ---->info.result:" + info.result + "   other:" + info.responseEntity);
				if (info != null && info.responseEntity != null) {

					lt.success();
					showToast(info.responseEntity.msg + "");
					try {
						PrgramCommentEntity entity = JsonUtils.GsonToBean(info.result + "",
								PrgramCommentEntity.class);
						// The server's returned comment is added locally at insertPosition, so the
						// list updates without reloading.
						adapter.addItem(entity, insertPosition);
					} catch (Exception e) {
						LogUtils.d("----->api des error:" + e);
					}
				}

			}

			@Override
			public void onFailure(UltimateError error) {
				super.onFailure(error);
				LogUtils.d("----->errro:" + error + "  cdoe:" + error.code);
				lt.error();
			}

			@Override
			public void onFinish(boolean success) {
				super.onFinish(success);
				// Resets the insertion point and typeflag whether the post succeeded or failed, so
				// the next post is a plain comment unless another item is tapped.
				insertPosition = listview.getHeaderViewsCount();
				replyParams.addProperty("typeflag", 0);
				if (success) {
					lt.success();
				}
			}

		});
	}

	int startY;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = (int) ev.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			int endY = (int) ev.getRawY();
			// Only a downward drag longer than 80 dp between press and release hides the keyboard;
			// the event is still passed on so the list keeps scrolling.
			if ((endY - startY) > DensityUtil.dip2px(context, 80)) {
				SystemUtils.hideSoftKeyBoard(context);
			}
			break;

		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions count header views, so the header count is subtracted to get the adapter
		// index; with one header, tapping position 3 selects item 2 and sets insertPosition to 3,
		// just after it.
		if (adapter.getItem(position - listview.getHeaderViewsCount()) instanceof PrgramCommentEntity) {
			PrgramCommentEntity entity = (PrgramCommentEntity) adapter
					.getItem(position - listview.getHeaderViewsCount());
			insertPosition = position - listview.getHeaderViewsCount() + 1;
			etcontent.setText("");
			etcontent.requestFocus();
			SystemUtils.showSoftKeyBoard(context, etcontent);
			replyParams.addProperty("replyid", entity.getId());
			// typeflag 1 with replyid marks the next post as a reply to this comment until a send
			// finishes or the keyboard listener resets it.
			replyParams.addProperty("typeflag", 1);
			etcontent.setHint(context.getString(R.string.reply_to_person, entity.getUsername() + ""));
		}
	}
}
