/*
 * Shows one image on its own screen, loaded by Glide from the source string carried in the
 * launching intent. launch starts the screen with a shared-element transition from the caller's
 * image view. onCreate gives its own image view the same transition name, so the two views are
 * paired. Tapping the image leaves the screen.
 */
package com.quaviza.activity.composition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quaviza.activity.BaseActivity;
import com.velviria.R;

public class SinglePicActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both launch and onCreate use this name, so the caller's view and this screen's view are
     * matched for the transition.
     */
    public static final String VIEW_NAME_HEADER_IMAGE = "detail:header:image";
    /**
     * Puts src under the "src" extra, which onCreate reads back to load the image.
     */
    public static void launch(Activity context, ImageView mImageView, String src) {
        Intent intent = new Intent(context, SinglePicActivity.class);
        intent.putExtra("src",src);
        ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.
                makeSceneTransitionAnimation(context, new Pair<View, String>(mImageView, VIEW_NAME_HEADER_IMAGE)).toBundle());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_pic);
        ImageView view = findViewById(R.id.imageView);
        view.setOnClickListener(this);
        Intent intent = getIntent();
        String src = intent.getStringExtra("src");
        // The name has to be set before the transition can run, or the image would appear without
        // animating from the caller's view.
        ViewCompat.setTransitionName(view, VIEW_NAME_HEADER_IMAGE);
        RequestOptions requestOptions=new RequestOptions().optionalCenterInside();
        Glide.with(this).load(src).apply(requestOptions).into(view);
    }

    @Override
    public void onClick(View v) {
        // Tapping the image closes the screen the same way the back key does.
        onBackPressed();
    }
}
