/*
 * Lets the user type or dictate text, sends it to a server translation endpoint and shows the
 * result in an output view whose words can be tapped. The voice button first asks for the
 * record-audio permission. listener() then configures the speech recognizer through setParam() and
 * starts either the recognizer dialog or headless listening. Both paths append parsed fragments to
 * the input field and call translate(). The recognizer and dialog are created in onActivityCreated
 * and released in onDestroy, so the click handlers rely on that setup having run; text changes
 * swap the voice and clear icons.
 */
package com.quaviza.fragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.PlayWordManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.RU;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.StringUtils;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class TranslateFragment extends BaseFragment implements View.OnClickListener, ExtractWordEditText.OnClickWordListener, TextWatcher {
    private EditText input_text;
    private ExtractWordEditText output_text;
    private SpeechRecognizer mIat;
    private RecognizerDialog iatDialog;
    private SharedPreferences mSharedPreferences;
    /**
     * Holds the return code of the last startListening call; it is only read inside listener().
     */
    int ret = 0;
    private ImageView ivVoice, ivClear, ivCopy;
    private View wordPlay, output_box;
    /**
     * Shared by the recognizer and the dialog; a non-success init code is only reported as a
     * toast, and later calls still go ahead.
     */
    private final InitListener mInitListener = code -> {
        Log.d(TAG, "SpeechRecognizer init() code = " + code);
        if (code != ErrorCode.SUCCESS) {
            showToast("初始化失败,错误码：" + code);
        }
    };
    /**
     * Used only when the dialog preference is off; its callbacks show progress toasts, including
     * one on every volume change.
     */
    private final RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
            showToast("开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            showToast(error.getPlainDescription(true));
        }

        @Override
        public void onEndOfSpeech() {
            showToast("结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            LogUtil.e(results.getResultString());
            // Every result is appended. Translation runs once the final callback arrives.
            String text = parseIatResult(results.getResultString());
            input_text.append(text);
            // Moves the cursor to the end so the next fragment and any typing continue after the
            // dictated text.
            input_text.setSelection(input_text.length());
            if (isLast) {
                translate();
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            showToast("当前正在说话，音量大小：" + volume);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
    /**
     * Dialog-mode counterpart that translates on every result, not only on isLast, so a multi-part
     * dictation sends one request per fragment with the text accumulated so far.
     */
    private final RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            String text = parseIatResult(results.getResultString());
            input_text.append(text);
            input_text.setSelection(input_text.length());
            translate();
        }

        @Override
        public void onError(SpeechError error) {
            showToast(error.getPlainDescription(true));
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_translate, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wordPlay = view.findViewById(R.id.play);
        ivVoice = view.findViewById(R.id.go);
        ivVoice.setOnClickListener(this);
        ivClear = view.findViewById(R.id.delete);
        ivClear.setOnClickListener(this);
        ivCopy = view.findViewById(R.id.copy);
        ivCopy.setOnClickListener(this);
        wordPlay.setOnClickListener(this);
        rootView = view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The utility is set up before the recognizer and dialog are created; both are later used
        // by listener() and setParam() and released in onDestroy.
        SpeechUtility.createUtility(getActivity(), "");
        mIat = SpeechRecognizer.createRecognizer(getActivity(), mInitListener);
        iatDialog = new RecognizerDialog(getActivity(), mInitListener);
        // Preferences read by listener() and setParam() for the dialog flag and endpoint timeouts;
        // missing keys fall back to the defaults given there.
        mSharedPreferences = getActivity().getSharedPreferences("xunfei", Context.MODE_PRIVATE);
        input_text = findViewById(R.id.input_text);
        output_text = findViewById(R.id.output_text);
        output_box = findViewById(R.id.output_box);
        output_text.setOnClickWordListener(this);
        input_text.requestFocus();
        input_text.addTextChangedListener(this);
        // Search or unspecified IME actions trigger translation; event is null for soft-keyboard
        // actions, and for a hardware Enter only ACTION_DOWN translates, so the key-up does not
        // send a second request, while returning true consumes both.
        input_text.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    translate();
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            input_text.clearFocus();
        } else {
            input_text.requestFocus();
        }
    }

    @Override
    public void onClick(View v) {
        // Throttles repeated taps; a rejected click does nothing for any button.
        if (!RU.isClickAllowed(RU.BEAR))
            return;
        switch (v.getId()) {
            case R.id.go:
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                // The permission result arrives asynchronously; dictation starts only once
                // RECORD_AUDIO is granted.
                RxPermissions rxPermissions = new RxPermissions(activity);
                rxPermissions
                        .request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(new SimpleSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean granted) {
                                if (granted) {
                                    listener();
                                } else {
                                    // permission denied
                                    ToastUtils.showLongToast("无录音权限！");
                                }
                            }
                        });
                break;
            case R.id.delete:
                // Clearing fires afterTextChanged, which shows the voice button again and hides
                // the clear button.
                input_text.setText(null);
                break;
            case R.id.copy:
                // Any failure while copying, such as a null clipboard service, is only logged.
                try {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("title", output_text.getText());
                    cm.setPrimaryClip(clipData);
                    showToast("已复制到剪切板");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.play:
                // Speaks the trimmed translation; translate() hides this button for results
                // containing Chinese.
                PlayWordManager.play(output_text.getText().toString().trim());
                break;
        }
    }

    /**
     * Clears the input first so recognized fragments are not appended to earlier text, then resets
     * recognizer parameters; the dialog is used when the preference is absent.
     */
    private void listener() {
        input_text.setText(null);
        setParam();
        boolean isShowDialog = mSharedPreferences.getBoolean(getString(R.string.pref_key_iat_show), true);
        if (isShowDialog) {
            // 显示听写对话框
            iatDialog.setListener(recognizerDialogListener);
            iatDialog.show();
            showToast(getString(R.string.text_begin));
        } else {
            // 不显示听写对话框
            ret = mIat.startListening(recognizerListener);
            if (ret != ErrorCode.SUCCESS) {
                showToast("听写失败,错误码：" + ret);
            } else {
                showToast(getString(R.string.text_begin));
            }
        }

    }

    private void translate() {
        // Newlines are replaced before sending, so the two-line input "a\nb" is sent as "a%0Ab";
        // the replacement never empties non-empty text, so the empty check still works.
        String contents = input_text.getText().toString().replace("\n", "%0A");
        if (TextUtils.isEmpty(contents)) {
            showTipsDefault("内容不能为空");
            return;
        }
        showProgressDialog();
        JsonObject params = new JsonObject();
        params.addProperty("text", contents);
        // The request type is 0 when the input contains any Chinese character and 7 otherwise.
        params.addProperty("type", StringUtils.isContainsChinese(contents) ? 0 : 7);
        JVolleyUtils.getInstance().send("word_gettexttmt", params, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> info) {
                try {
                    // The response must be an object with a string "result" field; any other shape
                    // is caught and logged, leaving the previous output on screen.
                    String result = info.result.getAsJsonObject().get("result").getAsString();
                    output_box.setVisibility(View.VISIBLE);
                    output_text.setText(result);
                    // The play button is shown only for results without Chinese characters.
                    wordPlay.setVisibility(StringUtils.isContainsChinese(result) ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                showToast("翻译出故障了，请重试");
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                // Closes the progress dialog opened before the request was sent.
                closeProgressDialog();
            }

        });
    }

    /**
     * 参数设置
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);
        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, mSharedPreferences.getString("iat_vadbos_preference", "4000"));

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, mSharedPreferences.getString("iat_vadeos_preference", "1000"));

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, mSharedPreferences.getString("iat_punc_preference", "1"));

        // 设置音频保存路径
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/iflytek/wavaudio.pcm");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks cover onDestroy running before onActivityCreated created these objects.
        if (null != iatDialog) {
            iatDialog.dismiss();
        }
        if (null != mIat) {
            // 退出时释放连接
            mIat.cancel();
            mIat.destroy();
        }
    }

    /**
     * 解析听写返回结果
     */
    public static String parseIatResult(String jsonStr) {
        // For each entry in "ws" it takes the first candidate in "cw" and appends its "w" value,
        // so {"ws":[{"cw":[{"w":"你"}]},{"cw":[{"w":"好"}]}]} gives "你好". Malformed input stops at
        // the failing entry and returns what was collected so far, or an empty string.
        StringBuilder resultText = new StringBuilder();
        try {
            JSONTokener tokener = new JSONTokener(jsonStr);
            JSONObject joResult = new JSONObject(tokener);
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 默认选择第一个分词
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                resultText.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultText.toString();
    }

    /**
     * Created lazily on the first word tap and reused afterwards.
     */
    private ExtractWordDialog extractWordDialog;

    @Override
    public void onClickWord(String text, final ExtractWordEditText ewe, float offsetBottom, float offsetTop) {
        // Taps that yield no word are ignored.
        if (TextUtils.isEmpty(text)) return;
        if (extractWordDialog == null) extractWordDialog = new ExtractWordDialog(context).builder();
        // The dismiss listener is replaced on every tap so it acts on the view from the latest
        // tap, giving it focus and then making it non-focusable.
        extractWordDialog.setOnDismissListener(dialog -> {
            ewe.requestFocus();
            ewe.setFocusable(false);
        });
        extractWordDialog.show(text);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The voice and clear icons are mutually exclusive: voice while the input is empty, clear
        // otherwise.
        ivVoice.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
        ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
