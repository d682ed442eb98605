/*
 * Two-step picker: the user first chooses a grade, then a press for that grade, and the pair opens
 * BookDetailActivity. Which step is showing is kept only in the visibility of the two list views,
 * and the grade chosen in step one is stored in mClassId until a press is tapped. Back steps from
 * the press list to the grade list and closes the screen from the grade list.
 */
package com.quaviza.book;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quaviza.activity.BaseActivity;
import com.velviria.R;

public class ChooseBookActivity extends BaseActivity {

    private TextView chooseBookTitle;
    private ChooseGradeView chooseGradeview;
    private ChoosePressView choosePressview;
    int mClassId;
    String mClassName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_book);
        chooseBookTitle = (TextView) findViewById(R.id.choose_book_title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        chooseGradeview = (ChooseGradeView) findViewById(R.id.choose_book_grade);
        chooseGradeview.setOnGradeClickListener(new ChooseGradeView.OnGradeClickListener() {
            @Override
            public void onGradeClick(int class_id, String class_name) {
                // Stored for the press click, which needs the grade id as well as the press id.
                mClassId = class_id;
                mClassName = class_name;
                chooseGradeview.setVisibility(View.GONE);
                chooseBookTitle.setText("选择出版社" + "(" + class_name + ")");
                choosePressview.setVisibility(View.VISIBLE);
                choosePressview.initData(class_id);
            }
        });
        choosePressview = (ChoosePressView) findViewById(R.id.choose_book_press);
        choosePressview.setOnPressClickListener(new ChoosePressView.OnPressClickListener() {
            @Override
            public void onPressClick(int press_id, String name) {
                BookDetailActivity.launch(ChooseBookActivity.this, press_id, mClassId);
            }
        });
        // Grades are loaded only after both listeners are wired.
        chooseGradeview.initData();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }


    /**
     * If neither list is visible, nothing happens.
     */
    private void goBack() {
        if (chooseGradeview.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            if (choosePressview.getVisibility() == View.VISIBLE) {
                choosePressview.setVisibility(View.GONE);
                chooseBookTitle.setText("选择年级");
                chooseGradeview.setVisibility(View.VISIBLE);
            }
        }
    }
}
