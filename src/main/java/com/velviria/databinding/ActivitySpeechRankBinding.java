/*
 * Binds the activity_speech_rank layout: a LinearLayout root with twelve required children. These
 * are seven TextViews, a LinearLayout, a RelativeLayout, an ImageView, a RecyclerView and a plain
 * View. Either inflate overload inflates the layout and calls bind. bind resolves the children in
 * field order and builds the binding only when all twelve are present. At the first id that
 * resolves to null it throws a NullPointerException carrying that id's resource name.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

/**
 * Holds only view references; it sets no text, adapter or listener on them.
 */
public final class ActivitySpeechRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allPeopleCount;

  @NonNull
  public final TextView articleName;

  @NonNull
  public final TextView avgTime;

  @NonNull
  public final TextView avgTitle;

  /**
   * llRank is a LinearLayout child of its own, separate from the private root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final TextView myName;

  @NonNull
  public final TextView myRank;

  @NonNull
  public final TextView myScore;

  @NonNull
  public final RelativeLayout positionView;

  @NonNull
  public final ImageView rankPic;

  /**
   * bind only finds the RecyclerView; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so any view class with the matching id satisfies the lookup.
   */
  @NonNull
  public final View topStatusBar;

  private ActivitySpeechRankBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allPeopleCount, @NonNull TextView articleName, @NonNull TextView avgTime,
      @NonNull TextView avgTitle, @NonNull LinearLayout llRank, @NonNull TextView myName,
      @NonNull TextView myRank, @NonNull TextView myScore, @NonNull RelativeLayout positionView,
      @NonNull ImageView rankPic, @NonNull RecyclerView recyclerView, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.allPeopleCount = allPeopleCount;
    this.articleName = articleName;
    this.avgTime = avgTime;
    this.avgTitle = avgTitle;
    this.llRank = llRank;
    this.myName = myName;
    this.myRank = myRank;
    this.myScore = myScore;
    this.positionView = positionView;
    this.rankPic = rankPic;
    this.recyclerView = recyclerView;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root comes back detached, with no layout params generated for it.
   */
  @NonNull
  public static ActivitySpeechRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. When attachToParent is true it must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static ActivitySpeechRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_speech_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechRankBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is updated before each lookup. If the first four views resolve but ll_rank does not, id
      // is R.id.ll_rank at the break, and the later eight are never searched.
      id = R.id.all_people_count;
      TextView allPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (allPeopleCount == null) {
        break missingId;
      }

      id = R.id.article_name;
      TextView articleName = ViewBindings.findChildViewById(rootView, id);
      if (articleName == null) {
        break missingId;
      }

      id = R.id.avg_time;
      TextView avgTime = ViewBindings.findChildViewById(rootView, id);
      if (avgTime == null) {
        break missingId;
      }

      id = R.id.avg_title;
      TextView avgTitle = ViewBindings.findChildViewById(rootView, id);
      if (avgTitle == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.my_name;
      TextView myName = ViewBindings.findChildViewById(rootView, id);
      if (myName == null) {
        break missingId;
      }

      id = R.id.my_rank;
      TextView myRank = ViewBindings.findChildViewById(rootView, id);
      if (myRank == null) {
        break missingId;
      }

      id = R.id.my_score;
      TextView myScore = ViewBindings.findChildViewById(rootView, id);
      if (myScore == null) {
        break missingId;
      }

      id = R.id.position_view;
      RelativeLayout positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.rank_pic;
      ImageView rankPic = ViewBindings.findChildViewById(rootView, id);
      if (rankPic == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The field topStatusBar is looked up under the id top_status_bar, so a layout change must
      // keep that id name.
      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws a ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySpeechRankBinding((LinearLayout) rootView, allPeopleCount, articleName,
          avgTime, avgTitle, llRank, myName, myRank, myScore, positionView, rankPic, recyclerView,
          topStatusBar);
    }
    // getResourceName gives a name of the form package:id/entry, for example one ending in
    // id/ll_rank for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
