/*
 * Hosts a registration screen whose pager holds a phone page and an email page, switched by a
 * radio group. onCreate builds the fragment list, hands it to the pager adapter, and registers the
 * activity as the group's listener, so a checked radio id picks the page index. A back press first
 * unwinds nested fragments of the phone page before it leaves the screen.
 */
package com.quaviza.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.quaviza.adapter.NewsFragmentPagerAdapter;
import com.quaviza.fragment.EmailRegisterFragment;
import com.quaviza.fragment.PhoneRegisterFragment;
import com.quaviza.widget.CustomViewPager;
import com.velviria.R;

import java.util.ArrayList;

public class RegisterActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private CustomViewPager mViewPager;

    private RadioGroup mRadioGroup;

    /**
     * Index 0 is the phone fragment and index 1 the email fragment; onCheckedChanged and
     * onBackPressed both depend on this order.
     */
    private ArrayList<Fragment> mfragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);
        mViewPager = (CustomViewPager) findViewById(R.id.viewPager);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mRadioGroup.setOnCheckedChangeListener(this);
        initFragment();
        NewsFragmentPagerAdapter adapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), mfragments);
        mViewPager.setAdapter(adapter);

    }

    @Override
    public void onBackPressed() {
        // On the phone tab, a back press first pops that fragment's child back stack; the activity
        // only closes when nothing was popped.
        if (mRadioGroup.getCheckedRadioButtonId() == R.id.phone_register) {
            if (!mfragments.get(0).getChildFragmentManager().popBackStackImmediate()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void initFragment() {
        // Cleared first so that a repeated call does not append a second pair and shift the
        // indices.
        mfragments.clear();
        Fragment fragment = new PhoneRegisterFragment();
        mfragments.add(fragment);
        fragment = new EmailRegisterFragment();
        mfragments.add(fragment);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.phone_register) {
            mViewPager.setCurrentItem(0, false);
        }else if (checkedId == R.id.email_register) {
            mViewPager.setCurrentItem(1, false);
        }
    }

}
