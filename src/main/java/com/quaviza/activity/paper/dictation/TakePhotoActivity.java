/*
 * Runs a camera screen that turns a photographed or gallery-picked page into text for dictation
 * editing. A snapshot (capturePhoto → Listener.onPictureTaken → onPicture) or a picked image
 * (onActivityResult) goes to setImage, which shows it with a movable crop frame. Confirming crops
 * the loaded bitmap to cropRect and hands it to sendApi, which saves and base64-encodes it off the
 * UI thread and posts it to an OCR request. handleResult either restores the camera UI or joins
 * the recognized words and opens DictationPaperEditActivity. In parallel, preview frames are
 * sampled for brightness to switch the hint text, and orientation changes rotate that hint around
 * a computed pivot.
 */
package com.quaviza.activity.paper.dictation;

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
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.composition.PhotoTipActivity;
import com.quaviza.activity.paper.dictation.entity.Block;
import com.quaviza.activity.paper.dictation.entity.Line;
import com.quaviza.activity.paper.dictation.entity.PaperResultEntity;
import com.quaviza.activity.paper.dictation.entity.Word;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.Channel;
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
import com.velviria.databinding.ActivityDictationTakePhotoBinding;
import com.quaviza.utils.BitmapUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.Flash;
import com.otaliastudios.cameraview.Size;

import java.io.File;
import java.io.InputStream;

import org.apache.commons.lang.RandomStringUtils;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TakePhotoActivity extends BaseActivity {
    private ActivityDictationTakePhotoBinding binding;
    private Channel channel;
    private ArticleDetailsT34 t34;
    /**
     * Horizontal pivot shift set by onOrientationChanged and reapplied by onGlobalLayoutListener
     * after the hint text is relaid out.
     */
    private double xOffset;
    /**
     * Latest crop-frame bounds reported by cropView's location listener; null until the frame
     * first reports, which blocks the confirm action.
     */
    private Rect cropRect;
    /**
     * Margins that centre cropView over the image as displayed in pictureView, computed in
     * setImage; they are fields, so a value from an earlier image stays unless the new image's
     * branch overwrites it.
     */
    private int cropXOffset;
    private int cropYOffset;

    /**
     * Both extras are read back with getParcelableExtra in onCreate, so both objects must be
     * Parcelable.
     */
    public static void launch(Context context, Channel channel, ArticleDetailsT34 t34) {
        context.startActivity(new Intent(context, TakePhotoActivity.class)
                .putExtra("channel", (Parcelable) channel)
                .putExtra("t34", t34)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityDictationTakePhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        channel = getIntent().getParcelableExtra("channel");
        t34 = getIntent().getParcelableExtra("t34");

        // The lifecycle owner ties the camera to this activity, and onResume, onPause and
        // onDestroy also start, stop and destroy it explicitly.
        binding.camera.setLifecycleOwner(this);
        binding.camera.addCameraListener(new Listener());

        // The frame processor delivers raw preview bytes, normally off the UI thread, which is why
        // onCameraData posts its view changes with runOnUiThread.
        binding.camera.addFrameProcessor(frame -> onCameraData(frame.getData()));
        // Reuses one Rect after the first report instead of allocating per drag event.
        binding.cropView.setLocationListener((left, top, right, bottom) -> {
            if (cropRect == null) {
                cropRect = new Rect(left, top, right, bottom);
            } else {
                cropRect.set(left, top, right, bottom);
            }
        });
        binding.backBtn.setOnClickListener(this::onViewClicked);
        binding.backBtn2.setOnClickListener(this::onViewClicked);
        binding.ivCapture.setOnClickListener(this::onViewClicked);
        binding.ivCaptureSimple.setOnClickListener(this::onViewClicked);
        binding.ivUserPhoto.setOnClickListener(this::onViewClicked);
        binding.tvLight.setOnClickListener(this::onViewClicked);
        binding.ivLamp.setOnClickListener(this::onViewClicked);
        binding.btnSample.setOnClickListener(this::onViewClicked);
        binding.tvCheck.setOnClickListener(this::onViewClicked);
        binding.ivCapture2.setOnClickListener(this::onViewClicked);
    }

    /**
     * Set when the activity is created, so the first brightness sample is taken at least
     * waitScanTime ms later; each sample after that is also at least that far apart.
     */
    long lastRecordTime = System.currentTimeMillis();
    //分析图片明暗
    private void onCameraData(byte[] data) {
        if (data == null) {
            return;
        }
        long current = System.currentTimeMillis();
        if (current - lastRecordTime < waitScanTime) {
            return;
        }
        lastRecordTime = current;
        Size previewSize = binding.camera.getPreviewSize();
        if (previewSize == null) {
            return;
        }
        // Luma byte count of one frame, kept as long so the product cannot overflow int.
        long nv21 = (long) previewSize.getWidth() * previewSize.getHeight();

        // NV21 holds width×height luma bytes followed by half as many interleaved chroma bytes, so
        // a matching frame is exactly 1.5 × nv21 bytes long; other formats are skipped.
        if (Math.abs(data.length - 1.5f * nv21) < 0.00001f) {// nv21格式
            long darkValue = 0;
            // Every tenth luma byte is averaged, e.g. 640×480 gives 307200 luma bytes, 30720
            // samples, and the sum divided by 30720 is a 0–255 brightness.
            for (int i = 0; i < nv21; i += 10) {
                darkValue += (data[i] & 0xFF);

            }
            darkValue = darkValue / (nv21 / 10);
            // darkList is a four-slot ring buffer; the index wraps before writing, so with four
            // slots it cycles 0,1,2,3,0.
            darkIndex = darkIndex % darkList.length;
            darkList[darkIndex] = darkValue;
            darkIndex++;
            // dark only when every recent sample is at or below the threshold
            boolean isDark = true;
            for (long dark : darkList) {
                if (dark > this.darkValue) {
                    isDark = false;
                    break;
                }
            }
            // The hint only changes when the dark state flips, and not while finishing, so steady
            // light or darkness triggers no UI work.
            if (!isFinishing() && isDarkEnv != isDark) {
                isDarkEnv = isDark;
                if (isDarkEnv) {
                    // Registering the layout listener before setText lets the pivot be recomputed
                    // once the new text has changed the view's width.
                    runOnUiThread(() -> {
                        binding.tvLight.getViewTreeObserver()
                                .addOnGlobalLayoutListener(onGlobalLayoutListener);
                        binding.tvLight.setText("光线较暗，请开启手电筒或到灯光下试试");
                    });
                } else {
                    runOnUiThread(() -> {
                        binding.tvLight.getViewTreeObserver()
                                .addOnGlobalLayoutListener(onGlobalLayoutListener);
                        runOnUiThread(() -> {
                            binding.tvLight.setText("整页拍摄，题目与参考线平行");
                        });
                    });
                }
            }
        }

    }

    private boolean isDarkEnv;
    /**
     * Starts at full brightness so four real dark samples are needed before the first dark
     * verdict.
     */
    long[] darkList = {255L, 255L, 255L, 255L};
    int darkIndex = 0;
    /**
     * Minimum milliseconds between brightness samples.
     */
    int waitScanTime = 300;
    /**
     * Average luma at or below this counts as dark.
     */
    int darkValue = 60;

    /**
     * Runs once per registration, since it removes itself, and recentres the pivot for the new
     * width while keeping the orientation offset.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            binding.tvLight.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            binding.tvLight.setPivotX((float) (binding.tvLight.getWidth() / 2 + xOffset));
        }
    };

    public String getDirPath() {
        return FilePathManager.getInstance().getPhotoEnPath();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.camera.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.camera.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.camera.destroy();
    }

    /**
     * Dispatches all buttons by view id; both capture buttons share capturePhoto and both light
     * controls share the torch toggle.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.back_btn2:
                binding.simpleLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_capture_simple:
            case R.id.iv_capture:
                capturePhoto();
                break;
            case R.id.btn_sample:
                PhotoTipActivity.launch(this);
                break;
            // Toggles between TORCH and OFF, so any other flash mode is treated as off and turned
            // into TORCH.
            case R.id.tv_light:
            case R.id.iv_lamp:
                //开启强光
                if (binding.camera.getFlash() != Flash.TORCH) {
                    binding.camera.setFlash(Flash.TORCH);
                } else {
                    binding.camera.setFlash(Flash.OFF);
                }
                break;
            case R.id.iv_user_photo:
                // Request code 1 is the one onActivityResult checks for the picked image.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_check:
                // Confirm only works while the crop frame is showing, after it has reported a
                // rectangle and after Glide delivered the bitmap.
                if (binding.cropView.getVisibility() == View.VISIBLE && cropRect != null && resource != null) {
                    // Width and height are derived from the rect edges, e.g. left 50, right 950
                    // gives a 900-pixel-wide crop.
                    Bitmap bitmap = Bitmap.createBitmap(resource, cropRect.left, cropRect.top, cropRect.right - cropRect.left, cropRect.bottom - cropRect.top);
                    binding.pictureView.setImageBitmap(bitmap);
                    sendApi(BitmapUtils.bitmap2Bytes(bitmap));
                    binding.cropView.setVisibility(View.GONE);
                    //开启动画
                    binding.scanView.startAnimal();
                    binding.loadingLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Retake restores the capture UI and restarts the preview that onPicture or
            // onActivityResult stopped.
            case R.id.iv_capture2:
                binding.cropView.setVisibility(View.GONE);
                binding.pictureView.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.GONE);
                binding.scanView.stopAnimal();
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.checkLayout.setVisibility(View.GONE);
                binding.camera.start();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; a null Intent ends handling here.
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            // 选择系统拍照之后的处理
            Uri originalUri = data.getData();
            if (originalUri == null) {
                showToast("没有数据,请选择系统拍照软件,或从相册选取图片");
                return;
            }
            // If the stream cannot be opened or read, a toast is shown and the preview keeps
            // running.
            byte[] bytes = new byte[0];
            InputStream is = null;
            try {
                is = getContentResolver().openInputStream(originalUri);
                if (is != null) {
                    bytes = FileUtils.inputStream2ByteArray(is);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bytes == null || bytes.length == 0) {
                showToast("图片读取失败,请重新选择图片");
                return;
            }
            // The preview is stopped only after bytes were read, so a failed pick leaves the live
            // camera running.
            binding.camera.stop();
            setImage(bytes);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Switches to the check layout and loads the bytes through Glide into pictureView; the crop
     * frame is sized once the decoded bitmap is ready.
     */
    private void setImage(byte[] bytes) {
        binding.bottomLayout.setVisibility(View.GONE);
        binding.checkLayout.setVisibility(View.VISIBLE);
        binding.pictureView.setVisibility(View.VISIBLE);
        binding.cropView.setVisibility(View.VISIBLE);
        Glide.with(this).asBitmap().load(bytes).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Kept for the confirm click, which crops this bitmap rather than the original
                // bytes.
                TakePhotoActivity.this.resource = resource;
                int padding = DensityUtil.dip2px(getThis(), 100);
                int width = resource.getWidth();
                int height = resource.getHeight();
                int w1 = binding.pictureView.getWidth();
                int h1 = binding.pictureView.getHeight();
                // Centres the crop frame over a letterboxed image, e.g. a 1080×1440 bitmap in a
                // 1080×1920 view gives cropYOffset (1920−1440+1)/2 = 240, and a bitmap matching
                // neither side offsets both axes.
                if (width == w1) {
                    cropYOffset = (h1 - height + 1) / 2;
                } else {
                    if (resource.getHeight() == binding.pictureView.getHeight()) {
                        cropXOffset = (w1 - width + 1) / 2;
                    } else {
                        cropYOffset = (h1 - height + 1) / 2;
                        cropXOffset = (w1 - width + 1) / 2;
                    }
                }
                // The crop frame's allowed area is the camera view minus the margin on each side,
                // e.g. 1920 − 2×240 = 1440 high.
                int w = binding.camera.getWidth() - cropXOffset * 2;
                int h = binding.camera.getHeight() - cropYOffset * 2;
                binding.cropView.setDefaultRect(w, h, width - padding, height - padding);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.cropView.getLayoutParams();
                // The bottom margin adds the same 100 dp padding that shrinks the default
                // rectangle.
                params.setMargins(cropXOffset, cropYOffset, cropXOffset, cropYOffset + padding);
                binding.cropView.requestLayout();
                // Returning false lets Glide still set the bitmap into pictureView.
                return false;
            }
        }).into(binding.pictureView);
    }

    Bitmap resource;

    private long mCaptureTime;
    private Size mCaptureNativeSize;
    private boolean mCapturingPicture;

    /**
     * The flag ignores further taps until onPicture receives the snapshot and clears it.
     */
    private void capturePhoto() {
        if (mCapturingPicture) return;
        mCapturingPicture = true;
        mCaptureTime = System.currentTimeMillis();
        mCaptureNativeSize = binding.camera.getSnapshotSize();
        binding.camera.captureSnapshot();
    }


    public void startRotationAnim(final View view, float start, float end) {
        ObjectAnimator ro1;
        ro1 = ObjectAnimator.ofFloat(view, "rotation", start, end);
        ro1.setDuration(300);
        ro1.start();
    }

    /**
     * Only onPictureTaken and onOrientationChanged add behaviour; the focus and exposure callbacks
     * defer to the base class, exposure also logging the value.
     */
    private class Listener extends CameraListener {

        @Override
        public void onPictureTaken(byte[] jpeg) {
            TakePhotoActivity.this.onPicture(jpeg);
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

        @Override
        public void onOrientationChanged(int orientation) {
            super.onOrientationChanged(orientation);
            int W = binding.camera.getWidth();
            int H = binding.camera.getHeight();
            int tw = binding.tvLight.getWidth();
            int th = binding.tvLight.getHeight();
            //获取锚点坐标系
            float sy = binding.tvLight.getY() - (H >> 1);
            // Worked trace with W=1080, H=1920, hint at y=1500, th=60: sy=540, sx=600, dx=337.5,
            // r≈688, angle≈29.4°, x1≈468.5, y1≈131.2.
            float sx = sy + th;
            float dx = sx / H * W;
            int r = (int) Math.sqrt(sx * sx + dx * dx);
            double angle = Math.atan((double) dx / sx);

            double dsx = r * Math.sin(Math.toRadians(45));
            double x1 = dsx * Math.cos(Math.toRadians(45) - angle);
            double y1 = dsx * Math.sin(Math.toRadians(45) - angle);
            // For 90 the hint is reset to 0 first so the animation always starts from 0; with the
            // trace above xOffset≈−131 and pivotY≈60−600+131.2≈−409.
            if (orientation == 90) {
                if (binding.tvLight.getRotation() != 0) {
                    binding.tvLight.setRotation(0);
                }
                xOffset = (dx - x1);
                binding.tvLight.setPivotX((float) (tw / 2 + xOffset));
                binding.tvLight.setPivotY((float) (th - sx + y1));
                startRotationAnim(binding.tvLight, binding.tvLight.getRotation(), -90);

            } else if (orientation == 270) {
                if (binding.tvLight.getRotation() != 0) {
                    binding.tvLight.setRotation(0);
                }
                xOffset = -dx + x1;
                binding.tvLight.setPivotX((float) (tw / 2 + xOffset));
                binding.tvLight.setPivotY((float) (th - sx + y1));
                startRotationAnim(binding.tvLight, binding.tvLight.getRotation(), 90);
            } else {
                // Any other orientation animates back to 0 without changing the pivot.
                startRotationAnim(binding.tvLight, binding.tvLight.getRotation(), 0);
            }

        }
    }

    /**
     * Clears the capture guard, stops the preview so the frozen photo is what the user crops, and
     * resets the capture bookkeeping before showing the JPEG.
     */
    private void onPicture(byte[] jpeg) {
        mCapturingPicture = false;
        long callbackTime = System.currentTimeMillis();
        if (mCaptureTime == 0) mCaptureTime = callbackTime - 300;
        if (mCaptureNativeSize == null) mCaptureNativeSize = binding.camera.getSnapshotSize();

        binding.camera.stop();
        mCaptureTime = 0;
        mCaptureNativeSize = null;
        setImage(jpeg);
    }
    private String currentFileCode;

    /**
     * File writing and base64 encoding run on the io scheduler; without observeOn, onNext runs on
     * that same thread.
     */
    private void sendApi(byte[] data) {
        Observable.just(data)
                .map(d -> {
                    String dirPath = getDirPath();
                    File dir = new File(dirPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    //创建图片
                    String s = RandomStringUtils.randomAlphabetic(4);
                    // The name is four random letters plus ".png" and is kept in currentFileCode.
                    this.currentFileCode = s + ".png";
                    FileUtils.writeByteToFile(d, dirPath + "/" + currentFileCode);
                    // Wrapped in a one-element array; onNext reads index 0 as the image payload.
                    return new String[]{new BASE64Encoder().encode(d)};
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<String[]>() {

                           @Override
                           public void onNext(String[] s) {
                               JsonObject params = new JsonObject();
                               params.addProperty("language", "cn|en");
                               params.addProperty("location", "false");
                               params.addProperty("imgdata", s[0]);
                               params.addProperty("flag", 1);
                               JVolleyUtils.getInstance().send("text_read_getxfyunorcresult", params, new RequestCallBack<PaperResultEntity>() {
                                   @Override
                                   public void onSuccess(ResponseInfo<PaperResultEntity> responseInfo) {
                                       handleResult(responseInfo.result);
                                   }

                                   @Override
                                   public void onFailure(UltimateError uError) {
                                       // On failure the screen returns to live capture: camera
                                       // running, animation stopped and the capture controls shown
                                       // again.
                                       super.onFailure(uError);
                                       binding.camera.start();
                                       //停止动画
                                       binding.scanView.stopAnimal();
                                       binding.loadingLayout.setVisibility(View.GONE);
                                       binding.pictureView.setVisibility(View.GONE);

                                       binding.bottomLayout.setVisibility(View.VISIBLE);
                                       binding.checkLayout.setVisibility(View.GONE);
                                   }
                               });
                           }
                       }
                );

    }

    /**
     * A null entity or any code other than "0" restarts the camera and hides the scan overlay;
     * otherwise the text goes to the editor and this screen closes.
     */
    private void handleResult(PaperResultEntity entity) {
        if (entity == null) {
            showToast("识别出错，重试");
            binding.camera.start();
            //停止动画
            binding.scanView.stopAnimal();
            binding.loadingLayout.setVisibility(View.GONE);
            binding.pictureView.setVisibility(View.GONE);
            return;
        }
        if (!"0".equals(entity.getCode())) {
            showToast("识别出错，重试" + entity.getDesc());
            binding.camera.start();
            //停止动画
            binding.scanView.stopAnimal();
            binding.loadingLayout.setVisibility(View.GONE);
            binding.pictureView.setVisibility(View.GONE);
            return;
        }
        // Each word is followed by one space and lines are joined with nothing between them, e.g.
        // lines [a, b] and [c] give "a b c ".
        StringBuilder allText = new StringBuilder();
        for (Block block : entity.getData().getBlock()) {
            for (Line line : block.getLine()) {
                StringBuilder lineText = new StringBuilder();
                for (Word word : line.getWord()) {
                    lineText.append(word.getContent()).append(" ");
                }
                allText.append(lineText);
            }
        }
        // The zero animations make the switch to the editor appear instantaneous.
        DictationPaperEditActivity.launch(this, allText.toString(),channel,t34);
        overridePendingTransition(0,0);
        gonePictureView();
        finish();
    }

    /**
     * Clears the picture, animation, loading and sample layouts one second later, after the editor
     * has been launched and finish called.
     */
    private void gonePictureView() {
        new Handler().postDelayed(() -> {
            binding.pictureView.setVisibility(View.GONE);
            //停止动画
            binding.scanView.stopAnimal();
            binding.loadingLayout.setVisibility(View.GONE);
            binding.simpleLayout.setVisibility(View.GONE);
        }, 1000);
    }


}
