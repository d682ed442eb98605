/*
 * Binds the nine view fields of the alarm-setup screen to views looked up by id through a
 * ButterKnife finder, and clears them again on reset.
 */
package com.quaviza.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velviria.R;

public class SetAlarmActivity$$ViewInjector<T extends SetAlarmActivity> implements ButterKnife.Injector<T>
{

    /**
     * Each field is fetched with findRequiredView, which fails with the quoted field name when the
     * id is absent from source. It is then cast to the field's declared type, so a layout view of
     * another type fails at the cast. Assigning directly means every target field must be
     * non-private.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        target.mTitleGoback =  finder.castView(( View ) finder.findRequiredView(source, R.id.title_goback, "field 'mTitleGoback'"), R.id.title_goback, "field 'mTitleGoback'");
        target.mToggle = finder.castView(( View ) finder.findRequiredView(source, R.id.toggle, "field 'mToggle'"), R.id.toggle, "field 'mToggle'");
        target.mAlarmRepeat = finder.castView(( View ) finder.findRequiredView(source, R.id.alarm_repeat, "field 'mAlarmRepeat'"), R.id.alarm_repeat, "field 'mAlarmRepeat'");
        target.mRlRepeat = finder.castView(( View ) finder.findRequiredView(source, R.id.rl_repeat, "field 'mRlRepeat'"), R.id.rl_repeat, "field 'mRlRepeat'");
        target.mAlarmTime = finder.castView(( View ) finder.findRequiredView(source, R.id.alarm_time, "field 'mAlarmTime'"), R.id.alarm_time, "field 'mAlarmTime'");
        target.mRlTime = finder.castView(( View ) finder.findRequiredView(source, R.id.rl_time, "field 'mRlTime'"), R.id.rl_time, "field 'mRlTime'");
        target.mAlarmTitle = finder.castView(( View ) finder.findRequiredView(source, R.id.alarm_title, "field 'mAlarmTitle'"), R.id.alarm_title, "field 'mAlarmTitle'");
        target.mDownloadProgress = finder.castView(( View ) finder.findRequiredView(source, R.id.download_progress, "field 'mDownloadProgress'"), R.id.download_progress, "field 'mDownloadProgress'");
        target.mRlMusic = finder.castView(( View ) finder.findRequiredView(source, R.id.rl_music, "field 'mRlMusic'"), R.id.rl_music, "field 'mRlMusic'");
    }

    /**
     * Nulls every field that inject set, so the screen stops holding its views. The fields must
     * not be used again until inject runs once more.
     */
    @Override public void reset(T target)
    {
        target.mTitleGoback = null;
        target.mToggle = null;
        target.mAlarmRepeat = null;
        target.mRlRepeat = null;
        target.mAlarmTime = null;
        target.mRlTime = null;
        target.mAlarmTitle = null;
        target.mDownloadProgress = null;
        target.mRlMusic = null;
    }
}
