// Stand-in for the Youdao native-ads SDK (com.youdao.sdk), which no registry serves; it loads no ads.
package com.youdao.sdk.nativeads;

/**
 * Which views of an ad row's layout show the ad's title, text and icon.
 */
public class ViewBinder {
    public final int layoutId;
    public final int titleId;
    public final int textId;
    public final int iconImageId;

    private ViewBinder(Builder builder) {
        layoutId = builder.layoutId;
        titleId = builder.titleId;
        textId = builder.textId;
        iconImageId = builder.iconImageId;
    }

    public static class Builder {
        private final int layoutId;
        private int titleId;
        private int textId;
        private int iconImageId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder textId(int id) {
            textId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}
