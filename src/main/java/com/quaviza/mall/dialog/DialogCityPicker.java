/*
 * Bottom-sheet dialog for picking a shipping region in three steps (province, city, then
 * district/county), all shown in one RecyclerView whose contents are swapped at each step. Each
 * pick is written straight into the ExpressAddressEntity that was passed in, and that entity also
 * stores the checked positions used to scroll and to reopen a step. The three header TextViews
 * work as tabs: changes to their text set the step icons and reveal the next tab, and tapping one
 * binds the list to that level again. Picking a district passes the updated entity to
 * OnRegionSelectListener, and the dialog closes half a second later.
 */
package com.quaviza.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.mall.entity.CityEntity;
import com.quaviza.mall.entity.ExpressAddressEntity;
import com.quaviza.mall.entity.IRegion;
import com.quaviza.widget.LetterBarView;
import com.velviria.R;
import com.velviria.databinding.DialogCityPickerBinding;

import java.util.ArrayList;
import java.util.List;

public class DialogCityPicker extends Dialog implements BaseRecyclerAdapter.OnItemClickListener, LetterBarView.OnLetterChangeListener {
    private final DialogCityPickerBinding binding;
    private final Context context;
    private final OnRegionSelectListener regionSelectListener;
    private final List<CityEntity> cityEntities;
    /**
     * Address shared with the caller and changed in place: ids, titles, the zip code and the three
     * check positions are updated as the user picks.
     */
    private final ExpressAddressEntity expressAddress;
    private CityAdapter cityAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Only the window and header listeners are set up here. The list and its adapter are created
     * in onCreate, so onViewClick relies on onCreate having run first.
     */
    public DialogCityPicker(Context context, ExpressAddressEntity expressAddress, List<CityEntity> cityEntities, OnRegionSelectListener regionSelectListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.expressAddress = expressAddress;
        this.cityEntities = cityEntities;
        this.regionSelectListener = regionSelectListener;
        this.context = context;
        binding = DialogCityPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Three quarters of the full screen height, with the division done first. For example,
            // 2340px gives 2340/4*3 = 1755px; integer division drops any remainder before the
            // multiplication.
            params.height = Resources.getSystem().getDisplayMetrics().heightPixels / 4 * 3;
            window.setAttributes(params);
        }

        binding.tvProvince.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The province tab shows its hint until a province is picked. Any other text sets
                // icon level 1 and reveals the city tab.
                boolean empty = HINT_PROVINCE.equals(s.toString());
                binding.ivProvince.setImageLevel(empty ? 0 : 1);
                binding.layoutCity.setVisibility(empty ? View.GONE : View.VISIBLE);
            }
        });

        binding.tvCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = HINT_CITY.equals(s.toString());
                // The city tab uses icon level 3 for the hint and 2 for a pick, and shows or hides
                // the district tab in the same way.
                binding.ivCity.setImageLevel(empty ? 3 : 2);
                binding.layoutRegion.setVisibility(empty ? View.GONE : View.VISIBLE);
            }
        });

        binding.tvRegion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = HINT_REGION.equals(s.toString());
                // The district tab only switches its icon between level 4 (hint) and level 5,
                // since there is no later tab to reveal.
                binding.ivRegion.setImageLevel(empty ? 4 : 5);
            }
        });
        binding.ivClose.setOnClickListener(this::onViewClick);
        binding.tvProvince.setOnClickListener(this::onViewClick);
        binding.tvCity.setOnClickListener(this::onViewClick);
        binding.tvRegion.setOnClickListener(this::onViewClick);
        // Set before the dialog is first shown, so the colour calls in onCreate use these values.
        colorBlack = BaseApplication.getThemeColor(R.color.skin_text_color_1);
        colorBlue = BaseApplication.getThemeColor(R.color.blue_neutral);
    }

    int colorBlack;
    int colorBlue;

    /**
     * onItemClick resets the tabs to these same constants, so the watchers treat a reset tab as
     * not yet picked.
     */
    final String HINT_PROVINCE = "选择省份";
    final String HINT_CITY = "选择城市";
    final String HINT_REGION = "选择区/县";

    /**
     * Binds the list to the tapped level using the stored check positions: all provinces, the
     * cities of the checked province, or the districts of the checked city. It marks the current
     * pick, scrolls to it and colours only the tapped tab blue.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                binding.tvTitle.setText("选择城市");
                cityAdapter.bindData(true, cityEntities.get(expressAddress.provinceCheckPosition).cityList());
                checkedChange();
                binding.tvProvince.setTextColor(colorBlack);
                binding.tvCity.setTextColor(colorBlue);
                binding.tvRegion.setTextColor(colorBlack);
                linearLayoutManager.scrollToPosition(expressAddress.cityCheckPosition);
                break;
            case R.id.tv_province:
                binding.tvTitle.setText("选择省份/地区");
                cityAdapter.bindData(true, cityEntities);
                checkedChange();

                binding.tvProvince.setTextColor(colorBlue);
                binding.tvCity.setTextColor(colorBlack);
                binding.tvRegion.setTextColor(colorBlack);
                linearLayoutManager.scrollToPosition(expressAddress.provinceCheckPosition);
                break;
            case R.id.tv_region:
                binding.tvTitle.setText("选择区/县");
                // Two lookups: the checked city is taken from the checked province's list and cast
                // to IRegion, so its own cityList() can be read.
                cityAdapter.bindData(true, ((IRegion) cityEntities.get(expressAddress.provinceCheckPosition).cityList().get(expressAddress.cityCheckPosition)).cityList());
                checkedChange();

                binding.tvProvince.setTextColor(colorBlack);
                binding.tvCity.setTextColor(colorBlack);
                binding.tvRegion.setTextColor(colorBlue);
                linearLayoutManager.scrollToPosition(expressAddress.regionCheckPosition);
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the bar for an empty list. Entries must implement LetterBarView.ILetter because the
     * array is typed to it; duplicates are dropped by equals.
     */
    private void setLetterBarData() {
        if (cityAdapter.dataList == null || cityAdapter.dataList.isEmpty()) {
            binding.letterBar.setVisibility(View.GONE);
            return;
        }
        // Built from the list that is currently bound, so the bar changes each time the level
        // changes; letters keep the list's order.
        List<IRegion> letters = new ArrayList<>();
        for (IRegion item : cityAdapter.dataList) {
            if (!letters.contains(item)) {
                letters.add(item);
            }
        }
        binding.letterBar.setVisibility(letters.isEmpty() ? View.GONE : View.VISIBLE);
        binding.letterBar.setLetters(letters.toArray(new LetterBarView.ILetter[0]));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the tabs from an existing address. Each empty title keeps its hint, the not-picked
        // icon and blue text, and each filled title shows the name in black. The setText calls
        // also fire the watchers, which reveal the next tabs.
        if (expressAddress != null) {
            String province = expressAddress.title;
            String city = expressAddress.two_title;
            String region = expressAddress.three_title;
            boolean emptyProvince = TextUtils.isEmpty(province);
            boolean emptyCity = TextUtils.isEmpty(city);
            boolean emptyRegion = TextUtils.isEmpty(region);
            binding.ivProvince.setImageLevel(emptyProvince ? 0 : 1);
            binding.ivCity.setImageLevel(emptyCity ? 3 : 2);
            binding.ivRegion.setImageLevel(emptyRegion ? 4 : 5);
            if (!emptyProvince) {
                binding.tvProvince.setText(province);
            }
            if (!emptyCity) {
                binding.tvCity.setText(city);
            }
            if (!emptyRegion) {
                binding.tvRegion.setText(region);
            }
            binding.tvProvince.setTextColor(emptyProvince ? colorBlue : colorBlack);
            binding.tvCity.setTextColor(emptyCity ? colorBlue : colorBlack);
            binding.tvRegion.setTextColor(emptyRegion ? colorBlue : colorBlack);
        } else {
            binding.ivProvince.setImageLevel(1);
            binding.ivCity.setImageLevel(4);
            binding.ivRegion.setImageLevel(4);
            binding.tvProvince.setTextColor(colorBlue);
        }
        // The list always starts at the province level, whatever was filled in, scrolled to the
        // stored province position (0 when there is no address).
        linearLayoutManager = new LinearLayoutManager(context);
        binding.rcvCity.setLayoutManager(linearLayoutManager);
        cityAdapter = new CityAdapter();
        cityAdapter.bindData(true, cityEntities);
        cityAdapter.setOnItemClickListener(this);
        binding.rcvCity.setAdapter(cityAdapter);
        linearLayoutManager.scrollToPosition(expressAddress != null ? expressAddress.provinceCheckPosition : 0);
        binding.letterBar.setOnLetterChangeListener(this);
        // The large letter overlay stays hidden until the bar is touched: onLetterChange shows it
        // and onLetterTouchUp hides it.
        binding.tvLetter.setVisibility(View.GONE);
        setLetterBarData();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, final int position) {
        // Branches on level(): 0 is province, 1 is city, 2 is district. Picking a higher level
        // clears every lower id and title and the zip code, so an old city or district never stays
        // under a new province. The tapped entry's children are then shown.
        final IRegion entity = cityAdapter.dataList.get(position);
        switch (entity.level()) {
            case 0: {
                expressAddress.id = entity.id();
                expressAddress.title = entity.name();
                expressAddress.two_id = 0;
                expressAddress.two_title = null;
                expressAddress.three_id = 0;
                expressAddress.three_title = null;
                expressAddress.zip_code = "";
                expressAddress.provinceCheckPosition = position;
                binding.tvProvince.setText(entity.name());
                // The children are read from the tapped entry before the adapter is rebound.
                // checkedChange then compares them with the lower ids that were just reset.
                cityAdapter.bindData(true, cityAdapter.dataList.get(position).cityList());
                checkedChange();
                binding.tvTitle.setText("选择城市");
                binding.tvProvince.setTextColor(colorBlack);
                binding.tvCity.setTextColor(colorBlue);
                // Putting the hints back makes the watchers hide the district tab and set the
                // not-picked city and district icons.
                binding.tvCity.setText(HINT_CITY);
                binding.tvRegion.setText(HINT_REGION);
                binding.ivCity.setImageLevel(3);
            }
            break;
            case 1: {
                expressAddress.two_id = entity.id();
                expressAddress.two_title = entity.name();
                expressAddress.three_id = 0;
                expressAddress.three_title = null;
                expressAddress.zip_code = "";
                expressAddress.cityCheckPosition = position;
                binding.tvCity.setText(entity.name());
                // Same pattern one level down: the tapped city's districts replace the list, and
                // the district tab goes back to its hint.
                cityAdapter.bindData(true, cityAdapter.dataList.get(position).cityList());
                checkedChange();
                binding.tvTitle.setText("选择区/县");
                binding.tvCity.setTextColor(colorBlack);
                binding.tvRegion.setTextColor(colorBlue);
                binding.tvRegion.setText(HINT_REGION);
            }
            break;
            case 2: {
                expressAddress.three_id = entity.id();
                expressAddress.three_title = entity.name();
                expressAddress.zip_code = entity.zipcode();
                expressAddress.regionCheckPosition = position;
                binding.tvRegion.setText(entity.name());
                // The listener receives the same entity object, now with all three levels and the
                // zip code filled in.
                regionSelectListener.provinceSelected(expressAddress);
                // The delay keeps the picked district name visible in its tab for 500 ms before
                // the dialog closes.
                binding.tvRegion.postDelayed(() -> dismiss(), 500);
            }
            break;
        }
        // Runs after every level, rebuilding the letter bar from whichever list is now bound.
        setLetterBarData();
    }

    // Marks the entries matching the current address as checked
    private void checkedChange() {
        // With no address nothing is compared and the adapter is not notified.
        if (expressAddress == null) {
            return;
        }
        // Each level keeps its id in its own field (id, two_id, three_id) and is compared with the
        // address field of the same name. For example, a city with two_id 12 is checked only when
        // expressAddress.two_id is 12.
        for (IRegion entity : cityAdapter.dataList) {
            if (entity instanceof CityEntity) {
                int id = ((CityEntity) entity).id;
                ((CityEntity) entity).check = expressAddress.id == id;
            } else if (entity instanceof CityEntity.ListBeanX) {
                int id = ((CityEntity.ListBeanX) entity).two_id;
                ((CityEntity.ListBeanX) entity).check = expressAddress.two_id == id;
            } else if (entity instanceof CityEntity.ListBeanX.ListBean) {
                int id = ((CityEntity.ListBeanX.ListBean) entity).three_id;
                ((CityEntity.ListBeanX.ListBean) entity).check = expressAddress.three_id == id;
            }
        }
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * Called once for each district pick, with the updated address, before the delayed dismissal.
     */
    public interface OnRegionSelectListener {
        void provinceSelected(ExpressAddressEntity entity);
    }

    @Override
    public void onLetterChange(LetterBarView.ILetter letter) {
        // The overlay is shown on the first letter change and then only has its text updated.
        if (binding.tvLetter.getVisibility() != View.VISIBLE) {
            binding.tvLetter.setVisibility(View.VISIBLE);
        }
        binding.tvLetter.setText(letter.letter());
        // The comparison ignores case, and the list scrolls to the first matching entry.
        for (int i = 0; i < cityAdapter.dataList.size(); i++) {
            IRegion oo = cityAdapter.dataList.get(i);
            if (letter.letter().equalsIgnoreCase(oo.letter())) {
                // Smooth scroll, unlike the instant scrollToPosition used when the level changes.
                binding.rcvCity.smoothScrollToPosition(i);
                break;
            }
        }
    }

    @Override
    public void onLetterTouchUp() {
        // Lifting the finger hides the overlay; the list stays where it scrolled to.
        binding.tvLetter.setVisibility(View.GONE);
    }

    /**
     * Binds each IRegion row. The index letter is set INVISIBLE rather than GONE when it is not
     * shown, so it still takes up its space and the names line up. The checked entry is drawn in
     * blue.
     */
    class CityAdapter extends BaseArrayRecyclerAdapter<IRegion> {
        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, IRegion item, int position) {
            TextView tvIndex = (TextView) holder.obtainView(R.id.tv_index);
            TextView tvCityName = (TextView) holder.obtainView(R.id.tv_city_name);
            tvIndex.setVisibility(item.showLetter() ? View.VISIBLE : View.INVISIBLE);
            tvIndex.setText(item.firstChar());
            tvCityName.setText(item.name());
            tvCityName.setTextColor(item.checked() ? colorBlue : colorBlack);
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_city;
        }
    }
}
