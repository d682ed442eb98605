/*
 * Lists the course books for one press and class in a two-column grid, grouped under type
 * headings, and lets the user tick books to download. launch passes the ids in the intent;
 * onCreate reads them (0 if missing), sets up the grid and calls initData, which requests
 * "text_read_getcourselist". parseData then flattens the response into heading rows and book rows
 * for the adapter. onItemClick keeps selectDownloadList, each book's isChecked and the download
 * button in step. The download button posts each selected book on the "book_download" bus and
 * closes this screen and ChooseBookActivity.
 */
package com.quaviza.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.BaseActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.BaseEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.observa.RxStation;
import com.velviria.R;
import com.velviria.databinding.ActivityBookDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class BookDetailActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {
    private static final int COLUMNS = 2;
    private ActivityBookDetailBinding binding;
    private BookDetailAdapter bookDetailAdapter;
    /**
     * Holds exactly the books whose isChecked is true; onItemClick adds or removes a book each
     * time it toggles that flag.
     */
    ArrayList<CourseBook> selectDownloadList = new ArrayList<>();

    public static void launch(Context context, int pressId, int classId) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra("pressId", pressId);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        int pressId = getIntent().getIntExtra("pressId", 0);
        int classId = getIntent().getIntExtra("classId", 0);
        GridLayoutManager layoutManager = new GridLayoutManager(this, COLUMNS);
        // Book rows (view type 2) take one column and every other row takes the full width. For a
        // heading followed by three books, the grid shows the heading, then two books, then one.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = bookDetailAdapter.getItemViewType(position);
                if (viewType == 2) {
                    return 1;
                } else {
                    return COLUMNS;
                }
            }
        });
        binding.chooseGradeLv.setLayoutManager(layoutManager);
        bookDetailAdapter = new BookDetailAdapter();
        binding.chooseGradeLv.setAdapter(bookDetailAdapter);
        bookDetailAdapter.setOnItemClickListener(this);
        // Both buttons share onClick, which tells them apart by view id.
        binding.titleGoback.setOnClickListener(this::onClick);
        binding.download.setOnClickListener(this::onClick);
        // The request runs after the adapter is attached, so parseData can bind the result
        // straight away.
        initData(pressId, classId);
    }

    /**
     * Gson target for one group in the response: a type with its id, name, press id and the
     * courses under it.
     */
    class Books {
        @SerializedName("course_list")
        List<CourseBook> course_list;
        @SerializedName("type_id")
        int type_id;
        @SerializedName("type_name")
        String type_name;
        @SerializedName("press_id")
        int press_id;

    }

    public void initData(int pressID, int classID) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("press_id", pressID);
        jsonObject.addProperty("class_id", classID);
        JVolleyUtils.getInstance().send("text_read_getcourselist", jsonObject, new RequestCallBack<List<Books>>() {
            @Override
            public void onSuccess(ResponseInfo<List<Books>> responseInfo) {
                // A null or empty result leaves the list as it is. No failure handler is
                // overridden here.
                if (responseInfo.result != null && responseInfo.result.size() > 0) {
                    List<Books> list = responseInfo.result;
                    parseData(list);
                }
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    /**
     * Builds one flat list in which each non-empty group becomes a CourseBookTitle heading
     * followed by its CourseBook items. Groups with a null or empty course_list are skipped,
     * heading included. For example, [type A with 2 books, type B with none] becomes [heading A,
     * book 1, book 2].
     */
    private void parseData(List<Books> list) {
        List<CourseBookBase> temp = new ArrayList<>();
        for (Books book : list) {
            if (book.course_list != null && book.course_list.size() > 0) {
                CourseBookTitle courseBookTitle = new CourseBookTitle(book.type_id, book.type_name, book.press_id);
                temp.add(courseBookTitle);
                temp.addAll(book.course_list);
            }
        }
        bookDetailAdapter.bindData(true, temp);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.download:
                downloadCheckedBook();
                break;
            default:
                break;
        }
    }

    private void downloadCheckedBook() {
        // With nothing selected, the method shows a toast and returns, and the screen stays open.
        if (selectDownloadList.size() == 0) {
            showToast("您还没有勾选要下载的条目");
            return;
        }
        for (int i = 0; i < selectDownloadList.size(); i++) {
            CourseBook book = selectDownloadList.get(i);
            // Null entries are skipped. Each book is marked ACTION_ADD before it is posted, so the
            // receiver of "book_download" knows what to do with it.
            if (book != null) {
                book.setEventAction(BaseEntity.EventAction.ACTION_ADD);
                RxStation.bus("book_download").send(book);
            }
        }
        // Closes this screen and then the book chooser, so the user goes back past both.
        finish();
        AppManager.getAppManager().finishActivity(ChooseBookActivity.class);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
        CourseBookBase courseBookBase = bookDetailAdapter.getItem(position);
        // Heading rows are ignored; only CourseBook rows can be selected.
        if (courseBookBase != null && courseBookBase instanceof CourseBook) {
            CourseBook book = (CourseBook) courseBookBase;
            book.isChecked = !book.isChecked;
            // Redraws the row so its CheckBox shows the new isChecked value.
            bookDetailAdapter.notifyItemChanged(position);
            if (book.isChecked) {
                selectDownloadList.add(book);
            } else {
                selectDownloadList.remove(book);
            }
            // The download button is hidden when no book is selected; otherwise it shows the
            // count, for example "下载离线教材包(2)" with two books selected.
            if (selectDownloadList.size() == 0) {
                binding.download.setVisibility(View.GONE);
            } else {
                binding.download.setVisibility(View.VISIBLE);
                binding.download.setText("下载离线教材包(" + selectDownloadList.size() + ")");
            }
        }
    }
}
