/*
 * Binds article paragraphs to list rows, each with an optional image, a main text and a second
 * text hidden behind a tap-to-reveal strip. Each row's reveal state lives in expandedItems,
 * indexed by position, so it survives view recycling. Image URLs are collected into imageUrls as
 * rows bind and are handed to the picture gallery together with the tapped image's index. Word
 * taps in either text use one shared ExtractWordDialog, created on first use, and long presses
 * open a menu that copies the text or asks the host activity for the font-size picker. The text
 * size is the saved dimension resource when it resolves, otherwise the inherited
 * currentItemTextSize.
 */
package com.quaviza.adapter;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.activity.ArticleBaseActivity;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.PicBrowseGalleryActivity;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.ArticleDetailsT12;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ArticleReadAdapter extends ChangeTextSizeAdapter<ArticleDetailsT12.ContentEntity> implements View.OnClickListener, ExtractWordEditText.OnClickWordListener, ExtractWordEditText.OnLongPressWordListener {
    /**
     * Distinct image URLs in the order their rows were first bound. Each image view's tag is its
     * index in this list, and the gallery opens at that index.
     */
    private ArrayList<String> imageUrls;
    /**
     * Screen width minus a 10dp margin on each side; images are scaled to this width.
     */
    private int textWidth = 0;

    public ArticleReadAdapter(@NonNull Context context, ArrayList<ArticleDetailsT12.ContentEntity> dataList) {
        super(context, dataList);
        imageUrls = new ArrayList<>();
        int margin = DensityUtil.dip2px(context, 10);
        // For example, if dip2px turns 10dp into 30px, a 1080px-wide screen gives 1080 - 30 - 30 =
        // 1020.
        textWidth = context.getResources().getDisplayMetrics().widthPixels - margin - margin;
        // The saved value is a dimension resource id, not a pixel size. 0 means nothing was saved
        // and the inherited currentItemTextSize stays. An id that no longer resolves is logged and also keeps
        // the default.
        int size = SPUtil.get("article_text_size", 0);

        if (size != 0) {
            try {
                this.currentItemTextSize = context.getResources().getDimensionPixelSize(size);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Holds one reveal flag for each item in the list at construction time. All flags start
        // false, so every row begins with its second text hidden.
        expandedItems = new boolean[dataList.size()];
    }

    /**
     * Same as the two-argument constructor, plus the language that decides which text goes into
     * which view.
     */
    public ArticleReadAdapter(@NonNull Context context, ArrayList<ArticleDetailsT12.ContentEntity> dataList, String language) {
        this(context, dataList);
        this.language = language;
    }

    /**
     * Compared against the literal "中文". Any other value, including null, keeps en in the top view
     * and cn behind the strip.
     */
    private String language;

    @Override
    protected int getLayoutId() {
        return R.layout.item_article_read;
    }

    @Override
    protected void bindView(View view, ArticleDetailsT12.ContentEntity data, final int position) {
        //图片
        ImageView imageView = ViewHolder.get(view, R.id.iv_img);
        //文本区域
        final ExtractWordEditText textEnView = ViewHolder.get(view, R.id.text_en);
        textEnView.setOnClickWordListener(this);
        textEnView.setOnLongPressWordListener(this);
        final ExtractWordEditText textCnView = ViewHolder.get(view, R.id.text_cn);
        final TextView translucentView = ViewHolder.get(view, R.id.translucent_view);
        // For "中文" the two texts swap views, so the revealable view always holds the other text,
        // and the strip label changes to match.
        if ("中文".equals(language)) {
            textCnView.setText(data.en);
            textEnView.setText(data.cn);
            translucentView.setText("点击查看原文");
        } else {
            textEnView.setText(data.en);
            textCnView.setText(data.cn);
            translucentView.setText("点击查看译文");
        }
        // Restores this row's reveal state, because a recycled view may still show the state of an
        // earlier row.
        if (expandedItems[position]) {
            translucentView.setVisibility(View.GONE);
            textCnView.setVisibility(View.VISIBLE);
        } else {
            translucentView.setVisibility(View.VISIBLE);
            textCnView.setVisibility(View.GONE);
        }
        // A new listener is attached on each bind so it captures this row's position and views. It
        // flips the flag and both visibilities together, so they stay in step.
        translucentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expandedItems[position]) {
                    expandedItems[position] = false;
                    translucentView.setVisibility(View.VISIBLE);
                    textCnView.setVisibility(View.GONE);
                } else {
                    expandedItems[position] = true;
                    translucentView.setVisibility(View.GONE);
                    textCnView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Tapping the revealed text with an empty word hides it behind the strip again. Any other
        // word is shown in the shared dialog, which is built on first use.
        textCnView.setOnClickWordListener(new ExtractWordEditText.OnClickWordListener() {
            @Override
            public void onClickWord(String word, ExtractWordEditText extractWordEditText, float x, float y) {
                if (TextUtils.isEmpty(word)) {
                    expandedItems[position] = false;
                    translucentView.setVisibility(View.VISIBLE);
                    textCnView.setVisibility(View.GONE);
                } else {
                    if (extractWordDialog == null) {
                        extractWordDialog = new ExtractWordDialog(context).builder();
                    }
                    extractWordDialog.show(word);
                }
            }
        });
        textCnView.setOnLongPressWordListener(this);
        // A value of 0 means no size was chosen, so the size from the layout stays.
        if (currentItemTextSize != 0) {
            textCnView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentItemTextSize);
            textEnView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentItemTextSize);
        }
        if (data.img != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (textWidth != 0) {
                try {
                    // Keeps the image's aspect ratio at textWidth. With textWidth 1020 and a
                    // 600x400 image, 1020 / 600 * 400 = 680px. A width or height that is not a
                    // number throws, and the catch below leaves the layout params unchanged.
                    double imageHeight = textWidth / (double) Integer.parseInt(data.img.width) * Integer.parseInt(data.img.height);
                    if (imageHeight != 0) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        layoutParams.height = (int) imageHeight;
                        layoutParams.weight = -1;
                        imageView.setLayoutParams(layoutParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // An OutOfMemoryError during loading is caught and dropped, so the row still
                // binds, just without that image.
                ImageLoader.getInstance().displayImage(data.img.url, imageView, BaseApplication.getInstance().imageOptions);
            } catch (OutOfMemoryError e) {

            }
            // Rows are rebound as the list scrolls. The contains check stores each URL only once,
            // so an image's index stays the same.
            if (!imageUrls.contains(data.img.url)) {
                imageUrls.add(data.img.url);
            }
            imageView.setOnClickListener(this);
            imageView.setTag(imageUrls.indexOf(data.img.url));
        } else {
            imageView.setVisibility(View.GONE);
        }

    }

    /**
     * Handles only image taps. The gallery opens at the tapped image's index within the URLs
     * collected so far.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_img:
                Intent intent = new Intent(context, PicBrowseGalleryActivity.class);
                intent.putExtra("index", ((Integer) v.getTag()).intValue());
                intent.putStringArrayListExtra("pic_urls", imageUrls);
                context.startActivity(intent);
                break;
        }
    }

    boolean[] expandedItems;

    /**
     * Handles word taps in the main text. Only the empty string counts as no word; it closes the
     * dialog instead of showing it.
     */
    @Override
    public void onClickWord(String word, ExtractWordEditText extractWordEditText, float x, float y) {
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(context).builder();
        }

        if (!"".equals(word)) {
            extractWordDialog.show(word);

        } else {
            extractWordDialog.dismiss();
            extractWordEditText.requestFocus();
            extractWordEditText.setFocusable(false);


        }
    }

    ExtractWordDialog extractWordDialog;
    final ClipboardManager clipboardManager;

    /**
     * A long press in either text view opens the text menu for that view. The word and the touch
     * position are ignored.
     */
    @Override
    public void onLongPressWord(String word, ExtractWordEditText extractWordEditText, float x, float y) {
        showTextMenu(extractWordEditText);
    }


    /**
     * Builds a new list dialog on each call, with the text captured when the menu opens. Item 0
     * copies that text, item 1 asks the host for the size picker, and item 2 only closes the menu.
     * For items 0 and 1, the context must be a BaseActivity and an ArticleBaseActivity, or the
     * casts throw ClassCastException.
     */
    private void showTextMenu(TextView extractWordEditText) {
        final String[] items = {"复制文本", "字体大小", "取消（注：单击可划词）"};
        final String text = extractWordEditText.getText().toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                switch (which) {
                    case 0:
                        //复制文本
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
                        ((BaseActivity) context).showToast("已复制到剪切板");
                        break;

                    case 1:
                        ((ArticleBaseActivity) context).showTextSizeSelectDialog();

                        break;

                }
            }
        });
        // The back key and taps outside the dialog both close the menu without any action.
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
