package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class BookingRequestActivity_ViewBinding implements Unbinder {
  private BookingRequestActivity target;

  private View viewDay;

  private View viewTime;

  private View viewSendButton;

  public BookingRequestActivity_ViewBinding(BookingRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookingRequestActivity_ViewBinding(final BookingRequestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.new_booking_day_text_view, "field 'mDayTextView' and method 'onDayClicked'");
    target.mDayTextView = Utils.castView(view, R.id.new_booking_day_text_view, "field 'mDayTextView'", TextView.class);
    viewDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_booking_time_text_view, "field 'mTimeTextView' and method 'onTimeClicked'");
    target.mTimeTextView = Utils.castView(view, R.id.new_booking_time_text_view, "field 'mTimeTextView'", TextView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClicked();
      }
    });
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.new_booking_name_edit_text, "field 'mNameEditText'", EditText.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.new_booking_phone_edit_text, "field 'mPhoneEditText'", EditText.class);
    target.mCommentsEditText = Utils.findRequiredViewAsType(source, R.id.new_booking_comments_edit_text, "field 'mCommentsEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.new_booking_send_button, "method 'onSendClicked'");
    viewSendButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BookingRequestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDayTextView = null;
    target.mTimeTextView = null;
    target.mNameEditText = null;
    target.mPhoneEditText = null;
    target.mCommentsEditText = null;

    viewDay.setOnClickListener(null);
    viewDay = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewSendButton.setOnClickListener(null);
    viewSendButton = null;
  }
}
