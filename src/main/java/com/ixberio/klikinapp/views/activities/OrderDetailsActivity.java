/*
 * Shows one order. It first draws the order passed in the intent as JSON, then asks its presenter,
 * built by hand from the application's repositories, to refresh it. showOrder, part of
 * OrderDetailsView, redraws every field and can be called again with a newer order. The repeat
 * button goes through the presenter, and startRepeatOrderFlow receives the order's configuration
 * and promotion lists. It opens the cart for a result, and an OK from the cart is passed back to
 * this screen's caller.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.injector.components.AppComponent;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.OrderStatus;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.constants.PaymentMethod;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.OrderDetailsView;
import com.ixberio.klikinapp.views.adapters.ProductsListAdapter;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Details of one of the customer's orders, reloaded from the backend. Repeat starts the same
 * order again in the cart's reorder mode.
 */
public class OrderDetailsActivity extends BaseActivity implements OrderDetailsView {

    /**
     * Intent extra holding the order as JSON, written by newIntent and read in initPresenter.
     */
    private static final String EXTRA_ORDER = "extra.order";

    /**
     * Not injected: initInjector assigns it, and it stays null until then.
     */
    OrderDetailsPresenter mPresenter;

    @BindView(R.id.order_details_title_text_view) TextView mTitleTextView;
    @BindView(R.id.order_details_message_text_view) TextView mMessageTextView;
    @BindView(R.id.commerce_name_text_view) TextView mCommerceNameTextView;
    @BindView(R.id.order_reference_text_view) TextView mReferenceTextView;
    @BindView(R.id.order_type_text_view) TextView mTypeTextView;
    @BindView(R.id.order_date_text_view) TextView mDateTextView;
    @BindView(R.id.order_status_text_view) TextView mStatusTextView;
    @BindView(R.id.pickup_time_layout) View mPickupTimeLayout;
    @BindView(R.id.pickup_time_text_view) TextView mPickupTimeTextView;
    @BindView(R.id.payment_method_text_view) TextView mPaymentMethodTextView;
    @BindView(R.id.order_price_text_view) TextView mPriceTextView;
    @BindView(R.id.observations_layout) View mObservationsLayout;
    @BindView(R.id.observations_text_view) TextView mObservationsTextView;
    @BindView(R.id.products_recycler_view) RecyclerView mProductsRecyclerView;

    /**
     * Created for the first order that has products, then reused, so later orders only swap its
     * list.
     */
    private ProductsListAdapter mAdapter;

    public static Intent newIntent(Context context, OrderDTO order) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        return intent;
    }

    /**
     * ActivitiesComponent has no injection for this screen, so the presenter is built here from
     * the application's repositories, with the same use cases DaggerActivitiesComponent gives it.
     */
    @Override
    void initInjector() {
        // The repositories come from the application's AppComponent; the orders and promotions
        // repositories each feed two use cases.
        AppComponent appComponent = ((IxberioApplication) getApplication()).getAppComponent();
        mPresenter = new OrderDetailsPresenter(
                new GetOrderByIdUsecase(appComponent.ordersRepository()),
                new GetPaymentUsecase(appComponent.paymentsRepository()),
                new GetOrderConfigUsecase(appComponent.ordersRepository()),
                new GetOrderPromotionsUsecase(appComponent.promotionsRepository()),
                new GetPromotionsUsecase(appComponent.promotionsRepository()),
                this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.order_details_title);
        // Products are listed vertically. Nested scrolling is turned off so the list scrolls with
        // its parent instead of on its own.
        mProductsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mProductsRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    void initPresenter() {
        // Gson returns null when the extra is missing, so the order is drawn only if one was
        // passed.
        OrderDTO order = new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class);
        // The view is attached and onCreate has run before the order is handed over and the
        // refresh is requested.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mPresenter.setCurrentOrder(order);
        if (order != null) {
            // Drawn from the intent data straight away, so the screen is filled before the refresh
            // is asked for.
            showOrder(order);
        }
        mPresenter.refreshOrder();
    }

    @Override
    OrderDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen. Every item is reported as handled, whatever its id.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void setTitle(int title) {
        // Overrides Activity.setTitle(int). It can be called before ButterKnife has bound the
        // title view, and in that case it does nothing.
        if (mTitleTextView == null) {
            return;
        }
        mTitleTextView.setVisibility(View.VISIBLE);
        mTitleTextView.setText(title);
    }

    @Override
    public void setNotPaidMessage() {
        mMessageTextView.setVisibility(View.VISIBLE);
        mMessageTextView.setText(R.string.order_not_paid_message);
    }

    @Override
    public void showOrder(OrderDTO order) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.my_orders_list_item_date_format),
                Locale.getDefault());
        // Each missing value is shown as "-", so an order with few fields still draws.
        mCommerceNameTextView.setText(order.getCommerce() != null ? order.getCommerce().getName() : "-");
        mReferenceTextView.setText(order.getReference() == null ? "-" : order.getReference());
        mTypeTextView.setText(new OrderType(order.getDelivery()).getLocaleValue(this));
        mDateTextView.setText(order.getCreated() != null ? dateFormat.format(order.getCreated()) : "-");
        // With no status the previous text stays, for example what an earlier showOrder set.
        if (order.getStatus() != null) {
            OrderStatus status = new OrderStatus();
            status.setValue(order.getStatus());
            mStatusTextView.setText(status.getLocaleValue(this));
        }
        // The pickup time and observations rows are hidden when absent and shown again if a later
        // order has them. An empty observations string counts as absent.
        if (order.getPickupTime() != null) {
            mPickupTimeLayout.setVisibility(View.VISIBLE);
            mPickupTimeTextView.setText(dateFormat.format(order.getPickupTime()));
        } else {
            mPickupTimeLayout.setVisibility(View.GONE);
        }
        mPaymentMethodTextView.setText(order.getPaymentMethod() != null
                ? new PaymentMethod(order.getPaymentMethod()).getLocaleValue(this) : "-");
        mPriceTextView.setText(Currency.format(order.getCurrency(), order.getAmount()));
        if (order.getObservations() != null && !order.getObservations().isEmpty()) {
            mObservationsLayout.setVisibility(View.VISIBLE);
            mObservationsTextView.setText(order.getObservations());
        } else {
            mObservationsLayout.setVisibility(View.GONE);
        }

        if (order.getSummary() != null && order.getSummary().getProducts() != null) {
            // Orders without a summary or product list leave the list as it was.
            if (mAdapter == null) {
                mAdapter = new ProductsListAdapter(this, order.getSummary().getProducts(), order.getCurrency());
                mProductsRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.setProducts(order.getSummary().getProducts());
                // After the new list is set, notifyDataSetChanged redraws every row.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Left empty: this screen shows no delivery duration.
     */
    @Override
    public void showDeliveryDuration(int minutes, int lower, int upper) {
    }

    @OnClick(R.id.order_details_repeat_button)
    void onRepeatClicked() {
        // Only asks the presenter; the cart is opened from startRepeatOrderFlow.
        mPresenter.repeatOrder();
    }

    @Override
    public void startRepeatOrderFlow(OrderDTO order, OrderConfigDTO config,
                                     List<PromotionDTO> discountPromotions,
                                     List<PromotionDTO> giftPromotions,
                                     List<PromotionDTO> rewardPromotions,
                                     List<PromotionDTO> regularPromotions,
                                     List<PromotionDTO> nxMPromotions,
                                     PromotionDTO firstOrderPromotion) {
        // Request code 1 is the one onActivityResult checks. The order, its configuration and each
        // promotion list go to the cart, with true as the last argument.
        startActivityForResult(CartDetailsActivity.createIntent(this, order, config, discountPromotions,
                giftPromotions, rewardPromotions, regularPromotions, nxMPromotions, firstOrderPromotion, true), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the cart finishes with OK, this screen closes with OK too, so its caller also gets
        // OK. Any other result leaves it open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
