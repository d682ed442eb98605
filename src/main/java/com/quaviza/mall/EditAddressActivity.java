/*
 * Edits the user's delivery address. onCreate starts two independent requests, one for the saved
 * address and one for the region tree, and either may finish first. Both feed the shared
 * addressEntity and cityEntityList, so sortCityList runs after each update to keep the tree's
 * check flags and selected positions in line with the current ids. Saving checks the form, posts
 * it, caches a one-line summary per user in SPUtil and returns that summary to the caller.
 */
package com.quaviza.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaviza.activity.BaseActivity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.mall.dialog.DialogCityPicker;
import com.quaviza.mall.entity.CityEntity;
import com.quaviza.mall.entity.ExpressAddressEntity;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.velviria.databinding.ActivityEditAddressBinding;
import com.news.utils.JsonFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class EditAddressActivity extends BaseActivity implements DialogCityPicker.OnRegionSelectListener {

    private ActivityEditAddressBinding binding;
    /**
     * Starts as an empty entity, so sortCityList can run before the saved address arrives; it is
     * replaced, not edited, by setAddress and provinceSelected.
     */
    private ExpressAddressEntity addressEntity = new ExpressAddressEntity();
    /**
     * Filled once by getCityList and never cleared; the region picker stays disabled while it is
     * empty.
     */
    private final List<CityEntity> cityEntityList = new ArrayList<>();

    public static void launch(Context context) {
        context.startActivity(new Intent(context, EditAddressActivity.class));
    }

    /**
     * A caller using this gets RESULT_OK with the summary string under "address" after a
     * successful save.
     */
    public static void launchForResult(Activity context, int requestCode) {
        context.startActivityForResult(new Intent(context, EditAddressActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityEditAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getAddress();
        getCityList();
        binding.tvCancel.setOnClickListener(this::viewClick);
        binding.ivDeleteName.setOnClickListener(this::viewClick);
        binding.ivDeletePhone.setOnClickListener(this::viewClick);
        binding.tvSave.setOnClickListener(this::viewClick);
        binding.layoutRegion.setOnClickListener(this::viewClick);
        // The two watchers show each field's clear icon only while that field has text.
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.ivDeleteName.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.ivDeletePhone.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void setAddress(ExpressAddressEntity entity) {
        addressEntity = entity;
        sortCityList();
        binding.etName.setText(entity.name);
        binding.etPhone.setText(entity.mobile);
        // The three region titles are joined with no separator, as in provinceSelected.
        binding.tvRegion.setText(entity.title + entity.two_title + entity.three_title);
        binding.etAddress.setText(entity.address);
        // Summary format is region + address, then name and mobile separated by spaces: region
        // "R", address "A", name "N", mobile "M" gives "RA N M"; saveAddress writes the same
        // format under the same per-user key.
        String valueToSave = binding.tvRegion.getText().toString() + entity.address + " " + entity.name + " " + entity.mobile;
        SPUtil.put("express_address_" + JVolleyUtils.getInstance().userId, valueToSave);
    }

    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_name:
                binding.etName.setText("");
                break;
            case R.id.iv_delete_phone:
                binding.etPhone.setText("");
                break;
            case R.id.layout_region:
                // Tapping the region row before the region list has loaded, or after the fallback
                // file was empty, does nothing.
                if (!cityEntityList.isEmpty()) {
                    new DialogCityPicker(this, addressEntity, cityEntityList, this).show();
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_save:
                saveAddress();
                break;
        }
    }

    private void getAddress() {
        showProgressDialog();
        JVolleyUtils.getInstance().send("customer_getaddressee", new RequestCallBack<ExpressAddressEntity>() {
            @Override
            public void onSuccess(ResponseInfo<ExpressAddressEntity> responseInfo) {
                ExpressAddressEntity entity = responseInfo.result;
                // With no saved address, the phone field is prefilled from the stored
                // "set_user_phone" value instead.
                binding.ivDeleteName.setVisibility(entity == null ? View.GONE : View.VISIBLE);
                if (entity != null) {
                    setAddress(entity);
                } else {
                    binding.etPhone.setText(SPUtil.get("set_user_phone", ""));
                }
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                closeProgressDialog();
            }
        });
    }

    private void getCityList() {
        showProgressDialog();
        JVolleyUtils.getInstance().send("customer_getcitylist", new RequestCallBack<List<CityEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<List<CityEntity>> responseInfo) {
                List<CityEntity> list = responseInfo.result;
                if (null != list) {
                    cityEntityList.addAll(list);
                    sortCityList();
                } else {
                    // Fall back to the bundled province list
                    String json = Utils.getJson("provinces.json", getThis());
                    if (!TextUtils.isEmpty(json)) {
                        // The raw Collection cast lets the parsed result be added to the typed
                        // list.
                        cityEntityList.addAll((Collection) JsonFactory.fromJson(json, new TypeToken<List<CityEntity>>() {
                        }.getType()));
                        sortCityList();
                    }
                }
            }

            @Override
            public void onFailure(UltimateError error) {
                super.onFailure(error);
                // A failed request takes the same fallback as a null result.
                String json = Utils.getJson("provinces.json", getThis());
                if (!TextUtils.isEmpty(json)) {
                    cityEntityList.addAll((Collection) JsonFactory.fromJson(json, new TypeToken<List<CityEntity>>() {
                    }.getType()));
                    sortCityList();
                }
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                closeProgressDialog();
            }
        });
    }

    /**
     * Sorts each level of the province, city and district tree and, per level, marks the item
     * whose id equals addressEntity's id for that level, storing its index in the matching
     * *CheckPosition field. Positions are written only for a match and only after sorting, so they
     * index the sorted lists. showLetter is true on the first item and wherever first_char changes
     * from the previous item; because sorting places equal letters together, first_chars A, A, B
     * give true, false, true, so each letter header appears once.
     */
    private void sortCityList() {
        Collections.sort(cityEntityList);
        for (int i = 0; i < cityEntityList.size(); i++) {
            CityEntity cityEntity = cityEntityList.get(i);
            cityEntity.check = addressEntity.id == cityEntity.id;
            if (cityEntity.check) {
                addressEntity.provinceCheckPosition = i;
            }
            if (i == 0) {
                cityEntity.showLetter = true;
            } else {
                cityEntity.showLetter = !cityEntity.first_char.equals(cityEntityList.get(i - 1).first_char);
            }
            if (cityEntity.list != null) {
                Collections.sort(cityEntity.list);
                // City and district flags are compared for every province, not only the checked
                // one, and each position is an index inside its own parent's list.
                for (int j = 0; j < cityEntity.list.size(); j++) {
                    CityEntity.ListBeanX listBeanX = cityEntity.list.get(j);
                    listBeanX.check = addressEntity.two_id == listBeanX.two_id;
                    if (listBeanX.check) {
                        addressEntity.cityCheckPosition = j;
                    }
                    if (j == 0) {
                        listBeanX.showLetter = true;
                    } else {
                        listBeanX.showLetter = !listBeanX.first_char.equals(cityEntity.list.get(j - 1).first_char);
                    }
                    if (listBeanX.list != null) {
                        Collections.sort(listBeanX.list);
                        for (int k = 0; k < listBeanX.list.size(); k++) {
                            CityEntity.ListBeanX.ListBean listBean = listBeanX.list.get(k);
                            listBean.check = addressEntity.three_id == listBean.three_id;
                            if (listBean.check) {
                                addressEntity.regionCheckPosition = k;
                            }
                            if (k == 0) {
                                listBean.showLetter = true;
                            } else {
                                listBean.showLetter = !listBean.first_char.equals(listBeanX.list.get(k - 1).first_char);
                            }
                        }
                    }
                }
            }
        }
    }

    private void saveAddress() {
        // Fields are checked in order name, phone, region, address; the first empty one shows a
        // message and nothing is sent.
        final String name = binding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("收件人姓名不能为空");
            return;
        }
        final String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("收件人手机号不能为空");
            return;
        }
        // The region text is set only by setAddress or provinceSelected, so this fails until a
        // region has been loaded or picked.
        final String region = binding.tvRegion.getText().toString().trim();
        if (TextUtils.isEmpty(region)) {
            showToast("地区不能为空");
            return;
        }
        final String address = binding.etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            showToast("详细地址不能为空");
            return;
        }
        // Name, mobile and address come from the edited fields, while the region ids, titles and
        // zip code come from addressEntity.
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("name", name);
        paramsMap.addProperty("mobile", phone);
        paramsMap.addProperty("id", addressEntity.id);
        paramsMap.addProperty("two_id", addressEntity.two_id);
        paramsMap.addProperty("three_id", addressEntity.three_id);
        paramsMap.addProperty("title", addressEntity.title);
        paramsMap.addProperty("two_title", addressEntity.two_title);
        paramsMap.addProperty("three_title", addressEntity.three_title);
        paramsMap.addProperty("address", address);
        paramsMap.addProperty("zip_code", addressEntity.zip_code);
        JVolleyUtils.getInstance().send("customer_setaddressee", paramsMap, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                // Built from the trimmed field values, so it can differ from the summary
                // setAddress cached for the same address.
                String valueToSave = region + address + " " + name + " " + phone;
                SPUtil.put("express_address_" + JVolleyUtils.getInstance().userId, valueToSave);
                Intent intent = new Intent();
                intent.putExtra("address", valueToSave);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
            }
        });
    }

    @Override
    public void provinceSelected(ExpressAddressEntity entity) {
        // Takes the picker's entity as the new selection, leaving the name, phone and address
        // fields untouched, and re-sorts so the tree's check flags follow the new ids.
        addressEntity = entity;
        binding.tvRegion.setText(entity.title + entity.two_title + entity.three_title);
        sortCityList();
    }
}
