/*
 * Presenter for the cart screen. It takes an order, groups its product requests into counted cart
 * lines, shows order-type details and keeps a running subtotal. On checkout it checks the cart and
 * the delivery minimum, fills a payment and hands everything, with the promotion lists, to the
 * view's payment options. For a reorder, it loads the commerce, config, promotions and every
 * category's products. It then rebuilds the past order's products from current catalog data and
 * feeds the result through setCart. Call onCreate and attachView first, and call setConfig before
 * setCart, because setCart reads mConfig.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.annimon.stream.Stream;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.model.entities.AddressDTO;
import com.ixberio.klikinapp.model.entities.CartProductDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.ExtraDTO;
import com.ixberio.klikinapp.model.entities.IngredientDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OptionDTO;
import com.ixberio.klikinapp.model.entities.OptionGroupDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.events.OrderTypeChangedEvent;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.model.events.ProductRemovedFromCartEvent;
import com.ixberio.klikinapp.mvp.views.CartDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;
import com.ixberio.klikinapp.views.adapters.ProductsCartAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class CartDetailsPresenter extends BasePresenter implements ProductsCartAdapter.ProductAmountChangedListener {

    /**
     * Cast from attachView; every method that touches the view assumes attachView has already run.
     */
    private CartDetailsView mView;

    /**
     * Replaced by setCart and by a completed reorder; most methods need it non-null with a
     * non-null delivery type and customer.
     */
    private OrderDTO mOrder;
    /**
     * After setProducts this is the same list object as mOrder's products, so the add and remove
     * event handlers change the order's list directly, and endOrder writes it back.
     */
    private List<ProductRequestDTO> mCart;
    /**
     * Built from mCart only in setProducts; updateSubtotal sums over these lines, so the add and
     * remove event handlers do not change it.
     */
    private List<CartProductDTO> mCartList;
    private OrderConfigDTO mConfig;
    private PaymentDTO mPayment;
    /**
     * Each compound addition in updateSubtotal converts the running total back to long.
     */
    private long mSubtotal;
    /**
     * The discount, reward, regular and NxM lists are filled only by their setters and can still
     * be null when passed to showPaymentOptions.
     */
    private List<PromotionDTO> mDiscountPromotions;
    private List<PromotionDTO> mGiftPromotions;
    private List<PromotionDTO> mRewardPromotions;
    private List<PromotionDTO> mRegularPromotions;
    private List<PromotionDTO> mNxMPromotions;
    /**
     * Set by setFirstOrderPromotion or by initPromotions when a PROMOTION_ORDER_FIRST subtype is
     * found.
     */
    private PromotionDTO mFirstOrderPromotion;
    private final GetCommerceUsecase mGetCommerceUsecase;
    private final GetOrderConfigUsecase mGetOrderConfigUsecase;
    private final GetOrderPromotionsUsecase mGetOrderPromotionsUsecase;
    private final GetProductCategoriesUsecase mGetProductCategoriesUsecase;
    private final GetProductsByCategoryUsecase mGetProductsByCategoryUsecase;

    @Inject
    public CartDetailsPresenter(GetCommerceUsecase getCommerceUsecase,
                                GetOrderConfigUsecase getOrderConfigUsecase,
                                GetOrderPromotionsUsecase getOrderPromotionsUsecase,
                                GetProductCategoriesUsecase getProductCategoriesUsecase,
                                GetProductsByCategoryUsecase getProductsByCategoryUsecase) {
        super();
        mGetCommerceUsecase = getCommerceUsecase;
        mGetOrderConfigUsecase = getOrderConfigUsecase;
        mGetOrderPromotionsUsecase = getOrderPromotionsUsecase;
        mGetProductCategoriesUsecase = getProductCategoriesUsecase;
        mGetProductsByCategoryUsecase = getProductsByCategoryUsecase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers so the two @Subscribe handlers receive cart add and remove events.
        EventBus.getDefault().register(this);

        // One payment object per presenter; each endOrder call overwrites its fields.
        mPayment = new PaymentDTO();
    }

    @Override
    public void attachView(View v) {
        mView = (CartDetailsView) v;
    }

    public void setConfig(OrderConfigDTO config) {
        mConfig = config;
    }

    public void setCart(OrderDTO order) {
        mOrder = order;

        // Runs first because it replaces mOrder's customer with a rebuilt request object, which
        // later steps and updateOrderData rely on.
        getCustomer();

        // Reads mConfig for delivery duration and price, so the config must already be set.
        setOrderType();

        // Comes last: it aliases the product list, groups it and pushes the subtotal to the view.
        setProducts();
    }

    /*
     * Reorder Section
     */

    public void recreateOrder(OrderDTO orderDTO) {
        // Both error paths below hide this progress indicator and show a generic error dialog.
        mView.showProgress();

        // combineLatest calls the combiner once all four sources have emitted. The combiner does
        // its work as side effects (config, promotions, a nested product fetch) and returns null.
        // The outer subscriber ignores that value and only handles errors from the four sources.
        Observable.combineLatest(mGetCommerceUsecase.execute(orderDTO.getCommerceId()),
                mGetOrderConfigUsecase.execute(orderDTO.getCommerceId()),
                mGetOrderPromotionsUsecase.executeByCommerceAndCustomer(orderDTO.getCommerceId(), orderDTO.getCustomerId()),
                mGetProductCategoriesUsecase.executeByCommerce(orderDTO.getCommerceId(), orderDTO.getDelivery()),
                (commerce, orderConfigDTO, promotionDTOs, productCategoryDTOs) -> {
                    // Stored before the nested fetch completes, because setCart later calls
                    // setOrderType, which reads mConfig.
                    setConfig(orderConfigDTO);
                    // Refreshes the gift list and possibly the first-order promotion before they
                    // are sent to the view.
                    initPromotions(promotionDTOs);
                    mView.setOrderConfig(orderConfigDTO);
                    mView.setGiftPromotions(mGiftPromotions);
                    mView.setFirstOrderPromotion(mFirstOrderPromotion);

                    // Wraps the fetched commerce so the rebuilt order below can copy it.
                    orderDTO.setCommerce(new CommerceRequestDTO(commerce));

                    // Zips one observable per category and subcategory; each zip result array
                    // holds one List of products per source, in the same order as the list built
                    // by createCategoryProductObservables.
                    Observable.zip(createCategoryProductObservables(productCategoryDTOs, orderDTO.getDelivery()),
                            results -> {
                                // Flattens every category's list into one map keyed by product id.
                                // A product found in several categories keeps the last one seen;
                                // nulls and non-list entries are skipped.
                                Map<String, ProductDTO> productsById = new HashMap<>();
                                if (results == null || results.length <= 0) {
                                    return productsById;
                                }
                                for (Object object : results) {
                                    if (object != null && List.class.isAssignableFrom(object.getClass())) {
                                        List list = (List) object;
                                        for (Object o : list) {
                                            if (o != null && ProductDTO.class.isAssignableFrom(o.getClass())) {
                                                ProductDTO productDTO = (ProductDTO) o;
                                                productsById.put(productDTO.getId(), productDTO);
                                            }
                                        }
                                    }
                                }
                                return productsById;
                            }).defaultIfEmpty(new HashMap<>()).subscribe(productsById -> {
                        // Only the fields copied here carry over from the past order; anything
                        // else stays at OrderDTO's defaults.
                        OrderDTO tmpOrder = new OrderDTO();
                        tmpOrder.setCommerce(orderDTO.getCommerce());
                        tmpOrder.setCommerceId(orderDTO.getCommerceId());
                        tmpOrder.setDelivery(orderDTO.getDelivery());
                        tmpOrder.setDeliveryArea(orderDTO.getDeliveryArea());
                        tmpOrder.setSelectedZip(orderDTO.getSelectedZip());
                        tmpOrder.setTableNumber(orderDTO.getTableNumber());
                        tmpOrder.setCustomer(orderDTO.getCustomer());
                        tmpOrder.setCustomerId(orderDTO.getCustomerId());
                        tmpOrder.setProducts(orderDTO.getProducts());
                        tmpOrder.setObservations(orderDTO.getObservations());
                        // Products are rebuilt against the current catalog before setCart, so
                        // grouping and the subtotal use today's prices.
                        updateOrderWithReference(tmpOrder, productsById);
                        mOrder = tmpOrder;
                        setCart(mOrder);
                        mView.setOrder(mOrder);
                        mView.hideProgress();
                    }, throwable -> {
                        mView.hideProgress();
                        mView.showErrorDialog(null);
                    });
                    return null;
                }).subscribe(result -> { }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog(null);
                });
    }

    /**
     * Depth-first and recursive: each category's own observable comes before those of its
     * subcategories. For categories A (with A1, A2) and B, the order is A, A1, A2, B. A null or
     * empty input returns an empty list.
     */
    private List<Observable<List<ProductDTO>>> createCategoryProductObservables(List<ProductCategoryDTO> categoryDTOs, String orderType) {
        List<Observable<List<ProductDTO>>> categoryProductObservables = new ArrayList<>();
        if (categoryDTOs == null || categoryDTOs.isEmpty()) {
            return categoryProductObservables;
        }
        for (ProductCategoryDTO categoryDTO : categoryDTOs) {
            categoryProductObservables.add(mGetProductsByCategoryUsecase.execute(categoryDTO.getId(), orderType));
            if (categoryDTO.getSubcategories() != null && !categoryDTO.getSubcategories().isEmpty()) {
                categoryProductObservables.addAll(createCategoryProductObservables(categoryDTO.getSubcategories(), orderType));
            }
        }
        return categoryProductObservables;
    }

    /**
     * Each old product request becomes one new request built from the catalog product with the
     * same id, or is dropped. A request is dropped if its id is missing or any option group's
     * selected count falls outside [min, max]. For a group with min 1 and max 2, picking three of
     * its options drops the product. If the order has no products, or the map is null, the method
     * returns early without changing the order or showing a dialog.
     */
    private void updateOrderWithReference(OrderDTO orderDTO, Map<String, ProductDTO> productDTOMap) {
        boolean showReorderError = false;
        List<ProductRequestDTO> productRequestDTOList = new ArrayList<>();
        if (orderDTO == null || orderDTO.getProducts() == null || orderDTO.getProducts().isEmpty() ||
                productDTOMap == null) {
            return;
        }
        for (ProductRequestDTO currentProductRequestDTO : orderDTO.getProducts()) {
            boolean canAddProduct = true;
            if (productDTOMap.containsKey(currentProductRequestDTO.getId())) {
                ProductDTO productDTO = productDTOMap.get(currentProductRequestDTO.getId());
                List<OptionDTO> optionDTOList = new ArrayList<>();
                if (productDTO.getOptionGroups() != null && !productDTO.getOptionGroups().isEmpty()) {
                    for (OptionGroupDTO optionGroupDTO : productDTO.getOptionGroups()) {
                        if (optionGroupDTO != null && optionGroupDTO.getOptions() != null && !optionGroupDTO.getOptions().isEmpty()) {
                            List<OptionDTO> optionDTOS = new ArrayList<>();
                            // With no options on the old request, optionDTOS stays empty, so the
                            // bound check below sees a count of 0 and drops the product when the
                            // group's min is above 0.
                            if (currentProductRequestDTO.getOptions() != null && !currentProductRequestDTO.getOptions().isEmpty()) {
                                Stream.of(optionGroupDTO.getOptions())
                                        .filter(option -> option != null && currentProductRequestDTO.getOptions().contains(option.getId()))
                                        .forEach(optionDTOS::add);
                                // Selected options collect across all groups in catalog order, so
                                // the ids, names and price sum built later follow that order.
                                optionDTOList.addAll(optionDTOS);
                            }
                            // The break skips the remaining option groups once one fails; the
                            // product is not added.
                            if (optionDTOS.size() < optionGroupDTO.getMin() || optionDTOS.size() > optionGroupDTO.getMax()) {
                                canAddProduct = false;
                                break;
                            }
                        }
                    }
                }
                // Extras are matched by id across all extra groups with no count limit; extras no
                // longer in the catalog are silently left out.
                List<IngredientDTO> ingredientDTOList = new ArrayList<>();
                if (currentProductRequestDTO.getExtras() != null && !currentProductRequestDTO.getExtras().isEmpty() &&
                        productDTO.getExtras() != null && !productDTO.getExtras().isEmpty()) {
                    for (ExtraDTO extraDTO : productDTO.getExtras()) {
                        if (extraDTO != null && extraDTO.getExtras() != null && !extraDTO.getExtras().isEmpty()) {
                            Stream.of(extraDTO.getExtras())
                                    .filter(ingredientDTO -> currentProductRequestDTO.getExtras().contains(ingredientDTO.getId()))
                                    .forEach(ingredientDTOList::add);
                        }
                    }
                }
                if (canAddProduct) {
                    // Name, price and description come from the catalog, and only the comments
                    // come from the old request.
                    ProductRequestDTO productRequestDTO = new ProductRequestDTO();
                    productRequestDTO.setCommerceId(productDTO.getCommerceId());
                    productRequestDTO.setId(productDTO.getId());
                    productRequestDTO.setCategoryId(productDTO.getCategoryId());
                    productRequestDTO.setName(productDTO.getName());
                    productRequestDTO.setPrice(productDTO.getPrice());
                    productRequestDTO.setDescription(productDTO.getDescription());
                    productRequestDTO.setExtras(getExtraIds(ingredientDTOList));
                    productRequestDTO.setExtrasDetails(getExtras(ingredientDTOList));
                    productRequestDTO.setOptions(getOptionIds(optionDTOList));
                    productRequestDTO.setOptionsDetails(getOptions(optionDTOList));
                    productRequestDTO.setExtrasPrices(getExtrasPrice(ingredientDTOList));
                    productRequestDTO.setOptionsPrices(getOptionsPrice(optionDTOList));
                    productRequestDTO.setComments(currentProductRequestDTO.getComments());
                    productRequestDTOList.add(productRequestDTO);
                }
            } else {
                canAddProduct = false;
            }
            // Once any product is dropped this stays true, so at most one dialog is shown per
            // reorder.
            showReorderError |= !canAddProduct;
        }
        // Replaces the list even when every product was dropped, leaving an empty cart.
        orderDTO.setProducts(productRequestDTOList);
        if (showReorderError) {
            mView.showErrorDialog(R.string.cart_reorder_unavailable_products);
        }
    }

    /**
     * getOptionIds and getOptions return lists in the same order, so index i of the ids matches
     * index i of the names; null or empty input gives an empty list.
     */
    private List<String> getOptionIds(List<OptionDTO> optionDTOs) {
        List<String> optionIds = new ArrayList<>();
        if (optionDTOs == null || optionDTOs.isEmpty()) {
            return optionIds;
        }
        for (OptionDTO optionDTO : optionDTOs) {
            optionIds.add(optionDTO.getId());
        }
        return optionIds;
    }

    private List<String> getOptions(List<OptionDTO> optionDTOs) {
        List<String> options = new ArrayList<>();
        if (optionDTOs == null || optionDTOs.isEmpty()) {
            return options;
        }
        for (OptionDTO optionDTO : optionDTOs) {
            options.add(optionDTO.getName());
        }
        return options;
    }


    /**
     * Sums option prices as floats: options priced 0.5 and 1.25 give 1.75, and null or empty input
     * gives 0.
     */
    private float getOptionsPrice(List<OptionDTO> optionDTOs) {
        float optionsTotal = 0;
        if (optionDTOs == null || optionDTOs.isEmpty()) {
            return optionsTotal;
        }
        for (OptionDTO optionDTO : optionDTOs) {
            optionsTotal += optionDTO.getPrice();
        }
        return optionsTotal;
    }

    /**
     * Same pattern as the option helpers: getExtraIds and getExtras return ids and names in
     * matching order, and getExtrasPrice sums prices, returning 0 for null or empty input.
     */
    private List<String> getExtraIds(List<IngredientDTO> ingredientDTOs) {
        List<String> extraIds = new ArrayList<>();
        if (ingredientDTOs == null || ingredientDTOs.isEmpty()) {
            return extraIds;
        }
        for (IngredientDTO ingredientDTO : ingredientDTOs) {
            extraIds.add(ingredientDTO.getId());
        }
        return extraIds;
    }

    private List<String> getExtras(List<IngredientDTO> ingredientDTOs) {
        List<String> extras = new ArrayList<>();
        if (ingredientDTOs == null || ingredientDTOs.isEmpty()) {
            return extras;
        }
        for (IngredientDTO ingredientDTO : ingredientDTOs) {
            extras.add(ingredientDTO.getName());
        }
        return extras;
    }

    private float getExtrasPrice(List<IngredientDTO> ingredientDTOs) {
        float extrasTotal = 0;
        if (ingredientDTOs == null || ingredientDTOs.isEmpty()) {
            return extrasTotal;
        }
        for (IngredientDTO ingredientDTO : ingredientDTOs) {
            extrasTotal += ingredientDTO.getPrice();
        }
        return extrasTotal;
    }

    /*
     * End Reorder Section
     */

    public void updateOrderData(String orderType, String customerName, String tableNumber) {
        // Changes the order in place; the customer here is the request object that getCustomer
        // set, so setCart must have run before.
        mOrder.setDelivery(orderType);
        mOrder.setTableNumber(tableNumber);
        mOrder.getCustomer().setFullName(customerName);

        // Other subscribers learn of the new type before this screen refreshes its own type
        // display.
        EventBus.getDefault().post(new OrderTypeChangedEvent(orderType));

        setOrderType();
    }

    /**
     * Compares against the literal "DELIVERY". Any other value hides duration and price, and a
     * null delivery type throws.
     */
    private void setOrderType() {
        mView.showOrderType(mOrder.getDelivery());

        if (mOrder.getDelivery().equals("DELIVERY")) {
            if (mConfig.getDeliveryDuration() != null) {
                mView.showDeliveryDuration(mConfig.getDeliveryDuration().getQty(), mConfig.getDeliveryDuration().getLocaleUnit());
            }

            // The (int) cast drops any fractional part before the > 0 test, so a value such as 0.5
            // is treated as no delivery price and nothing is shown.
            int deliveryPrice = (int) mConfig.getDeliveryPrice(mOrder.getDeliveryArea());

            if (deliveryPrice > 0) {
                mView.showDeliveryPrice(deliveryPrice, mConfig.getCurrency());
            }
        } else {
            mView.hideDeliveryDuration();
            mView.hideDeliveryPrice();
        }
    }

    private void setProducts() {
        // Keeps a reference, not a copy; see mCart.
        mCart = mOrder.getProducts();

        mCartList = groupProducts(mCart);

        mView.showChoosenProducts(mCartList);

        updateSubtotal();
    }

    /**
     * Counts equal products with contains and indexOf, so grouping follows
     * ProductRequestDTO.equals and keeps first-appearance order. For [A, B, A] the result is [(2,
     * A), (1, B)]; an empty list gives an empty result.
     */
    private List<CartProductDTO> groupProducts(List<ProductRequestDTO> list) {
        List<CartProductDTO> cartList = new ArrayList<>();
        List<ProductRequestDTO> uniqueList = new ArrayList<>(); // Just for uniqueness
        List<Integer> amountsList = new ArrayList<>(); // Count of each unique product

        for (ProductRequestDTO product: list) {
            if (!uniqueList.contains(product)) {
                uniqueList.add(product);
                amountsList.add(1);
            } else {
                int index = uniqueList.indexOf(product);
                amountsList.set(index, amountsList.get(index) + 1);
            }
        }

        for (int i = 0; i < uniqueList.size(); i++) {
            cartList.add(new CartProductDTO(amountsList.get(i), uniqueList.get(i)));
        }

        return cartList;
    }

    private void updateSubtotal() {
        mSubtotal = 0;
        // Each line adds amount × (price + option prices + extra prices). Two units at price 5
        // with options 1 and extras 0.5 add 2 × 6.5 = 13.
        for (CartProductDTO item : mCartList) {
            mSubtotal += item.getAmount() * (item.getProduct().getPrice() + item.getProduct().getOptionsPrices() + item.getProduct().getExtrasPrices());
        }

        mView.updateSubtotal(mSubtotal);
    }

    /**
     * Adapter callback; recomputes from the current amounts in mCartList rather than from mCart.
     */
    @Override
    public void onProductAmountChanged() {
        updateSubtotal();
    }

    @Subscribe
    public void onEvent(ProductAddedToCartEvent event) {
        mCart.add(event.getProductRequestDTO());
    }

    @Subscribe
    public void onEvent(ProductRemovedFromCartEvent event) {
        // List.remove uses equals and removes only the first matching entry.
        mCart.remove(event.getProductRequestDTO());
    }

    public void endOrder() {
        // Because mCart aliases this list, cart events are already reflected in this empty check.
        if (mOrder.getProducts() == null || mOrder.getProducts().isEmpty()) {
            mView.showErrorDialog(R.string.cart_empty);
        } else if (checkMinimumPrice()) {
            mPayment.setCommerceId(mOrder.getCommerceId());
            mPayment.setCommerce(mOrder.getCommerce());
            mPayment.setAmount(Math.round(mSubtotal));
            mPayment.setCurrency(mConfig.getCurrency());
            mPayment.setCustomer(mOrder.getCustomer());
            // Assumes the session holds a customer; a null one throws here.
            mPayment.setCustomerId(IxberioSession.getInstance().getCustomer().getId());

            if (ValidationUtils.isEmpty(mOrder.getCustomerId())) {
                mOrder.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
            }

            // Writes the event-updated cart back before the order is handed to payment.
            mOrder.setProducts(mCart);
            mOrder.setCurrency(mConfig.getCurrency());
            mOrder.setAmount(mSubtotal);
            mOrder.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
            mOrder.setDeliveryDuration(mConfig.getDeliveryDuration());

            createOrder();
        }
    }

    /**
     * Builds a fresh customer request. Email and code always come from the session. Full name and
     * phone come from the order when non-empty, otherwise from the session, and the address is
     * kept only when the order has one. For a session with an empty last name, "name " is trimmed
     * to "name". mOrder's customer must be non-null.
     */
    private void getCustomer() {
        CustomerDTO sessionCustomer = IxberioSession.getInstance().getCustomer();
        CustomerRequestDTO customer = new CustomerRequestDTO();
        customer.setEmail(sessionCustomer.getEmail());
        customer.setCode(sessionCustomer.getCode());

        String fullName = mOrder.getCustomer().getFullName();
        if (!ValidationUtils.isEmpty(fullName)) {
            customer.setFullName(fullName);
        } else {
            customer.setFullName((sessionCustomer.getName() + " " + sessionCustomer.getLastName()).trim());
        }

        String phone = mOrder.getCustomer().getPhone();
        if (!ValidationUtils.isEmpty(phone)) {
            customer.setPhone(phone);
        } else {
            customer.setPhone(sessionCustomer.getPhone());
        }

        AddressDTO address = mOrder.getCustomer().getAddress();
        if (address != null) {
            customer.setAddress(address);
        }
        mOrder.setCustomer(customer);
    }

    /**
     * Analytics are logged before the view opens the payment options, and a logging failure does
     * not stop checkout.
     */
    private void createOrder() {
        createAnswerEvent();

        mView.showPaymentOptions(mOrder, mPayment, mConfig, mDiscountPromotions, mGiftPromotions,
                mRewardPromotions, mRegularPromotions, mNxMPromotions, mFirstOrderPromotion);
    }

    /**
     * Any exception, such as a null commerce on the payment, is caught and printed so the checkout
     * continues.
     */
    private void createAnswerEvent() {
        try {
            Answers.getInstance().logStartCheckout(new StartCheckoutEvent()
                    .putTotalPrice(BigDecimal.valueOf(mPayment.getAmount()))
                    .putItemCount(mOrder.getProducts().size())
                    .putCustomAttribute("paymentType", "cartPayment")
                    .putCustomAttribute("commerceId", mPayment.getCommerceId())
                    .putCustomAttribute("commerceName", mPayment.getCommerce().getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only delivery orders have a minimum, and it depends on the delivery area. With a minimum of
     * 10 and a subtotal of 8, the dialog is shown and false is returned; a subtotal of 10 passes.
     */
    private boolean checkMinimumPrice() {
        if (mOrder.getDelivery().equals("DELIVERY")) {
            int minPrice = mConfig.getMinAmountDelivery(mOrder.getDeliveryArea());
            if (mSubtotal >= minPrice) {
                return true;
            } else {
                mView.showMinimumPriceDialog(minPrice, mConfig.getCurrency());
                return false;
            }
        } else {
            return true;
        }
    }

    public void showTypeSelectionScreen() {
        mView.showTypeSelectionScreen(mOrder.getCommerce(), mConfig);
    }

    /*
     * Promotions section
     */

    public void setDiscountPromotions(List<PromotionDTO> discountPromotions) {
        mDiscountPromotions = discountPromotions;
    }

    public void setGiftPromotions(List<PromotionDTO> giftPromotions) {
        // Also reset and refilled by initPromotions during a reorder.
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
     * The gift list is always reset, even for null or empty input, but the first-order promotion
     * is only overwritten when one is found. A value from an earlier call survives, and with
     * several first-order entries the last one wins. Entries with a null subtype or any other
     * subtype are ignored.
     */
    private void initPromotions(List<PromotionDTO> promotionDTOs) {
        mGiftPromotions = new ArrayList<>();
        if (promotionDTOs == null || promotionDTOs.isEmpty()) {
            return;
        }
        for (PromotionDTO promotionDTO : promotionDTOs) {
            if (promotionDTO.getSubtype() != null && promotionDTO.getSubtype().equals("PROMOTION_ORDER_GIFT")) {
                mGiftPromotions.add(promotionDTO);
            } else if (promotionDTO.getSubtype() != null && promotionDTO.getSubtype().equals("PROMOTION_ORDER_FIRST")) {
                mFirstOrderPromotion = promotionDTO;
            }
        }
    }

}
