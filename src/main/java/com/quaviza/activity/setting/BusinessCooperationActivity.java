/*
 * Shows a fixed business-cooperation page: it sets the light status-bar mode, inflates the layout,
 * sets the title text, and closes the screen when the back icon is tapped.
 */
package com.quaviza.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaviza.activity.BaseActivity;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;

public class BusinessCooperationActivity  extends BaseActivity{


    AppCompatImageView title_goback;
    TextView titleContent;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, BusinessCooperationActivity.class));
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status-bar mode is set before the layout is inflated.
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_business_cooperation);

        title_goback = findViewById(R.id.title_goback);
        titleContent = findViewById(R.id.title_content);

        titleContent.setText("商务合作");
        // Tapping the back icon only finishes the activity.
        title_goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only calls the superclass and adds no cleanup of its own.
        super.onDestroy();
    }
}
