/*
 * Runs an English-text photo screen: a live camera preview (or a gallery pick) supplies an image
 * that Glide shows under a crop frame, and the cropped region is saved, Base64-encoded and posted
 * to a recognition endpoint. The returned blocks, lines and words are flattened into one string
 * and passed with the saved file name to EnCompositionEditActivity. While previewing, frames are
 * sampled for brightness to switch a hint label, and orientation changes rotate that label about a
 * computed pivot. Cropping needs setImage's Glide callback to have stored the bitmap and the crop
 * view to have reported a rectangle first.
 */
package com.quaviza.activity.composition;

import Decoder.BASE64Encoder;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.paper.dictation.entity.Block;
import com.quaviza.activity.paper.dictation.entity.Line;
import com.quaviza.activity.paper.dictation.entity.PaperResultEntity;
import com.quaviza.activity.paper.dictation.entity.Word;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.FilePathManager;
import com.quaviza.observa.SimpleSubscriber;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.quaviza.utils.BitmapUtils;
import com.evbedor.lib.widget.ScanView;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Flash;
import com.otaliastudios.cameraview.Size;

import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang.RandomStringUtils;

import rx.Observable;
import rx.schedulers.Schedulers;

public class EnPhotoActivity extends BaseActivity {


    CameraView mCamera;
    ScanView mScanView;
    ImageView mPictureView;
    PhotoCropView mCropView;
    AppCompatImageView mIvLamp;
    AppCompatImageView mIvUserPhoto;
    TextView mTvLight;
    View mLoadingLayout;
    ImageView mSimplePictureView;
    View mIcToast;
    View mSimpleLayout;
    RelativeLayout mBottomLayout;
    RelativeLayout mCheckLayout;
    private boolean mCapturingPicture;
    private long mCaptureTime;
    Bitmap resource;
    private Rect cropRect;
    private String currentFileCode;
    private int cropYOffset;
    private int cropXOffset;
    private ObjectAnimator translationY;
    private Size mCaptureNativeSize;
    private double xOffset;
    private boolean isDarkEnv;
    /**
     * Starts at construction time, so the first frame is analysed no sooner than waitScanTime
     * after the activity is created.
     */
    long lastRecordTime = System.currentTimeMillis();
    int darkIndex = 0;
    /**
     * Ring of the last four frame brightness averages; seeding with 255 means the scene cannot
     * count as dark until four sampled frames have replaced every slot.
     */
    long[] darkList = new long[]{255, 255, 255, 255};

    public static void launch(Context context) {
        context.startActivity(new Intent(context, EnPhotoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_en_photo);
        // Every clickable control shares onViewClicked, which dispatches on the view id.
        findViewById(R.id.iv_capture2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_check).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_sample).setOnClickListener(this::onViewClicked);
        findViewById(R.id.loading_layout).setOnClickListener(this::onViewClicked);
        findViewById(R.id.iv_lamp).setOnClickListener(this::onViewClicked);
        findViewById(R.id.iv_user_photo).setOnClickListener(this::onViewClicked);
        findViewById(R.id.iv_capture).setOnClickListener(this::onViewClicked);
        findViewById(R.id.iv_capture_simple).setOnClickListener(this::onViewClicked);
        findViewById(R.id.back_btn2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.back_btn).setOnClickListener(this::onViewClicked);
        mCamera = (CameraView) findViewById(R.id.camera);
        mScanView = (ScanView) findViewById(R.id.scan_view);
        mPictureView = (ImageView) findViewById(R.id.picture_view);
        mCropView = (PhotoCropView) findViewById(R.id.crop_view);
        mIvLamp = (AppCompatImageView) findViewById(R.id.iv_lamp);
        mIvUserPhoto = (AppCompatImageView) findViewById(R.id.iv_user_photo);
        mTvLight = (TextView) findViewById(R.id.tv_light);
        mLoadingLayout = findViewById(R.id.loading_layout);
        mSimplePictureView = (ImageView) findViewById(R.id.simple_picture_view);
        mIcToast = findViewById(R.id.ic_toast);
        mSimpleLayout = findViewById(R.id.simple_layout);
        mBottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        mCheckLayout = (RelativeLayout) findViewById(R.id.check_layout);
        // The lifecycle owner lets CameraView follow the activity, while onResume, onPause and
        // onDestroy also call start, stop and destroy directly.
        mCamera.setLifecycleOwner(this);
        mCamera.addCameraListener(new Listener());
        // Each preview frame's raw bytes go to onCameraData, which throttles and measures
        // brightness.
        mCamera.addFrameProcessor(frame -> onCameraData(frame.getData()));
        // One Rect is allocated on the first report and then updated in place, so cropRect always
        // holds the crop view's latest bounds.
        mCropView.setLocationListener((left, top, right, bottom) -> {
            if (cropRect == null) {
                cropRect = new Rect(left, top, right, bottom);
            } else {
                cropRect.set(left, top, right, bottom);
            }
            LogUtil.e("crop == " + cropRect.toString());
        });
    }


    /**
     * Minimum gap in milliseconds between analysed frames; frames arriving sooner are dropped.
     */
    int waitScanTime = 300;
    /**
     * Brightness threshold on the 0–255 luma scale; a frame average at or below it counts as dark.
     */
    int darkValue = 60;
    /**
     * UI updates are posted with runOnUiThread because the frame processor calls this method with
     * preview data rather than from a click.
     */
    private void onCameraData(byte[] data) {
        if (data == null) {
            return;
        }
        //判断是否到点处理
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastRecordTime < waitScanTime) {
            return;
        }
        lastRecordTime = currentTime;

        //数据计算
        Size size = mCamera.getPreviewSize();
        if (size == null) {
            return;
        }

        long count = size.getWidth() * size.getHeight();
        // Accepts only frames of exactly 1.5 bytes per pixel, a full-size luma plane followed by
        // half-size chroma. For 1280×720, count is 921600 and data must be 1382400 bytes long.
        boolean isYuv = Math.abs(data.length - 1.5f * count) < 0.00001f;
        if (!isYuv) {
            return;
        }

        long dark = 0;
        // Reads every tenth byte of the luma plane only, so the chroma bytes after index count
        // never affect the average.
        for (int i = 0, count2 = (int) count; i < count2; i += 10) {
            int value = data[i] & 0xFF;
            dark += value;
        }
        // Divides the sum by the sample count; 921600 pixels give 92160 samples, and an average of
        // 40 would be dark against darkValue 60.
        dark = dark / (count / 10);
        // Wraps the index before writing so the four slots are overwritten in rotation.
        darkIndex %= darkList.length;
        darkList[darkIndex] = dark;
        darkIndex++;

        // The environment is dark only when every one of the four stored averages is at or below
        // darkValue; one brighter frame clears it.
        boolean isDark = true;
        for (long n : darkList) {
            if (n > darkValue) {
                isDark = false;
                break;
            }
        }

        // Acts only on a change of state, so the label text is not reset on every analysed frame.
        if (!isFinishing() && isDarkEnv != isDark) {
            isDarkEnv = isDark;
            if (isDarkEnv) {
                runOnUiThread(() -> {
                    // Registers the one-shot layout listener before changing the text, so the
                    // pivot is recomputed from the label's new width.
                    mTvLight.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                    mTvLight.setText("光线较暗，请开启手电筒或到灯光下试试");
                });
            } else {
                runOnUiThread(() -> {
                    mTvLight.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                    runOnUiThread(() -> mTvLight.setText("整页拍摄，题目与参考线平行"));
                });
            }
        }
    }

    /**
     * Removes itself on first call, then sets the pivot to half the label width plus the xOffset
     * stored by the last orientation change.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            mTvLight.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            mTvLight.setPivotX((float) (mTvLight.getWidth() / 2 + xOffset));
        }
    };

    /**
     * Directory that sendApi saves each cropped image into.
     */
    public String getDirPath() {
        return FilePathManager.getInstance().getPhotoEnPath();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCamera.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCamera.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCamera.destroy();
    }

    /**
     * The iv_capture2 branch returns from the review layout to the live preview; the capture,
     * back, sample, lamp and gallery branches follow.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_capture2) {
            mCropView.setVisibility(View.GONE);
            mPictureView.setVisibility(View.GONE);
            mLoadingLayout.setVisibility(View.GONE);
            mScanView.stopAnimal();
            mBottomLayout.setVisibility(View.VISIBLE);
            mCheckLayout.setVisibility(View.GONE);
            mCamera.start();
        } else if (id == R.id.iv_capture || id == R.id.iv_capture_simple) {
            capturePhoto();
        } else if (id == R.id.back_btn2) {
            mSimpleLayout.setVisibility(View.GONE);
        } else if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.btn_sample) {
            PhotoTipActivity.launch(this);
        } else if (id == R.id.iv_lamp) {
            // Toggles between torch and off; any other flash mode also switches to torch.
            if (mCamera.getFlash() != Flash.TORCH) {
                mCamera.setFlash(Flash.TORCH);
            } else {
                mCamera.setFlash(Flash.OFF);
            }
        } else if (id == R.id.iv_user_photo) {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // Request code 1 is the value onActivityResult checks for the picked image.
            startActivityForResult(intent, 1);
        } else if (id == R.id.tv_check) {
            // Cropping runs only while the crop frame is shown and both the decoded bitmap and a
            // reported rectangle exist. cropRect is used directly as bitmap pixel coordinates, and
            // Bitmap.createBitmap throws if the region falls outside the bitmap.
            if (mCropView.getVisibility() == View.VISIBLE && cropRect != null && resource != null) {
                Bitmap bitmap = Bitmap.createBitmap(resource,
                        cropRect.left,
                        cropRect.top,
                        cropRect.right - cropRect.left,
                        cropRect.bottom - cropRect.top);
                mPictureView.setImageBitmap(bitmap);
                byte[] bytes = BitmapUtils.bitmap2Bytes(bitmap);
                // Upload starts before the UI switches to the scanning animation and loading
                // overlay.
                sendApi(bytes);
                mCropView.setVisibility(View.GONE);
                mScanView.startAnimal();
                mLoadingLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; a pick that returns no Intent exits at the null check.
        if (requestCode == 1) {
            if (data == null) {
                return;
            }

            Uri uri = data.getData();
            if (uri == null) {
                showToast("没有数据,请选择系统拍照软件,或从相册选取图片");
                return;
            }
            // If opening or reading the stream fails, a toast is shown and the preview keeps
            // running.
            byte[] bytes = new byte[0];
            InputStream is = null;
            try {
                is = getContentResolver().openInputStream(uri);
                if (is != null) {
                    bytes = FileUtils.inputStream2ByteArray(is);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (bytes == null || bytes.length == 0) {
                showToast("图片读取失败,请重新选择图片");
                return;
            }
            // The preview is stopped before the still is shown so the review layout replaces the
            // live image.
            mCamera.stop();
            setImage(bytes);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared by gallery picks and camera snapshots: switches to the review layout, then lets Glide
     * decode the bytes into mPictureView.
     */
    private void setImage(byte[] bytes) {
        mBottomLayout.setVisibility(View.GONE);
        mCheckLayout.setVisibility(View.VISIBLE);
        mPictureView.setVisibility(View.VISIBLE);
        mCropView.setVisibility(View.VISIBLE);
        Glide.with(this)
                .asBitmap()
                .load(bytes)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        EnPhotoActivity.this.resource = resource;
                        // 100 dp in pixels, kept free below the crop frame through the bottom
                        // margin and removed from the default crop size.
                        int tag = DensityUtil.dip2px(getThis(), 100);
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        int width1 = mPictureView.getWidth();
                        int height1 = mPictureView.getHeight();
                        // The offsets centre the bitmap inside the view, and the +1 rounds an odd
                        // gap up. For a view 1600 tall and an image 1200 tall, (400 + 1) / 2 =
                        // 200. A side that fills the view gets no offset.
                        if (width == width1) {
                            cropYOffset = (height1 - height + 1) / 2;
                            cropXOffset = 0;
                        } else if (resource.getHeight() == mPictureView.getHeight()) {
                            cropXOffset = (width1 - width + 1) / 2;
                            cropYOffset = 0;
                        } else {
                            cropYOffset = (height1 - height + 1) / 2;
                            cropXOffset = (width1 - width + 1) / 2;
                        }

                        // The container size is the camera view size less both offsets on each
                        // axis; the initial crop size is the image size less the reserved 100 dp
                        // on each axis.
                        mCropView.setDefaultRect(mCamera.getWidth() - cropXOffset * 2, mCamera.getHeight() - cropYOffset * 2,
                                width - tag,
                                height - tag);
                        RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams) mCropView.getLayoutParams());
                        // Margins place the crop view over the centred image, with the reserved
                        // space added at the bottom.
                        lp.setMargins(cropXOffset, cropYOffset, cropXOffset, cropYOffset + tag);
                        mCropView.requestLayout();
                        return false;
                    }
                })
                .into(mPictureView);
    }


    /**
     * The flag blocks repeated taps until onPicture clears it when the snapshot arrives.
     */
    private void capturePhoto() {
        if (mCapturingPicture) return;
        mCapturingPicture = true;
        mCaptureTime = System.currentTimeMillis();
        mCaptureNativeSize = mCamera.getSnapshotSize();
        mCamera.captureSnapshot();
    }


    /**
     * Animates the view's rotation property from the given angle to the target over 300 ms.
     */
    public void startRotationAnim(View view, float from, float to) {
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", from, to);
        rotationAnimator.setDuration(300);
        rotationAnimator.start();
    }

    /**
     * Called from Listener.onPictureTaken. The time and size fields are filled if missing and then
     * reset to 0 and null, so the next capture starts from a clean state.
     */
    private void onPicture(byte[] jpeg) {
        mCapturingPicture = false;
        long callbackTime = System.currentTimeMillis();
        if (mCaptureTime == 0) mCaptureTime = callbackTime - 300;
        if (mCaptureNativeSize == null) mCaptureNativeSize = mCamera.getSnapshotSize();
        mCamera.stop();
        mCaptureTime = 0;
        mCaptureNativeSize = null;
        setImage(jpeg);
    }


    /**
     * On an io thread, writes the bytes to a random four-letter .png name under getDirPath, keeps
     * that name in currentFileCode for handleResult, and Base64-encodes the bytes. Because no
     * observeOn is set, onNext runs on that same thread.
     */
    private void sendApi(byte[] bytes) {
        Observable.just(bytes)
                .map(bytes1 -> {
                    String dirPath = getDirPath();

                    File dir = new File(dirPath);
                    if (!dir.exists()) {
                        //noinspection ResultOfMethodCallIgnored
                        dir.mkdirs();
                    }
                    currentFileCode = RandomStringUtils.randomAlphabetic(4) + ".png";
                    FileUtils.writeByteToFile(bytes1, dirPath + "/" + currentFileCode);
                    String encodeData = new BASE64Encoder().encode(bytes1);
                    return new String[]{encodeData};
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<String[]>() {
                    @Override
                    public void onNext(String[] sign) {
                        JsonObject param = new JsonObject();
                        // The request names English text with "location" as the string "false",
                        // carries the Base64 image as imgdata, and sets flag to 1.
                        param.addProperty("language", "en");
                        param.addProperty("location", "false");
                        param.addProperty("imgdata", sign[0]);
                        param.addProperty("flag", 1);
                        JVolleyUtils.getInstance().send("text_read_getxfyunorcresult", param, new RequestCallBack<PaperResultEntity>() {
                            @Override
                            public void onSuccess(ResponseInfo<PaperResultEntity> responseInfo) {
                                handleResult(responseInfo.result);
                            }

                            @Override
                            public void onFailure(UltimateError uError) {
                                // A failed request restores the live-preview layout so the user
                                // can capture again.
                                super.onFailure(uError);
                                mCamera.start();
                                mScanView.stopAnimal();
                                mLoadingLayout.setVisibility(View.GONE);
                                mPictureView.setVisibility(View.GONE);

                                mBottomLayout.setVisibility(View.VISIBLE);
                                mCheckLayout.setVisibility(View.GONE);
                            }
                        });

                    }
                });
    }

    /**
     * An empty block list shows a toast and restarts the preview. Otherwise words are joined in
     * block, line and word order, each followed by a space, so "Hello" and "world" give "Hello
     * world ".
     */
    private void handleResult(PaperResultEntity xfResponse) {
        if (xfResponse.getData().getBlock().isEmpty()) {
            showToast("空白图，重试");
            mCamera.start();
            mScanView.stopAnimal();
            mLoadingLayout.setVisibility(View.GONE);
            mPictureView.setVisibility(View.GONE);
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        List<Block> blocks = xfResponse.getData().getBlock();
        for (Block block : blocks) {
            List<Line> lines = block.getLine();
            for (Line line : lines) {
                List<Word> words = line.getWord();
                for (Word word : words) {
                    //去除中文
                    stringBuilder.append(word.getContent().replaceAll("[\\u4e00-\\u9fa5]", "")).append(" ");
                }
            }
        }
        // Hands the text and the saved file name to the edit screen, with no transition animation,
        // before this activity finishes.
        EnCompositionEditActivity.launch(getThis(), stringBuilder.toString(), currentFileCode);
        overridePendingTransition(0, 0);
        gonePictureView();
        finish();
    }

    /**
     * Resets the review overlays after one second, using a Handler bound to the calling thread's
     * looper.
     */
    private void gonePictureView() {
        new Handler().postDelayed(() -> {
            mPictureView.setVisibility(View.GONE);
            mScanView.stopAnimal();
            mLoadingLayout.setVisibility(View.GONE);
            mSimpleLayout.setVisibility(View.GONE);
        }, 1000);
    }


    /**
     * Camera callbacks: the snapshot goes to onPicture, exposure changes are logged, and
     * orientation changes rotate the light hint.
     */
    private class Listener extends CameraListener {

        @Override
        public void onPictureTaken(byte[] jpeg) {
            onPicture(jpeg);
        }

        @Override
        public void onFocusStart(PointF point) {
            super.onFocusStart(point);
        }

        @Override
        public void onFocusEnd(boolean successful, PointF point) {
            super.onFocusEnd(successful, point);
        }

        @Override
        public void onExposureCorrectionChanged(float newValue, float[] bounds, PointF[] fingers) {
            super.onExposureCorrectionChanged(newValue, bounds, fingers);
            LogUtil.e("newValue == " + newValue);
        }

        /**
         * The hint is rotated about a pivot derived from its position relative to the camera
         * view's centre. a is the distance from that centre to the label's bottom edge, b scales a
         * by width over height, and p and q are components of the half-diagonal r projected at 45°
         * minus atan(b/a). For a 900×1600 view with a = 400, b = 225 and c = 458, which makes
         * xOffset about −87 at 90°.
         */
        @Override
        public void onOrientationChanged(int orientation) {
            super.onOrientationChanged(orientation);
            int width = mCamera.getWidth();
            int height = mCamera.getHeight();
            int width1 = mTvLight.getWidth();
            int height1 = mTvLight.getHeight();
            float y = mTvLight.getY();
            float a = y - (height >> 1) + height1;
            float b = a / height * width;

            int c = (int) Math.sqrt(a * a + b * b);
            double tanh = Math.atan((double) b / a);
            double r = (c * Math.sin(Math.toRadians(45d)));
            double p = r * Math.cos(Math.toRadians(45) - tanh);
            double q = r * Math.sin(Math.toRadians(45) - tanh);


            if (orientation == 90) {
                // Resetting to 0 first makes the animation always start upright with the new
                // pivot, rather than from the previous side.
                if (mTvLight.getRotation() != 0) {
                    mTvLight.setRotation(0);
                }
                // xOffset is kept so the layout listener can reapply the same pivot when the label
                // text changes.
                xOffset = b - p;
                mTvLight.setPivotX((float) (width1 / 2 + xOffset));
                mTvLight.setPivotY((float) (height1 - a + q));
                startRotationAnim(mTvLight, mTvLight.getRotation(), -90);
            } else if (orientation == 270) {
                if (mTvLight.getRotation() != 0) {
                    mTvLight.setRotation(0);
                }
                // Mirrors the 90° case: the horizontal offset changes sign and the label turns the
                // other way.
                xOffset = (-b) + p;
                mTvLight.setPivotX((float) (width1 / 2 + xOffset));
                mTvLight.setPivotY((float) (height1 - a + q));
                startRotationAnim(mTvLight, mTvLight.getRotation(), 90);
            } else {
                // Any other orientation animates back to upright about the current pivot.
                startRotationAnim(mTvLight, mTvLight.getRotation(), 0);
            }
        }
    }


    /**
     * HMAC-SHA256 of sigTmp keyed by secret, both as UTF-8, returned as Base64; any exception
     * yields null.
     */
    private static String hmacsign(String sigTmp, String secret) {
        try {
            Charset charset = Charset.forName("UTF-8");
            Mac mac = Mac.getInstance("hmacsha256");
            SecretKeySpec sk = new SecretKeySpec(secret.getBytes(charset), "hmacsha256");
            mac.init(sk);
            byte[] mac_date = mac.doFinal(sigTmp.getBytes(charset));
            return new BASE64Encoder().encode(mac_date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * HMAC-SHA1 of data keyed by key, both as UTF-8, returned as Base64. Only the two caught
     * exceptions yield null; a null argument still throws.
     */
    public static String hamcsha1(String data, String key) {
        String result = null;
        try {
            Charset charset = Charset.forName("UTF-8");
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(charset),
                    "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(data.getBytes(charset));
            result = new BASE64Encoder().encode(rawHmac);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * SHA-256 digest of the UTF-8 body as Base64; the 32-byte digest gives 44 characters. Either
     * caught exception returns the initial empty string.
     */
    private static String signBody(String body) {
        String result = "";
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            byte[] dataBytes = body.getBytes("UTF-8");
            sha256.update(dataBytes);
            result = new BASE64Encoder().encode(sha256.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
