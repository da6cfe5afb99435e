/*
 * Lets the user choose how an order is placed (delivery, take-away or on site) for a commerce and
 * order configuration that arrive as Gson JSON extras. The injected presenter decides which
 * options are visible and what happens after each click. Each click sends a fixed type string to
 * the presenter, which calls back through the view methods here to show table, name or pickup-slot
 * dialogs, a discount notice, or to launch the next ordering activity. The dialogs report back
 * through the listener methods, which pass their values to continueFlow or setPickupTime. The
 * screen closes either by returning the chosen type, name and table to its caller, or by passing
 * on a RESULT_OK from the activity it launched.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderTypePresenter;
import com.ixberio.klikinapp.mvp.views.OrderTypeView;
import com.ixberio.klikinapp.utils.DateUtils;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.views.fragments.dialogs.NameInputDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.OrderSlotSelectionDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.TableInputDialog;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class OrderTypeActivity extends BaseActivity implements OrderTypeView,
        TableInputDialog.TableValueListener, NameInputDialog.NameValueListener,
        OrderSlotSelectionDialog.SlotSelectionListener {

    /**
     * Commerce and config travel as JSON strings under these keys; newIntent writes them and
     * initPresenter reads them back, so both sides must use the same key.
     */
    private static final String EXTRA_COMMERCE = "extra_commerce";
    private static final String EXTRA_CONFIG = "extra_config";
    private static final String EXTRA_CHANGE_MODE = "extra_change_mode";

    /**
     * Result keys the caller reads from the Intent that returnResult passes to setResult.
     */
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_TABLE = "extra_table";
    public static final String EXTRA_NAME = "extra_name";

    private static final String DIALOG_DELIVERY_AREA = "deliveryAreaDialog";
    /**
     * Fragment tag for the table dialog; showNameDialog shows the name dialog under this same tag.
     */
    private static final String DIALOG_TABLE = "tableDialog";
    private static final String DIALOG_ZIP = "zipDialog";

    @Inject OrderTypePresenter mPresenter;

    /**
     * Both DTOs are deserialized in initPresenter before being handed to the presenter, so
     * mCommerce is already set when the presenter calls showOnSiteButton.
     */
    private OrderConfigDTO mOrderConfig;
    private CommerceRequestDTO mCommerce;

    @BindView(R.id.order_type_delivery_layout) View mDeliveryLayout;
    @BindView(R.id.order_type_take_away_layout) View mTakeAwayLayout;
    @BindView(R.id.order_type_on_site_layout) View mOnSiteLayout;
    @BindView(R.id.order_type_on_site_text) TextView orderTypeOnSiteText;

    /**
     * Serializes both DTOs with a new Gson instance; changeMode is only forwarded to
     * setCurrentCommerceAndConfig.
     */
    public static Intent newIntent(Context context, CommerceRequestDTO commerce, OrderConfigDTO config,
                                   boolean changeMode) {
        Intent intent = new Intent(context, OrderTypeActivity.class);
        intent.putExtra(EXTRA_COMMERCE, new Gson().toJson(commerce));
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(config));
        intent.putExtra(EXTRA_CHANGE_MODE, changeMode);
        return intent;
    }

    /**
     * ButterKnife.bind must come after setContentView, because binding looks the views up in the
     * window's decor view. The three option layouts are made clickable so their bound click
     * handlers fire.
     */
    @Override
    void initUi() {
        setContentView(R.layout.activity_order_type);
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getDarkBlurBackground(this));
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.details_order);
        mDeliveryLayout.setClickable(true);
        mTakeAwayLayout.setClickable(true);
        mOnSiteLayout.setClickable(true);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
        }
        return true;
    }

    @Override
    public OrderTypePresenter getPresenter() {
        return mPresenter;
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
    void initPresenter() {
        // The presenter is created and given this view before any intent data is read, so its
        // later callbacks have a view to reach.
        mPresenter.onCreate();
        mPresenter.attachView(this);
        mCommerce = new Gson().fromJson(getIntent().getStringExtra(EXTRA_COMMERCE), CommerceRequestDTO.class);
        mOrderConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class);
        // A missing change-mode flag defaults to false.
        boolean changeMode = getIntent().getBooleanExtra(EXTRA_CHANGE_MODE, false);
        mPresenter.setCurrentCommerceAndConfig(mCommerce, mOrderConfig, changeMode);
    }

    /**
     * The click handlers pass the literal strings "DELIVERY", "ON_SITE" and "TAKE_AWAY";
     * showPickupDialog compares against the same "DELIVERY" literal.
     */
    @OnClick(R.id.order_type_delivery_layout)
    void deliveryClicked() {
        mPresenter.startOrderFlow("DELIVERY");
    }

    @OnClick(R.id.order_type_on_site_layout)
    void onSiteClicked() {
        mPresenter.startOrderFlow("ON_SITE");
    }

    @Override
    public void showTableDialog(boolean mandatory) {
        FragmentManager fm = getSupportFragmentManager();
        TableInputDialog tableDialog = TableInputDialog.newInstance(TableInputDialog.PARENT_TYPE_ACTIVITY, mandatory);
        tableDialog.show(fm, DIALOG_TABLE);
    }

    @Override
    public void showNameDialog() {
        FragmentManager fm = getSupportFragmentManager();
        NameInputDialog nameDialog = NameInputDialog.newInstance(NameInputDialog.PARENT_TYPE_ACTIVITY);
        nameDialog.show(fm, DIALOG_TABLE);
    }

    @OnClick(R.id.order_type_take_away_layout)
    public void startTakeAway() {
        mPresenter.startOrderFlow("TAKE_AWAY");
    }

    @Override
    public void showOnSiteButton() {
        mOnSiteLayout.setVisibility(View.VISIBLE);
        // The label changes only for the "BEAUTY" category; for any other category the layout's
        // default text stays.
        if (mCommerce.getCategory().equals("BEAUTY")) {
            orderTypeOnSiteText.setText(getString(R.string.order_type_on_site_beauty));
        }
    }

    @Override
    public void hideOnSiteButton() {
        mOnSiteLayout.setVisibility(View.GONE);
    }

    @Override
    public void showDeliveryButton() {
        mDeliveryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTakeAwayButton() {
        mTakeAwayLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeliveryButton() {
        mDeliveryLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideTakeAwayButton() {
        mTakeAwayLayout.setVisibility(View.GONE);
    }

    @Override
    public void startOrderFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> discountPromotions,
                               List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
                               List<PromotionDTO> regularPromotions, List<PromotionDTO> nxMPromotions,
                               PromotionDTO firstOrderPromotion) {
        // Both launchers use request code 1, so onActivityResult handles the order screen and the
        // contact screen the same way.
        startActivityForResult(NewOrderActivity.createIntent(this, order, orderConfig, discountPromotions, giftPromotions,
                rewardPromotions, regularPromotions, nxMPromotions, firstOrderPromotion),
                1);
    }

    @Override
    public void startDeliveryFlow(OrderDTO order, OrderConfigDTO orderConfig, List<PromotionDTO> discountPromotions,
                               List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
                               List<PromotionDTO> regularPromotions, List<PromotionDTO> nxMPromotions,
                               PromotionDTO firstOrderPromotion) {
        startActivityForResult(OrderContactActivity.newIntent(this, order, orderConfig, discountPromotions, giftPromotions,
                rewardPromotions, regularPromotions, nxMPromotions, firstOrderPromotion),
                1);
    }

    @Override
    public void showDiscount(int discount, int resMessage) {
        // A notice appears only for a discount strictly between 0 and 100. For example, 15 becomes
        // "15%" inside the message resource, while 0 or 100 show nothing.
        if (discount > 0 && discount < 100) {
            new MaterialDialog.Builder(this)
                    .content(String.format(getString(resMessage), (discount + "%")))
                    .positiveText(R.string.new_order_daily_discount_accept)
                    .build().show();
        }
    }

    @Override
    public void onInputTable(String orderType, String table) {
        // A table answer sends an empty name, and onInputName sends an empty table, so
        // continueFlow always gets exactly one filled value.
        mPresenter.continueFlow(orderType, "", table);
    }

    @Override
    public void showPickupDialog(OrderSlotsDTO orderSlots, String timezone, String orderType) {
        FragmentManager fm = getSupportFragmentManager();
        // "DELIVERY" picks the delivery-time prompt; any other type, including null, picks the
        // pickup-time prompt.
        int message = "DELIVERY".equals(orderType) ? R.string.order_selection_delivery_time :
                R.string.order_selection_pickup_time;
        OrderSlotSelectionDialog slotDialog = OrderSlotSelectionDialog.newInstance(OrderSlotSelectionDialog.PARENT_TYPE_ACTIVITY, message,
                orderSlots, timezone);
        // The slot dialog is shown without a tag, so it cannot be looked up later by tag.
        slotDialog.show(fm, null);
    }

    @Override
    public void showSelectedOrderConfirmation(Date date) {
        // The pickup time is stored only when the user accepts. Cancel just closes the dialog, and
        // setCancelable(false) stops back or outside taps from dismissing it without a choice.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.order_date_confirm_pickup_title,
                        new DateUtils(this).dateSlotToTimeString(date)))
                .setPositiveButton(R.string.order_date_confirm_accept, (di, i) -> mPresenter.setPickupTime(date))
                .setNegativeButton(R.string.order_date_confirm_cancel, null)
                .setCancelable(false)
                .create();
        dialog.show();
    }

    @Override
    public void onSlotSelected(SlotTimeValueDTO slotTimeValueDTO, Date formattedDate) {
        // A picked slot goes straight to setPickupTime without the confirmation dialog; the slot
        // DTO itself is not used.
        mPresenter.setPickupTime(formattedDate);
    }

    @Override
    public void onInputName(String orderType, String name) {
        mPresenter.continueFlow(orderType, name, "");
    }

    @Override
    public void returnResult(String orderType, String name, String table) {
        Intent data = new Intent();
        data.putExtra(EXTRA_TYPE, orderType);
        data.putExtra(EXTRA_TABLE, table);
        data.putExtra(EXTRA_NAME, name);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        setResult(RESULT_OK);
                        finish();
                        break;
                }
                break;

            default:
                break;
        }
    }

}
