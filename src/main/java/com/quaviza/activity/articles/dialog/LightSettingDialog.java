/*
 * Builds a bottom-sheet reading-settings dialog with pickers for text size, foreground colour,
 * word subtitles, background and font. The constructor inflates the layout and sizes the window.
 * It then reads each stored setting, marks the matching control as selected, and wires listeners
 * that write new choices back. A WaikanDetailAct context sends every read and write through
 * MMKVUtil under that activity's user ID; any other context uses SPUtil or PlayerConfig. Changes
 * reach the caller through OnSettingChange, except font changes, which go out as a FontSettings
 * event on the default EventBus; the colour and subtitle listeners call the callback directly, so
 * set it before showing.
 */
package com.quaviza.activity.articles.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.BaseApplication;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.osc.media.Util;
import com.quaviza.ui.theme.DarkModeManager;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.MMKVUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.waikan.WaikanDetailAct;
import com.velviria.R;
import com.velviria.databinding.BgSettingItemBinding;
import com.velviria.databinding.ViewLightDialogBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LightSettingDialog {
    /**
     * Keys used on the SPUtil path. The current user ID is concatenated once, when this class is
     * initialized, so each stored value is scoped to that user.
     */
    public static final String FOREGROUND_COLOR_SETTING_KEY = "foreground_color_setting_key_" + BaseApplication.getInstance().userID;
    public static final String WORD_SUBTITLE_VISIBLE_KEY = "word_subtitle_visible_key_" + BaseApplication.getInstance().userID;
    public static final String FONT_SETTING_KEY = "font_settings_key" + BaseApplication.getInstance().userID;
    protected int currentBackgroundId;
    /**
     * Text-size index the dialog last stored or loaded, from 0 for small to 3 for extra large;
     * initTextSizeView compares a new choice against it to decide whether anything changed.
     */
    protected int currentTextSizeId;
    private Context context;
    private Dialog dialog;
    private ViewLightDialogBinding binding;
    private OnSettingChange onSettingChange;
    /**
     * Set once from the context type and checked by every read and write below to choose between
     * the MMKV path and the SPUtil/PlayerConfig path.
     */
    private final boolean isWaikan;




    /**
     * Carries no data; receivers of the posted event learn only that the font choice was
     * refreshed.
     */
    public class FontSettings{

    }


    /**
     * Only builds the dialog and does not show it; onSettingChange is still null throughout this
     * constructor, so the initial selections made here notify no one.
     */
    public LightSettingDialog(Context context) {
        this.isWaikan = context instanceof WaikanDetailAct;
        this.context = context;
        binding = ViewLightDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // Clearing the decor padding, together with the MATCH_PARENT width, lets the sheet span
        // the full screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The sheet takes 70% of the screen height, truncated to int: a 2000 px screen gives a
        // 1400 px dialog anchored to the bottom.
        attributes.height = (int) (Util.getScreenHeight(context) * 0.7);
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);

        if(isWaikan){
            currentTextSizeId = MMKVUtil.getInt("text_size_id", 1, WaikanDetailAct.userId());
        }else {
            currentTextSizeId = PlayerConfig.getInstance().getTextSizeId();
        }
        CheckedTextView view;
        // Maps the stored index to its button; any value outside 0 to 3 falls back to the middle
        // size.
        switch (currentTextSizeId) {
            case 0:
                view = binding.textSizeSmall;
                break;
            case 1:
                view = binding.textSizeMiddle;
                break;
            case 2:
                view = binding.textSizeLarge;
                break;
            case 3:
                view = binding.textSizeXLarge;
                break;
            default:
                view = binding.textSizeMiddle;
        }

        // Marks the stored size as checked. For a stored index of 7, the middle view is chosen,
        // initTextSizeView computes 1, sees 1 != 7 and persists 1, which repairs the stored value.
        initTextSizeView(view);
        // One listener serves all four size buttons; the clicked view itself decides the new
        // index.
        View.OnClickListener onClickListener = v -> initTextSizeView((CheckedTextView) v);
        binding.textSizeSmall.setOnClickListener(onClickListener);
        binding.textSizeMiddle.setOnClickListener(onClickListener);
        binding.textSizeLarge.setOnClickListener(onClickListener);
        binding.textSizeXLarge.setOnClickListener(onClickListener);

        int currentForegroundColor;
        if(isWaikan){
            currentForegroundColor = MMKVUtil.getInt("foreground_color", context.getColor(R.color.green_dark), WaikanDetailAct.userId());
        }else {
            currentForegroundColor = SPUtil.get(FOREGROUND_COLOR_SETTING_KEY, context.getColor(R.color.green_dark));
        }

        // The stored colour is matched by exact int value against the five swatches, and the
        // matching swatch gets a bordered drawable. Any unrecognised value, including the fifth
        // swatch's own colour, lands in the final branch and highlights cb5.
        if (currentForegroundColor == context.getColor(R.color.blue_neutral)) {
            binding.cbBlue.setBackground(createBorderDrawable(currentForegroundColor));
            binding.cbGreen.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb3.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb4.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb5.setBackgroundResource(R.drawable.skin_rect_outer_8);

        } else if (currentForegroundColor == context.getColor(R.color.green_dark)) {

            binding.cbBlue.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cbGreen.setBackground(createBorderDrawable(currentForegroundColor));
            binding.cb3.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb4.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb5.setBackgroundResource(R.drawable.skin_rect_outer_8);
        } else if (currentForegroundColor == Color.parseColor("#A85DB2")) {

            binding.cbBlue.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cbGreen.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb3.setBackground(createBorderDrawable(currentForegroundColor));
            binding.cb4.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb5.setBackgroundResource(R.drawable.skin_rect_outer_8);
        }  else if (currentForegroundColor == Color.parseColor("#E66668")) {

            binding.cbBlue.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cbGreen.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb3.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb4.setBackground(createBorderDrawable(currentForegroundColor));
            binding.cb5.setBackgroundResource(R.drawable.skin_rect_outer_8);
        } else {

            binding.cbBlue.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cbGreen.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb3.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb4.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb5.setBackground(createBorderDrawable(currentForegroundColor));
        }

        // Each swatch listener redraws all five backgrounds so exactly one is bordered, then
        // persists its colour and reports it through putFgColor.
        binding.cbBlue.setOnClickListener(v ->{
            binding.cbBlue.setBackground(createBorderDrawable(context.getColor(R.color.blue_neutral)));
            binding.cbGreen.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb3.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb4.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb5.setBackgroundResource(R.drawable.skin_rect_outer_8);
            putFgColor(context.getColor(R.color.blue_neutral));

        });

        binding.cbGreen.setOnClickListener(v ->{
            binding.cbGreen.setBackground(createBorderDrawable(context.getColor(R.color.green_dark)));
            binding.cbBlue.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb3.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb4.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb5.setBackgroundResource(R.drawable.skin_rect_outer_8);
            putFgColor(context.getColor(R.color.green_dark));
        });

        binding.cb3.setOnClickListener(v ->{
            binding.cbBlue.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cbGreen.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb3.setBackground(createBorderDrawable(Color.parseColor("#A85DB2")));
            binding.cb4.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb5.setBackgroundResource(R.drawable.skin_rect_outer_8);
            putFgColor(Color.parseColor("#A85DB2"));
        });
        binding.cb4.setOnClickListener(v ->{
            binding.cbBlue.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cbGreen.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb3.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb4.setBackground(createBorderDrawable(Color.parseColor("#E66668")));
            binding.cb5.setBackgroundResource(R.drawable.skin_rect_outer_8);
            putFgColor(Color.parseColor("#E66668"));
        });
        binding.cb5.setOnClickListener(v ->{
            binding.cbBlue.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cbGreen.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb3.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb4.setBackgroundResource(R.drawable.skin_rect_outer_8);
            binding.cb5.setBackground(createBorderDrawable(Color.parseColor("#F0894A")));
            putFgColor(Color.parseColor("#F0894A"));
        });

        // Persists the new visibility on the active storage path before reporting it, so the
        // stored value and the callback stay in step.
        binding.toggleWordSubtitle.setOnToggleChanged((toggleButton, on) -> {
            boolean visible = true == on;
            if(isWaikan){
                MMKVUtil.putBoolean("word_subtitle_visible",visible,WaikanDetailAct.userId());
            }else {
                SPUtil.put(WORD_SUBTITLE_VISIBLE_KEY, visible);
            }
            onSettingChange.onWordSubtitleVisible(visible);
        });
        // Initial toggle state comes from storage on the active path and defaults to visible when
        // nothing is stored.
        binding.toggleWordSubtitle.setToggle(isWaikan?MMKVUtil.getBoolean("word_subtitle_visible", true,WaikanDetailAct.userId())
                :SPUtil.get(WORD_SUBTITLE_VISIBLE_KEY, true));

        // The background grid reads and writes its own selection; see BgAdapter.
        BgAdapter bgAdapter = new BgAdapter();
        binding.bgRv.setAdapter(bgAdapter);
        binding.close.setOnClickListener(v -> dismiss());
        // Every font row passes its own view ID, which refreshFontSettings matches against the
        // eight known rows.
        binding.fontDefault.setOnClickListener(v -> refreshFontSettings(v.getId()));
        binding.fontHel.setOnClickListener(v -> refreshFontSettings(v.getId()));
        binding.fontVer.setOnClickListener(v -> refreshFontSettings(v.getId()));
        binding.fontCom.setOnClickListener(v -> refreshFontSettings(v.getId()));
        binding.fontOpt.setOnClickListener(v -> refreshFontSettings(v.getId()));
        binding.fontBau.setOnClickListener(v -> refreshFontSettings(v.getId()));
        binding.fontGar.setOnClickListener(v -> refreshFontSettings(v.getId()));
        binding.fontBra.setOnClickListener(v -> refreshFontSettings(v.getId()));

        // An empty string means the default font, both when nothing has been stored yet and after
        // the default row was chosen.
        String fontSetting = isWaikan?MMKVUtil.getString("font_setting","",WaikanDetailAct.userId()):SPUtil.get(FONT_SETTING_KEY, "");
        if (fontSetting.equals("")) {
            // performClick goes through refreshFontSettings, so opening the dialog writes the same
            // font key back and posts a FontSettings event. A stored string matching none of these
            // keys clicks nothing, and no font row appears selected.
            binding.fontDefault.performClick();
        } else if (fontSetting.equals("helvetica1")) {
            binding.fontHel.performClick();
        } else if (fontSetting.equals("verdana2")) {
            binding.fontVer.performClick();
        } else if (fontSetting.equals("comic_sans_ms3")) {
            binding.fontCom.performClick();
        } else if (fontSetting.equals("optima_medium4")) {
            binding.fontOpt.performClick();
        } else if (fontSetting.equals("bauer_bodoni_bt5")) {
            binding.fontBau.performClick();
        } else if (fontSetting.equals("garamond_roman6")) {
            binding.fontGar.performClick();
        } else if (fontSetting.equals("bradleyhand_bold7")) {
            binding.fontBra.performClick();
        }
        // Each preview label is drawn in its own typeface, loaded from assets/font by the stored
        // key plus ".ttf". These loads run on every construction of the dialog.
        binding.fontDesHel.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/helvetica1.ttf"));
        binding.fontDesVer.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/verdana2.ttf"));
        binding.fontDesCom.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/comic_sans_ms3.ttf"));
        binding.fontDesOpt.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/optima_medium4.ttf"));
        binding.fontDesBau.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/bauer_bodoni_bt5.ttf"));
        binding.fontDesGar.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/garamond_roman6.ttf"));
        binding.fontDesBra.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/bradleyhand_bold7.ttf"));

    }


    /**
     * Clears all eight checkboxes and label colours, then checks and colours only the row whose ID
     * matches, stores its key, and posts FontSettings. The event is posted even when vId matches
     * no row.
     */
    private void refreshFontSettings(int vId) {
        binding.fontDefaultCheckBox.setChecked(false);
        binding.fontCheckBoxHel.setChecked(false);
        binding.fontCheckBoxVer.setChecked(false);
        binding.fontCheckBoxCom.setChecked(false);
        binding.fontCheckBoxOpt.setChecked(false);
        binding.fontCheckBoxBau.setChecked(false);
        binding.fontCheckBoxGar.setChecked(false);
        binding.fontCheckBoxBra.setChecked(false);
        binding.fontDefaultDes.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
        binding.fontDesHel.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
        binding.fontDesVer.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
        binding.fontDesCom.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
        binding.fontDesOpt.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
        binding.fontDesBau.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
        binding.fontDesGar.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
        binding.fontDesBra.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));

        // Each branch pairs a row with the exact string that the constructor's lookup expects;
        // changing one key here requires the same change there.
        if (vId == binding.fontDefault.getId()) {
            binding.fontDefaultCheckBox.setChecked(true);
            binding.fontDefaultDes.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral));
            putFontSetting("");
        } else if (vId == binding.fontHel.getId()) {
            binding.fontCheckBoxHel.setChecked(true);
            binding.fontDesHel.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral));
            putFontSetting("helvetica1");
        } else if (vId == binding.fontVer.getId()) {
            binding.fontCheckBoxVer.setChecked(true);
            binding.fontDesVer.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral));
            putFontSetting("verdana2");
        } else if (vId == binding.fontCom.getId()) {
            binding.fontCheckBoxCom.setChecked(true);
            binding.fontDesCom.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral));
            putFontSetting("comic_sans_ms3");
        } else if (vId == binding.fontOpt.getId()) {
            binding.fontCheckBoxOpt.setChecked(true);
            binding.fontDesOpt.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral));
            putFontSetting("optima_medium4");
        } else if (vId == binding.fontBau.getId()) {
            binding.fontCheckBoxBau.setChecked(true);
            binding.fontDesBau.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral));
            putFontSetting("bauer_bodoni_bt5");
        } else if (vId == binding.fontGar.getId()) {
            binding.fontCheckBoxGar.setChecked(true);
            binding.fontDesGar.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral));
            putFontSetting("garamond_roman6");
        } else if (vId == binding.fontBra.getId()) {
            binding.fontCheckBoxBra.setChecked(true);
            binding.fontDesBra.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral));
            putFontSetting("bradleyhand_bold7");
        }
        EventBus.getDefault().post(new FontSettings());
    }

    /**
     * Returns this so configuration calls can be chained after construction.
     */
    public LightSettingDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public LightSettingDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
        return this;
    }

    public void show() {
        // Skips the call while the dialog is already visible, so repeated show calls do not stack.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    public void setOnSettingChange(OnSettingChange onSettingChange) {
        this.onSettingChange = onSettingChange;
    }

    /**
     * Unchecks all four size buttons before checking the chosen one, keeping a single selection.
     * Any view that is not one of the first three buttons is treated as index 3.
     */
    private void initTextSizeView(CheckedTextView view) {
        binding.textSizeSmall.setChecked(false);
        binding.textSizeMiddle.setChecked(false);
        binding.textSizeLarge.setChecked(false);
        binding.textSizeXLarge.setChecked(false);
        int newId;
        if (view == binding.textSizeSmall) {
            newId = 0;
        } else if (view == binding.textSizeMiddle) {
            newId = 1;
        } else if (view == binding.textSizeLarge) {
            newId = 2;
        } else {
            newId = 3;
        }

        // Storage and the callback are touched only when the index really changes; clicking the
        // already-selected size just re-checks it. The callback is skipped while onSettingChange
        // is null.
        if (newId != currentTextSizeId) {
            updateTextSize(newId);
            if(null != onSettingChange) {
                onSettingChange.onTextSizeChange(newId);
            }
        }

        view.setChecked(true);
    }

    /**
     * Writes the index to MMKV or to PlayerConfig, then updates currentTextSizeId so the next
     * comparison uses the new value.
     */
    private void updateTextSize(int newId) {
        if(isWaikan){
            MMKVUtil.putInt("text_size_id",newId,WaikanDetailAct.userId());
        }else {
            PlayerConfig.getInstance().setTextSizeId(newId);
        }
        currentTextSizeId = newId;
    }

    /**
     * Persists the colour on the active path, then reports it through onForegroundChange.
     */
    private void putFgColor(int color){
        if(isWaikan){
            MMKVUtil.putInt("foreground_color",color,WaikanDetailAct.userId());
        }else {
            SPUtil.put(FOREGROUND_COLOR_SETTING_KEY, color);
        }
        onSettingChange.onForegroundChange(color);
    }

    /**
     * Only stores the key; refreshFontSettings posts the FontSettings event that announces the
     * change.
     */
    private void putFontSetting(String font){
        if(isWaikan){
            MMKVUtil.putString("font_setting",font,WaikanDetailAct.userId());
        }else {
            SPUtil.put(FONT_SETTING_KEY, font);
        }
    }

    /**
     * Builds the highlight for a selected colour swatch: a rectangle filled with
     * skin_background_outer, with 8 dp corners and a 1 dp stroke in the swatch colour, converted
     * to pixels through DensityUtil.
     */
    public GradientDrawable createBorderDrawable(int borderColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(context.getColor(R.color.skin_background_outer));
        gradientDrawable.setCornerRadius(DensityUtil.dip2px(context, 8));
        gradientDrawable.setStroke(DensityUtil.dip2px(context, 1), borderColor);
        return gradientDrawable;
    }

    @SuppressLint("NotifyDataSetChanged")
    class BgAdapter extends RecyclerView.Adapter<BgAdapter.BgVH> {
        /**
         * Entries from PlayerConfig.BG_OPTIONS are drawable resource IDs. Each item's position
         * also serves as the stored background ID, so entry 1 is the one tied to dark mode.
         */
        private List<Integer> datas = PlayerConfig.BG_OPTIONS;
        @NonNull
        @Override
        public BgVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BgSettingItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.bg_setting_item, parent, false);
            return new BgVH(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull BgVH holder, int position) {
            holder.bindData(position);
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        class BgVH extends RecyclerView.ViewHolder {
            private BgSettingItemBinding binding;

            public BgVH(@NonNull BgSettingItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            /**
             * Sizes the tile, paints its drawable, and re-reads the stored background ID on every
             * bind, so a rebind picks up changes made by any click.
             */
            public void bindData(int position) {
                ViewGroup.LayoutParams layoutParams = binding.bgItem.getLayoutParams();
                int screenWidth = ScreenUtils.getScreenWidth(binding.getRoot().getContext());
                // Subtracts twice 20 dp and three times 10 dp from the screen width and splits the
                // rest four ways. At a density of 3 on a 1080 px screen: (1080 - 120 - 90) / 4 =
                // 217 px after integer division.
                layoutParams.width = (screenWidth - Util.dipTopx(20) * 2 - Util.dipTopx(10) * 3) / 4;
                binding.bgItem.setLayoutParams(layoutParams);
                int res = datas.get(position);

                binding.bgItem.setBackgroundResource(res);

                int tempId;
                if(isWaikan){
                    tempId = MMKVUtil.getInt("background_id", 0 ,WaikanDetailAct.userId());
                }else {
                    tempId = PlayerConfig.getInstance().getBackgroundId();
                }
                // in dark theme the night background (position 1) is always the selected one
                if (DarkModeManager.INSTANCE.isDarkTheme(context)) tempId = 1;

                // Exactly one tile shows as checked, the one whose position equals the stored ID,
                // or position 1 while the dark theme is active.
                binding.bgItem.setChecked(tempId == position);
                if (position == 1) {
                    binding.nightIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.nightIcon.setVisibility(View.GONE);
                }

                // Stores the tapped position, notifies the callback if one is set, and rebinds the
                // grid so the checked state moves.
                binding.bgItem.setOnClickListener(v -> {
                    if(isWaikan){
                        MMKVUtil.putInt("background_id", position ,WaikanDetailAct.userId());
                        // last_background_id records only non-night choices, keeping the most
                        // recent light background alongside the current ID.
                        if (position != 1) {
                            MMKVUtil.putInt("last_background_id", position ,WaikanDetailAct.userId());
                        }
                    }else {
                        PlayerConfig.getInstance().setBackgroundId(position);
                        if (position != 1) {
                            PlayerConfig.getInstance().setLastBackgroundId(position);
                        }
                    }
                    if (null != onSettingChange) {
                        onSettingChange.onBackgroundChange(position);
                    }
                    // Rebinding all items makes each tile re-read the stored ID, so the old
                    // selection is cleared and the new one is checked.
                    notifyDataSetChanged();
                    // Only position 1 switches the app into dark mode; choosing another tile here
                    // does not switch it back.
                    if (position == 1) {
                        DarkModeManager.INSTANCE.applyDarkMode(DarkModeManager.DarkMode.DARK);
                    }
                });

            }
        }
    }


    /**
     * Callbacks fired by the dialog: the size index (0 to 3), the background grid position, the
     * chosen colour as an ARGB int, and the subtitle visibility.
     */
    public interface OnSettingChange {
        void onTextSizeChange(int textSize);

        void onBackgroundChange(int backgroundId);

        void onForegroundChange(int color);

        void onWordSubtitleVisible(boolean visible);
    }

}
