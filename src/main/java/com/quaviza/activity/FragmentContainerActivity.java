/*
 * Hosts any Fragment subclass named in its launching Intent. launch and launchForResult store the
 * class name and an optional argument Bundle as extras, then add each given flag. onCreate builds
 * the fragment by reflection and adds it under FRAGMENT_TAG, or reuses the instance the fragment
 * manager restored after recreation. The activity finishes at once when the class name is missing
 * or the fragment cannot be built.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velviria.R;

public class FragmentContainerActivity extends BaseActivity {
    public static final String KEY_FROM_CLASS = "key_from_class";
    public static final String KEY_COMM_BUNDLE = "key_comm_bundle";
    public static final String FRAGMENT_TAG = "FRAGMENT_CONTAINER";

    Fragment fragment;

    /**
     * Does nothing when context or clazz is null. Each vararg flag is added with addFlags, so
     * passing none leaves the intent's flags untouched.
     */
    public static void launch(Context context, Class<? extends Fragment> clazz, Bundle bundle, int... flag) {
        if (context != null && clazz != null) {
            Intent intent = new Intent(context, FragmentContainerActivity.class);
            intent.putExtra(KEY_FROM_CLASS, clazz.getName());
            intent.putExtra(KEY_COMM_BUNDLE, bundle);
            for (int i : flag) {
                intent.addFlags(i);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Same as launch, but starts through startActivityForResult so the caller receives the result
     * for requestCode.
     */
    public static void launchForResult(Activity activity, Class<? extends Fragment> clazz, Bundle bundle, int requestCode, int... flag) {
        if (activity != null && clazz != null) {
            Intent intent = new Intent(activity, FragmentContainerActivity.class);
            intent.putExtra(KEY_FROM_CLASS, clazz.getName());
            intent.putExtra(KEY_COMM_BUNDLE, bundle);
            for (int i : flag) {
                intent.addFlags(i);
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String classType = getIntent().getStringExtra(KEY_FROM_CLASS);
        if (TextUtils.isEmpty(classType)) {
            finish();
            return;
        }
        Bundle arguments = getIntent().getBundleExtra(KEY_COMM_BUNDLE);
        // A missing extra becomes an empty Bundle, so the fragment always gets non-null arguments.
        if (arguments == null) {
            arguments = new Bundle();
        }
        // The tagged fragment is looked up only when restoring from saved state.
        fragment = savedInstanceState == null ? null
                : getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        // A fragment restored by the fragment manager is reused. Otherwise a new one is built.
        boolean restored = fragment != null;
        if (!restored) {
            try {
                // Needs a public no-argument constructor. Any failure, such as an unknown class, a
                // failed constructor or a class that is not a Fragment, finishes the activity.
                Class<?> aClass = Class.forName(classType);
                fragment = (Fragment) aClass.newInstance();
                fragment.setArguments(arguments);
            } catch (Exception e) {
                e.printStackTrace();
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_fragment_container);
        if (fragment != null && !restored) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragmentContainer, fragment, FRAGMENT_TAG)
                    .commit();
        } else if (!restored) {
            finish();
        }
    }

    @Override
    public void recreate() {
        super.recreate();
        try {
            // commitAllowingStateLoss lets the removal commit even after state has been saved. Any
            // exception it throws is ignored.
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }
}
