/*
 * Lists saved alarms from a database cursor and lets the user toggle, open, add or bulk-delete
 * them. The CursorAdapter binds each row to an Alarm and keeps a parallel array of checkbox flags
 * indexed by cursor position. Edit mode shows the checkboxes and the bottom bar, and the
 * select-all box, row clicks and the delete button all read or write that array. Deletion
 * snapshots the flags and ids on the main thread, deletes on a background thread and reports back
 * on the main thread. The cursor opened in onCreate is closed in onDestroy.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.activity.setting.SetAlarmActivity;
import com.quaviza.alarmManager.Alarm;
import com.quaviza.alarmManager.Alarms;
import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

import java.util.Arrays;
import java.util.Calendar;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlarmClockActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    public final static String PREFERENCES = "AlarmClock";
    private Cursor mCursor;
    private LayoutInflater mFactory;
    private AlarmTimeAdapter adapter;
    private View goBack, menuEdit, addAlarm, bottom, deleteAll;

    public static void launch(Context mContext) {
        Intent intent = new Intent(mContext, AlarmClockActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_clock);
        mFactory = LayoutInflater.from(this);
        // This cursor lives as long as the activity and backs the adapter; it is closed in
        // onDestroy.
        mCursor = Alarms.getAlarmsCursor(getContentResolver());
        initView();
    }

    private void initView() {
        ListView listView = (ListView) findViewById(R.id.listView);

        goBack = findViewById(R.id.title_goback);
        menuEdit = findViewById(R.id.menu_edit);
        addAlarm = findViewById(R.id.add_alarm);
        bottom = findViewById(cn.smssdk.R.id.bottom);
        CheckBox checkAll = (CheckBox) findViewById(R.id.checkAll);
        deleteAll = findViewById(R.id.deleteAll);


        menuEdit.setOnClickListener(this);
        goBack.setOnClickListener(this);
        addAlarm.setOnClickListener(this);
        deleteAll.setOnClickListener(this);
        checkAll.setOnCheckedChangeListener(this);

        listView.setAdapter(adapter = new AlarmTimeAdapter(this, mCursor));
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.setting, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In edit mode a row click flips that row's flag and its checkbox instead of opening the
        // alarm.
        if (adapter.isEdit) {
            try {
                adapter.booleanArray[position] = !adapter.booleanArray[position];
                ((CheckBox) ViewHolder.get(view, cn.smssdk.R.id.checkbox)).setChecked(adapter.booleanArray[position]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Outside edit mode, the cursor row id, narrowed to int, identifies the alarm to edit.
        SetAlarmActivity.launch(this, (int) id);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Select-all writes the same state to every flag and then rebinds the list, so the visible
        // checkboxes follow.
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                adapter.booleanArray[i] = isChecked;
            }
            adapter.notifyDataSetChanged();
        }
    }

    private class AlarmTimeAdapter extends CursorAdapter {
        public boolean isEdit = false;
        /**
         * Holds one flag per cursor row, indexed by cursor position. For example, with three
         * alarms it has length 3 and booleanArray[1] is the second row.
         */
        private boolean[] booleanArray;

        public AlarmTimeAdapter(Context context, Cursor c) {
            // Passing true asks CursorAdapter to requery automatically when the underlying data
            // changes.
            super(context, c, true);
            booleanArray = new boolean[c.getCount()];
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // If the row count has changed, the array is replaced. For example, after deleting two
            // of five alarms it becomes a fresh all-false array of length 3, so earlier selections
            // are cleared rather than shifted.
            if (booleanArray.length != mCursor.getCount()) {
                booleanArray = new boolean[mCursor.getCount()];
            }
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            return mFactory.inflate(R.layout.item_alarm_time, parent, false);
        }

        @SuppressWarnings("unused")
        @Override
        public void bindView(View view, Context context, final Cursor cursor) {
            final Alarm alarm = new Alarm(cursor);
            TextView alarm_title = ViewHolder.get(view, R.id.alarm_title);
            TextView alarm_date = ViewHolder.get(view, R.id.alarm_date);
            TextView alarm_music = ViewHolder.get(view, R.id.alarm_music);
            final ToggleButton alarmToggle = ViewHolder.get(view, R.id.alarm_toggle);
            CheckBox checkbox = ViewHolder.get(view, cn.smssdk.R.id.checkbox);
            // Only hour and minute are set on today's calendar; the date does not matter because
            // only the time is formatted.
            Calendar calendar = Calendar.getInstance();
            calendar.set(java.util.Calendar.HOUR_OF_DAY, alarm.hour);
            calendar.set(Calendar.MINUTE, alarm.minutes);
            String time = Alarms.formatTime(AlarmClockActivity.this, calendar);
            alarmToggle.setToggleNoAnim(alarm.enabled);
            alarmToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                @Override
                public void onToggle(ToggleButton toggleButton, boolean on) {
                    if (checkPermissionFor6()) {
                        updateIndicatorAndAlarm(on, alarm);
                    } else {
                        // Without write-settings permission the toggle is flipped back, so the UI
                        // matches the stored state, which was left unchanged.
                        alarmToggle.setToggle(!on);
                        showToast("请勾选设置权限");
                    }
                }
            });
            alarm_date.setText(alarm.daysOfWeek.toString(AlarmClockActivity.this, true) + "：" + time);
            // Rows are numbered by cursor position, so position 0 shows as alarm 1, and the
            // numbers shift when rows above are deleted.
            alarm_title.setText("闹钟" + (cursor.getPosition() + 1));
            // An alarm with no selected program id shows a notice that it will not play, in place
            // of a title.
            if (TextUtils.isEmpty(alarm.catId)) {
                alarm_music.setText("没有选择节目，闹钟不会播放");
            } else {
                alarm_music.setText(alarm.alert_title);
            }
            if (isEdit) {
                checkbox.setVisibility(View.VISIBLE);
                // Views are recycled, so each bind restores the checkbox from this row's flag.
                checkbox.setChecked(booleanArray[cursor.getPosition()]);
            } else {
                checkbox.setVisibility(View.GONE);
            }
        }

        private void updateIndicatorAndAlarm(boolean enabled, Alarm alarm) {
            // The stored enabled state is updated first. Only when the alarm is turned on is the
            // next fire time computed from hour, minute and repeat days and shown as a toast.
            Alarms.enableAlarm(AlarmClockActivity.this, alarm.id, enabled);
            if (enabled) {
                long timeInMillis = Alarms.calculateAlarm(alarm.hour, alarm.minutes, alarm.daysOfWeek).getTimeInMillis();
                String toast = SetAlarmActivity.formatToast(context, timeInMillis);
                AlarmClockActivity.this.showToast(toast);
            }
        }

    }

    private boolean checkPermissionFor6() {
        // Settings.System.canWrite requires API 23. When it returns false, the system screen for
        // granting this app write-settings access is opened and the caller gets false, so the
        // action is not carried out now.
        boolean b = Settings.System.canWrite(context);
        if (b) {
            return true;
        } else {
            //启动Activity让用户授权
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == addAlarm) {
            if (checkPermissionFor6()) {
                SetAlarmActivity.launch(this);
            }else {
                showToast("请勾选设置权限");
            }

        } else if (v == goBack) {
            finish();
        } else if (v == menuEdit) {
            checkEditMode();
        } else if (v == deleteAll) {
            // Edit mode is toggled off before deleting. The flags survive the toggle because
            // notifyDataSetChanged replaces the array only when the row count differs.
            checkEditMode();
            deleteCheckedAlarm();
        }
    }

    private void deleteCheckedAlarm() {
        // Works on a snapshot of the flags. Row ids are read here on the main thread, where the
        // cursor is also requeried and bound.
        final boolean[] copyOf = Arrays.copyOf(adapter.booleanArray, adapter.booleanArray.length);
        final int[] ids = new int[copyOf.length];
        // ids[i] is filled only for flagged rows. Unflagged slots stay 0 and are skipped later by
        // the same flag test.
        for (int i = 0; i < copyOf.length; i++) {
            if (copyOf[i])
                ids[i] = (int) adapter.getItemId(i);
        }

        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                if (adapter == null) return;
                // Deletes by the ids collected on the main thread, so the cursor is not touched here.
                for (int i = copyOf.length - 1; i >= 0; i--) {
                    if (copyOf[i])
                        Alarms.deleteAlarm(AlarmClockActivity.this, ids[i]);
                }
                // A single null item signals that the deletes are done; onCompleted then closes
                // the progress dialog.
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeProgressDialog();
                        showToast("删除失败，错误信息：" + e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onStart() {
                        // onStart runs synchronously when subscribe is called, on the calling main
                        // thread, so the dialog is showing before the background work begins.
                        showProgressDialog();
                    }
                });
    }


    /**
     * Flips edit mode and shows the bottom bar only while editing; the rebind makes every row show
     * or hide its checkbox.
     */
    private void checkEditMode() {
        if (adapter != null) {
            try {
                adapter.isEdit = !adapter.isEdit;
                if (adapter.isEdit) {
                    bottom.setVisibility(View.VISIBLE);
                } else {
                    bottom.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Closing the cursor releases the query the adapter was built on; any failure here is
            // only logged.
            mCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static class ViewHolder {
        @SuppressWarnings("unchecked")
        public static <D extends View> D get(View view, int id) {
            // Each row view keeps its own SparseArray of child views in its tag, keyed by view id.
            SparseArray<View> holder = (SparseArray<View>) view.getTag();
            if (holder == null) {
                holder = new SparseArray<View>();
                view.setTag(holder);
            }
            View childView = holder.get(id);
            // The first lookup for an id searches the row with findViewById, and later calls
            // return the cached view. A null result is stored as null, so a missing id is searched
            // again on every call.
            if (childView == null) {
                childView = view.findViewById(id);
                holder.put(id, childView);
            }
            return (D) childView;
        }

    }
}
