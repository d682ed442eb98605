/*
 * Binds the item_phonemes layout, a RelativeLayout holding nine required views. The views come in
 * matching pairs, one reference and one self: playWord and playWordSelf (AnimationImageView),
 * tvSpell and tvSpellSelf (text), and rightSpell and selfSpell (containers). The pairs sit beside
 * itemLayout, point and word. inflate creates the tree and passes it to bind. bind looks up each
 * id in turn and either returns a binding with all nine views or throws, naming the first missing
 * one.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class ItemPhonemesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Both play views must be AnimationImageView instances; a view of another class with either id
   * fails the lookup's assignment.
   */
  @NonNull
  public final AnimationImageView playWord;

  @NonNull
  public final AnimationImageView playWordSelf;

  @NonNull
  public final TextView point;

  /**
   * rightSpell and selfSpell are LinearLayout containers; holding them gives access to each
   * spelling group as a whole.
   */
  @NonNull
  public final LinearLayout rightSpell;

  @NonNull
  public final LinearLayout selfSpell;

  @NonNull
  public final TextView tvSpell;

  @NonNull
  public final TextView tvSpellSelf;

  @NonNull
  public final TextView word;

  private ItemPhonemesBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull AnimationImageView playWord, @NonNull AnimationImageView playWordSelf,
      @NonNull TextView point, @NonNull LinearLayout rightSpell, @NonNull LinearLayout selfSpell,
      @NonNull TextView tvSpell, @NonNull TextView tvSpellSelf, @NonNull TextView word) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.playWord = playWord;
    this.playWordSelf = playWordSelf;
    this.point = point;
    this.rightSpell = rightSpell;
    this.selfSpell = selfSpell;
    this.tvSpell = tvSpell;
    this.tvSpellSelf = tvSpellSelf;
    this.word = word;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhonemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhonemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here; the view is added on the next lines, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_phonemes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhonemesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // The labeled block is left by break on the first null lookup, skipping the return and falling
    // into the throw below.
    missingId: {
      id = R.id.item_layout;
      // The type is inferred from the assignment, so a view with this id but of another class
      // raises ClassCastException instead of the missing-view message.
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.play_word;
      AnimationImageView playWord = ViewBindings.findChildViewById(rootView, id);
      if (playWord == null) {
        break missingId;
      }

      id = R.id.play_word_self;
      AnimationImageView playWordSelf = ViewBindings.findChildViewById(rootView, id);
      if (playWordSelf == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.right_spell;
      LinearLayout rightSpell = ViewBindings.findChildViewById(rootView, id);
      if (rightSpell == null) {
        break missingId;
      }

      id = R.id.self_spell;
      LinearLayout selfSpell = ViewBindings.findChildViewById(rootView, id);
      if (selfSpell == null) {
        break missingId;
      }

      id = R.id.tv_spell;
      TextView tvSpell = ViewBindings.findChildViewById(rootView, id);
      if (tvSpell == null) {
        break missingId;
      }

      id = R.id.tv_spell_self;
      TextView tvSpellSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellSelf == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // All nine lookups succeeded to get here; the cast also needs the layout root to be a
      // RelativeLayout.
      return new ItemPhonemesBinding((RelativeLayout) rootView, itemLayout, playWord, playWordSelf,
          point, rightSpell, selfSpell, tvSpell, tvSpellSelf, word);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With, say, tv_spell absent, the earlier lookups pass, the break fires at tv_spell, and the
    // message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
