/*
 * Connects MyActivityFragment's six clickable views to its three navigation handlers, with each
 * button and its background image calling the same method. The constructor finds each view, keeps
 * a reference and sets a debouncing click listener. unbind clears the target, removes all six
 * listeners and drops the references, and it throws if called twice. No fragment fields are
 * assigned here, so the fragment's image fields come only from its own lookups.
 */
package com.ixberio.klikinapp.views.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class MyActivityFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MyActivityFragment target;

  /**
   * Each clickable view is kept so unbind can remove the listener set on it.
   */
  private View booksButtonView;

  private View booksBgView;

  private View ordersButtonView;

  private View ordersBgView;

  private View paymentsButtonView;

  private View paymentsBgView;

  public MyActivityFragment_ViewBinding(MyActivityFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, with a message naming the handler
    // it was needed for.
    view = Utils.findRequiredView(source, R.id.books_button, "method 'showBooksScreen'");
    booksButtonView = view;
    // Debouncing drops clicks that arrive before the main thread has handled the previous one, so
    // a double tap starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showBooksScreen();
      }
    });
    // The background image gets its own listener calling the same handler as its button, giving a
    // larger tap target for the same screen.
    view = Utils.findRequiredView(source, R.id.books_bg, "method 'showBooksScreen'");
    booksBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showBooksScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.orders_button, "method 'showOrdersScreen'");
    ordersButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showOrdersScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.orders_bg, "method 'showOrdersScreen'");
    ordersBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showOrdersScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.payments_button, "method 'showPaymentsScreen'");
    paymentsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showPaymentsScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.payments_bg, "method 'showPaymentsScreen'");
    paymentsBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showPaymentsScreen();
      }
    });
  }

  @Override
  public void unbind() {
    MyActivityFragment target = this.target;
    // Throws on a repeated unbind, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every listener set in the constructor is removed, so a click after unbind cannot reach the
    // fragment.
    booksButtonView.setOnClickListener(null);
    booksButtonView = null;
    booksBgView.setOnClickListener(null);
    booksBgView = null;
    ordersButtonView.setOnClickListener(null);
    ordersButtonView = null;
    ordersBgView.setOnClickListener(null);
    ordersBgView = null;
    paymentsButtonView.setOnClickListener(null);
    paymentsButtonView = null;
    paymentsBgView.setOnClickListener(null);
    paymentsBgView = null;
  }
}
