/*
 * Shows article paragraphs in two languages, with one language always visible and the other hidden
 * behind a tap-to-reveal overlay. Which one is visible depends on currentShowType, and the reveal
 * state of each row is kept in showArray. The row text supports word lookup through
 * ExtractWordDialog, and a long press opens a copy and font-size menu. Paragraph images open a
 * WeChat mini program from the URL stored in the view's tag. Rows that are not paragraph items are
 * left to the parent adapter.
 */
package com.quaviza.activity.articles.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.FragmentManager;

import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.articles.ArticleBaseActivity;
import com.quaviza.activity.articles.dialog.LightSettingDialog;
import com.quaviza.activity.articles.entity.IArticleContent;
import com.quaviza.activity.articles.entity.TypeT12;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.dialog.SkinDialogManager;
import com.quaviza.entity.ArticleDetailsT12;
import com.quaviza.utils.KUtilsKt;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.ExtractWordTextView;

import java.util.ArrayList;
import java.util.List;

public class ReadAdapter extends BaseContentNotesAdapter implements View.OnClickListener, ExtractWordTextView.OnClickWordListener, View.OnLongClickListener {
    private final Context context;
    /**
     * Collects each distinct paragraph image URL once, as rows are bound.
     */
    private final ArrayList<String> pic_urls = new ArrayList<>();
    private final ClipboardManager cmb;
    /**
     * 1 keeps entity.en always visible and hides entity.cn; 2 does the reverse.
     */
    public int currentShowType;
    /**
     * The copy menu is built once and reused, and its handler reads copyContent so it always
     * copies the text that was last long-pressed.
     */
    private AlertDialog alertDialog;
    private String copyContent;
    private ExtractWordDialog adExtractWordPop;
    /**
     * One flag per row; true means the hidden language has been revealed for that row.
     */
    private boolean[] showArray;
    private ColorStateList skinInnerColor;

    public ReadAdapter(Context context, String newsId, FragmentManager mFragmentManager, TypeT12 t12) {
        super(context, mFragmentManager, newsId);
        this.context = context;
        // ARTICLE_EN starts in mode 1 and any other type in mode 2.
        currentShowType = t12 == TypeT12.ARTICLE_EN ? 1 : 2;
        cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public void nextShowType() {
        // Toggles between the two modes: (1 % 2) + 1 = 2 and (2 % 2) + 1 = 1.
        currentShowType = (currentShowType % 2) + 1;
        // A new array hides every revealed row again when the mode changes.
        showArray = new boolean[getItemCount()];
        notifyDataSetChanged();
    }

    @Override
    public void updateColor() {
        super.updateColor();
        skinInnerColor = BaseApplication.getThemeColorStateList(R.color.skin_background_inner);
        notifyDataSetChanged();
    }

    @Override
    public boolean bindData(boolean isLoadMore, List<? extends IArticleContent> list) {
        boolean isSuccess = super.bindData(isLoadMore, list);
        // The reveal flags are reset for the new data size, so loading more hides rows that were
        // already revealed.
        showArray = new boolean[this.dataList.size()];
        return isSuccess;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerAdapter.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        ExtractWordTextView text_en = ((ExtractWordTextView) viewHolder.obtainView(R.id.text_en));
        // Only layouts that contain text_en get the 0.02 em letter spacing.
        if (text_en != null) text_en.setLetterSpacing(0.02f);
        return viewHolder;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, IArticleContent item, int position) {
        if (!(item instanceof ArticleDetailsT12.ContentEntity)) {
            super.onBindHolder(holder, item, position);
            return;
        }
        final ArticleDetailsT12.ContentEntity entity = (ArticleDetailsT12.ContentEntity) item;
        final ImageView imageView = (ImageView) holder.obtainView(R.id.iv_img);
        final TextView tv_en = (TextView) holder.obtainView(R.id.text_cn);
        // The ExtractWordTextView bound to text_en shows entity.en, and tv_en holds the text_cn
        // view showing entity.cn.
        final ExtractWordTextView tv_cn = (ExtractWordTextView) holder.obtainView(R.id.text_en);
        AppCompatImageView iv_translation_bg = (AppCompatImageView) holder.obtainView(R.id.iv_translation_bg);
        View translation_layout = holder.obtainView(R.id.translation_layout);
        TextView tv_translation = (TextView) holder.obtainView(R.id.translucent_view);

        ImageViewCompat.setImageTintList(iv_translation_bg, skinInnerColor);

        tv_cn.setText(entity.en);
        tv_en.setText(entity.cn);
        tv_cn.setTextColor(skinTextColor1);
        tv_en.setTextColor(skinTextColor2);
        if (currentShowType == 1) {
            tv_cn.setVisibility(View.VISIBLE);
            // Mode 1: entity.cn shows only once revealed, and the overlay with its prompt covers
            // it until then.
            tv_en.setVisibility(showArray[position] ? View.VISIBLE : View.GONE);
            translation_layout.setVisibility(showArray[position] ? View.GONE : View.VISIBLE);
            tv_translation.setText("点击查看译文");
        } else {
            tv_cn.setVisibility(showArray[position] ? View.VISIBLE : View.GONE);
            tv_en.setVisibility(View.VISIBLE);
            translation_layout.setVisibility(showArray[position] ? View.GONE : View.VISIBLE);
            tv_translation.setText("点击查看原文");
        }
        tv_cn.setOnClickWordListener(this);
        tv_cn.setOnLongClickListener(this);
        // The click handlers capture this bind's position, which is also the index into showArray.
        translation_layout.setOnClickListener(v -> {
            showArray[position] = true;
            notifyItemChanged(position);
        });
        tv_en.setOnClickListener(v -> {
            // In both modes a tap on the text_cn view hides the revealed text again.
            showArray[position] = false;
            notifyItemChanged(position);
        });
        tv_en.setOnLongClickListener(this);
        // The size fields come from the parent adapter and are in pixels, so COMPLEX_UNIT_PX
        // applies them as they are.
        tv_cn.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSizeEnValue);
        tv_en.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSizeCnValue);

        if (entity.img != null) {
            imageView.setVisibility(View.VISIBLE);
            Images.getInstance().display(entity.img.url, imageView);

            if (!pic_urls.contains(entity.img.url)) {
                pic_urls.add(entity.img.url);
            }
            imageView.setOnClickListener(this);

            // The tag carries the mini-program URL for onClick, and it may be null, in which case
            // the click does nothing.
            imageView.setTag(entity.img.wxMiniUrl);
        } else {
            imageView.setVisibility(View.GONE);
        }

        String fontSetting = SPUtil.get(LightSettingDialog.FONT_SETTING_KEY, "");
        // An empty setting uses the bundled inter_medium font, and any other value loads
        // font/<value>.ttf from assets.
        if (fontSetting.equals("")) {
            tv_cn.setTypeface(ResourcesCompat.getFont(context, R.font.inter_medium));
        } else {
            //字体设置后，需要每次都调用
            tv_cn.setTypeface(Typeface.DEFAULT_BOLD);
            tv_cn.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/" + fontSetting + ".ttf"));
        }
    }

    @Override
    public void onClick(View v) {
        // Only image clicks act here, and they need a non-null tag.
        if (v.getId() == R.id.iv_img) {
            Object tag = v.getTag();
            if (tag != null) {
                KUtilsKt.goWXMini(context, tag.toString());
            }
        }
    }

    private void showCopyDialog(TextView textView) {
        String[] select = {"复制文本", "字体大小", "取消"};
        // Updated on every call, before the cached dialog is shown.
        copyContent = textView.getText().toString();
        if (alertDialog == null) {
            alertDialog = SkinDialogManager.getAlertDialog(context).setCancelable(true)
                    .setItems(select, (dialog, which) -> {
                        switch (which) {
                            case 0:
                                ClipData cd = ClipData.newPlainText("", copyContent);
                                cmb.setPrimaryClip(cd);
                                ((BaseActivity) context).showToast("已复制到剪切板");
                                break;
                            case 1:
                                ((ArticleBaseActivity) context).showLightSetting();
                                break;
                        }
                    }).create();
            alertDialog.setCanceledOnTouchOutside(true);
        }
        alertDialog.show();
    }

    @Override
    public int bindView(int type) {
        // Type 5 is a paragraph row; other types use the parent adapter's layouts.
        return type == 5 ? R.layout.item_article_read : super.bindView(type);
    }

    @Override
    public void onClickWord(String word, ExtractWordTextView textView) {
        // While the copy menu is open a word tap only clears the selection and opens no lookup.
        if (alertDialog != null && alertDialog.isShowing()) {
            textView.dismissSelected();
            return;
        }
        if (adExtractWordPop == null) {
            // The lookup dialog is built the first time it is needed and then reused.
            adExtractWordPop = new ExtractWordDialog(context).builder();
        }
        if (!TextUtils.isEmpty(word)) {
            adExtractWordPop.show(word);
            // The word stays selected until the lookup dialog closes.
            adExtractWordPop.setOnDismissListener(dialog -> textView.dismissSelected());
        } else {
            onClick(textView);
            textView.dismissSelected();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v instanceof TextView) showCopyDialog((TextView) v);
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
