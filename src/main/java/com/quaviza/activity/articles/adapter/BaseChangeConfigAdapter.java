/*
 * Holds the scaled English and Chinese body text sizes for an article list adapter. Each size is a
 * base dimension multiplied by the rate for the chosen size id. The constructor applies the id
 * saved in PlayerConfig, and updateTextSize recomputes both sizes for a new id and rebinds every
 * row.
 */
package com.quaviza.activity.articles.adapter;

import android.content.res.Resources;

import com.quaviza.BaseApplication;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.velviria.R;

/**
 * 可更改正文和翻译配置的 BaseArrayRecyclerAdapter
 * 用于配置文字大小等公共工能
 */
public abstract class BaseChangeConfigAdapter<T> extends BaseArrayRecyclerAdapter<T> {
    private final int textSizeEn, textSizeCn;
    protected int currentTextSizeEnValue, currentTextSizeCnValue;

    public BaseChangeConfigAdapter() {
        this(0);
    }

    protected BaseChangeConfigAdapter(int flag) {
        super(flag);
        Resources resources = BaseApplication.getInstance().getResources();
        textSizeEn = resources.getDimensionPixelSize(R.dimen.article_en);
        textSizeCn = resources.getDimensionPixelSize(R.dimen.article_cn);
        updateTextSize(PlayerConfig.getInstance().getTextSizeId());
    }

    public void updateTextSize(int id) {
        // The cast truncates toward zero: for example, a 40 px base at rate 1.15 gives 46.0, which
        // stays 46, while a 41 px base gives 47.15, which becomes 47.
        currentTextSizeEnValue = (int) (textSizeEn * PlayerConfig.getTextSizeRate(id));
        currentTextSizeCnValue = (int) (textSizeCn * PlayerConfig.getTextSizeRate(id));
        notifyDataSetChanged();
    }
}
