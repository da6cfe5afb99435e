/*
 * Runs the start of an order. setCurrentCommerceAndConfig must come first: it stores the commerce
 * and config that every later step reads, toggles the type buttons and, outside change mode, loads
 * the order promotions. startOrderFlow checks the chosen type's availability, then askCustomerData
 * opens a table or name dialog or goes straight to continueFlow. In change mode continueFlow only
 * returns the choice to the view. Otherwise it builds the order and either starts the delivery
 * flow or fetches pickup slots, ending, once the view reports a date, in setPickupTime.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.text.Html;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrdersAvailabilityUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.views.OrderTypeView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.SlotsUtils;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;


/**
 * Order type selection: which types the commerce's config offers, the promotions of the order,
 * the table or name when asked, the pickup time, and the start of the order.
 */
public class OrderTypePresenter extends BasePresenter {

    /**
     * Order type values, compared against the type strings the view passes in and stored on the
     * order as its delivery field.
     */
    public static final String DELIVERY = "DELIVERY";
    public static final String TAKE_AWAY = "TAKE_AWAY";
    public static final String ON_SITE = "ON_SITE";

    private final Context mContext;
    private final GetOrderPromotionsUsecase mGetOrderPromotionsUsecase;
    private final GetOrdersAvailabilityUsecase mGetOrdersAvailabilityUsecase;
    private final GetPromotionsUsecase mGetPromotionsUsecase;
    private final GetOrderSlotsUsecase mGetOrderSlotsUsecase;

    private OrderTypeView mView;
    private CommerceRequestDTO mCommerce;
    private OrderConfigDTO mConfig;
    /**
     * True when the screen only changes the type: promotions are not loaded, and continueFlow
     * returns the choice without creating an order.
     */
    private boolean mChangeMode;
    /**
     * Remembered by startOrderFlow so continueFlow can recover the type when a dialog reports
     * null.
     */
    private String mOrderType;
    private OrderDTO mOrder;

    /**
     * Starts as empty lists, so flows that never load promotions (change mode or a failed load)
     * still pass non-null lists.
     */
    private OrderPromotions mPromotions = OrderPromotions.from(null);

    @Inject
    public OrderTypePresenter(Context context, GetOrderPromotionsUsecase getOrderPromotionsUsecase,
                              GetOrdersAvailabilityUsecase getOrdersAvailabilityUsecase,
                              GetPromotionsUsecase getPromotionsUsecase,
                              GetOrderSlotsUsecase getOrderSlotsUsecase) {
        mContext = context;
        mGetOrderPromotionsUsecase = getOrderPromotionsUsecase;
        mGetOrdersAvailabilityUsecase = getOrdersAvailabilityUsecase;
        mGetPromotionsUsecase = getPromotionsUsecase;
        mGetOrderSlotsUsecase = getOrderSlotsUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (OrderTypeView) view;
    }

    public void setCurrentCommerceAndConfig(CommerceRequestDTO commerce, OrderConfigDTO config, boolean changeMode) {
        mCommerce = commerce;
        mConfig = config;
        mChangeMode = changeMode;

        if (config.isDeliveryEnabled()) {
            mView.showDeliveryButton();
        } else {
            mView.hideDeliveryButton();
        }
        if (config.isTakeAwayEnabled()) {
            mView.showTakeAwayButton();
        } else {
            mView.hideTakeAwayButton();
        }
        if (config.isOnSiteEnabled()) {
            mView.showOnSiteButton();
        } else {
            mView.hideOnSiteButton();
        }

        // In change mode no request is made and mPromotions stays empty.
        if (!changeMode) {
            loadPromotions();
        }
    }

    private void loadPromotions() {
        mView.showProgress();
        mSubscription = mGetOrderPromotionsUsecase.executeByCommerceAndCustomer(mCommerce.getId(), getCustomerId())
                .subscribe(orderPromotions -> {
                    mView.hideProgress();
                    mPromotions = OrderPromotions.from(orderPromotions);
                    showDailyDiscount();
                }, throwable -> mView.hideProgress());
    }

    private void showDailyDiscount() {
        // Only the first discount with a positive percentage is shown; the int cast truncates, so
        // 12.5 appears as 12.
        for (PromotionDTO promotion : mPromotions.discount) {
            if (promotion.getDiscountPercentage() > 0) {
                mView.showDiscount((int) promotion.getDiscountPercentage(), R.string.order_type_daily_discount);
                return;
            }
        }
    }

    public void startOrderFlow(String orderType) {
        mOrderType = orderType;
        mView.showProgress();
        mSubscription = mGetOrdersAvailabilityUsecase.execute(mCommerce.getId(), orderType)
                .subscribe(available -> {
                    mView.hideProgress();
                    // Boolean.TRUE.equals treats a null result the same as false.
                    if (Boolean.TRUE.equals(available)) {
                        askCustomerData(orderType);
                    } else {
                        mView.showErrorDialog(getNotAvailableMessage(orderType));
                    }
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog(null);
                });
    }

    private String getNotAvailableMessage(String orderType) {
        // With no slots at all the message is generic; otherwise it lists the hours for this type,
        // formatted into an HTML string and flattened to plain text.
        if (mConfig.getSlots() == null || mConfig.getSlots().isEmpty()) {
            return mContext.getString(R.string.no_order_time);
        }
        return Html.fromHtml(String.format(mContext.getString(R.string.no_order_type),
                SlotsUtils.getAvailabeHours(mConfig.getSlots(), orderType))).toString();
    }

    private void askCustomerData(String orderType) {
        if (ON_SITE.equals(orderType)) {
            // The table is asked for on every on-site order; the flag only tells the dialog
            // whether it may be left empty.
            mView.showTableDialog(mConfig.isTableMandatory());
        } else if (TAKE_AWAY.equals(orderType) && mConfig.isAskName()) {
            mView.showNameDialog();
        } else {
            // Empty strings rather than null, so createOrder sets neither table nor name.
            continueFlow(orderType, "", "");
        }
    }

    /**
     * The dialogs report no type (null): the type being handled is kept from startOrderFlow.
     */
    public void continueFlow(String orderType, String name, String table) {
        String type = orderType != null ? orderType : mOrderType;
        mOrderType = type;
        if (mChangeMode) {
            // No order is created here; the view gets the type, name and table back unchanged.
            mView.returnResult(type, name, table);
            return;
        }

        mOrder = createOrder(type, name, table);
        // Delivery skips slot selection here, and mOrder is handed over without a pickup time.
        if (DELIVERY.equals(type)) {
            mView.startDeliveryFlow(mOrder, mConfig, mPromotions.discount, mPromotions.gift,
                    mPromotions.reward, mPromotions.regular, mPromotions.nxm, mPromotions.firstOrder);
        } else {
            getOrderSlots(type);
        }
    }

    private OrderDTO createOrder(String type, String name, String table) {
        OrderDTO order = new OrderDTO();
        order.setCommerceId(mCommerce.getId());
        order.setCommerce(mCommerce);
        order.setDelivery(type);
        order.setCurrency(mConfig.getCurrency());
        // An empty table or name leaves its field unset, but a customer object is always attached.
        if (!ValidationUtils.isEmpty(table)) {
            order.setTableNumber(table);
        }
        CustomerRequestDTO customer = new CustomerRequestDTO();
        if (!ValidationUtils.isEmpty(name)) {
            customer.setFullName(name);
        }
        order.setCustomer(customer);
        order.setCustomerId(getCustomerId());
        order.setProducts(new ArrayList<>());
        return order;
    }

    private void getOrderSlots(String type) {
        mView.showProgress();
        mSubscription = mGetOrderSlotsUsecase.execute(mCommerce.getId(), type)
                .subscribe(slots -> {
                    mView.hideProgress();
                    // A null response and one marked unavailable both give the no-slots message.
                    if (slots != null && slots.isAvailable()) {
                        // The picker is offered only when the config asks for a time and the slots
                        // give at least one choosable value; otherwise the first free slot is used
                        // without asking.
                        if (mConfig.shouldAskDeliveryTime() && !SlotTimeValueDTO.getFromOrderSlots(slots).isEmpty()) {
                            mView.showPickupDialog(slots, mConfig.getTimezone(), type);
                        } else {
                            Date date = SlotsUtils.getFirstAvailableSlotDate(mContext, slots, mConfig.getTimezone());
                            if (date != null) {
                                mView.showSelectedOrderConfirmation(date);
                            } else {
                                mView.showErrorDialog(getNotAvailableMessage(type));
                            }
                        }
                    } else {
                        mView.showErrorDialog(mContext.getString(R.string.no_available_slots_message));
                    }
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog(null);
                });
    }

    public void setPickupTime(Date date) {
        // mOrder must already have been built by continueFlow, which happens on the non-delivery
        // path that leads here.
        mOrder.setPickupTime(date);
        mView.startOrderFlow(mOrder, mConfig, mPromotions.discount, mPromotions.gift,
                mPromotions.reward, mPromotions.regular, mPromotions.nxm, mPromotions.firstOrder);
    }

    private String getCustomerId() {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        // Null when no customer is in the session; requests and the order then carry a null
        // customer id.
        return customer != null ? customer.getId() : null;
    }
}
