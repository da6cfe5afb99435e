/*
 * Connects OrderContactActivity's view fields and click handlers to a view tree, and undoes the
 * connection on unbind. The constructor finds each required view and stores it in the activity's
 * field. For the address, street number, city and continue views it also installs a debounced
 * listener that calls the matching activity method. Those four views are kept in fields so unbind
 * can remove their listeners. unbind may be called at most once, and afterwards the activity's
 * view fields are null.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixberio.klikinapp.R;

public class OrderContactActivity_ViewBinding implements Unbinder {
  private OrderContactActivity target;

  private View view2131361904;

  private View view2131361908;

  private View view2131362058;

  private View view2131362097;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs.
   */
  public OrderContactActivity_ViewBinding(OrderContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderContactActivity_ViewBinding(final OrderContactActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the view is missing or of another type,
    // so a changed layout id shows up when binding runs.
    target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'mNameLayout'", TextInputLayout.class);
    target.mEmailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'mEmailLayout'", TextInputLayout.class);
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'mPhoneLayout'", TextInputLayout.class);
    target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'mAddressLayout'", TextInputLayout.class);
    target.mAddressExtraLayout = Utils.findRequiredViewAsType(source, R.id.address_extra_layout, "field 'mAddressExtraLayout'", TextInputLayout.class);
    target.mStreetNumberLayout = Utils.findRequiredViewAsType(source, R.id.address_street_number_layout, "field 'mStreetNumberLayout'", TextInputLayout.class);
    target.mCityLayout = Utils.findRequiredViewAsType(source, R.id.city_layout, "field 'mCityLayout'", TextInputLayout.class);
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.name_edit_text, "field 'mNameEditText'", EditText.class);
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'mEmailEditText'", EditText.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'mPhoneEditText'", EditText.class);
    // The address view is both a field and a click source, so it is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.address_edit_text, "field 'mAddressEditText' and method 'onAddressFieldClick'");
    target.mAddressEditText = Utils.castView(view, R.id.address_edit_text, "field 'mAddressEditText'", EditText.class);
    view2131361904 = view;
    // Debouncing ignores further clicks until the main thread has handled the first one, so a
    // quick double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressFieldClick();
      }
    });
    target.mAddressExtraEditText = Utils.findRequiredViewAsType(source, R.id.address_extra_edit_text, "field 'mAddressExtraEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_street_number_edit_text, "field 'mStreetNumberEditText' and method 'onAddressStreetNumberFieldClick'");
    target.mStreetNumberEditText = Utils.castView(view, R.id.address_street_number_edit_text, "field 'mStreetNumberEditText'", EditText.class);
    view2131361908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressStreetNumberFieldClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.city_edit_text, "field 'mCityEditText' and method 'onCityFieldClick'");
    target.mCityEditText = Utils.castView(view, R.id.city_edit_text, "field 'mCityEditText'", EditText.class);
    view2131362058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityFieldClick();
      }
    });
    // The continue button has no field, only a handler, so it is stored solely so its listener can
    // be cleared later.
    view = Utils.findRequiredView(source, R.id.continue_button, "method 'updateContactData'");
    view2131362097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateContactData();
      }
    });
  }

  /**
   * Throws if called a second time. The target reference is dropped first, then every bound field
   * is nulled and each listener removed, so neither the views nor this object keep the activity
   * reachable through them.
   */
  @Override
  public void unbind() {
    OrderContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameLayout = null;
    target.mEmailLayout = null;
    target.mPhoneLayout = null;
    target.mAddressLayout = null;
    target.mAddressExtraLayout = null;
    target.mStreetNumberLayout = null;
    target.mCityLayout = null;
    target.mNameEditText = null;
    target.mEmailEditText = null;
    target.mPhoneEditText = null;
    target.mAddressEditText = null;
    target.mAddressExtraEditText = null;
    target.mStreetNumberEditText = null;
    target.mCityEditText = null;

    view2131361904.setOnClickListener(null);
    view2131361904 = null;
    view2131361908.setOnClickListener(null);
    view2131361908 = null;
    view2131362058.setOnClickListener(null);
    view2131362058 = null;
    view2131362097.setOnClickListener(null);
    view2131362097 = null;
  }
}
