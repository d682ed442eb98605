/*
 * Connects an EditAddressActivity form to its views. The name and phone inputs report each edit
 * through text watchers. The clear icons, region row, cancel and save buttons all send clicks to
 * one viewClick method. The region label and address input are only looked up and get no handlers.
 * Every watcher and clicked view is also kept in fields here, because unbind must detach exactly
 * the objects it attached before dropping them.
 */
package com.quaviza.mall;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View etNameView;

  /**
   * The same watcher instance must be passed to removeTextChangedListener, so it is kept here
   * rather than recreated at unbind.
   */
  private TextWatcher etNameTextWatcher;

  private View ivDeleteNameView;

  private View etPhoneView;

  private TextWatcher etPhoneTextWatcher;

  private View ivDeletePhoneView;

  private View layoutRegionView;

  private View tvCancelView;

  private View tvSaveView;

  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Binds against the decor view, which needs the content layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onNameTextChange'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    etNameView = view;
    // Only afterTextChanged forwards to the activity, and it receives the whole Editable after
    // each change; typing one character after "Ann" delivers "Anna". The other two callbacks stay
    // empty.
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.onNameTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_delete_name, "field 'ivDeleteName' and method 'viewClick'");
    target.ivDeleteName = Utils.castView(view, R.id.iv_delete_name, "field 'ivDeleteName'", ImageView.class);
    ivDeleteNameView = view;
    // viewClick is shared by five views, so the activity must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onPhoneTextChange'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    etPhoneView = view;
    etPhoneTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.onPhoneTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'ivDeletePhone' and method 'viewClick'");
    target.ivDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'ivDeletePhone'", ImageView.class);
    ivDeletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_region, "field 'layoutRegion' and method 'viewClick'");
    target.layoutRegion = view;
    layoutRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    // etAddress gets no watcher, so its text reaches the activity only when the activity reads the
    // field.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // Cancel and save are not stored on the activity. This binding holds the only references
    // needed to detach them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'viewClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'viewClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields on the activity are cleared first. The listener teardown below relies only on this
    // binding's own view references.
    target.etName = null;
    target.ivDeleteName = null;
    target.etPhone = null;
    target.ivDeletePhone = null;
    target.layoutRegion = null;
    target.tvRegion = null;
    target.etAddress = null;

    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    // The watcher is dropped only after it is removed, so the view keeps no callback into the
    // unbound activity.
    etNameTextWatcher = null;
    etNameView = null;
    ivDeleteNameView.setOnClickListener(null);
    ivDeleteNameView = null;
    ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
    etPhoneTextWatcher = null;
    etPhoneView = null;
    ivDeletePhoneView.setOnClickListener(null);
    ivDeletePhoneView = null;
    layoutRegionView.setOnClickListener(null);
    layoutRegionView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
