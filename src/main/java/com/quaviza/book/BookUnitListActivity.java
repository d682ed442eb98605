/*
 * Lists the units of one course book and opens either a unit's reading screen or its word list.
 * launch passes the CourseBook as a Parcelable extra. onCreate reads it, gets the BookDaoManager
 * for the book's outName, and loads the units asynchronously into the adapter. Item taps and taps
 * on a unit's word button are handled by the two click callbacks.
 */
package com.quaviza.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quaviza.activity.BaseActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.FileUtils;
import com.velviria.R;
import com.velviria.databinding.ActivityBookListBinding;

import java.util.ArrayList;

public class BookUnitListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {
    private ActivityBookListBinding binding;
    private BookDaoManager bookDaoManager;
    private BookUnitAdapter bookUnitAdapter;
    private CourseBook courseBook;

    /**
     * The "courseBook" extra key must match the one onCreate reads.
     */
    public static void launch(Context context, Parcelable courseBook) {
        Intent intent = new Intent(context, BookUnitListActivity.class);
        intent.putExtra("courseBook", courseBook);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        courseBook = getIntent().getParcelableExtra("courseBook");
        binding.titleContent.setText(courseBook.course_name);
        bookDaoManager = BookDaoManager.i(courseBook.getOutName());
        // Without a DAO manager, onCreate returns before the list, click listeners and back button
        // are set up, leaving only the title shown.
        if (bookDaoManager == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.chooseGradeLv.setLayoutManager(linearLayoutManager);
        bookUnitAdapter = new BookUnitAdapter();
        binding.chooseGradeLv.setAdapter(bookUnitAdapter);

        //条目及子控件点击
        bookUnitAdapter.setOnItemClickListener(this);
        bookUnitAdapter.setOnItemChildClickListener(this);

        binding.titleGoback.setOnClickListener(view -> finish());
        // The progress dialog opens when the subscription starts and closes on completion.
        bookDaoManager.findUnitListAsync().subscribe(new SimpleSubscriber<ArrayList<UnitEntity>>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onCompleted() {
                closeProgressDialog();
            }

            @Override
            public void onNext(ArrayList<UnitEntity> strings) {
                // A null or empty unit list is treated as broken data. The book's files at outPath
                // are deleted so it must be downloaded again, and the list stays empty.
                if (strings == null || strings.size() == 0) {
                    showToast("数据读取异常，请重新下载该课程！");
                    FileUtils.deleteFilesInfo(courseBook.outPath);
                    return;
                }
                bookUnitAdapter.bindData(true, strings);
            }
        });
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View child, int position) {
        UnitEntity entity =  bookUnitAdapter.getItem(position);
        // Only units with unitType 2 open BookActivity, which gets the unit's number and the full
        // unit list; taps on other types do nothing.
        if (entity.unitType == 2) {
            BookActivity.launch(context, courseBook, entity.number, bookUnitAdapter.getData());
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View child, int position) {
        UnitEntity entity = bookUnitAdapter.getItem(position);
        int id = child.getId();
        if (id == R.id.word) {
            // The word count is queried at click time. A unit with none shows a toast instead of
            // opening an empty list.
            if (bookDaoManager.findWordCountByUnitId(entity.id) > 0) {
                BookWordListActivity.launch(this, courseBook, entity);
            } else {
                showToast("没有单词");
            }
        }
    }
}
