/*
 * Binds the fragment_one_sound_more_subjects_mian layout, a RelativeLayout root with thirteen
 * required child views, to final typed fields. inflate creates the tree without attaching it,
 * optionally adds it to the parent, and passes the root to bind. bind resolves every id in a fixed
 * order, keeping the one being tried in id. It either builds the binding from all thirteen views
 * or throws, naming the first id it could not find. No state is shared beyond the view references
 * stored at construction.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaviza.widget.ExtractWordTextView;
import com.quaviza.widget.slidinguppanel.SlidingUpPanelLayout;
import com.velviria.R;

public final class FragmentOneSoundMoreSubjectsMianBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot with its
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animRightBackground;

  @NonNull
  public final ImageView animRightIcon;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView closeDrag;

  @NonNull
  public final ConstraintLayout dragView;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final ScrollView nestScrollView;

  @NonNull
  public final TextView questionDesc;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView showDrag;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final ExtractWordTextView tapescript;

  @NonNull
  public final TextView translate;

  private FragmentOneSoundMoreSubjectsMianBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView animRightBackground, @NonNull ImageView animRightIcon,
      @NonNull TextView btnNext, @NonNull TextView closeDrag, @NonNull ConstraintLayout dragView,
      @NonNull LinearLayout llNext, @NonNull ScrollView nestScrollView,
      @NonNull TextView questionDesc, @NonNull RecyclerView rv, @NonNull TextView showDrag,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull ExtractWordTextView tapescript,
      @NonNull TextView translate) {
    this.rootView = rootView;
    this.animRightBackground = animRightBackground;
    this.animRightIcon = animRightIcon;
    this.btnNext = btnNext;
    this.closeDrag = closeDrag;
    this.dragView = dragView;
    this.llNext = llNext;
    this.nestScrollView = nestScrollView;
    this.questionDesc = questionDesc;
    this.rv = rv;
    this.showDrag = showDrag;
    this.slidingLayout = slidingLayout;
    this.tapescript = tapescript;
    this.translate = translate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneSoundMoreSubjectsMianBinding inflate(@NonNull LayoutInflater inflater) {
    // This form neither uses a parent for layout params nor attaches the tree, so the caller must
    // add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneSoundMoreSubjectsMianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's layout params. The
    // separate addView then attaches the tree only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_one_sound_more_subjects_mian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneSoundMoreSubjectsMianBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the exception names
      // anim_right_background before any later id. findChildViewById searches the root's
      // descendants, not the root itself, and finds nothing if the root is not a ViewGroup.
      id = R.id.anim_right_background;
      ImageView animRightBackground = ViewBindings.findChildViewById(rootView, id);
      if (animRightBackground == null) {
        break missingId;
      }

      id = R.id.anim_right_icon;
      ImageView animRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (animRightIcon == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.close_drag;
      TextView closeDrag = ViewBindings.findChildViewById(rootView, id);
      if (closeDrag == null) {
        break missingId;
      }

      id = R.id.dragView;
      ConstraintLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.nestScrollView;
      ScrollView nestScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollView == null) {
        break missingId;
      }

      id = R.id.question_desc;
      TextView questionDesc = ViewBindings.findChildViewById(rootView, id);
      if (questionDesc == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.showDrag;
      TextView showDrag = ViewBindings.findChildViewById(rootView, id);
      if (showDrag == null) {
        break missingId;
      }

      // sliding_layout is resolved like the other views, so in this layout it must sit below the
      // root rather than be the root.
      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.tapescript;
      ExtractWordTextView tapescript = ViewBindings.findChildViewById(rootView, id);
      if (tapescript == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast then throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new FragmentOneSoundMoreSubjectsMianBinding((RelativeLayout) rootView,
          animRightBackground, animRightIcon, btnNext, closeDrag, dragView, llNext, nestScrollView,
          questionDesc, rv, showDrag, slidingLayout, tapescript, translate);
    }
    // Turns the id of the first missing view into its resource name, for example
    // "com.velviria:id/rv", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for every absent view, so callers of bind catch this
    // type to handle a layout lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
