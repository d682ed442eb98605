/*
 * A plain BaseAdapter that binds article paragraphs to rows holding one word-selectable text view
 * and an optional image. language decides what the text shows: only cn, only en, or both together
 * with spans from SpannableUtils, which use data.des when it is present. Image URLs are gathered
 * into imageUrls as rows bind, and tapping an image opens the gallery at that URL's place in the
 * list. Word taps share one ExtractWordDialog built on first use, and long presses open a
 * copy/font-size menu. setTextSize rebinds the rows with a new pixel size.
 */
package com.quaviza.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.text.ClipboardManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quaviza.activity.ArticleBaseActivity;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.PicBrowseGalleryActivity;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.ArticleDetailsT12;
import com.quaviza.manager.PlayWordManager;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ArticleT12Adapter extends BaseAdapter implements View.OnClickListener, ExtractWordEditText.OnClickWordListener, ExtractWordEditText.OnLongPressWordListener {

    private List<ArticleDetailsT12.ContentEntity> contents;
    private final LayoutInflater inflater;
    private ExtractWordDialog extractWordDialog;
    private ArrayList<String> imageUrls;
    private Context context;
    private int textWidth = 0;
    /**
     * Text size in pixels; 0 keeps the layout's size. It comes from the saved dimension resource
     * when that resolves, or from setTextSize.
     */
    private int textSize;
    private String language;

    //language == null|"中文"|"英文"
    public ArticleT12Adapter(Context context, ArrayList<ArticleDetailsT12.ContentEntity> contents, String language) {
        imageUrls = new ArrayList<>();
        int margin = DensityUtil.dip2px(context, 10);
        textWidth = context.getResources().getDisplayMetrics().widthPixels - margin - margin;
        this.context = context;
        this.contents = contents;
        this.language = language;
        // The saved value is a dimension resource id. A value of 0, or an id that fails to
        // resolve, leaves textSize at 0.
        int size = SPUtil.get("article_text_size", 0);

        if (size != 0) {
            try {
                this.textSize = context.getResources().getDimensionPixelSize(size);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        inflater = LayoutInflater.from(context);
        // Uses the android.text.ClipboardManager type, whose setText stores plain text.
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * The size is in pixels. notifyDataSetChanged rebinds the visible rows so the new size takes
     * effect.
     */
    public void setTextSize(int size) {
        this.textSize = size;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return contents == null ? 0 : contents.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final ArticleDetailsT12.ContentEntity data = contents.get(position);
        // Listeners are attached once, when the row is inflated. The callbacks receive the tapped
        // view as an argument, so recycled rows need no new listeners.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_ad_t1_2_content_item, parent, false);
            holder = new ViewHolder();
            holder.textView = (ExtractWordEditText) convertView.findViewById(R.id.ewe_text);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_img);
            convertView.setTag(holder);
            holder.textView.setOnClickWordListener(this);
            holder.textView.setOnLongPressWordListener(this);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reset to visible because the youku branch below can hide the text of a recycled row.
        holder.textView.setVisibility(View.VISIBLE);
        // When des is present, the combined text gets foreground spans from SpannableUtils based
        // on des. The single-language modes ignore des.
        if (data.des != null && data.des.size() > 0) {
            if ("中文".equals(language)) {
                holder.textView.setText(data.cn + "\n");
            } else if ("英文".equals(language)) {
                holder.textView.setText(data.en + "\n");
            } else {
                // With no en text, only the cn line is spanned and shown.
                if (TextUtils.isEmpty(data.en)) {
                    SpannableString spannableString = SpannableUtils.setTextForeground(data.cn + "\n", data.des);
                    holder.textView.setText(spannableString);
                } else {
                    SpannableString spannableString = SpannableUtils.setTextForeground(data.en + "\n" + data.cn + "\n", data.des);
                    holder.textView.setText(spannableString);

                }
            }
        } else {
            if ("中文".equals(language)) {
                holder.textView.setText(data.cn + "\n");
            } else if ("英文".equals(language)) {
                holder.textView.setText(data.en + "\n");
            } else {
                // An item with no en text but a youku value has its text hidden, so the row shows
                // only its image, if it has one.
                if (TextUtils.isEmpty(data.en)) {
                    holder.textView.setText(data.cn + "\n");
                    if (!TextUtils.isEmpty(data.youku)){
                        holder.textView.setVisibility(View.GONE);
                    }
                } else {
                    // en is bolded, and everything from the end of en through the final newline is
                    // colored 0xff006200. For en "Hi" and cn "Yo", str is "Hi\nYo\n", bold covers
                    // 0–2 and the color covers 2–6.
                    String str = data.en + "\n" + data.cn + "\n";
                    SpannableString spannableString = SpannableUtils.setTextForeground(
                            SpannableUtils.setTextBold((CharSequence) str, 0, data.en.length()),
                            data.en.length(), str.length(), 0xff006200);
                    holder.textView.setText(spannableString);
                }
            }
        }

        // Skipped at 0 so the size from the layout stays.
        if (textSize != 0) holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        if (data.img != null) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (textWidth != 0) {
                try {
                    // Keeps the aspect ratio: textWidth 1020 and a 600x400 image give 680px. Parse
                    // errors are caught, and the existing layout params are kept.
                    double imageHeight = textWidth / (double) Integer.parseInt(data.img.width) * Integer.parseInt(data.img.height);
                    if (imageHeight != 0) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
                        layoutParams.height = (int) imageHeight;
                        layoutParams.weight = -1;
                        holder.imageView.setLayoutParams(layoutParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            holder.imageView.setOnClickListener(this);
            // The tag is the URL itself; onClick looks up its index in imageUrls.
            holder.imageView.setTag(data.img.url);
            // Each URL is stored once, in the order rows are first bound; this list becomes the
            // gallery list.
            if (!imageUrls.contains(data.img.url)) {
                imageUrls.add(data.img.url);
            }
            ImageLoader.getInstance().displayImage(data.img.url, holder.imageView);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        return convertView;
    }


    /**
     * Word taps from every row share one dialog built on first use. Only the empty string counts
     * as no word, and it closes the dialog.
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

    /**
     * A view with id tv_play must carry its word as a String tag, which PlayWordManager plays.
     * Image taps open the gallery.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_play:
                //单词播放
                PlayWordManager.play((String) v.getTag());
                break;
            case R.id.iv_img:
                // One Intent is kept and reused; its extras are overwritten on each tap before the
                // gallery starts.
                if (intent == null) {
                    intent = new Intent(context, PicBrowseGalleryActivity.class);
                }
                // indexOf gives the tapped URL's place among the URLs collected so far.
                intent.putExtra("index", imageUrls.indexOf((String) v.getTag()));
                intent.putStringArrayListExtra("pic_urls", imageUrls);
                context.startActivity(intent);
                break;
        }
    }

    Intent intent;

    @Override
    public void onLongPressWord(String word, ExtractWordEditText extractWordEditText, float x, float y) {
        showTextMenu(extractWordEditText);
    }

    /**
     * Cached views of one row, stored as the row view's tag.
     */
    static class ViewHolder {
        ExtractWordEditText textView;
        ImageView imageView;
    }

    final ClipboardManager clipboardManager;

    /**
     * Item 0 copies the text captured when the menu opened, item 1 asks the host for the size
     * picker, and item 2 only closes the menu. The context must be a BaseActivity and an
     * ArticleBaseActivity, or the casts throw ClassCastException.
     */
    private void showTextMenu(ExtractWordEditText extractWordEditText) {
        final String[] items = {"复制文本", "字体大小", "取消"};
        final String text = extractWordEditText.getText().toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                switch (which) {
                    case 0:
                        //复制文本
                        clipboardManager.setText(text);
                        ((BaseActivity) context).showToast("已复制到剪切板");
                        break;

                    case 1:
                        ((ArticleBaseActivity)context).showTextSizeSelectDialog();
                        break;
                }
            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
