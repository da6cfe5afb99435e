/*
 * Shows a commerce's catalogue grouped by category, with formatted prices, and acts as the view
 * for its presenter. The calling screen puts the commerce and the order configuration into the
 * intent as JSON through createIntent. initPresenter reads them back, keeps the currency for price
 * formatting, titles the action bar with the commerce's name and hands the commerce to the
 * presenter. The presenter then drives showProgress, hideProgress, showMenu and showEmptyMenu,
 * which rebuild the container's rows by hand from inflated layouts.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.mvp.presenters.CommerceCataloguePresenter;
import com.ixberio.klikinapp.mvp.views.CommerceCatalogueView;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The commerce's menu (or catalogue) by category, with prices
 */
public class CommerceCatalogueActivity extends BaseActivity implements CommerceCatalogueView {

    /**
     * Extra keys; createIntent writes both values as JSON strings and initPresenter parses them
     * back.
     */
    private static final String EXTRA_COMMERCE = "extras.commerce";
    private static final String EXTRA_CONFIG = "extras.config";

    @Inject
    CommerceCataloguePresenter mPresenter;

    @BindView(R.id.catalogue_container)
    LinearLayout mCatalogueContainer;
    @BindView(R.id.catalogue_empty_text_view)
    TextView mEmptyTextView;
    @BindView(R.id.catalogue_progress_view)
    View mProgressView;

    /**
     * Currency taken from the order config, or null when no config came in; it is passed to
     * Currency.format for every price row.
     */
    private String mCurrency;

    /**
     * Gson turns a null orderConfig into the JSON text null, which fromJson in initPresenter reads
     * back as a null config.
     */
    public static Intent createIntent(Context context, CommerceDTO commerce, OrderConfigDTO orderConfig) {
        Intent intent = new Intent(context, CommerceCatalogueActivity.class);
        intent.putExtra(EXTRA_COMMERCE, new Gson().toJson(commerce));
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(orderConfig));
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_commerce_catalogue);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        // Builds a component for this activity on top of the application's shared component, then
        // injects mPresenter into this activity.
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        CommerceDTO commerce = new Gson().fromJson(getIntent().getStringExtra(EXTRA_COMMERCE), CommerceDTO.class);
        OrderConfigDTO orderConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class);
        // Only the currency is kept from the order config, and a missing config leaves it null
        // instead of failing here.
        mCurrency = orderConfig != null ? orderConfig.getCurrency() : null;
        getSupportActionBar().setTitle(commerce.getName());

        // The view is attached and onCreate is called before setCommerce, so any callback the
        // presenter makes once it has the commerce reaches an attached view.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mPresenter.setCommerce(commerce);
    }

    @Override
    public CommerceCataloguePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    public void showMenu(Map<ProductCategoryDTO, List<ProductDTO>> menu) {
        mEmptyTextView.setVisibility(View.GONE);
        // Old rows are removed first, so a repeated call replaces the catalogue instead of
        // appending to it. Each category adds a header and then one row per product, in the map's
        // iteration order. Example: two categories holding three products and one product give 2
        // headers + 4 rows = 6 child views.
        mCatalogueContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (Map.Entry<ProductCategoryDTO, List<ProductDTO>> category : menu.entrySet()) {
            // Inflated with the container as parent but not attached, so the layout params apply
            // and addView attaches the view exactly once.
            TextView header = (TextView) inflater.inflate(R.layout.catalogue_category_item, mCatalogueContainer, false);
            header.setText(category.getKey().getName());
            mCatalogueContainer.addView(header);

            for (ProductDTO product : category.getValue()) {
                View row = inflater.inflate(R.layout.catalogue_product_item, mCatalogueContainer, false);
                ((TextView) row.findViewById(R.id.catalogue_product_name_text_view)).setText(product.getName());
                ((TextView) row.findViewById(R.id.catalogue_product_price_text_view))
                        .setText(Currency.format(mCurrency, product.getPrice()));
                mCatalogueContainer.addView(row);
            }
        }
    }

    @Override
    public void showEmptyMenu() {
        // Stale rows are cleared so the empty text is not shown alongside an old catalogue.
        mCatalogueContainer.removeAllViews();
        mEmptyTextView.setVisibility(View.VISIBLE);
    }
}
