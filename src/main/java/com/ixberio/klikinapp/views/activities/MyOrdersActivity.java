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

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrdersUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.injector.components.AppComponent;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.MyOrdersPresenter;
import com.ixberio.klikinapp.mvp.views.MyOrdersView;
import com.ixberio.klikinapp.views.adapters.OrdersListAdapter;

import java.util.List;

/**
 * The customer's orders. Details opens the order; Repeat starts the same order again in the
 * cart's reorder mode.
 */
public class MyOrdersActivity extends BaseActivity implements MyOrdersView, OrdersListAdapter.Callbacks {

    private static final int REQUEST_ORDER_DETAILS = 14;
    private static final int REQUEST_REPEAT_ORDER = 1;

    MyOrdersPresenter mPresenter;

    @BindView(R.id.my_orders_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.my_orders_empty_text_view)
    TextView mEmptyTextView;

    private OrdersListAdapter mAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, MyOrdersActivity.class);
    }

    /**
     * ActivitiesComponent has no injection for this screen, so the presenter is built here from
     * the application's repositories.
     */
    @Override
    void initInjector() {
        AppComponent appComponent = ((IxberioApplication) getApplication()).getAppComponent();
        mPresenter = new MyOrdersPresenter(
                new GetOrdersUsecase(appComponent.ordersRepository()),
                new GetOrderConfigUsecase(appComponent.ordersRepository()),
                new GetOrderPromotionsUsecase(appComponent.promotionsRepository()));
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_my_orders);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.my_orders_title);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    MyOrdersPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void showOrders(List<OrderDTO> orders) {
        mEmptyTextView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        if (mAdapter == null) {
            mAdapter = new OrdersListAdapter(this, orders, this);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setOrders(orders);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmptyMessage() {
        mRecyclerView.setVisibility(View.GONE);
        mEmptyTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRepeatOrderSelected(OrderDTO order) {
        mPresenter.repeatOrder(order);
    }

    @Override
    public void startRepeatOrderFlow(OrderDTO order, OrderConfigDTO config,
                                     List<PromotionDTO> discountPromotions,
                                     List<PromotionDTO> giftPromotions,
                                     List<PromotionDTO> rewardPromotions,
                                     List<PromotionDTO> regularPromotions,
                                     List<PromotionDTO> nxMPromotions,
                                     PromotionDTO firstOrderPromotion) {
        startActivityForResult(CartDetailsActivity.createIntent(this, order, config, discountPromotions,
                giftPromotions, rewardPromotions, regularPromotions, nxMPromotions, firstOrderPromotion, true),
                REQUEST_REPEAT_ORDER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK
                && (requestCode == REQUEST_REPEAT_ORDER || requestCode == REQUEST_ORDER_DETAILS)) {
            mPresenter.loadOrders();
        }
    }
}
