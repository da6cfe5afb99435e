/*
 * Gives shortcuts to bookings, orders and payments, each opened by tapping either its button or
 * its background image. The category argument set by newInstance decides the bookings and orders
 * backgrounds and the bookings button text when the view is created. There is no presenter or
 * injection: those hooks are empty and getPresenter returns null.
 */
package com.ixberio.klikinapp.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.OnClick;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.views.activities.MyBookingsActivity;
import com.ixberio.klikinapp.views.activities.MyOrdersActivity;
import com.ixberio.klikinapp.views.activities.MyPaymentsActivity;

public class MyActivityFragment extends BaseFragment {

    private static final String CATEGORY_ARG = "category.arg";

    /**
     * These fields are set by direct lookups in onViewCreated, not by field binding, so they are
     * null until the view exists.
     */
    ImageView mBooksImage;
    ImageView mOrdersImage;

    public static MyActivityFragment newInstance(String category) {
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_ARG, category);

        MyActivityFragment fragment = new MyActivityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_my_activity;
    }

    @Override
    void initInjector() {

    }

    @Override
    void initPresenter() {

    }

    @Override
    Presenter getPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The equals calls below require the category argument from newInstance to be non-null, or
        // they would throw.
        mBooksImage = view.findViewById(R.id.books_bg);
        mOrdersImage = view.findViewById(R.id.orders_bg);

        String category = getArguments().getString(CATEGORY_ARG);
        // Only "FOOD" swaps in the bookings and orders backgrounds; every other category keeps the
        // layout's images.
        if (category.equals("FOOD")) {
            mBooksImage.setImageResource(R.drawable.booking_background);
            mOrdersImage.setImageResource(R.drawable.orders_background);
        }

        Button button = view.findViewById(R.id.books_button);
        // "BEAUTY" gets its own bookings label. Every other category, FOOD included, uses the
        // shared label.
        if (category.equals("BEAUTY")) {
            button.setText(R.string.my_activity_books_beauty);
        } else {
            button.setText(R.string.my_activity_books_others);
        }
    }

    /**
     * The button and its image share this handler, so tapping either opens bookings. The orders
     * and payments handlers below follow the same pattern.
     */
    @OnClick({ R.id.books_button, R.id.books_bg })
    void showBooksScreen() {
        Intent intent = MyBookingsActivity.newIntent(getActivity());
        startActivity(intent);
    }

    @OnClick({ R.id.orders_button, R.id.orders_bg })
    void showOrdersScreen() {
        Intent intent = MyOrdersActivity.newIntent(getActivity());
        startActivity(intent);
    }

    @OnClick({ R.id.payments_button, R.id.payments_bg })
    void showPaymentsScreen() {
        Intent intent = MyPaymentsActivity.newIntent(getActivity());
        startActivity(intent);
    }
}
