package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class BookingSuccessActivity_ViewBinding implements Unbinder {
  private BookingSuccessActivity target;

  private View viewCalendarButton;

  private View viewSuccessButton;

  public BookingSuccessActivity_ViewBinding(BookingSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookingSuccessActivity_ViewBinding(final BookingSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageTextView'", TextView.class);
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.success_booking_kliks_text_view, "field 'mKliksTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_to_calendar_button, "field 'mCalendarButton' and method 'addToCalendar'");
    target.mCalendarButton = Utils.castView(view, R.id.add_to_calendar_button, "field 'mCalendarButton'", Button.class);
    viewCalendarButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToCalendar();
      }
    });
    view = Utils.findRequiredView(source, R.id.success_booking_button, "method 'close'");
    viewSuccessButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    BookingSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageTextView = null;
    target.mKliksTextView = null;
    target.mCalendarButton = null;

    viewCalendarButton.setOnClickListener(null);
    viewCalendarButton = null;
    viewSuccessButton.setOnClickListener(null);
    viewSuccessButton = null;
  }
}
