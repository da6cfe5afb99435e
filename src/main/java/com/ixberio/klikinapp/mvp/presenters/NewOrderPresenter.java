/*
 * Keeps the cart of an order being built and shows its item count and total in NewOrderView.
 * setOrder adopts the order's product list as the cart, so events that add or remove products
 * change the order itself. Each change recomputes the counter, the price and the details button.
 * The config and promotion lists are only held here and passed to the view when the cart details
 * are opened. The presenter receives events from onCreate until onDestroy, while it is registered
 * on the default EventBus.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.events.OrderTypeChangedEvent;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.model.events.ProductRemovedFromCartEvent;
import com.ixberio.klikinapp.mvp.views.NewOrderView;
import com.ixberio.klikinapp.mvp.views.View;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds the cart of a new order. Products arrive through the EventBus (added in the product
 * screen, added or removed in the cart screen), and the counter and price follow them.
 */
public class NewOrderPresenter extends BasePresenter {

    private NewOrderView mView;

    private OrderDTO mOrder;
    private OrderConfigDTO mConfig;
    /**
     * Replaced in setOrder by the order's own product list; until then, added products go into
     * this separate list.
     */
    private List<ProductRequestDTO> mCart = new ArrayList<>();
    private List<PromotionDTO> mDiscountPromotions;
    private List<PromotionDTO> mGiftPromotions;
    private List<PromotionDTO> mRewardPromotions;
    private List<PromotionDTO> mRegularPromotions;
    private List<PromotionDTO> mNxMPromotions;
    private PromotionDTO mFirstOrderPromotion;

    @Inject
    public NewOrderPresenter() {
    }

    /**
     * Runs before attachView, so it must not touch the view.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void attachView(View view) {
        mView = (NewOrderView) view;
    }

    public void setConfig(OrderConfigDTO config) {
        mConfig = config;
    }

    public void setDiscountPromotions(List<PromotionDTO> discountPromotions) {
        mDiscountPromotions = discountPromotions;
    }

    public void setGiftPromotions(List<PromotionDTO> giftPromotions) {
        mGiftPromotions = giftPromotions;
    }

    public void setRewardPromotions(List<PromotionDTO> rewardPromotions) {
        mRewardPromotions = rewardPromotions;
    }

    public void setRegularPromotions(List<PromotionDTO> regularPromotions) {
        mRegularPromotions = regularPromotions;
    }

    public void setNxMPromotions(List<PromotionDTO> nxMPromotions) {
        mNxMPromotions = nxMPromotions;
    }

    public void setFirstOrderPromotion(PromotionDTO firstOrderPromotion) {
        mFirstOrderPromotion = firstOrderPromotion;
    }

    /**
     * Redraws the cart at once, so the view must already be attached, and setConfig must come
     * first if the price should show a currency. A null product list is replaced on the order by
     * an empty one, so the cart and the order share one list.
     */
    public void setOrder(OrderDTO order) {
        mOrder = order;
        if (order.getProducts() == null) {
            order.setProducts(new ArrayList<>());
        }
        mCart = order.getProducts();
        updateCart();
    }

    public List<ProductRequestDTO> getCart() {
        // Returns the live list, not a copy, so changes made through it also change the order.
        return mCart;
    }

    public void showCart() {
        mView.showOrderDetails(mConfig, mOrder, mDiscountPromotions, mGiftPromotions, mRewardPromotions,
                mRegularPromotions, mNxMPromotions, mFirstOrderPromotion);
    }

    private void updateCart() {
        // Each product adds its base price plus its options and extras prices, with no quantity
        // factor. Two products at 5.0 with 0.5 of options each give 11.0. The currency is null
        // when no config has been set.
        float price = 0;
        for (ProductRequestDTO product : mCart) {
            price += product.getPrice() + product.getOptionsPrices() + product.getExtrasPrices();
        }
        mView.updateCounter(mCart.size());
        mView.updatePrice(price, mConfig != null ? mConfig.getCurrency() : null);
        if (mCart.isEmpty()) {
            mView.hideDetailsButton();
        } else {
            mView.showDetailsButton();
        }
    }

    @Subscribe
    public void onEvent(ProductAddedToCartEvent event) {
        mCart.add(event.getProductRequestDTO());
        updateCart();
    }

    @Subscribe
    public void onEvent(ProductRemovedFromCartEvent event) {
        // Removes the first element equal to the event's product; a product not in the cart leaves
        // the list unchanged, but the display is still redrawn.
        mCart.remove(event.getProductRequestDTO());
        updateCart();
    }

    @Subscribe
    public void onEvent(OrderTypeChangedEvent event) {
        // Changes only the order's delivery type and leaves the cart display alone; setOrder must
        // have run first.
        mOrder.setDelivery(event.getOrderType());
    }
}
