/*
 * Shows a statistics screen whose kind is a StatisticalType carried through the intent as its
 * ordinal. onCreate turns the ordinal back into the enum, titles the screen, wires the back and
 * sort buttons, and hosts a SignStatisticalFragment that gets the same ordinal in its arguments.
 * setTabSelection adds that fragment once under a tag; a later call with the same tag only shows
 * it.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quaviza.entity.StatisticalType;
import com.quaviza.fragment.SignStatisticalFragment;
import com.velviria.R;

public class SignStatisticalActivity extends BaseActivity {

    public static void launch(Context context, StatisticalType statisticalType) {
        Intent intent = new Intent(context, SignStatisticalActivity.class);
        // The enum is sent as its ordinal, so it only maps back to the same constant while the
        // declaration order of StatisticalType stays the same.
        intent.putExtra("statisticalType", statisticalType.ordinal());
        context.startActivity(intent);
    }


    ImageView mTitleGoback;
    TextView mTitleContent;
    TextView mMenuSort;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra defaults to 0, the first declared constant.
        final StatisticalType statisticalType = StatisticalType.values()[getIntent().getIntExtra("statisticalType", 0)];
        setContentView(R.layout.activity_sign_statistical);

        mTitleGoback = findViewById(R.id.title_goback);
        mTitleContent = findViewById(R.id.title_content);
        mMenuSort = findViewById(R.id.menu_sort);

        mTitleContent.setText(statisticalType.title);
        mTitleGoback.setOnClickListener(view -> finish());
        mMenuSort.setOnClickListener(view -> SignSortActivity.launch(this));

        Bundle bundle = new Bundle();
        bundle.putInt("statisticalType", statisticalType.ordinal());
        setTabSelection(SignStatisticalFragment.class, R.id.title_content, bundle);
    }

    public void setTabSelection(final Class<?> mClass, int viewId, Bundle bundle) {
        // The tag is the view id as a string, so each viewId maps to at most one added fragment.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(viewId + "");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(0, 0);
        if (fragment == null) {
            // The fragment always goes into R.id.container; viewId only names the tag.
            transaction.add(R.id.container, Fragment.instantiate(this, mClass.getName(), bundle), viewId + "");

        } else {
            transaction.show(fragment);
        }
        // This commit does not throw if it runs after the state is saved, but the change may be
        // lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
