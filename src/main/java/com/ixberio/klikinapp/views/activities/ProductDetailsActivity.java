/*
 * Screen for configuring one product before it is added to an order. The product (as JSON),
 * currency and delivery type come from the intent; the presenter holds the product and the
 * quantity picker, and it drives the price display and the extras and comments dialogs. The list
 * adapter, built in onStart, owns validation and the entered comments. Every exit ends with a
 * result: OK after a successful add, CANCELED for back, any menu item, or the cancel button.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.ExtraDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.mvp.presenters.ProductDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.ProductDetailsView;
import com.ixberio.klikinapp.views.adapters.ProductDetailsAdapter;
import com.ixberio.klikinapp.views.custom.NumberPicker;
import com.ixberio.klikinapp.views.fragments.dialogs.CommentsDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.ExtrasSelectionDialog;

import java.util.List;

import javax.inject.Inject;

public class ProductDetailsActivity extends BaseActivity
    implements ProductDetailsView, ExtrasSelectionDialog.ExtrasSelectionListener, CommentsDialog.InputCommentListener {

  private static final String EXTRA_PRODUCT = "extra.product";
  private static final String EXTRA_CURRENCY = "extra.currency";
  private static final String EXTRA_DELIVERY_TYPE = "extra.deliveryType";

  @Inject
  ProductDetailsPresenter mPresenter;
  @BindView(R.id.product_details_total_price)
  TextView mTotalPriceTextView;
  @BindView(R.id.quantity_picker)
  NumberPicker mPicker;
  @BindView(R.id.products_details_recycler)
  RecyclerView mProductDetailsRecycler;

  private String mCurrency;
  private ProductDetailsAdapter mProductDetailsAdapter;

  /**
   * The product travels as Gson JSON, while the currency and delivery type are passed as plain
   * strings.
   */
  public static Intent createIntent(Context context, ProductDTO product, String deliveryType, String currency) {
    Intent intent = new Intent(context, ProductDetailsActivity.class);
    intent.putExtra(EXTRA_PRODUCT, new Gson().toJson(product));
    intent.putExtra(EXTRA_CURRENCY, currency);
    intent.putExtra(EXTRA_DELIVERY_TYPE, deliveryType);
    return intent;
  }


  @Override
  void initUi() {
    setContentView(R.layout.activity_product_details_new);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    ButterKnife.bind(this);
    // The currency is read here because the adapter and the price formatting both need it.
    mCurrency = getIntent().getStringExtra(EXTRA_CURRENCY);
  }

  @Override
  public void onStart() {
    super.onStart();
    // This depends on setReferenceProduct having run in initPresenter; the adapter also gets the
    // presenter itself to pass user actions back. A restart keeps the first adapter and its state.
    if (mProductDetailsAdapter == null) {
      mProductDetailsAdapter = new ProductDetailsAdapter(this, mPresenter.getReferenceProduct(), mCurrency, mPresenter);
      mProductDetailsRecycler.setAdapter(mProductDetailsAdapter);
      mProductDetailsRecycler.setLayoutManager(new LinearLayoutManager(this));
    }
  }

  @Override
  void initPresenter() {
    mPresenter.attachView(this);
    mPresenter.onCreate();
    String json = getIntent().getStringExtra(EXTRA_PRODUCT);
    // Gson rebuilds the product from the extra; a missing extra yields null, which is stored
    // unchecked.
    ProductDTO product = new Gson().fromJson(json, ProductDTO.class);
    String deliveryType = getIntent().getStringExtra(EXTRA_DELIVERY_TYPE);
    mPresenter.setReferenceProduct(product);
    mPresenter.setDeliveryType(deliveryType);
    // This hands over the view bound in initUi, so ButterKnife binding must run before this method
    // or the presenter gets null.
    mPresenter.setPicker(mPicker);
  }

  @Override
  void initInjector() {
    IxberioApplication application = (IxberioApplication) getApplication();
    DaggerActivitiesComponent.builder()
        .activityModule(new ActivityModule(this))
        .appComponent(application.getAppComponent())
        .build().inject(this);
  }

  @Override
  ProductDetailsPresenter getPresenter() {
    return mPresenter;
  }

  @Override
  public void showProgress() {

  }

  @Override
  public void hideProgress() {

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    cancelFlow();
    return true;
  }

  @Override
  public void onBackPressed() {
    cancelFlow();
  }

  /**
   * Shared by back, menu and the cancel button, so every cancel path gives the caller the same
   * CANCELED result.
   */
  private void cancelFlow() {
    setResult(Activity.RESULT_CANCELED);
    finish();
  }

  @Override
  public void setProductBasePrice(float basePrice) {

  }

  @Override
  public void updateTotalPrice(float totalPrice) {
    // Formats with the currency taken from the intent, so a null extra reaches Currency.format as
    // null.
    mTotalPriceTextView.setText(Currency.format(mCurrency, totalPrice));
  }

  /**
   * The product has been added successfully. Close this activity with RESULT_OK
   */
  @Override
  public void addProduct() {
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override
  @OnClick(R.id.product_details_cancel_button)
  public void cancelProductOrder() {
    cancelFlow();
  }

  @Override
  public boolean validateProduct() {
    // Delegates to the adapter, which is set only in onStart; a call before then would hit a null
    // adapter.
    return mProductDetailsAdapter.validateProduct();
  }

  /**
   * Asks the presenter to add the product
   */
  @OnClick(R.id.product_details_add_button)
  public void onAddClick() {
    // The presenter decides whether the product is added and calls addProduct() on this view when
    // it succeeds.
    mPresenter.addProduct();
  }

  @Override
  public void showExtrasDialog(List<ExtraDTO> extras) {
    FragmentManager fm = getSupportFragmentManager();
    ExtrasSelectionDialog dialog = ExtrasSelectionDialog.newInstance(ExtrasSelectionDialog.PARENT_TYPE_ACTIVITY, extras);
    // A null tag means each call adds a new dialog instance with no check for one already showing.
    dialog.show(fm, null);
  }

  @Override
  public void showCommentsDialog() {
    FragmentManager fm = getSupportFragmentManager();
    CommentsDialog commentDialog = CommentsDialog.newInstance(CommentsDialog.PARENT_TYPE_ACTIVITY);
    commentDialog.show(fm, null);
  }

  @Override
  public void onExtrasSelected(List<ExtraDTO> extras) {
    // Passes this activity along with the chosen extras, so the presenter can work with the view
    // context.
    mPresenter.setSelectedExtras(this, extras);
  }

  @Override
  public void onInputComment(String comment) {
    mPresenter.setComments(this, comment);
  }

  @Override
  public String getComments() {
    // Comments come from the adapter rather than the presenter, so they reflect what the list
    // currently shows.
    return mProductDetailsAdapter.getComments();
  }
}
