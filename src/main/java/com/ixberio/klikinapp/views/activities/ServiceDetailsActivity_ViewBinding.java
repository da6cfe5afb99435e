/*
 * Wires the service details layout into ServiceDetailsActivity. It fills the seven TextView fields
 * and attaches click listeners that call the activity's three picker handlers, onCancelClicked and
 * createBooking. Each clickable view is kept in a field of its own so that unbind can later remove
 * its listener. The lookup root is the window's decor view unless another root is passed in.
 * unbind works once: afterwards the activity's view fields are null, and a second call throws.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class ServiceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where a null value marks that the bindings were already cleared.
   */
  private ServiceDetailsActivity target;

  /**
   * Each of these fields holds one view that got a click listener, and it is kept only so unbind
   * can detach that listener. The assignments below show which id each one holds.
   */
  private View view2131362631;

  private View view2131362630;

  private View view2131362632;

  private View view2131362621;

  private View view2131362628;

  private View view2131362629;

  private View view2131362626;

  private View view2131362633;

  private View view2131362634;

  private View view2131362619;

  private View view2131362620;

  public ServiceDetailsActivity_ViewBinding(ServiceDetailsActivity target) {
    // Searches the whole window, so the layout set in initUi must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceDetailsActivity_ViewBinding(final ServiceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.service_details_name, "field 'mNameTextView'", TextView.class);
    target.mDurationTextView = Utils.findRequiredViewAsType(source, R.id.service_details_duration, "field 'mDurationTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.service_details_description, "field 'mDescriptionTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.service_details_price, "field 'mPriceTextView'", TextView.class);
    // The message views are both bound fields and click targets, so a single lookup is cast for
    // the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.services_details_professional_message, "field 'mProfessionalTextView' and method 'onShowProfessionalClicked'");
    target.mProfessionalTextView = Utils.castView(view, R.id.services_details_professional_message, "field 'mProfessionalTextView'", TextView.class);
    view2131362631 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowProfessionalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_details_day_message, "field 'mDayTextView' and method 'onShowCalendarClicked'");
    target.mDayTextView = Utils.castView(view, R.id.service_details_day_message, "field 'mDayTextView'", TextView.class);
    view2131362621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowCalendarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_details_time_message, "field 'mTimeTextView' and method 'onShowTimeClicked'");
    target.mTimeTextView = Utils.castView(view, R.id.service_details_time_message, "field 'mTimeTextView'", TextView.class);
    view2131362626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowTimeClicked();
      }
    });
    // The header and picker views are only click targets, not fields, so a plain findRequiredView
    // is enough.
    view = Utils.findRequiredView(source, R.id.services_details_professional_header, "method 'onShowProfessionalClicked'");
    view2131362630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowProfessionalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.services_details_professional_picker, "method 'onShowProfessionalClicked'");
    view2131362632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowProfessionalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.services_details_day_header, "method 'onShowCalendarClicked'");
    view2131362628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowCalendarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.services_details_day_picker, "method 'onShowCalendarClicked'");
    view2131362629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowCalendarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.services_details_time_header, "method 'onShowTimeClicked'");
    view2131362633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.services_details_time_picker, "method 'onShowTimeClicked'");
    view2131362634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowTimeClicked();
      }
    });
    // The cancel button goes to onCancelClicked and the continue button goes to createBooking.
    view = Utils.findRequiredView(source, R.id.service_details_cancel_button, "method 'onCancelClicked'");
    view2131362619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_details_continue_button, "method 'createBooking'");
    view2131362620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createBooking();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first makes a second unbind throw instead of
    // touching fields that were already cleared.
    ServiceDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the views.
    target.mNameTextView = null;
    target.mDurationTextView = null;
    target.mDescriptionTextView = null;
    target.mPriceTextView = null;
    target.mProfessionalTextView = null;
    target.mDayTextView = null;
    target.mTimeTextView = null;

    // Removing each listener stops the views from holding the anonymous listeners, which capture
    // the activity.
    view2131362631.setOnClickListener(null);
    view2131362631 = null;
    view2131362621.setOnClickListener(null);
    view2131362621 = null;
    view2131362626.setOnClickListener(null);
    view2131362626 = null;
    view2131362630.setOnClickListener(null);
    view2131362630 = null;
    view2131362632.setOnClickListener(null);
    view2131362632 = null;
    view2131362628.setOnClickListener(null);
    view2131362628 = null;
    view2131362629.setOnClickListener(null);
    view2131362629 = null;
    view2131362633.setOnClickListener(null);
    view2131362633 = null;
    view2131362634.setOnClickListener(null);
    view2131362634 = null;
    view2131362619.setOnClickListener(null);
    view2131362619 = null;
    view2131362620.setOnClickListener(null);
    view2131362620 = null;
  }
}
