/*
 * Builds an order for one commerce. createIntent packs the order, its config, five promotion lists
 * and a first-order promotion into the intent as JSON strings. initUi turns them back into objects
 * and adds the categories fragment, and initPresenter passes them all to the injected
 * NewOrderPresenter. The presenter then drives the cart bar through updateCounter, updatePrice and
 * the details-button methods, and opens CartDetailsActivity through showOrderDetails when the cart
 * button is tapped. Back and the toolbar up arrow both go through checkEmptyCart, and a RESULT_OK
 * from the cart screen also closes this activity.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.NewOrderPresenter;
import com.ixberio.klikinapp.mvp.views.NewOrderView;
import com.ixberio.klikinapp.views.fragments.OrderCategoriesFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Activity that hosts the order categories of a commerce and the cart summary
 */
public class NewOrderActivity extends BaseActivity implements NewOrderView {

    /**
     * Intent extra keys. Each one holds a JSON string that createIntent writes and initUi reads
     * back, so a key renamed in one place must be renamed in the other.
     */
    private static final String EXTRA_ORDER = "extras.order";
    private static final String EXTRA_CONFIG = "extras.config";
    private static final String EXTRA_DISCOUNT_PROMOTIONS = "extras.discount_promotions";
    private static final String EXTRA_GIFT_PROMOTIONS = "extras.gift_promotions";
    private static final String EXTRA_REWARD_PROMOTIONS = "extras.reward_promotions";
    private static final String EXTRA_REGULAR_PROMOTIONS = "extras.regular_promotions";
    private static final String EXTRA_N_X_M_PROMOTIONS = "extras.n_x_m_promotions";
    private static final String EXTRA_FIRST_ORDER_PROMOTION = "extras.first_order_promotion";

    @Inject NewOrderPresenter mPresenter;

    @BindView(R.id.cart_counter_text_view) TextView mCounterTextView;
    @BindView(R.id.cart_price_text_view) TextView mPriceTextView;
    @BindView(R.id.cart_button) Button mButton;

    /**
     * These are set only in initUi, from the intent extras, and then handed to the presenter. Gson
     * yields null for any of them whose extra was missing or was serialized from null.
     */
    private OrderDTO mOrder;
    private OrderConfigDTO mConfig;
    private List<PromotionDTO> mDiscountPromotions;
    private List<PromotionDTO> mGiftPromotions;
    private List<PromotionDTO> mRewardPromotions;
    private List<PromotionDTO> mRegularPromotions;
    private List<PromotionDTO> mNxMPromotions;
    private PromotionDTO mFirstOrderPromotion;

    /**
     * Serializes every argument with Gson, so each DTO must survive a JSON round trip. A null
     * argument is written as the JSON text null and comes back as null in initUi.
     */
    public static Intent createIntent(Context context, OrderDTO order, OrderConfigDTO config,
                                      List<PromotionDTO> discountPromotions,
                                      List<PromotionDTO> giftPromotions,
                                      List<PromotionDTO> rewardPromotions,
                                      List<PromotionDTO> regularPromotions,
                                      List<PromotionDTO> nxMPromotions,
                                      PromotionDTO firstOrderPromotion) {
        Intent intent = new Intent(context, NewOrderActivity.class);
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(config));
        intent.putExtra(EXTRA_DISCOUNT_PROMOTIONS, new Gson().toJson(discountPromotions));
        intent.putExtra(EXTRA_GIFT_PROMOTIONS, new Gson().toJson(giftPromotions));
        intent.putExtra(EXTRA_REWARD_PROMOTIONS, new Gson().toJson(rewardPromotions));
        intent.putExtra(EXTRA_REGULAR_PROMOTIONS, new Gson().toJson(regularPromotions));
        intent.putExtra(EXTRA_N_X_M_PROMOTIONS, new Gson().toJson(nxMPromotions));
        intent.putExtra(EXTRA_FIRST_ORDER_PROMOTION, new Gson().toJson(firstOrderPromotion));
        return intent;
    }

    @Override void initUi() {
        setContentView(R.layout.activity_new_order);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mOrder = new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class);
        mConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class);

        // The list extras need a TypeToken because a generic List type cannot be given as a Class.
        // Without it, Gson would build maps rather than PromotionDTO objects.
        mDiscountPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_DISCOUNT_PROMOTIONS),
                new TypeToken<List<PromotionDTO>>(){}.getType());
        mGiftPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_GIFT_PROMOTIONS),
                new TypeToken<List<PromotionDTO>>(){}.getType());
        mRewardPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_REWARD_PROMOTIONS),
                new TypeToken<List<PromotionDTO>>(){}.getType());
        mRegularPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_REGULAR_PROMOTIONS),
                new TypeToken<List<PromotionDTO>>(){}.getType());
        mNxMPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_N_X_M_PROMOTIONS),
                new TypeToken<List<PromotionDTO>>(){}.getType());
        mFirstOrderPromotion = new Gson().fromJson(getIntent().getStringExtra(EXTRA_FIRST_ORDER_PROMOTION),
                PromotionDTO.class);

        // mOrder must be non-null here, because its commerce id and delivery are read directly.
        // This first fragment is the base one: at it, removeLastFragment and checkEmptyCart finish
        // the activity instead of popping.
        addFragment(OrderCategoriesFragment.newInstance(mOrder, mOrder.getCommerceId(),
                mOrder.getDelivery(), mConfig));

        // The cart views stay null until this bind, so the presenter must not update the counter,
        // price or button before initUi has run.
        ButterKnife.bind(this);

        getSupportActionBar().setTitle(R.string.details_order);
    }

    @Override void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override public NewOrderPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Reads the fields that initUi fills, so initUi must already have run or the presenter
     * receives nulls. setOrder is called last, after the config and every promotion set have been
     * handed over.
     */
    @Override void initPresenter() {
        mPresenter.onCreate();
        mPresenter.attachView(this);
        mPresenter.setConfig(mConfig);
        mPresenter.setDiscountPromotions(mDiscountPromotions);
        mPresenter.setGiftPromotions(mGiftPromotions);
        mPresenter.setRewardPromotions(mRewardPromotions);
        mPresenter.setRegularPromotions(mRegularPromotions);
        mPresenter.setNxMPromotions(mNxMPromotions);
        mPresenter.setFirstOrderPromotion(mFirstOrderPromotion);
        mPresenter.setOrder(mOrder);
    }

    @Override public void addFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, fragment);
        transaction.commit();
    }

    /**
     * Pops only when the manager holds more than one fragment and its second entry is non-null. It
     * removes the fragment currently shown in the container, which is the most recently added one.
     * When only the categories fragment is left, it finishes the activity instead.
     */
    @Override public void removeLastFragment() {
        if (getSupportFragmentManager().getFragments().size() > 1
                && getSupportFragmentManager().getFragments().get(1) != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            transaction.remove(fragment);
            transaction.commit();
        } else {
            finish();
        }
    }

    /**
     * A count of 0 or less hides the badge with INVISIBLE, which keeps its layout space so the bar
     * does not shift. A count of 3 shows the text 3.
     */
    @Override public void updateCounter(int counter) {
        if (counter > 0) {
            mCounterTextView.setVisibility(View.VISIBLE);
            mCounterTextView.setText(String.valueOf(counter));
        } else {
            mCounterTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override public void updatePrice(float price, String currency) {
        // The amount and currency code go through Currency.format, and that result fills the
        // set_price template.
        mPriceTextView.setText(String.format(getString(R.string.set_price), Currency.format(currency, price)));
    }

    @Override public void showOrderDetails(OrderConfigDTO config, OrderDTO orderDTO,
                                           List<PromotionDTO> discountPromotions,
                                           List<PromotionDTO> giftPromotions,
                                           List<PromotionDTO> rewardPromotions,
                                           List<PromotionDTO> regularPromotions,
                                           List<PromotionDTO> nxMPromotions,
                                           PromotionDTO firstOrderPromotion) {
        // Request code 1 is the value onActivityResult checks to recognize the cart screen's
        // answer. The trailing false is passed to CartDetailsActivity as is.
        startActivityForResult(CartDetailsActivity.createIntent(this, orderDTO,
                config, discountPromotions, giftPromotions, rewardPromotions, regularPromotions,
                nxMPromotions, firstOrderPromotion, false), 1);
    }

    /**
     * Back never calls super, so the system neither pops fragments nor finishes the activity by
     * itself; checkEmptyCart decides both.
     */
    @Override public void onBackPressed() {
        checkEmptyCart();
    }

    /**
     * Returns true for every item, so all menu selections are consumed here, including ones that
     * are not the up arrow.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            checkEmptyCart();
        }
        return true;
    }

    @Override public void showDetailsButton() {
        mButton.setVisibility(View.VISIBLE);
    }

    @Override public void hideDetailsButton() {
        mButton.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.cart_button)
    void showCart() {
        mPresenter.showCart();
    }

    /**
     * Only a RESULT_OK for request 1 is handled: it is passed on as this activity's own result and
     * the screen closes. Any other result leaves the order screen open.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * If a stacked fragment exists, it is popped first. At the base fragment, a cart with items
     * triggers a confirmation dialog. Its positive button finishes the activity through
     * removeLastFragment, and its negative button only dismisses the dialog. A null or empty cart
     * finishes the activity at once.
     */
    private void checkEmptyCart() {
        if (getSupportFragmentManager().getFragments().size() != 1
                && getSupportFragmentManager().getFragments().get(1) != null) {
            removeLastFragment();
        } else {
            List<ProductRequestDTO> cart = mPresenter.getCart();
            if (cart != null && !cart.isEmpty()) {
                new MaterialDialog.Builder(this)
                        .content(R.string.new_order_cart_not_empty)
                        .positiveText(R.string.new_order_discard_cart)
                        .negativeText(R.string.new_order_discard_cart_cancel)
                        .onPositive((dialog, which) -> removeLastFragment())
                        .build()
                        .show();
            } else {
                removeLastFragment();
            }
        }
    }

    /**
     * Left empty, so the presenter's progress calls have no visible effect on this screen.
     */
    @Override public void showProgress() {

    }

    @Override public void hideProgress() {

    }
}
