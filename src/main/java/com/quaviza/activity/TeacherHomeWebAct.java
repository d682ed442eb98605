/*
 * Hosts a teacher web page in AgentWeb and exposes this activity to page script as AppBridge. The
 * page sends a JSON string with method, params and callback to postMessage. After a login check,
 * handleMethod routes it to share, closeWebView, openPage or openCamera, and replies go back
 * through callbackToH5 as a call to window.__AppBridgeCallback__. When a page reaches full
 * progress, injectAppBridgeInit passes terminal, version and user id to window.__AppBridgeInit__,
 * once per page load. openCamera ends in updateImage, which has the server review the picked
 * image, uploads it and replies with its URL.
 */
package com.quaviza.activity;

import Decoder.BASE64Encoder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.quaviza.BaseApplication;
import com.quaviza.alioss.PictureUpload;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.http.InitConfig;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.http.ali.OSSProvider;
import com.quaviza.manager.AppManager;
import com.quaviza.osc.media.SelectImageActivity;
import com.quaviza.osc.media.config.SelectOptions;
import com.quaviza.utils.LogUtil;
import com.velviria.BuildConfig;
import com.velviria.R;
import com.velviria.databinding.ActTeacherHomeWebBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TeacherHomeWebAct extends BaseActivity {
	protected AgentWeb mAgentWeb;
	private ActTeacherHomeWebBinding binding;

	public static void launch(Context context) {
		Intent intent = new Intent(context, TeacherHomeWebAct.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		binding = ActTeacherHomeWebBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		url = BigJsonConfig.getInstance().getString(InitConfig.CLASS_TEACHER_URL);
		DefaultWebClient.OpenOtherPageWays ways = DefaultWebClient.OpenOtherPageWays.ASK;
		// The optional pageWays query value is an index into OpenOtherPageWays, so pageWays=1
		// picks the second constant. A non-number or out-of-range index throws and is caught, and
		// ASK stays in effect.
		final String pageWays = Uri.parse(url).getQueryParameter("pageWays");
		if (!TextUtils.isEmpty(pageWays)) {
			LogUtil.e(pageWays);
			try {
				ways = DefaultWebClient.OpenOtherPageWays.values()[Integer.parseInt(pageWays)];
			} catch (Exception e) {
				e.printStackTrace();
			}
			// isFinish is read only when pageWays is present. isFinish=true closes the activity
			// before AgentWeb is built, which is why onDestroy checks mAgentWeb for null.
			final String isFinish = Uri.parse(url).getQueryParameter("isFinish");
			if ("true".equalsIgnoreCase(isFinish)) {
				finish();
				return;
			}
		}
		FrameLayout contentLayout = (FrameLayout)findViewById(R.id.container);
		if(getSupportActionBar()!=null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		final long start = System.currentTimeMillis();
		// Registering this activity as AppBridge makes its public @JavascriptInterface methods
		// callable from page script. The client fields passed here are already set, because field
		// initialisers run before onCreate.
		mAgentWeb = AgentWeb.with(this)
				.setAgentWebParent(contentLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
				.useDefaultIndicator()
				.setWebChromeClient(mWebChromeClient)
				.setWebViewClient(mWebViewClient)
				.setMainFrameErrorView(R.layout.agentweb_error_page, -1)
				.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
				.setOpenOtherPageWays(ways)
				.interceptUnkownUrl()
				.addJavascriptInterface("AppBridge", this)
				.createAgentWeb()
				.ready()
				.go(getUrl());
		// The WebView does not fetch downloads itself; each download URL goes to whatever app
		// handles ACTION_VIEW for it.
		mAgentWeb.getWebCreator().getWebView().setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		});
		final long end = System.currentTimeMillis();
		LogUtil.i("Info", "init used time:" + (end - start));
	}


	/**
	 * Set as soon as the init script is queued and cleared in onPageStarted, so each page load
	 * gets at most one injection even when progress reports 100 more than once. It is set before
	 * posting, so a repeat that arrives before the runnable runs queues nothing.
	 */
	private boolean hasInjectedBridge = false;

	private void injectAppBridgeInit() {
		if (hasInjectedBridge) return;
		hasInjectedBridge = true;

		runOnUiThread(() -> {
			if (mAgentWeb == null || mAgentWeb.getWebCreator().getWebView() == null) return;

			String userIdStr = JVolleyUtils.getInstance().userId;
			if (TextUtils.isEmpty(userIdStr)) {
				userIdStr = "0";
			}

			// The call is guarded, so a page without __AppBridgeInit__ ignores it. With user id
			// 123 the argument is {terminal:1,version:<VERSION_CODE>,uid:'123'}, and an empty id
			// is sent as '0'.
			String initScript = String.format(
					"if(window.__AppBridgeInit__){window.__AppBridgeInit__({terminal:%d,version:%d,uid:'%s'})}",
					1,
					BuildConfig.VERSION_CODE,
					userIdStr);
			Log.v("JSBridge", "注入初始化信息：" + initScript);
			mAgentWeb.getWebCreator().getWebView().evaluateJavascript(initScript, value ->
					Log.d("JSBridge", "JS 返回值: " + value));
		});
	}

	/**
	 * The WebView calls this on a background thread, which is why handlers and replies post to the
	 * UI thread. Text that is not a JSON object, or that lacks method or callback, throws into the
	 * catch and is only logged, so the page gets no reply.
	 */
	@JavascriptInterface
	public void postMessage(String message) {
		Log.v("JSBridge", "收到 H5 消息：" + message);

		try {
			com.google.gson.JsonObject json =
					com.google.gson.JsonParser.parseString(message).getAsJsonObject();

			String method = json.get("method").getAsString();
			com.google.gson.JsonElement paramsElem = json.get("params");
			com.google.gson.JsonObject params = (paramsElem != null && paramsElem.isJsonObject())
					? paramsElem.getAsJsonObject() : new com.google.gson.JsonObject();
			String callback = json.get("callback").getAsString();

			Log.v("JSBridge", String.format("method=%s, callback=%s, params=%s",
					method, callback, params.toString()));

			// A false result is answered with code -1 and nothing is dispatched.
			if (!BaseApplication.getInstance().isLoginAndGoLogin()) {
				callbackToH5(callback, -1, "用户未登录", null);
				return;
			}

			handleMethod(method, params, callback);

		} catch (Exception e) {
			Log.e("JSBridge", "解析消息失败：" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Unknown names still get a reply, with code -2 and the name in the message.
	 */
	private void handleMethod(String method, com.google.gson.JsonObject params, String callback) {
		switch (method) {
			case "share":
				share(params, callback);
				break;
			case "closeWebView":
				closeWebView(params, callback);
				break;
			case "openPage":
				openPage(params,callback);
				break;
			case "openCamera":
				openCamera(params,callback);
				break;
			default:
				Log.w("JSBridge", "未实现的方法：" + method);
				callbackToH5(callback, -2, "方法未实现：" + method, null);
				break;

		}
	}

	/**
	 * JSONObject.quote turns the callback id into an escaped JS string literal, so an id
	 * containing a quote cannot break the call. Non-String data is converted with toString, so a
	 * Gson JsonObject arrives as its JSON text. createResultJson needs JSON object text in either
	 * case.
	 */
	private void callbackToH5(String callback, int code, String msg, Object data) {

		String json = "";
		String quotedCallback = JSONObject.quote(callback);
		if (data instanceof String) {
			json = String.format("window.__AppBridgeCallback__(%s, %s)",
					quotedCallback, createResultJson(code, msg, (String) data));
		} else if (data != null) {
			json = String.format("window.__AppBridgeCallback__(%s, %s)",
					quotedCallback, createResultJson(code, msg, data.toString()));
		} else {
			json = String.format("window.__AppBridgeCallback__(%s, %s)",
					quotedCallback, createResultJson(code, msg, null));
		}

		final String finalJson = json;
		runOnUiThread(() -> {
			if (mAgentWeb != null && mAgentWeb.getWebCreator().getWebView() != null) {
				mAgentWeb.getWebCreator().getWebView().evaluateJavascript(finalJson, value ->
					Log.d("JSBridge", "JS 返回值: " + value));
			}
		});
	}

	/**
	 * A null msg becomes "ok" and null data becomes an empty object, so code 0 with no data yields
	 * {"code":0,"message":"ok","data":{}}. Data that is not a JSON object, such as an array,
	 * raises JSONException, and the fixed code -1 text is returned instead.
	 */
	private String createResultJson(int code, String msg, String data) {
		try {
			JSONObject result = new JSONObject();
			result.put("code", code);
			result.put("message", msg != null ? msg : "ok");

			if (data != null) {
				result.put("data", new JSONObject(data));
			} else {
				result.put("data", new JSONObject());
			}

			return result.toString();
		} catch (JSONException                 e) {
			Log.e("JSBridge", "创建结果 JSON 失败：" + e.getMessage());
			return "{\"code\":-1,\"message\":\"序列化失败\",\"data\":{}}";
		}
	}







	/**
	 * Picks one image, with the camera allowed, cropped to 1000×1000; only the first returned path
	 * is used. The optional scene goes to updateImage, where "class" selects the class upload
	 * folder and any other value the playlist folder.
	 */
	@JavascriptInterface
	public void openCamera(com.google.gson.JsonObject params, String callback) {
		String scene = "";
		if (params.has("scene")) scene = params.get("scene").getAsString();
		final String finalScene=scene;

		Log.v("JSBridge", "打开相机，scene=" + finalScene);
		runOnUiThread(() -> {
			SelectOptions options = new SelectOptions.Builder()
					.setSelectCount(1)
					.setHasCam(true)
					.setCrop(1000, 1000)
					.setCallback(s -> {
						String path = s[0];
						this.updateImage(path,finalScene,callback);
					})
					.build();
			SelectImageActivity.show(TeacherHomeWebAct.this, options);
		});
	}

	/**
	 * Missing fields default to 0 or an empty string. Type 1 shows a class invite dialog and needs
	 * an info object with class_name and class_num, type 2 shows a homework share dialog, and any
	 * other type shows nothing. The page gets code 0 once the dialog call returns, not when
	 * sharing completes.
	 */
	@JavascriptInterface
	public void share(com.google.gson.JsonObject params, String callback) {
		int type = 0;
		if (params.has("type")) {
			type = params.get("type").getAsInt();
		}
		String title = "";
		if (params.has("title")) title = params.get("title").getAsString();
		String s_desc = "";
		if (params.has("desc")) s_desc = params.get("desc").getAsString();
		String s_url = "";
		if (params.has("url")) s_url = params.get("url").getAsString();
		String s_image = "";
		if (params.has("image")) s_image = params.get("image").getAsString();
		if (params.has("app_flag")) params.get("app_flag").getAsInt();
		com.google.gson.JsonElement infoElem = params.get("info");

		final int type1  = type;
		final String s_title = title;
		final String s_desc1 = s_desc;
		final String s_url1 = s_url;
		final String s_image1 = s_image;
		Log.v("JSBridge", "分享：type=" + type1 + ", title=" + s_title + ", url=" + s_url1);
		runOnUiThread(() -> {
			if (type1 == 1) {
				ShareDialog.getClassInviteDialog(this, s_title, s_desc1,
						infoElem.getAsJsonObject().get("class_name").getAsString(),
						infoElem.getAsJsonObject().get("class_num").getAsString(),
						s_url1, s_image1);

			} else if (type1 == 2) {
				ShareDialog.getHomeworkShareDialog(this, s_title, s_desc1, s_url1, s_image1);
			}

			callbackToH5(callback, 0, "ok", null);
		});

	}

	/**
	 * A nested params object with a type field only closes the page. Otherwise a top-level type 1
	 * stores the student role and opens the class list. Any other value stores the teacher role
	 * and closes the class-list and role-selection screens; in both cases the page then closes.
	 * With no type anywhere nothing changes, yet code 0 is still sent.
	 */
	@JavascriptInterface
	public void openPage(com.google.gson.JsonObject params, String callback) {


		com.google.gson.JsonElement type = params.get("params");

		runOnUiThread(() -> {
			if (type != null && type.isJsonObject() && type.getAsJsonObject().get("type") != null) {
				finish();
			}else if(params.getAsJsonObject().get("type") != null){
				if (params.getAsJsonObject().get("type").getAsInt() == 1){
					RoleSelectionComposeActivity.Companion.saveRole("student");
					MyClassListComposeActivity.Companion.launch(this);
				}else {
					RoleSelectionComposeActivity.Companion.saveRole("teacher");
					AppManager.getAppManager().finishActivity(MyClassListComposeActivity.class);
					AppManager.getAppManager().finishActivity(RoleSelectionComposeActivity.class);
				}
				finish();
			}

			callbackToH5(callback, 0, "ok", null);

		});
	}

	/**
	 * The reply is posted before finish is requested, while the WebView still exists.
	 */
	@JavascriptInterface
	public void closeWebView(com.google.gson.JsonObject params, String callback) {
		Log.v("JSBridge", "关闭 WebView");
		runOnUiThread(() -> {
			callbackToH5(callback, 0, "ok", null);
			finish();
		});
	}



	public String getUrl() {
		if (TextUtils.isEmpty(url)) {
			url = "http://www.learning.example/";
		}
		return url;
	}



	private final WebViewClient mWebViewClient = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			LogUtil.i("WebView", "shouldOverrideUrlLoading url=" + request.getUrl());
			return super.shouldOverrideUrlLoading(view, request);
		}

		@Override
		public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
			LogUtil.i("WebView", "onPageStarted url=" + url);
			hasInjectedBridge = false;
		}
	};
	private final WebChromeClient mWebChromeClient = new WebChromeClient() {
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			if (newProgress == 100) {
				injectAppBridgeInit();
			}
		}

		// Page console output is logged at error level whatever its own level, and returning true
		// marks it as handled.
		@Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
			Log.e("ConsoleMessage:", consoleMessage.message());
			return true;
		}
	};

	private String url;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (mAgentWeb.handleKeyEvent(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		this.mAgentWeb.getWebLifeCycle().onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		this.mAgentWeb.getWebLifeCycle().onResume();
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.i("Info", "onResult:" + requestCode + " onResult:" + resultCode);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.mAgentWeb != null)
			this.mAgentWeb.getWebLifeCycle().onDestroy();
	}


	/**
	 * Decoding first confirms the file is an image; if it is not, the method returns and the page
	 * gets no reply. The file is then read whole, Base64-encoded with line breaks removed and sent
	 * for review as type 2. Only a passing review leads to the upload.
	 */
	private void updateImage(String path,String scene,String callback) {

		Bitmap cameraBitmap = BitmapFactory.decodeFile(path);
		if (null == cameraBitmap) {
			return;
		}
		byte[] fileBytes = null;
		String imageString = "";
		showProgressDialog();
		try {
			File crop_image = new File(path);
			FileInputStream in = new FileInputStream(crop_image);
			fileBytes = new byte[(int) crop_image.length()];
			in.read(fileBytes);
			in.close();
			imageString = new BASE64Encoder().encode(fileBytes).replace("\n", "");
		} catch (IOException e) {
			Log.d("Logger", "审核文件异常:" + e);
		}

		JsonObject jo = new JsonObject();
		jo.addProperty("content", imageString);
		jo.addProperty("type", 2);

		JVolleyUtils.getInstance().send("customer_contentcheck", jo,
				new RequestCallBack<JsonElement>() {

					@Override
					public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
						PictureUpload pictureUpload = PictureUpload.getInstance(TeacherHomeWebAct.this, OSSProvider.getInstance(3), 3);

						HashMap<String, String> map = new HashMap<>();
						Calendar mCalendar = Calendar.getInstance(Locale.SIMPLIFIED_CHINESE);
						int year = mCalendar.get(Calendar.YEAR);
						// Calendar.MONTH counts from 0, so index 2 becomes folder 3. The key is
						// school/class/ for scene "class", otherwise school/playlist/, then
						// year/month/, then userId, current milliseconds and six random letters.
						int month = mCalendar.get(Calendar.MONTH) + 1;
						String image = userId + System.currentTimeMillis() + org.apache.commons.lang.RandomStringUtils.randomAlphabetic(6);
						map.put(String.format(scene.equals("class") ? "school/class/%d/%d/%s.png" : "school/playlist/%d/%d/%s.png", year, month, image), path);

						// A non-empty datas means success, and its "crop.jpg" entry goes back to
						// the page as imageUrl. A non-empty object means failure, and the page
						// gets code -1. The progress dialog is closed in these branches and in
						// onFailure.
						pictureUpload.setDatas("kekeupload", map, ((datas, object) -> {
							closeProgressDialog();
							if (!datas.isEmpty()) {
								runOnUiThread(() -> {
									JsonObject jsonData = new JsonObject();
									jsonData.addProperty("imageUrl", datas.get("crop.jpg").toString());
									 callbackToH5(callback, 0, "ok", jsonData);
									showToast("头像上传成功");
									closeProgressDialog();
								});
							} else if (!object.isEmpty()) {
								runOnUiThread(() -> showToast("头像上传失败，请稍后再试"));
								callbackToH5(callback, -1, "上传失败", null);
								closeProgressDialog();
							}
						}));
					}

					@Override
					public void onFailure(UltimateError error) {
						closeProgressDialog();
						runOnUiThread(() -> showToast("头像审核不合格，请更换后再试"));
						callbackToH5(callback, -1, "审核不合格", null);
					}

				});
	}
}
