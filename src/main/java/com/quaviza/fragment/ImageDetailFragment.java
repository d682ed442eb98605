/*
 * Shows one image full-screen from the "url" argument. onCreate reads the URL, onCreateView builds
 * the views and wires a PhotoViewAttacher to the image, and onActivityCreated, which runs after
 * both, picks a loader by how the URL ends. URLs not ending in "gif" go through the Images loader
 * into mImageView, while gif URLs are fetched as raw bytes on a background task and played in a
 * GifView added to the gif container. A tap or click on the page finishes the hosting activity,
 * and a long press on the image saves the URL's content to external storage.
 */
package com.quaviza.fragment;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quaviza.utils.FileUtils;
import com.quaviza.widget.gifview.GifView;
import com.velviria.R;
import com.evbedor.anchor.photoview.PhotoViewAttacher;
import com.evbedor.lib.utils.Images;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * mImageUrl is set once in onCreate and read by both loaders and the long-press save; the view
 * fields are set in onCreateView, so onActivityCreated depends on it having run first.
 */
public class ImageDetailFragment extends Fragment implements View.OnClickListener {
    private String mImageUrl;
    private ImageView mImageView;
    private ProgressBar progressBar;
    private PhotoViewAttacher mAttacher;

    private ViewGroup vgRoot;

    ViewGroup vgGif;
    HttpUtils httpUtils;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the layout's root layout params are not resolved against a container
        // and the view is not attached here.
        View view = inflater.inflate(R.layout.image_detail_fragment2, null);

        vgGif = (ViewGroup) view.findViewById(R.id.vgGif);
        mImageView = (ImageView) view.findViewById(cn.smssdk.R.id.image);
        progressBar = (ProgressBar) view.findViewById(R.id.loading);
        mAttacher = new PhotoViewAttacher(mImageView);
        // The root, the image and the gif container all send clicks to onClick, so a click on any
        // of them closes the page.
        view.setOnClickListener(this);
        mImageView.setOnClickListener(this);
        vgGif.setOnClickListener(this);
        // getActivity() returns null once the fragment is detached, so the check stops a late tap
        // from throwing.
        mAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (getActivity() != null)
                    getActivity().finish();
            }
        });
        // Returning true consumes the press so no click follows it; the save uses mImageUrl
        // whatever its format.
        mAttacher.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                downloadPic(mImageUrl);
                return true;
            }
        });
        return view;
    }

    private void downloadPic(final String picUrl) {
        // Nothing is saved unless external storage is mounted read-write; otherwise a toast says
        // so and the method returns.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getActivity(), "sd卡不可用哦,亲!", Toast.LENGTH_SHORT).show();
            return;
        }
        Date date = new Date();
        // The saved file always gets the .gif extension
        String name = date.getTime() + ".gif";
        // A millisecond time of 1234 gives "keke1234.gif", placed at the root of external storage.
        String filename = "keke" + name;
        File f = new File(Environment.getExternalStorageDirectory(), filename);
        FileUtils.downloadFile(getActivity(), picUrl, f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mImageUrl stays null, and onActivityCreated calls endsWith on it, so
        // callers must pass a "url" string.
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
        LogUtils.d("---->dispimg:" + mImageUrl);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The spinner is hidden by whichever callback ends the load: failure, ready bitmap, or the
        // gif task's result.
        progressBar.setVisibility(View.VISIBLE);
        // The test is case-sensitive and checks only the ending, so "a.gif" takes the gif path and
        // "a.GIF" the bitmap path.
        if (!mImageUrl.endsWith("gif")) {
            mImageView.setVisibility(View.VISIBLE);
            vgGif.setVisibility(View.GONE);
            Images.getInstance().display(mImageUrl, mImageView, 0, new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    mAttacher.update();
                    return false;
                }
            });
        } else {
            mImageView.setVisibility(View.GONE);
            vgGif.setVisibility(View.VISIBLE);
            // The gif layout is inflated now but added to vgGif only after bytes arrive, so a
            // failed download leaves the container empty.
            final View gifLayout = getActivity().getLayoutInflater().inflate(R.layout.layout_gif, null);
            final GifView gifView = (GifView) gifLayout.findViewById(R.id.iv_gif);
            //gif
            new AsyncTask<String, Void, byte[]>() {
                @Override
                protected byte[] doInBackground(String... params) {
                    HttpClient httpClient = new DefaultHttpClient();
                    try {
                        HttpGet httpGet = new HttpGet(params[0]);
                        HttpResponse response = httpClient.execute(httpGet);
                        if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                            HttpEntity httpEntity = response.getEntity();
                            return EntityUtils.toByteArray(httpEntity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        httpClient.getConnectionManager().shutdown();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(byte[] bytes) {
                    progressBar.setVisibility(View.GONE);
                    if (bytes == null || bytes.length == 0)
                        return;
                    gifView.setGifImage(bytes);
                    gifView.setGifImageType(GifView.GifImageType.COVER);
                    vgGif.addView(gifLayout);
                }
            }.execute(mImageUrl);

        }
    }


    @Override
    public void onClick(View v) {
        getActivity().finish();
    }
}
