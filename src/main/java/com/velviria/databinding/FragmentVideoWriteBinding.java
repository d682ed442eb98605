/*
 * Binds the fragment_video_write layout: a LinearLayout root holding an org.apmem FlowLayout, a
 * ScrollView, text views and further LinearLayouts. bind resolves seven children by id in a fixed
 * order, takes one more reference from the root itself, and throws on the first id it cannot find.
 * Both inflate overloads funnel into bind, so all construction goes through the same checks.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentVideoWriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flSentence;

  @NonNull
  public final LinearLayout nextLayout;

  @NonNull
  public final TextView nextSentence;

  /**
   * This is the same object as the private rootView. bind fills it by casting the root, so
   * getRoot() and parentView are always the same LinearLayout.
   */
  @NonNull
  public final LinearLayout parentView;

  /**
   * Unlike parentView, this is a separate child, found under the parentView2 id.
   */
  @NonNull
  public final LinearLayout parentView2;

  @NonNull
  public final TextView restartSentence;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textCn;

  private FragmentVideoWriteBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flSentence, @NonNull LinearLayout nextLayout,
      @NonNull TextView nextSentence, @NonNull LinearLayout parentView,
      @NonNull LinearLayout parentView2, @NonNull TextView restartSentence,
      @NonNull ScrollView scrollView, @NonNull TextView textCn) {
    this.rootView = rootView;
    this.flSentence = flSentence;
    this.nextLayout = nextLayout;
    this.nextSentence = nextSentence;
    this.parentView = parentView;
    this.parentView2 = parentView2;
    this.restartSentence = restartSentence;
    this.scrollView = scrollView;
    this.textCn = textCn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the new root rather than parent. parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_video_write, parent, false);
    // A true attachToParent with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoWriteBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.fl_sentence;
      FlowLayout flSentence = ViewBindings.findChildViewById(rootView, id);
      if (flSentence == null) {
        break missingId;
      }

      id = R.id.next_layout;
      LinearLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.next_sentence;
      TextView nextSentence = ViewBindings.findChildViewById(rootView, id);
      if (nextSentence == null) {
        break missingId;
      }

      // There is no lookup and no change to id here. parentView is the root, so id keeps
      // next_sentence until the next assignment, and no failure can be attributed to parentView.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.parentView2;
      LinearLayout parentView2 = ViewBindings.findChildViewById(rootView, id);
      if (parentView2 == null) {
        break missingId;
      }

      id = R.id.restart_sentence;
      TextView restartSentence = ViewBindings.findChildViewById(rootView, id);
      if (restartSentence == null) {
        break missingId;
      }

      // The ScrollView lookup comes after parentView2 and restart_sentence, so if several of these
      // are missing, the earliest one in this order is the one reported.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_cn;
      TextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout twice in this method, once for parentView and once here,
      // and both casts target the same object.
      return new FragmentVideoWriteBinding((LinearLayout) rootView, flSentence, nextLayout,
          nextSentence, parentView, parentView2, restartSentence, scrollView, textCn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
