/*
 * Collects a customer's contact details and delivery address for an order that arrives as JSON in
 * the launching Intent, and hands each step to an injected OrderContactPresenter. newIntent
 * serializes the order, config and promotion lists with Gson, and initPresenter reads them back
 * and passes them to the presenter. The presenter then drives this screen through the
 * OrderContactView callbacks: field values, error states and dialogs. Tapping the address, street
 * number or city field opens Places autocomplete, and its result returns through onActivityResult
 * to the presenter. When the presenter starts the delivery flow, a successful result from that
 * screen makes this one finish with RESULT_OK as well.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.DeliveryAreaDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderContactPresenter;
import com.ixberio.klikinapp.mvp.views.OrderContactView;
import com.ixberio.klikinapp.utils.DateUtils;
import com.ixberio.klikinapp.views.custom.PhoneTextWatcher;
import com.ixberio.klikinapp.views.fragments.dialogs.DeliveryAreaInputDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.OrderSlotSelectionDialog;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class OrderContactActivity extends BaseActivity
        implements OrderContactView, OrderSlotSelectionDialog.SlotSelectionListener, DeliveryAreaInputDialog.InputValueListener {

    /**
     * Intent extra keys, each written by newIntent and read by initPresenter. Every value stored
     * under them is a Gson JSON string, not a parcelable object.
     */
    private static final String EXTRA_ORDER = "extras.order";
    private static final String EXTRA_CONFIG = "extras.config";
    private static final String EXTRA_DISCOUNT_PROMOTIONS = "extras.discount_promotions";
    private static final String EXTRA_GIFT_PROMOTIONS = "extras.gift_promotions";
    private static final String EXTRA_REWARD_PROMOTIONS = "extras.reward_promotions";
    private static final String EXTRA_REGULAR_PROMOTIONS = "extras.regular_promotions";
    private static final String EXTRA_N_X_M_PROMOTIONS = "extras.n_x_m_promotions";
    private static final String EXTRA_FIRST_ORDER_PROMOTION = "extras.first_order_promotion";
    /**
     * Fragment tag used when showing the delivery area dialog.
     */
    private static final String DIALOG_DELIVERY_AREA = "deliveryAreaDialog";
    @BindView(R.id.name_layout)
    TextInputLayout mNameLayout;
    @BindView(R.id.email_layout)
    TextInputLayout mEmailLayout;
    @BindView(R.id.phone_layout)
    TextInputLayout mPhoneLayout;
    @BindView(R.id.address_layout)
    TextInputLayout mAddressLayout;
    @BindView(R.id.address_extra_layout)
    TextInputLayout mAddressExtraLayout;
    @BindView(R.id.address_street_number_layout)
    TextInputLayout mStreetNumberLayout;
    @BindView(R.id.city_layout)
    TextInputLayout mCityLayout;

    @BindView(R.id.name_edit_text)
    EditText mNameEditText;
    @BindView(R.id.email_edit_text)
    EditText mEmailEditText;
    @BindView(R.id.phone_edit_text)
    EditText mPhoneEditText;
    @BindView(R.id.address_edit_text)
    EditText mAddressEditText;
    @BindView(R.id.address_extra_edit_text)
    EditText mAddressExtraEditText;
    @BindView(R.id.address_street_number_edit_text)
    EditText mStreetNumberEditText;
    @BindView(R.id.city_edit_text)
    EditText mCityEditText;

    /**
     * Null until initInjector runs, and every other method assumes injection has already happened.
     */
    @Inject
    OrderContactPresenter mPresenter;

    /**
     * Every argument travels as a JSON string. Gson writes a null order, config, list or promotion
     * as JSON null, which reads back as null in initPresenter, so the presenter receives the same
     * nulls.
     */
    public static Intent newIntent(Context context, OrderDTO order, OrderConfigDTO config,
                                   List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions,
                                   List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions,
                                   List<PromotionDTO> nxMPromotions, PromotionDTO firstOrderPromotion) {

        Intent intent = new Intent(context, OrderContactActivity.class);
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(config));
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        intent.putExtra(EXTRA_DISCOUNT_PROMOTIONS, new Gson().toJson(discountPromotions));
        intent.putExtra(EXTRA_GIFT_PROMOTIONS, new Gson().toJson(giftPromotions));
        intent.putExtra(EXTRA_REWARD_PROMOTIONS, new Gson().toJson(rewardPromotions));
        intent.putExtra(EXTRA_REGULAR_PROMOTIONS, new Gson().toJson(regularPromotions));
        intent.putExtra(EXTRA_N_X_M_PROMOTIONS, new Gson().toJson(nxMPromotions));
        intent.putExtra(EXTRA_FIRST_ORDER_PROMOTION, new Gson().toJson(firstOrderPromotion));

        return intent;
    }

    /**
     * setContentView must come before ButterKnife.bind, because binding looks the fields up in the
     * inflated layout. The phone watcher is attached only after binding, since mPhoneEditText is
     * null until then.
     */
    @Override
    void initUi() {
        setContentView(R.layout.activity_order_contact);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle(R.string.order_contact_header);

        ButterKnife.bind(this);

        PhoneTextWatcher phoneTextWatcher = new PhoneTextWatcher();
        phoneTextWatcher.attachEditText(mPhoneEditText);
    }

    /**
     * Reads mPresenter, so initInjector must already have run. The view is attached and onCreate
     * is called before any data is forwarded. Each list extra is parsed with an anonymous
     * TypeToken subclass because List.class alone would lose the PromotionDTO element type to
     * erasure, and Gson would then build generic maps instead.
     */
    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        OrderDTO order = new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class);
        OrderConfigDTO config = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class);
        List<PromotionDTO> discountPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_DISCOUNT_PROMOTIONS),
                new TypeToken<List<PromotionDTO>>() {
                }.getType());
        List<PromotionDTO> giftPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_GIFT_PROMOTIONS),
                new TypeToken<List<PromotionDTO>>() {
                }.getType());
        List<PromotionDTO> rewardPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_REWARD_PROMOTIONS),
                new TypeToken<List<PromotionDTO>>() {
                }.getType());
        List<PromotionDTO> regularPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_REGULAR_PROMOTIONS),
                new TypeToken<List<PromotionDTO>>() {
                }.getType());
        List<PromotionDTO> nxMPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_N_X_M_PROMOTIONS),
                new TypeToken<List<PromotionDTO>>() {
                }.getType());
        PromotionDTO firstOrderPromotion = new Gson().fromJson(getIntent().getStringExtra(EXTRA_FIRST_ORDER_PROMOTION),
                PromotionDTO.class);

        // Forward data to presenter
        mPresenter.setOrder(order);
        mPresenter.setOrderConfig(config);
        mPresenter.setDiscountPromotions(discountPromotions);
        mPresenter.setGiftPromotions(giftPromotions);
        mPresenter.setRewardPromotions(rewardPromotions);
        mPresenter.setRegularPromotions(regularPromotions);
        mPresenter.setNxMPromotions(nxMPromotions);
        mPresenter.setFirstOrderPromotion(firstOrderPromotion);
    }

    /**
     * Builds the activity component from an ActivityModule for this activity plus the
     * application's component, then injects into this instance, which fills mPresenter.
     */
    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    OrderContactPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Keeps the soft keyboard hidden when the screen opens, rather than raising it for the first
     * focused field.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Closes the screen with finish directly instead of going through the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Up navigation closes the screen. true is returned for every item, including items other than
     * home, so none of them reaches the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void setName(String name) {
        mNameEditText.setText(name);
    }

    /**
     * setErrorEnabled(false) removes the error text and the space reserved for it, and the
     * matching show methods turn it back on through setError.
     */
    @Override
    public void hideNameError() {
        mNameLayout.setErrorEnabled(false);
    }

    @Override
    public void setEmail(String email) {
        mEmailEditText.setText(email);
    }

    @Override
    public void hideEmailError() {
        mEmailLayout.setErrorEnabled(false);
    }

    @Override
    public void setPhone(String phone) {
        mPhoneEditText.setText(phone);
    }

    @Override
    public void hidePhoneError() {
        mPhoneLayout.setErrorEnabled(false);
    }

    @Override
    public void hideAddressError() {
        mAddressLayout.setErrorEnabled(false);
    }

    @Override
    public void hideCityError() {
        mCityLayout.setErrorEnabled(false);
    }

    /**
     * Every show method uses the same empty-field message; only the highlighted field differs.
     */
    @Override
    public void showNameError() {
        mNameLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showEmailError() {
        mEmailLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showPhoneError() {
        mPhoneLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showAddressError() {
        mAddressLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showCityError() {
        mCityLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showStreetNumberError() {
        mStreetNumberLayout.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hideStreetNumberError() {
        mStreetNumberLayout.setErrorEnabled(false);
    }

    /**
     * Address, street number and city are all filled from one autocomplete pick, so tapping any of
     * them opens the same picker instead of allowing free typing.
     */
    @OnClick(R.id.address_edit_text)
    public void onAddressFieldClick() {
        showAddressSelectionView();
    }

    @OnClick(R.id.address_street_number_edit_text)
    public void onAddressStreetNumberFieldClick() {
        showAddressSelectionView();
    }

    @OnClick(R.id.city_edit_text)
    public void onCityFieldClick() {
        showAddressSelectionView();
    }

    /**
     * Opens full-screen Places autocomplete and asks only for the place ID, address components and
     * coordinates. The result comes back in onActivityResult under request code 15, which must
     * match the code checked there.
     */
    private void showAddressSelectionView() {
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG);
        // Start the autocomplete intent
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(this);
        startActivityForResult(intent, 15);
    }

    /**
     * Sends the raw field text to the presenter, which decides validity and calls the show and
     * hide error methods. The argument order differs from the order the fields are read: the
     * street number is passed before the extra address line.
     */
    @OnClick(R.id.continue_button)
    public void updateContactData() {
        String name = mNameEditText.getText().toString();
        String email = mEmailEditText.getText().toString();
        String phone = mPhoneEditText.getText().toString();
        String address = mAddressEditText.getText().toString();
        String address_extra = mAddressExtraEditText.getText().toString();
        String street_number = mStreetNumberEditText.getText().toString();
        String city = mCityEditText.getText().toString();

        mPresenter.updateContact(name, email, phone, address, street_number, address_extra, city);
    }

    /**
     * Only RESULT_OK is handled, and cancelled or failed results are ignored for both codes. Code
     * 15 is the autocomplete pick, which is turned into a Place for the presenter. Code 1 is the
     * delivery flow started in startDeliveryFlow; its success is passed on to this screen's caller
     * before this screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 15) {
            // Get the user's selected place from the Intent.
            Place place = Autocomplete.getPlaceFromIntent(data);
            mPresenter.setPlace(place);
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Picks the dialog title from the order type. "DELIVERY" gives the delivery-time title, and
     * any other value gives the pickup-time title, including null, because equals is called on the
     * literal.
     */
    @Override
    public void showPickupDialog(OrderSlotsDTO availableSlots, String timezone, String orderType) {
        FragmentManager fm = getSupportFragmentManager();
        OrderSlotSelectionDialog.newInstance(OrderSlotSelectionDialog.PARENT_TYPE_ACTIVITY, "DELIVERY".equals(orderType) ? R.string.order_selection_delivery_time : R.string.order_selection_pickup_time, availableSlots, timezone)
                .show(fm, null);
    }

    /**
     * Only the chosen date is forwarded; the day slot is not used here.
     */
    @Override
    public void onSlotSelected(SlotTimeValueDTO daySlot, Date selectedDate) {
        mPresenter.setPickupTime(selectedDate);
    }

    @Override
    public void showErrorDialog(int title, int message) {
        showErrorDialog(title, message, null);
    }

    /**
     * Any exception raised while building or showing the dialog is swallowed, so a failed error
     * dialog never reaches the caller. A null okListener makes the OK button only dismiss the
     * dialog.
     */
    @Override
    public void showErrorDialog(int title, int message, DialogInterface.OnClickListener okListener) {
        try {
            new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setIcon(R.drawable.ic_booking_cancelled)
                    .setPositiveButton(android.R.string.ok, okListener)
                    .create().show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setStreetName(String streetName) {
        mAddressEditText.setText(streetName);
    }

    @Override
    public void setStreetNumber(String streetNumber) {
        mStreetNumberEditText.setText(streetNumber);
    }

    @Override
    public void setCityName(String cityName) {
        mCityEditText.setText(cityName);
    }

    @Override
    public void showWrongAddressError() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.order_contact_wrong_address_title)
                .setMessage(R.string.order_contact_wrong_address_message)
                .setPositiveButton(R.string.accept, null)
                .setCancelable(false)
                .create().show();
    }

    /**
     * Asks the user to confirm the chosen time, which DateUtils formats into the message. Only the
     * accept button forwards pickupTime to the presenter; cancel leaves the presenter unchanged.
     */
    @Override
    public void showSelectedOrderConfirmation(Date pickupTime) {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.order_date_confirm_delivery_title, new DateUtils(this).dateSlotToTimeString(pickupTime)))
                .setPositiveButton(R.string.order_date_confirm_accept, (dialog, which) -> mPresenter.setPickupTime(pickupTime))
                .setNegativeButton(R.string.order_date_confirm_cancel, null)
                .setCancelable(false)
                .create().show();
    }

    /**
     * Shows the area picker with the config's delivery areas under the DIALOG_DELIVERY_AREA tag,
     * and the choice returns through onInputValue. orderConfig must be non-null, because its areas
     * are read directly.
     */
    @Override
    public void showDeliveryAreasDialog(OrderConfigDTO orderConfig) {
        FragmentManager fm = getSupportFragmentManager();
        DeliveryAreaInputDialog.newInstance(this, DeliveryAreaInputDialog.PARENT_TYPE_ACTIVITY, orderConfig.getDeliveryAreas())
                .show(fm, DIALOG_DELIVERY_AREA);
    }

    @Override
    public void showDeliveryAreaError() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.delivery_invalid_area)
                .setPositiveButton(R.string.accept, null)
                .setCancelable(false)
                .create().show();
    }

    /**
     * A null area is ignored, and the presenter keeps whatever area it already had.
     */
    @Override
    public void onInputValue(DeliveryAreaDTO deliveryArea) {
        if (deliveryArea != null) {
            mPresenter.setDeliveryArea(deliveryArea);
        }
    }

    /**
     * Launched for a result with request code 1, so onActivityResult can close this screen once
     * the new order screen reports success.
     */
    @Override
    public void startDeliveryFlow(OrderDTO order, OrderConfigDTO config, List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions,
                                  List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions, List<PromotionDTO> nxMPromotions,
                                  PromotionDTO firstOrderPromotion) {

        startActivityForResult(NewOrderActivity.createIntent(this, order, config, discountPromotions, giftPromotions,
                rewardPromotions, regularPromotions, nxMPromotions, firstOrderPromotion), 1);
    }
}
