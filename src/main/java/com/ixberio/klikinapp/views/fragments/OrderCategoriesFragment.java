/*
 * Builds one level of the order menu from lists the presenter delivers: initPresenter decodes the
 * fragment arguments, attaches itself to the presenter and asks it either for the commerce's
 * top-level categories or for the contents of one category. showCategories and showProducts
 * rebuild their LinearLayout sections row by row, and each row's click goes back to the presenter;
 * showCategoryScreen and showProductScreen then open the next level or the product screen. Every
 * level carries the same order, commerce id, order type and config forward through its arguments.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoriesPresenter;
import com.ixberio.klikinapp.mvp.views.NewOrderView;
import com.ixberio.klikinapp.mvp.views.OrderCategoriesView;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity;
import com.ixberio.klikinapp.views.adapters.ProductDetailsAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * The menu of a new order: the categories of the commerce, or, for an opened category, its
 * subcategories and products. Opening a category stacks a new instance of this fragment in the
 * host (a NewOrderView); a product opens the product screen.
 */
public class OrderCategoriesFragment extends BaseFragment implements OrderCategoriesView {

    /**
     * Bundle keys; every value is stored as a string, with the order, config and category held as
     * Gson JSON.
     */
    private static final String ARG_ORDER = "order.arg";
    private static final String ARG_COMMERCE_ID = "commerce_id.arg";
    private static final String ARG_ORDER_TYPE = "order_type.arg";
    private static final String ARG_CONFIG = "config.arg";
    private static final String ARG_CATEGORY = "category.arg";

    @Inject
    OrderCategoriesPresenter mPresenter;

    @BindView(R.id.order_category_title_text_view)
    TextView mTitleTextView;
    @BindView(R.id.order_categories_layout)
    LinearLayout mCategoriesLayout;
    @BindView(R.id.order_products_layout)
    LinearLayout mProductsLayout;

    /**
     * Decoded from the arguments in initPresenter and reused when opening the next level or the
     * product screen.
     */
    private String mCommerceId;
    private String mOrderType;
    private OrderConfigDTO mConfig;
    /**
     * Null on the top level; a level opened from a category row holds that category.
     */
    private ProductCategoryDTO mCategory;

    /**
     * Entry point for the top level: it passes a null category, which initPresenter reads as a
     * request for the commerce's categories.
     */
    public static Fragment newInstance(OrderDTO order, String commerceId, String orderType, OrderConfigDTO config) {
        return newInstance(order, commerceId, orderType, config, null);
    }

    private static OrderCategoriesFragment newInstance(OrderDTO order, String commerceId, String orderType,
                                                       OrderConfigDTO config, ProductCategoryDTO category) {
        Bundle args = new Bundle();
        // The order is not read on this level; it is only passed on to the child level in
        // showCategoryScreen.
        args.putString(ARG_ORDER, new Gson().toJson(order));
        args.putString(ARG_COMMERCE_ID, commerceId);
        args.putString(ARG_ORDER_TYPE, orderType);
        args.putString(ARG_CONFIG, new Gson().toJson(config));
        // A null object becomes the JSON text "null", which Gson reads back as null, so a null
        // category survives the round trip as null.
        args.putString(ARG_CATEGORY, new Gson().toJson(category));
        OrderCategoriesFragment fragment = new OrderCategoriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void initInjector() {
        // The casts require the fragment to be attached and the application class to be
        // IxberioApplication.
        IxberioApplication application = (IxberioApplication) getActivity().getApplication();

        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initPresenter() {
        mCommerceId = getArguments().getString(ARG_COMMERCE_ID);
        mOrderType = getArguments().getString(ARG_ORDER_TYPE);
        mConfig = new Gson().fromJson(getArguments().getString(ARG_CONFIG), OrderConfigDTO.class);
        mCategory = new Gson().fromJson(getArguments().getString(ARG_CATEGORY), ProductCategoryDTO.class);

        // The presenter gets this view and its onCreate before either load call below.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        if (mCategory == null) {
            mPresenter.loadCategories(mCommerceId, mOrderType);
        } else {
            // Only a sub-level shows the title, set to its category's name; the top level keeps
            // the layout's own visibility.
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText(mCategory.getName());
            mPresenter.loadCategory(mCategory, mOrderType);
        }
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_order_categories;
    }

    @Override
    OrderCategoriesPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showCategories(List<ProductCategoryDTO> categories) {
        // Rows are cleared before the null check, so each call replaces the previous rows and a
        // null list leaves the section empty.
        mCategoriesLayout.removeAllViews();
        if (categories == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (ProductCategoryDTO category : categories) {
            // Inflated against the container for its layout params but not attached, since addView
            // attaches it below.
            TextView view = (TextView) inflater.inflate(R.layout.adapter_order_category_list_item, mCategoriesLayout, false);
            view.setText(category.getName());
            // The lambda captures this iteration's category, so each row reports its own.
            view.setOnClickListener(v -> mPresenter.selectCategory(category));
            mCategoriesLayout.addView(view);
        }
    }

    @Override
    public void showProducts(List<ProductDTO> products) {
        mProductsLayout.removeAllViews();
        if (products == null) {
            return;
        }
        // With no config the currency is null and is handed to Currency.format as is.
        String currency = mConfig != null ? mConfig.getCurrency() : null;
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (ProductDTO product : products) {
            View view = inflater.inflate(R.layout.adapter_order_product_list_item, mProductsLayout, false);
            ((TextView) view.findViewById(R.id.product_name_text_view)).setText(product.getName());
            ((TextView) view.findViewById(R.id.product_price_text_view)).setText(Currency.format(currency, product.getPrice()));
            ((TextView) view.findViewById(R.id.product_description_text_view)).setText(product.getDescription());
            TextView allergensTextView = view.findViewById(R.id.product_allergens_text_view);
            String allergens = ProductDetailsAdapter.getAllergensText(getActivity(), product.getAllergens());
            // A null allergens text hides the row; any other string, even an empty one, shows it.
            allergensTextView.setVisibility(allergens == null ? View.GONE : View.VISIBLE);
            allergensTextView.setText(allergens);
            view.setOnClickListener(v -> mPresenter.selectProduct(product));
            mProductsLayout.addView(view);
        }
    }

    @Override
    public void showCategoryScreen(ProductCategoryDTO category) {
        // The order is decoded from this level's arguments and re-encoded by newInstance, so the
        // child gets the same order; the host activity must implement NewOrderView or the cast
        // throws.
        OrderDTO order = new Gson().fromJson(getArguments().getString(ARG_ORDER), OrderDTO.class);
        ((NewOrderView) getActivity()).addFragment(newInstance(order, mCommerceId, mOrderType, mConfig, category));
    }

    @Override
    public void showProductScreen(ProductDTO product) {
        // The currency follows the same null rule as showProducts.
        startActivity(ProductDetailsActivity.createIntent(getActivity(), product, mOrderType,
                mConfig != null ? mConfig.getCurrency() : null));
    }
}
