/*
 * Base list fragment that builds its view once, reuses it on later view creations, and reports
 * when the list is ready. onCreateView inflates either the layout set through setContentView or
 * ListFragment's default, and injects annotated fields with xUtils. onViewCreated caches the
 * ListView, and onActivityCreated passes it with pos to the registered listener. The fragment also
 * forwards skin view registrations to a host that implements IDynamicNewView, and shows or hides a
 * progress dialog it creates lazily.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import cn.feng.skin.manager.entity.DynamicAttr;
import cn.feng.skin.manager.listener.IDynamicNewView;

import com.quaviza.BaseApplication;
import com.quaviza.dialog.MyProgressDialog;
import com.quaviza.utils.LogUtil;
import com.lidroid.xutils.ViewUtils;

import java.util.List;

public class BaseListFragment extends ListFragment implements IDynamicNewView
{
    public ListView mListView;
    public String TAG = getClass().getSimpleName();
    protected Context context;
    protected BaseApplication app;
    public View rootView;
    private int resource;
    public Handler handler = new Handler();
    private MyProgressDialog progressDialog;


    /**
     * Position handed back through the listener; it must be set with setPos before
     * onActivityCreated for the callback to receive it.
     */
    public int pos = 0;
    /**
     * 列表控件的监听器
     */
    private OnListViewLoadingCompleteListener mListViewLoadingCompleteListener;

    public void setPos(int pos)
    {
        this.pos = pos;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        LogUtil.d(TAG, TAG + " : " + TAG + " : onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = getActivity();
        app = BaseApplication.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (rootView == null)
        {
            // Zero means setContentView was not called before the view was created, so
            // ListFragment's own default layout is used.
            if (resource == 0)
            {
                rootView = super.onCreateView(inflater, container, savedInstanceState);
            }
            else
            {
                rootView = inflater.inflate(resource, container, false);
            }
            ViewUtils.inject(this, rootView);
        }
        else
        {
            // 复用已创建的视图，先从原父布局中移除
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // A view that still has a parent cannot be added to another container, so returning it
            // without this removal would make the new container's addView throw.
            if (parent != null)
            {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // getListView needs the layout to contain a ListView with the id android.R.id.list; a
        // custom layout without one makes this call throw.
        mListView = getListView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Only a listener registered before this lifecycle step is called, and it receives the
        // ListView cached in onViewCreated.
        if (mListViewLoadingCompleteListener != null)
        {
            mListViewLoadingCompleteListener.onListViewLoadingComplete(this, mListView, pos);
        }
    }

    public void setContentView(int resource)
    {
        this.resource = resource;
    }

    public void showProgressDialog()
    {
        if (progressDialog == null)
        {
            progressDialog = new MyProgressDialog(context);
        }
        progressDialog.show();
    }



    public void closeProgressDialog()
    {
        // A dialog is created here even when none was shown, so calling this before
        // showProgressDialog dismisses a new dialog instead of failing on null.
        if (progressDialog == null)
        {
            progressDialog = new MyProgressDialog(context);
        }
        progressDialog.dismiss();
    }

    /**
     * 设置列表加载完成后的回调
     *
     * @param listener 监听器
     */
    public void setOnListViewLoadingCompleteListener(OnListViewLoadingCompleteListener listener)
    {
        mListViewLoadingCompleteListener = listener;
    }

    /**
     * 列表加载完成后的监听器
     */
    public static interface OnListViewLoadingCompleteListener
    {
        void onListViewLoadingComplete(BaseListFragment bf, ListView listView, int pos);
    }

    private IDynamicNewView mIDynamicNewView;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            // A host context that does not implement the interface leaves the field null, and
            // dynamicAddView then throws on its first call.
            mIDynamicNewView = (IDynamicNewView) context;
        }
        catch (ClassCastException e)
        {
            mIDynamicNewView = null;
        }
    }

    @Override
    public void dynamicAddView(View pView, List<DynamicAttr> pDAttrs)
    {
        if (null != mIDynamicNewView)
        {
            mIDynamicNewView.dynamicAddView(pView, pDAttrs);
        }
        else
        {
            throw new RuntimeException("IDynamicNewView should be implements !");
        }
    }

    @Override
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState)
    {
        // Uses the activity's inflater in place of the fragment's own, so the fragment must be
        // attached when this is called.
        return getActivity().getLayoutInflater();
    }
}
