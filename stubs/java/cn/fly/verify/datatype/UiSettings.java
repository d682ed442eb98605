// Stand-in for MobTech FlyVerify (cn.fly.verify), which no registry serves.
package cn.fly.verify.datatype;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Look of the verification page, keyed by setter name without "set" (e.g. "LogoHidden").
 */
public class UiSettings {
    private final Map<String, Object> values;

    private UiSettings(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setDialogTheme(boolean value) {
            return put("DialogTheme", value);
        }

        public Builder setDialogHeight(int value) {
            return put("DialogHeight", value);
        }

        public Builder setDialogWidth(int value) {
            return put("DialogWidth", value);
        }

        public Builder setDialogMaskBackgroundClickClose(boolean value) {
            return put("DialogMaskBackgroundClickClose", value);
        }

        public Builder setLogoHidden(boolean value) {
            return put("LogoHidden", value);
        }

        public Builder setNavCloseImgHidden(boolean value) {
            return put("NavCloseImgHidden", value);
        }

        public Builder setNavCloseImgId(int value) {
            return put("NavCloseImgId", value);
        }

        public Builder setLoginBtnTextId(String value) {
            return put("LoginBtnTextId", value);
        }

        public Builder setLoginBtnTextSize(int value) {
            return put("LoginBtnTextSize", value);
        }

        public Builder setLoginBtnHeight(int value) {
            return put("LoginBtnHeight", value);
        }

        public Builder setLoginBtnImgId(int value) {
            return put("LoginBtnImgId", value);
        }

        public Builder setLoginBtnOffsetBottomY(int value) {
            return put("LoginBtnOffsetBottomY", value);
        }

        public Builder setSwitchAccText(String value) {
            return put("SwitchAccText", value);
        }

        public Builder setSwitchAccTextSize(int value) {
            return put("SwitchAccTextSize", value);
        }

        public Builder setSwitchAccColorId(int value) {
            return put("SwitchAccColorId", value);
        }

        public Builder setSwitchAccOffsetBottomY(int value) {
            return put("SwitchAccOffsetBottomY", value);
        }

        public Builder setNumberColorId(int value) {
            return put("NumberColorId", value);
        }

        public Builder setNumberOffsetBottomY(int value) {
            return put("NumberOffsetBottomY", value);
        }

        public Builder setCheckboxHidden(boolean value) {
            return put("CheckboxHidden", value);
        }

        public Builder setSloganHidden(boolean value) {
            return put("SloganHidden", value);
        }

        public Builder setAgreementOffsetBottomY(int value) {
            return put("AgreementOffsetBottomY", value);
        }

        public Builder setAgreementBaseTextColorId(int value) {
            return put("AgreementBaseTextColorId", value);
        }

        public Builder setAgreementColorId(int value) {
            return put("AgreementColorId", value);
        }

        public Builder setAgreementTextSize(int value) {
            return put("AgreementTextSize", value);
        }

        public Builder setAgreementTextStart(String value) {
            return put("AgreementTextStart", value);
        }

        public Builder setAgreementCmccText(String value) {
            return put("AgreementCmccText", value);
        }

        public Builder setAgreementCuccText(String value) {
            return put("AgreementCuccText", value);
        }

        public Builder setAgreementCtccText(String value) {
            return put("AgreementCtccText", value);
        }

        public Builder setAgreementTextEnd(String value) {
            return put("AgreementTextEnd", value);
        }

        public Builder setTranslateAnim(boolean value) {
            return put("TranslateAnim", value);
        }

        public Builder setBottomTranslateAnim(boolean value) {
            return put("BottomTranslateAnim", value);
        }

        public Builder setZoomAnim(boolean value) {
            return put("ZoomAnim", value);
        }

        public Builder setFadeAnim(boolean value) {
            return put("FadeAnim", value);
        }

        public Builder setBackgroundImgId(int value) {
            return put("BackgroundImgId", value);
        }

        public Builder setFinishActivityTransitionAnim(int enterAnim, int exitAnim) {
            return put("FinishActivityTransitionAnim", new int[]{enterAnim, exitAnim});
        }

        public UiSettings build() {
            return new UiSettings(new HashMap<>(values));
        }
    }
}
