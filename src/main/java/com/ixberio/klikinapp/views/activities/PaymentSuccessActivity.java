/*
 * Shows the screen that follows a payment: a confirmation title, an optional kliks line and
 * message, and a card with the order's details. Callers build the launch Intent with newIntent,
 * which stores the payment string and, optionally, the order and its config as Gson JSON.
 * initPresenter decodes these extras and hands them to two injected presenters.
 * PaymentSuccessPresenter answers through showKliks, hideKliks, setNotPaidMessage and setTitle,
 * and OrderDetailsPresenter answers through showOrder, which fills the card. Leaving through the
 * validate button or the back key reports RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.OrderSource;
import com.ixberio.klikinapp.model.constants.OrderStatus;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.constants.PaymentMethod;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSummaryProductDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentSuccessPresenter;
import com.ixberio.klikinapp.mvp.views.OrderDetailsView;
import com.ixberio.klikinapp.mvp.views.PaymentSuccessView;
import com.ixberio.klikinapp.views.adapters.ListDividerDecoration;
import com.ixberio.klikinapp.views.adapters.ProductsListAdapter;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Serves as the view for both presenters, so each callback below belongs to one of the two view
 * interfaces, and some, such as the progress ones, may be called by either.
 */
public class PaymentSuccessActivity extends BaseActivity implements PaymentSuccessView, OrderDetailsView {

    /**
     * Intent extra keys. The payment extra is a plain string, while the order and config extras
     * hold JSON text that must be read back with Gson into the same DTO classes.
     */
    private static final String EXTRA_PAYMENT = "extra.payment";
    private static final String EXTRA_ORDER = "extra.order";
    private static final String EXTRA_ORDER_CONFIG = "extra.order_config";

    @Inject
    PaymentSuccessPresenter mPaymentSuccessPresenter;
    @Inject
    OrderDetailsPresenter mOrderDetailsPresenter;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.success_booking_kliks_text_view)
    TextView mKliksTextView;
    @BindView(R.id.message)
    TextView mMessage;
    @BindView(R.id.separator)
    View mSeparator;
    @BindView(R.id.order_details_card_view)
    CardView mOrderDetailsContent;



    @BindDrawable(R.drawable.ic_booking_confirmed) Drawable icConfirmed;
    @BindDrawable(R.drawable.ic_booking_cancelled) Drawable icCancelled;
    @BindColor(R.color.orderConfirmed) int colorConfirmed;
    @BindColor(R.color.orderCancelled) int colorCancelled;
    @BindView(R.id.commerce_name_text_view) TextView commerceNameTextView;
    @BindView(R.id.order_reference_label) TextView orderReferenceLabelTextView;
    @BindView(R.id.order_reference_text_view) TextView orderReferenceTextView;
    @BindView(R.id.order_type_label) TextView orderTypeLabelTextView;
    @BindView(R.id.order_type_text_view) TextView orderTypeTextView;
    @BindView(R.id.order_date_label) TextView orderDateLabelTextView;
    @BindView(R.id.order_date_text_view) TextView orderDateTextView;
    @BindView(R.id.order_origin_label) TextView orderOriginLabelTextView;
    @BindView(R.id.order_origin_text_view) TextView orderOriginTextView;
    @BindView(R.id.payment_method_label) TextView paymentMethodLabelTextView;
    @BindView(R.id.payment_method_text_view) TextView paymentMethodTextView;
    @BindView(R.id.order_status_label) TextView orderStatusLabelTextView;
    @BindView(R.id.order_status_text_view) TextView orderStatusTextView;
    @BindView(R.id.pickup_time_label) TextView pickupTimeLabelTextView;
    @BindView(R.id.pickup_time_text_view) TextView pickupTimeTextView;
    @BindView(R.id.delivery_time_label) TextView deliveryTimeLabelTextView;
    @BindView(R.id.delivery_time_text_view) TextView deliveryTimeTextView;
    @BindView(R.id.delivery_price_label)
    TextView deliveryPriceLabelTextView;
    @BindView(R.id.delivery_price_text_view) TextView deliveryPriceTextView;
    @BindView(R.id.kliks_label) TextView kliksLabelTextView;
    @BindView(R.id.kliks_text_view) TextView kliksTextView;
    @BindView(R.id.kliks_earned_label) TextView kliksEarnedLabelTextView;
    @BindView(R.id.kliks_earned_text_view) TextView kliksEarnedTextView;
    @BindView(R.id.order_price_label) TextView orderPriceLabelTextView;
    @BindView(R.id.order_price_text_view) TextView orderPriceTextView;
    @BindView(R.id.bag_price_label) TextView bagPriceLabelTextView;
    @BindView(R.id.bag_price_text_view) TextView bagPriceTextView;
    @BindView(R.id.observations_top_separator) View observationsTopSeparatorView;
    @BindView(R.id.observations_label) TextView observationsLabelTextView;
    @BindView(R.id.observations_text_view) TextView observationsTextView;
    @BindView(R.id.products_top_separator) View productsTopSeparatorView;
    @BindView(R.id.products_recycler_view) RecyclerView productsRecyclerView;

    /**
     * Created lazily by the first showOrder call that has products, and reused by later calls.
     */
    private ProductsListAdapter mAdapter;



    /**
     * Serializes both DTOs to JSON strings rather than putting them into the Intent directly, so
     * initPresenter reverses this with Gson.fromJson on the same keys.
     */
    public static Intent newIntent(Context context, String payment, OrderDTO order, OrderConfigDTO orderConfig) {
        Intent intent = new Intent(context, PaymentSuccessActivity.class);
        intent.putExtra(EXTRA_PAYMENT, payment);
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        intent.putExtra(EXTRA_ORDER_CONFIG, new Gson().toJson(orderConfig));
        return intent;
    }

    /**
     * Carries only the payment extra. The order and config extras are then absent, getStringExtra
     * returns null, and Gson.fromJson on a null string yields null, so both presenters receive
     * null objects.
     */
    public static Intent newIntent(Context context, String payment) {
        Intent intent = new Intent(context, PaymentSuccessActivity.class);
        intent.putExtra(EXTRA_PAYMENT, payment);
        return intent;
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    PaymentSuccessPresenter getPresenter() {
        return mPaymentSuccessPresenter;
    }

    @Override
    void initUi(){
        // The layout must be set before ButterKnife.bind, because binding looks up every @BindView
        // id in the inflated views.
        setContentView(R.layout.activity_order_success);
        ButterKnife.bind(this);
        mTitle.setText(R.string.payment_success);
        // The message and kliks text start hidden and are shown only when the presenter calls
        // showKliks or setNotPaidMessage.
        mMessage.setVisibility(View.INVISIBLE);
        mKliksTextView.setVisibility(View.INVISIBLE);
        // Turns off nested scrolling on the outer scroll view and on the product list, so the list
        // scrolls as part of the page.
        mNestedScrollView.setNestedScrollingEnabled(false);
        productsRecyclerView.setNestedScrollingEnabled(false);
        // The 16 is in dp and is converted to pixels for the current screen. For example, at a
        // density of 2.0 it becomes 32 px, and the cast to int drops any fraction before the value
        // reaches ListDividerDecoration.
        productsRecyclerView.addItemDecoration(new ListDividerDecoration(getResources().getDrawable(R.drawable.list_divider_my_orders), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources()
                .getDisplayMetrics()), 0));
    }

    /**
     * Uses the presenters that initInjector's inject call fills in, so it depends on injection
     * having happened first.
     */
    @Override
    void initPresenter(){
        // Get Order model from intent
        OrderDTO order = new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class);
        // Either decoded object is null when the activity was started with the payment-only
        // newIntent.
        OrderConfigDTO orderConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER_CONFIG), OrderConfigDTO.class);

        // Prepare Presenter's configuration
        mPaymentSuccessPresenter.attachView(this);
        // Each presenter gets attachView and onCreate before any data call, so its callbacks have
        // a view to reach.
        mPaymentSuccessPresenter.onCreate();

        // Set Order model and get payment details
        mPaymentSuccessPresenter.setOrder(order);
        // The order is set on the presenter before getPoints runs with the raw payment string from
        // the Intent.
        mPaymentSuccessPresenter.getPoints(getIntent().getStringExtra(EXTRA_PAYMENT));

        mOrderDetailsPresenter.attachView(this);
        mOrderDetailsPresenter.onCreate();
        // The config and the order are both set before refreshOrder, which is the call that leads
        // to showOrder.
        mOrderDetailsPresenter.setOrderConfig(orderConfig);

        mOrderDetailsPresenter.setCurrentOrder(order);
        mOrderDetailsPresenter.refreshOrder();
    }

    /**
     * Setting the result before finish makes RESULT_OK the value delivered to an activity that
     * started this one for a result.
     */
    @OnClick(R.id.validate)
    void close(){
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, which would finish with RESULT_CANCELED, so back
        // also reports RESULT_OK.
        close();
    }

    @Override
    public void hideKliks() {
        // Hides the message together with the kliks text, clearing any not-paid message shown
        // earlier.
        mKliksTextView.setVisibility(View.INVISIBLE);
        mMessage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showKliks(int numKliks) {
        mKliksTextView.setVisibility(View.VISIBLE);
        // Formats numKliks with the details_kliks resource pattern in the default locale.
        mKliksTextView.setText(String.format(getString(R.string.details_kliks), numKliks));
        // Makes the message visible without changing its text, so it shows whatever text it
        // already holds.
        mMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setTitle(int title) {
        // The in-layout title is always updated. If getSupportActionBar returns null, the
        // exception is caught and printed, and only the action bar title is skipped.
        mTitle.setText(title);

        try {
            getSupportActionBar().setTitle(getString(title));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setNotPaidMessage() {
        // Sets only the message, leaving the kliks text's visibility as it was.
        mMessage.setVisibility(View.VISIBLE);
        mMessage.setText(R.string.order_not_paid_message);
    }

    @Override
    public void showOrder(OrderDTO order) {
        // Optional rows in this method are only ever switched to VISIBLE, never hidden again. A
        // second call with fewer fields therefore leaves earlier rows visible with their previous
        // text.
        mOrderDetailsContent.setVisibility(View.VISIBLE);
        mSeparator.setVisibility(View.VISIBLE);

        // Set commerce name
        commerceNameTextView.setText(order.getCommerce().getName());

        // Set reference, type and date
        orderReferenceTextView.setText(order.getReference() == null ? "-" : order.getReference());
        // A null reference shows "-".
        orderTypeTextView.setText(new OrderType(order.getDelivery()).getLocaleRes());

        // When the creation date is null, the date text keeps whatever it already had. Delivery
        // and pickup times below use the same resource date pattern and default locale.
        if (order.getCreated() != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.my_orders_list_item_date_format),
                    Locale.getDefault());
            orderDateTextView.setText(dateFormat.format(order.getCreated()));
        }

        // Origin
        if (order.getSource() != null) {
            orderOriginTextView.setText(new OrderSource(order.getSource()).getLocaleRes());
        }

        // Payment method
        if (order.getPaymentMethod() != null) {
            paymentMethodTextView.setText(new PaymentMethod(order.getPaymentMethod()).getLocaleRes());
        }

        // Order status
        if (order.getStatus() != null) {
            // OrderStatus turns the raw status string into display text. The switch that follows
            // colours only six known values, cancelled or refused in one colour and confirmed,
            // finished or paid in the other; any other status keeps the view's current colour.
            OrderStatus orderStatus = new OrderStatus();
            orderStatus.setValue(order.getStatus());
            orderStatusTextView.setText(orderStatus.getLocaleValue(this));

            // Set text color depending on status
            switch (order.getStatus()) {
                case "USER_CANCELLED":
                case "MERCHANT_CANCELLED":
                case "REFUSED_PAYMENT":
                    orderStatusTextView.setTextColor(colorCancelled);
                    break;

                case "CONFIRMED":
                case "FINISHED":
                case "PAID":
                    orderStatusTextView.setTextColor(colorConfirmed);
                    break;
            }
        }

        // Order type
        if (order.getDelivery() != null) {
            String deliveryType = order.getDelivery();

            // Only "DELIVERY" and "TAKE_AWAY" reveal time rows. Delivery shows the pickup time in
            // the delivery-time row, take-away shows it in the pickup row, and any other value
            // shows neither.
            switch (deliveryType) {
                case "DELIVERY":
                    if (order.getPickupTime() != null) {
                        deliveryTimeLabelTextView.setVisibility(View.VISIBLE);
                        deliveryTimeTextView.setVisibility(View.VISIBLE);

                        SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.my_orders_list_item_date_format),
                                Locale.getDefault());
                        deliveryTimeTextView.setText(dateFormat.format(order.getPickupTime()));
                    }
                    // The delivery price row depends on the currency being non-null, not on the
                    // delivery price itself.
                    if (order.getCurrency() != null) {
                        deliveryPriceLabelTextView.setVisibility(View.VISIBLE);
                        deliveryPriceTextView.setVisibility(View.VISIBLE);

                        deliveryPriceTextView.setText(Currency.format(order.getCurrency(), order.getDeliveryPrice()));
                    }
                    break;

                case "TAKE_AWAY":
                    if (order.getPickupTime() != null) {
                        pickupTimeLabelTextView.setVisibility(View.VISIBLE);
                        pickupTimeTextView.setVisibility(View.VISIBLE);

                        SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.my_orders_list_item_date_format),
                                Locale.getDefault());
                        pickupTimeTextView.setText(dateFormat.format(order.getPickupTime()));
                    }
                    break;
            }

        }

        // Kliks Redeemed
        if (order.getKliks() > 0) {
            // Shown only when redeemed kliks are above zero. For example, 0 keeps the row hidden,
            // while 5 shows it with the redeemed_x_kliks text.
            kliksLabelTextView.setVisibility(View.VISIBLE);
            kliksTextView.setVisibility(View.VISIBLE);

            kliksTextView.setText(getString(R.string.order_details_redeemed_x_kliks, order.getKliks()));
        }

        // Kliks Earned
        if (order.getKliksEarned() > 0) {
            // Earned kliks follow the same rule: a value of 0 or less keeps the row hidden.
            kliksEarnedLabelTextView.setVisibility(View.VISIBLE);
            kliksEarnedTextView.setVisibility(View.VISIBLE);

            kliksEarnedTextView.setText(getString(R.string.details_kliks, order.getKliksEarned()));
        }

        // Price
        orderPriceTextView.setText(Currency.format(order.getCurrency(), order.getAmount()));

        // Bag price
        if (order.getBagsPrice() != null) {
            bagPriceLabelTextView.setVisibility(View.VISIBLE);
            bagPriceTextView.setVisibility(View.VISIBLE);

            bagPriceTextView.setText(Currency.format(order.getCurrency(), order.getBagsPrice()));
        }

        // Observations
        if (order.getObservations() != null && !order.getObservations().isEmpty()) {
            observationsTopSeparatorView.setVisibility(View.VISIBLE);
            observationsLabelTextView.setVisibility(View.VISIBLE);
            observationsTextView.setVisibility(View.VISIBLE);

            observationsTextView.setText(order.getObservations());
        }

        // Summary (products)
        if (order.getSummary() != null &&
                order.getSummary().getProducts() != null &&
                !order.getSummary().getProducts().isEmpty()) {
            // Shown only when the summary, its product list and at least one product exist.
            List<OrderSummaryProductDTO> items = order.getSummary().getProducts();

            productsTopSeparatorView.setVisibility(View.VISIBLE);
            productsRecyclerView.setVisibility(View.VISIBLE);

            // The adapter gets the currency of the first order that has products. Later calls swap
            // only the product list, so that first currency stays in use.
            if (mAdapter == null) {
                mAdapter = new ProductsListAdapter(this, items, order.getCurrency());
                productsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                productsRecyclerView.setAdapter(mAdapter);
            } else {
                // Calls notifyDataSetChanged after replacing the list so the RecyclerView redraws
                // every row.
                mAdapter.setProducts(items);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showDeliveryDuration(int minutes, int lower, int upper) {
        // Not used
    }

    /**
     * Left empty, so a repeat-order request from OrderDetailsPresenter has no effect on this
     * screen.
     */
    @Override
    public void startRepeatOrderFlow(OrderDTO order, OrderConfigDTO config, List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions, List<PromotionDTO> nxMPromotions, PromotionDTO firstOrderPromotion) {

    }
}
