/*
 * Shows a cart: its products, subtotal, order type and delivery price and time, and lets the user
 * change quantities, change the order type, add products and move on to checkout. createIntent
 * packs the order, config and promotion lists into JSON string extras. initPresenter decodes them,
 * passes them to CartDetailsPresenter and then starts either normal cart mode or reorder mode. The
 * presenter drives the screen through the CartDetailsView callbacks and can replace the stored
 * order, config and promotions through the setters at the end of the class. Two result codes tie
 * this screen to the next ones: 12 for the type selection screen and 1 for checkout.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.entities.CartProductDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.CartDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.CartDetailsView;
import com.ixberio.klikinapp.views.adapters.ProductsCartAdapter;

import java.util.List;

import javax.inject.Inject;

public class CartDetailsActivity extends BaseActivity implements CartDetailsView {

  /**
   * Keys for the intent extras; every value is a Gson JSON string except the reorder flag, which
   * is a plain boolean.
   */
  private static final String EXTRA_ORDER = "extras.order";
  private static final String EXTRA_CONFIG = "extras.config";
  private static final String EXTRA_DISCOUNT_PROMOTIONS = "extras.discount_promotions";
  private static final String EXTRA_GIFT_PROMOTIONS = "extras.gift_promotions";
  private static final String EXTRA_REWARD_PROMOTIONS = "extras.reward_promotions";
  private static final String EXTRA_REGULAR_PROMOTIONS = "extras.regular_promotions";
  private static final String EXTRA_N_X_M_PROMOTIONS = "extras.n_x_m_promotions";
  private static final String EXTRA_FIRST_ORDER_PROMOTION = "extras.first_order_promotion";
  private static final String EXTRA_REORDER_MODE = "extras.reorder_mode";

  @BindView(R.id.cart_details_change_type_button) Button mTypeButton;
  @BindView(R.id.cart_details_products_list) RecyclerView mList;
  @BindView(R.id.cart_details_subtotal_text_view) TextView mSubtotalTextView;
  @BindView(R.id.delivery_time_text_view) TextView mDeliveryTimeTextView;
  @BindView(R.id.delivery_price_text_view) TextView mDeliveryPriceTextView;

  @Inject CartDetailsPresenter mPresenter;

  private ProductsCartAdapter mAdapter;

  private OrderDTO mOrder;
  private OrderConfigDTO mConfig;
  private List<PromotionDTO> mDiscountPromotions;
  private List<PromotionDTO> mGiftPromotions;
  private List<PromotionDTO> mRewardPromotions;
  private List<PromotionDTO> mRegularPromotions;
  private List<PromotionDTO> mNxMPromotions;
  private PromotionDTO mFirstOrderPromotion;

  /**
   * Each object is serialized with Gson, so the activity later works on decoded copies and not on
   * the caller's instances; a null argument is written as the JSON literal null and comes back as
   * null.
   */
  public static Intent createIntent(Context context, OrderDTO order, OrderConfigDTO config,
                                    List<PromotionDTO> discountPromotions,
                                    List<PromotionDTO> giftPromotions,
                                    List<PromotionDTO> rewardPromotions,
                                    List<PromotionDTO> regularPromotions,
                                    List<PromotionDTO> nxMPromotions,
                                    PromotionDTO firstOrderPromotion,
                                    boolean reorderMode) {
    Intent intent = new Intent(context, CartDetailsActivity.class);
    intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
    intent.putExtra(EXTRA_CONFIG, new Gson().toJson(config));
    intent.putExtra(EXTRA_DISCOUNT_PROMOTIONS, new Gson().toJson(discountPromotions));
    intent.putExtra(EXTRA_GIFT_PROMOTIONS, new Gson().toJson(giftPromotions));
    intent.putExtra(EXTRA_REWARD_PROMOTIONS, new Gson().toJson(rewardPromotions));
    intent.putExtra(EXTRA_REGULAR_PROMOTIONS, new Gson().toJson(regularPromotions));
    intent.putExtra(EXTRA_N_X_M_PROMOTIONS, new Gson().toJson(nxMPromotions));
    intent.putExtra(EXTRA_FIRST_ORDER_PROMOTION, new Gson().toJson(firstOrderPromotion));
    intent.putExtra(EXTRA_REORDER_MODE, reorderMode);
    return intent;
  }

  /**
   * setContentView has to come before ButterKnife.bind, which looks the bound ids up in the
   * window; getSupportActionBar is non-null here because the toolbar was just installed as the
   * action bar.
   */
  @Override void initUi() {
    setContentView(R.layout.activity_cart_details);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    toolbar.setTitle(R.string.cart_title);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    ButterKnife.bind(this);
  }

  /**
   * The view is attached and onCreate is called before any setter below, so the presenter already
   * has its view when setCart or recreateOrder runs; mPresenter is injected, so initInjector must
   * have run first.
   */
  @Override void initPresenter() {
    mPresenter.attachView(this);
    mPresenter.onCreate();

    // mConfig is decoded first and kept in a field because showChoosenProducts and updateSubtotal
    // later read its currency.
    mConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class);
    mOrder = new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class);
    // A TypeToken supplies the full List<PromotionDTO> type; with a raw List class Gson would not
    // produce PromotionDTO elements.
    mDiscountPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_DISCOUNT_PROMOTIONS), new TypeToken<List<PromotionDTO>>() {}.getType());
    mGiftPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_GIFT_PROMOTIONS), new TypeToken<List<PromotionDTO>>() {}.getType());
    mRewardPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_REWARD_PROMOTIONS), new TypeToken<List<PromotionDTO>>() {}.getType());
    mRegularPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_REGULAR_PROMOTIONS), new TypeToken<List<PromotionDTO>>() {}.getType());
    mNxMPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_N_X_M_PROMOTIONS), new TypeToken<List<PromotionDTO>>() {}.getType());
    mFirstOrderPromotion = new Gson().fromJson(getIntent().getStringExtra(EXTRA_FIRST_ORDER_PROMOTION), PromotionDTO.class);

    // Config and all promotion groups are passed before the cart, so they are already set when
    // setCart or recreateOrder processes the order.
    mPresenter.setConfig(mConfig);
    mPresenter.setDiscountPromotions(mDiscountPromotions);
    mPresenter.setGiftPromotions(mGiftPromotions);
    mPresenter.setRewardPromotions(mRewardPromotions);
    mPresenter.setRegularPromotions(mRegularPromotions);
    mPresenter.setNxMPromotions(mNxMPromotions);
    mPresenter.setFirstOrderPromotion(mFirstOrderPromotion);

    // If the extra is absent, the flag defaults to false and the screen opens in normal cart mode.
    boolean reorderMode = getIntent().getBooleanExtra(EXTRA_REORDER_MODE, false);

    if(!reorderMode) {
      mPresenter.setCart(mOrder);
    } else {
      mPresenter.recreateOrder(mOrder);
    }
  }

  @Override void initInjector() {
    IxberioApplication application = (IxberioApplication) getApplication();
    DaggerActivitiesComponent.builder()
            .activityModule(new ActivityModule(this))
            .appComponent(application.getAppComponent())
            .build()
            .inject(CartDetailsActivity.this);
  }

  @Override CartDetailsPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * The raw type string is wrapped in OrderType only to get its localized label for the button.
   */
  @Override public void showOrderType(String type) {
    mTypeButton.setText(new OrderType(type).getLocaleValue(this));
  }

  @OnClick(R.id.cart_details_change_type_button) void changeType() {
    mPresenter.showTypeSelectionScreen();
  }

  @Override public void showTypeSelectionScreen(CommerceRequestDTO request, OrderConfigDTO config) {
    // Request code 12 is matched in onActivityResult to read the chosen type and table.
    startActivityForResult(OrderTypeActivity.newIntent(this, request, config, true), 12);
  }

  /**
   * Bound to the add button and also callable by the presenter. In reorder mode it first opens
   * NewOrderActivity with the current order, config and promotions, which may have been replaced
   * through the setters. In either mode this screen then finishes.
   */
  @Override @OnClick(R.id.cart_details_add_button) public void showProductsScreen() {
    boolean reorderMode = getIntent().getBooleanExtra(EXTRA_REORDER_MODE, false);

    if(reorderMode) {
      startActivity(NewOrderActivity.createIntent(this, mOrder, mConfig, mDiscountPromotions, mGiftPromotions,
              mRewardPromotions, mRegularPromotions, mNxMPromotions, mFirstOrderPromotion));
    }
    finish();
  }

  /**
   * The first call creates the adapter, registers the presenter as the quantity-change listener
   * and sets the layout manager. Later calls swap the list and redraw everything. mConfig must
   * already be set because its currency is read here.
   */
  @Override public void showChoosenProducts(List<CartProductDTO> products) {
    if (mAdapter == null) {
      mAdapter = new ProductsCartAdapter(this, products, mConfig.getCurrency());
      mAdapter.setOnProductAmountChangedListener(mPresenter);
      mList.setLayoutManager(new LinearLayoutManager(this));
      mList.setAdapter(mAdapter);
    } else {
      mAdapter.setProducts(products);
      mAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Returns true for every item, so none reaches default handling; only the home arrow closes the
   * screen.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return true;
  }

  /**
   * Formats the subtotal with the order config's currency.
   */
  @Override public void updateSubtotal(float subtotal) {
    mSubtotalTextView.setText(Currency.format(mConfig.getCurrency(), subtotal));
  }

  /**
   * The finish button only notifies the presenter; what happens next arrives through view
   * callbacks such as showPaymentOptions or showMinimumPriceDialog.
   */
  @OnClick(R.id.cart_details_finish_button) public void goToPayments() {
    mPresenter.endOrder();
  }

  /**
   * A successful type selection (12) hands the type and table back to the presenter. A successful
   * checkout (1) passes RESULT_OK on to this screen's caller and closes it. Cancelled results and
   * other codes are ignored.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 12 && resultCode == RESULT_OK) {
      String type = data.getStringExtra("extra_type");
      String table = data.getStringExtra("extra_table");
      String customerName = data.getStringExtra("extra_name");
      mPresenter.updateOrderData(type, customerName, table);
    } else if(resultCode == RESULT_OK && requestCode == 1) {
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override public void showPaymentOptions(OrderDTO order,
                                           PaymentDTO payment,
                                           OrderConfigDTO config,
                                           List<PromotionDTO> discountPromotions,
                                           List<PromotionDTO> giftPromotions,
                                           List<PromotionDTO> rewardPromotions,
                                           List<PromotionDTO> regularPromotions,
                                           List<PromotionDTO> nxMPromotions,
                                           PromotionDTO firstOrderPromotion) {
    // Request code 1 links checkout completion to the branch in onActivityResult that closes this
    // screen with RESULT_OK.
    startActivityForResult(CartCheckoutActivity.newIntent(this, order, payment, config, discountPromotions,
            giftPromotions, rewardPromotions, regularPromotions, nxMPromotions, firstOrderPromotion), 1);
  }

  /**
   * The formatted price is inserted into the string resource and then parsed with Html.fromHtml,
   * so the resource can use markup around it.
   */
  @Override public void showMinimumPriceDialog(int minimumPrice, String currency) {
    new AlertDialog.Builder(this)
            .setMessage(Html.fromHtml(String.format(getString(R.string.remember_minimum_price_for_delivery),
                    Currency.format(currency, minimumPrice))))
            .setPositiveButton(android.R.string.ok, null)
            .create()
            .show();
  }

  /**
   * The view is made visible before its text is set; hideDeliveryPrice undoes both.
   */
  @Override public void showDeliveryPrice(int price, String currency) {
    mDeliveryPriceTextView.setVisibility(TextView.VISIBLE);
    mDeliveryPriceTextView.setText(Html.fromHtml(String.format(getString(R.string.my_orders_adapter_delivery_price),
            Currency.format(currency, price))));
  }

  /**
   * durationResId is a string resource id for the time unit. For example, a duration of 30 with a
   * unit resource reading "min" puts 30 and "min" into the average-time template.
   */
  @Override public void showDeliveryDuration(int duration, int durationResId) {
    mDeliveryTimeTextView.setVisibility(TextView.VISIBLE);
    mDeliveryTimeTextView.setText(Html.fromHtml(String.format(getString(R.string.average_delivery_time),
            duration, getString(durationResId))));
  }

  /**
   * GONE removes the view from the layout, and the text is cleared so no old value remains.
   */
  @Override public void hideDeliveryPrice() {
    mDeliveryPriceTextView.setVisibility(TextView.GONE);
    mDeliveryPriceTextView.setText(null);
  }

  @Override public void hideDeliveryDuration() {
    mDeliveryTimeTextView.setVisibility(TextView.GONE);
    mDeliveryTimeTextView.setText(null);
  }

  /**
   * These setters let the presenter replace state that this activity reads later: the order and
   * promotions are used by showProductsScreen, and the config's currency by the list and subtotal.
   */
  @Override public void setOrder(OrderDTO order) {
    this.mOrder = order;
  }

  @Override public void setOrderConfig(OrderConfigDTO config) {
    this.mConfig = config;
  }

  @Override public void setGiftPromotions(List<PromotionDTO> gifts) {
    this.mGiftPromotions = gifts;
  }

  @Override public void setFirstOrderPromotion(PromotionDTO promotion) {
    this.mFirstOrderPromotion = promotion;
  }
}
