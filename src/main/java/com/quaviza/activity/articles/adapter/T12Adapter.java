/*
 * Shows article paragraphs in a list, each as Chinese only, English only, or both, depending on
 * showType. When des is present, its phrases are highlighted; any other content type is bound by
 * the base adapter. Tapping a word opens a lookup dialog, and a long press opens a menu to copy
 * the text or open the text settings. A row image is loaded by URL, and tapping it opens the link
 * kept in its tag. Both dialogs are created once and reused. The font depends on whether the text
 * has Latin letters and on the stored font setting.
 */
package com.quaviza.activity.articles.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;

import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.VideoT5DetailActivity;
import com.quaviza.activity.articles.ArticleBaseActivity;
import com.quaviza.activity.articles.T12Activity;
import com.quaviza.activity.articles.dialog.LightSettingDialog;
import com.quaviza.activity.articles.entity.IArticleContent;
import com.quaviza.activity.articles.entity.TypeT12;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.daily_spoken.DailySpokenT12Activity;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.dialog.SkinDialogManager;
import com.quaviza.entity.ArticleDetailsT12;
import com.quaviza.manager.PlayWordManager;
import com.quaviza.utils.KUtilsKt;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.ExtractWordTextView;

import java.util.ArrayList;

public class T12Adapter extends BaseContentNotesAdapter implements View.OnClickListener, ExtractWordTextView.OnClickWordListener, View.OnLongClickListener {
    /**
     * Holds each distinct image URL met while binding. This class only adds to it.
     */
    private final ArrayList<String> pic_urls = new ArrayList<>();
    /**
     * When true, rows of view type 2 show the go_next button, which forwards to the host
     * activity's goNextClick.
     */
    public boolean isPeriodical;
    private final TypeT12 showType;
    private final Context context;
    private final ClipboardManager cmb;
    private ExtractWordDialog adExtractWordPop;
    private AlertDialog alertDialog;
    /**
     * Kept as a field because the cached copy dialog's listener reads it when an item is picked,
     * not when the dialog is built.
     */
    private String copyText;

    public T12Adapter(Context context, TypeT12 showType) {
        super(context);
        this.context = context;
        this.showType = showType;
        cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Same as the other constructor, but also passes the fragment manager and id to the base
     * adapter.
     */
    public T12Adapter(Context context, String id, FragmentManager fm, TypeT12 showType) {
        super(context, fm, id);
        this.context = context;
        this.showType = showType;
        cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        BaseRecyclerAdapter.ViewHolder holder = super.onCreateViewHolder(viewGroup, viewType);
        // The null check is needed because this method creates holders for every view type, and
        // only layouts that contain ewe_text get the 0.02 em letter spacing.
        ExtractWordTextView ewe_text = (ExtractWordTextView) holder.obtainView(R.id.ewe_text);
        if (ewe_text != null)
            ewe_text.setLetterSpacing(0.02f);
        return holder;
    }

    @Override
    public void onBindHolder(@NonNull BaseRecyclerAdapter.ViewHolder holder, @NonNull IArticleContent entity, int position) {
        if (!(entity instanceof ArticleDetailsT12.ContentEntity)) {
            super.onBindHolder(holder, entity, position);
            // The next-article button is added only to type 2 rows, and only in periodical mode.
            if (getItemViewType(position) == 2 && isPeriodical) {
                TextView go_next = holder.obtainView(R.id.go_next);
                go_next.setVisibility(View.VISIBLE);
                holder.bindChildClick(go_next);
            }
            return;
        }
        ArticleDetailsT12.ContentEntity item = (ArticleDetailsT12.ContentEntity) entity;
        ExtractWordTextView ewe_text = (ExtractWordTextView) holder.obtainView(R.id.ewe_text);

        ImageView iv_img = holder.obtainView(R.id.iv_img);
        ewe_text.setOnClickWordListener(this);
        ewe_text.setOnLongClickListener(this);
        // The size comes from the base adapter and is applied in pixels.
        ewe_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSizeEnValue);
        // A non-empty des list selects the highlighted path, but only ARTICLE mode uses it; the
        // single-language modes show plain text with a trailing newline.
        if (item.des != null && item.des.size() > 0) {
            switch (showType) {
                case ARTICLE_CN:
                    ewe_text.setText(String.format("%s\n", item.cn));
                    break;
                case ARTICLE_EN:
                    ewe_text.setText(String.format("%s\n", item.en));
                    break;
                case ARTICLE:
                    SpannableString spannableString;
                    // With no English, only the Chinese is highlighted. Otherwise the English and
                    // Chinese are joined by a newline, and the des phrases are highlighted across
                    // both.
                    if (TextUtils.isEmpty(item.en)) {
                        spannableString = SpannableUtils.setTextForeground(item.cn, item.des);
                        ewe_text.setText(spannableString);
                        break;
                    }
                    spannableString = SpannableUtils.setTextForeground(item.en + "\n" + item.cn, item.des);
                    ewe_text.setText(spannableString);
                    break;
            }
        } else {
            switch (showType) {
                case ARTICLE_CN:
                    // In Chinese mode the text is set only when cn has content.
                    if (item.cn != null) {
                        if (!TextUtils.isEmpty(item.cn)) {
                            ewe_text.setText(String.format("%s\n", item.cn));
                        }
                    }
                    break;
                case ARTICLE_EN:
                    ewe_text.setText(TextUtils.isEmpty(item.en) ? "" : String.format("%s\n", item.en));
                    break;
                case ARTICLE:
                    // Centred only for the first row when the host is VideoT5DetailActivity; every
                    // other row is left-aligned.
                    ewe_text.setGravity(context instanceof VideoT5DetailActivity && position == 0 ? Gravity.CENTER : Gravity.START);
                    if (!TextUtils.isEmpty(item.en) && !TextUtils.isEmpty(item.cn)) {
                        // English part bold, Chinese part coloured
                        String cn = item.en + "\n" + item.cn;
                        // Example: en "Hi" and cn "你好" give "Hi\n你好", of length 5. Characters 0 to
                        // 2 are bold, and 2 to 5, the newline plus the Chinese, get the colour.
                        SpannableString spannableString = SpannableUtils.setTextBold(cn, 0, item.en.length());
                        spannableString = SpannableUtils.setTextForeground(spannableString, item.en.length(),
                                cn.length(), 0xFF006200);
                        ewe_text.setText(spannableString);
                    } else if (TextUtils.isEmpty(item.en) && !TextUtils.isEmpty(item.cn)) {
                        ewe_text.setText(String.format("%s", item.cn));
                    } else {
                        ewe_text.setText("");
                    }
                    break;
            }
        }
        // A row with neither English nor Chinese, or without English in the English mode,
        // collapses to zero height. The image view collapses the same way when there is no img.
        ewe_text.getLayoutParams().height = (TextUtils.isEmpty(item.en) && (showType == TypeT12.ARTICLE_EN || TextUtils.isEmpty(item.cn))) ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        iv_img.getLayoutParams().height = item.img != null ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        if (item.img != null) {
            iv_img.setOnClickListener(this);
            // The tag is set to null when there is no mini-program URL, so a recycled view cannot
            // keep the link of an earlier row. onClick opens the link only when the tag is
            // non-null.
            if (item.img.wxMiniUrl != null)
                iv_img.setTag(item.img.wxMiniUrl);
            else
                iv_img.setTag(null);
            // The contains check keeps the URL list free of duplicates when a row is bound again.
            if (!pic_urls.contains(item.img.url))
                pic_urls.add(item.img.url);
            Images.getInstance().display(item.img.url, iv_img);
        }
        // The stored font name. An empty string keeps the bundled font.
        String typefacePath = SPUtil.get(LightSettingDialog.FONT_SETTING_KEY, "");
        // The shown text with punctuation and spaces removed; this is the input to the
        // Latin-letter test.
        String substring = ewe_text.getText().toString().replaceAll("[\\p{P}\\p{Punct}]", "").replace(" ", "");
        // Text with any Latin letter uses the chosen font from assets/font/<name>.ttf. Text
        // without one always uses inter_medium.
        if (checkIsEn(substring)) {
            if (typefacePath.equals("")) {
                ewe_text.setTypeface(ResourcesCompat.getFont(context, R.font.inter_medium));
            } else {
                ewe_text.setTypeface(Typeface.DEFAULT_BOLD);
                ewe_text.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/" + typefacePath + ".ttf"));
            }
        } else {
            ewe_text.setTypeface(ResourcesCompat.getFont(context, R.font.inter_medium));
        }
    }

    /**
     * Lowercases the string, then returns true at the first character from 'a' to 'z' (97 to 122).
     * So "你好 OK" gives true, while an empty or all-Chinese string gives false.
     */
    private boolean checkIsEn(String value) {
        value = value.toLowerCase();
        char[] charArray = value.toCharArray();
        for (char c : charArray) {
            if (c >= 97 && c <= 122) return true;
        }
        return false;
    }

    @Override
    public int bindView(int viewType) {
        // View type 5 is the content paragraph layout; all other types use the base adapter's
        // layouts.
        if (viewType == 5)
            return R.layout.item_article_t12;
        return super.bindView(viewType);
    }

    @Override
    public void onClick(View v) {
        // A tv_play tag holds the word to pronounce. An iv_img tag holds the mini-program URL, or
        // null.
        switch (v.getId()) {
            case R.id.tv_play:
                PlayWordManager.play((String) v.getTag());
                break;
            case R.id.iv_img:
                if (v.getTag() != null)
                    KUtilsKt.goWXMini(context, v.getTag().toString());
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // The base handling runs first. go_next is passed only to the two known host activities;
        // any other host ignores it.
        super.onItemChildClick(adapter, holder, view, position);
        if (view.getId() == R.id.go_next) {
            if (context instanceof T12Activity) {
                ((T12Activity) context).goNextClick();
            } else if (context instanceof DailySpokenT12Activity) {
                ((DailySpokenT12Activity) context).goNextClick();
            }
        }
    }

    /**
     * The dialog is built on the first long press and reused. Item 0 copies copyText to the
     * clipboard and needs the context to be a BaseActivity, item 1 needs an ArticleBaseActivity,
     * and item 2 only closes the menu.
     */
    private void showCopyDialog(final TextView ewe) {
        String[] selectItems = {"复制文本", "字体大小", "取消"};
        copyText = ewe.getText().toString();
        if (alertDialog == null) {
            alertDialog = SkinDialogManager.getAlertDialog(context)
                    .setCancelable(true)
                    .setItems(selectItems, (dialog, i) -> {
                        switch (i) {
                            case 0:
                                ClipData copy_text = ClipData.newPlainText("", copyText);
                                cmb.setPrimaryClip(copy_text);
                                ((BaseActivity) context).showToast("已复制到剪切板");
                                break;
                            case 1:
                                ((ArticleBaseActivity) context).showLightSetting();
                                break;
                            case 2:

                                break;
                        }
                    })
                    .create();
            // Together with setCancelable(true), a tap outside or the back key closes the menu
            // without choosing an item.
            alertDialog.setCanceledOnTouchOutside(true);
        }
        alertDialog.show();
    }

    @Override
    public void onClickWord(final String word, final ExtractWordTextView ewe) {
        // While the copy menu is open, a word tap only clears the selection and opens no lookup.
        if (alertDialog != null && alertDialog.isShowing()) {
            ewe.dismissSelected();
            return;
        }

        // Built on the first word tap and reused after that.
        if (adExtractWordPop == null) {
            adExtractWordPop = new ExtractWordDialog(context).builder();
        }
        if (!TextUtils.isEmpty(word)) {
            adExtractWordPop.show(word);
            // The dismiss listener is set again on every tap, so closing the dialog clears the
            // selection on the view that was tapped last.
            adExtractWordPop.setOnDismissListener(dialog -> ewe.dismissSelected());
        } else {
            // An empty word goes to onClick, whose switch handles only the tv_play and iv_img ids.
            onClick(ewe);
            ewe.dismissSelected();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v instanceof TextView) {
            showCopyDialog((TextView) v);
        }
        // Returns true for every view, so the long press is always consumed.
        return true;
    }

}
