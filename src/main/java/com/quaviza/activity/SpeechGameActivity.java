/*
 * Shows one SpeechGameFragment under a header titled for the game and hands it every extra of the
 * launching Intent as its arguments. start builds that Intent with the article id and an optional
 * id list. The header views come from ButterKnife, so inject must run after setContentView and
 * before any of those fields are used.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quaviza.fragment.SpeechGameFragment;
import com.velviria.R;

import java.util.ArrayList;

public class SpeechGameActivity extends BaseActivity {

    public static final String IDS_EXTRA = "ids";
    public static final String ARTICLE_ID_EXTRA = "articleId";
    /**
     * Fields are package-private so the injector in the same package can assign them directly.
     */
    @InjectView(R.id.top_view)
    View mTopView;
    @InjectView(R.id.title_goback)
    ImageView mTitleGoback;
    @InjectView(R.id.title_content)
    TextView mTitleContent;
    @InjectView(R.id.menu_search)
    ImageView mMenuSearch;

    public static void start(Context context, String articleId, ArrayList<Integer> ids) {
        Intent starter = new Intent(context, SpeechGameActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top instead of creating another;
        // the id list is added only when non-null.
        starter.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        starter.putExtra(ARTICLE_ID_EXTRA, articleId);
        if (ids != null) {
            starter.putExtra(IDS_EXTRA, ids);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_game);
        // Runs right after setContentView so the ids exist in the layout, and before mTitleContent
        // and mTitleGoback are touched.
        ButterKnife.inject(this);
        mTitleContent.setText("评测闯关");
        mTitleGoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getExtras returns null when the Intent carries no extras, in which case the fragment
        // gets no arguments.
        Bundle bundle = getIntent().getExtras();
        Fragment fragment = new SpeechGameFragment();
        fragment.setArguments(bundle);
        showFragment(fragment);
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, so it holds only this one.
        ft.replace(R.id.container, fragment);
        ft.commit();
    }

}
