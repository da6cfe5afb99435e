/*
 * Keeps the user's choices for one product and recomputes the total each time one changes.
 * Selected options are held per group, and extras are lists of ingredients chosen in the extras
 * dialog. The unit price is the product price plus both sums, multiplied by the picker's quantity.
 * The view must be attached and setReferenceProduct called before the dialogs or addProduct are
 * used; addProduct builds a ProductRequestDTO from the same state.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.model.entities.ExtraDTO;
import com.ixberio.klikinapp.model.entities.IngredientDTO;
import com.ixberio.klikinapp.model.entities.OptionDTO;
import com.ixberio.klikinapp.model.entities.OptionGroupDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.mvp.views.ProductDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;
import com.ixberio.klikinapp.views.adapters.ProductDetailsAdapter;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Configures one product (options, extras, comments, quantity) with a live total price. Add
 * puts one unit of the configured product per quantity into the cart through the EventBus.
 */
public class ProductDetailsPresenter extends BasePresenter {

    private ProductDetailsView mView;
    private ProductDTO mReferenceProduct;
    private String mDeliveryType;
    private NumberPicker mPicker;
    private ProductDetailsAdapter mAdapter;

    /**
     * Keyed by group instance rather than equals, so the same OptionGroupDTO object must be passed
     * each time; lists are created lazily by getSelectedOptions.
     */
    private final Map<OptionGroupDTO, List<OptionDTO>> mSelectedOptions = new IdentityHashMap<>();
    private List<ExtraDTO> mSelectedExtras = new ArrayList<>();
    private String mComments;

    @Inject
    public ProductDetailsPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (ProductDetailsView) view;
    }

    public ProductDTO getReferenceProduct() {
        return mReferenceProduct;
    }

    public void setReferenceProduct(ProductDTO product) {
        mReferenceProduct = product;
        // Requires an attached view and a non-null product.
        mView.setProductBasePrice(product.getPrice());
    }

    public void setDeliveryType(String deliveryType) {
        mDeliveryType = deliveryType;
    }

    public void setPicker(NumberPicker picker) {
        mPicker = picker;
        // Quantity ranges from 1 to 99 and starts at 1; each change recomputes the total.
        mPicker.setMinValue(1);
        mPicker.setMaxValue(99);
        mPicker.setValue(1);
        mPicker.setOnValueChangedListener((numberPicker, oldValue, newValue) -> updateTotalPrice());
        updateTotalPrice();
    }

    /**
     * The adapter registers itself so that it is redrawn when extras or comments change.
     */
    public void setAdapter(ProductDetailsAdapter adapter) {
        mAdapter = adapter;
    }

    /*
     * Options
     */

    public List<OptionDTO> getSelectedOptions(OptionGroupDTO group) {
        // A group seen for the first time gets an empty list that is stored, so callers can change
        // the returned list in place and isOptionSelected never sees null.
        List<OptionDTO> selected = mSelectedOptions.get(group);
        if (selected == null) {
            selected = new ArrayList<>();
            mSelectedOptions.put(group, selected);
        }
        return selected;
    }

    public boolean isOptionSelected(OptionGroupDTO group, OptionDTO option) {
        return getSelectedOptions(group).contains(option);
    }

    /**
     * In a group with at most one option, selecting an option replaces the previous one.
     */
    public void selectOption(OptionGroupDTO group, OptionDTO option, boolean selected) {
        List<OptionDTO> options = getSelectedOptions(group);
        if (selected) {
            // Example: in a group with max 1 holding option A, selecting B leaves only B; in other
            // groups B is added beside A, and selecting it again does not duplicate it.
            if (group.getMax() == 1) {
                options.clear();
            }
            if (!options.contains(option)) {
                options.add(option);
            }
        } else {
            options.remove(option);
        }
        updateTotalPrice();
    }

    /*
     * Extras and comments
     */

    public void showExtras() {
        mView.showExtrasDialog(mReferenceProduct.getExtras());
    }

    public List<ExtraDTO> getSelectedExtras() {
        return mSelectedExtras;
    }

    public void setSelectedExtras(Context context, List<ExtraDTO> extras) {
        // A null list resets to no extras; the price is recomputed before the adapter is redrawn.
        mSelectedExtras = extras != null ? extras : new ArrayList<>();
        updateTotalPrice();
        refresh();
    }

    public void showComments() {
        mView.showCommentsDialog();
    }

    public String getComments() {
        return mComments;
    }

    public void setComments(Context context, String comments) {
        mComments = comments;
        refresh();
    }

    private void refresh() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /*
     * Price and cart
     */

    private float getUnitPrice() {
        // Example: price 5, one option at 1 and two ingredients at 0.5 each give a unit price of
        // 7, and quantity 3 shows 21.
        return mReferenceProduct.getPrice() + getOptionsPrice() + getExtrasPrice();
    }

    private float getOptionsPrice() {
        float price = 0;
        // Sums every group in the map, including groups with no options selected, which add
        // nothing.
        for (List<OptionDTO> options : mSelectedOptions.values()) {
            for (OptionDTO option : options) {
                price += option.getPrice();
            }
        }
        return price;
    }

    private List<IngredientDTO> getSelectedIngredients() {
        List<IngredientDTO> ingredients = new ArrayList<>();
        // Each chosen extra contributes its inner list of ingredients; an extra with a null list
        // adds none.
        for (ExtraDTO extra : mSelectedExtras) {
            if (extra.getExtras() != null) {
                ingredients.addAll(extra.getExtras());
            }
        }
        return ingredients;
    }

    private float getExtrasPrice() {
        float price = 0;
        for (IngredientDTO ingredient : getSelectedIngredients()) {
            price += ingredient.getPrice();
        }
        return price;
    }

    private int getQuantity() {
        // Before setPicker the quantity counts as 1.
        return mPicker != null ? mPicker.getValue() : 1;
    }

    private void updateTotalPrice() {
        // setPicker and the option callbacks may run before the product or view is set, so the
        // total is pushed only once both exist.
        if (mReferenceProduct != null && mView != null) {
            mView.updateTotalPrice(getUnitPrice() * getQuantity());
        }
    }

    public void addProduct() {
        // The view's validation gates the whole add: on failure nothing is posted.
        if (!mView.validateProduct()) {
            return;
        }
        String comments = mView.getComments();
        // Posts one event per unit, each with its own request, so quantity 3 posts three identical
        // single-unit requests.
        for (int i = 0; i < getQuantity(); i++) {
            EventBus.getDefault().post(new ProductAddedToCartEvent(createProductRequest(comments)));
        }
        mView.addProduct();
    }

    private ProductRequestDTO createProductRequest(String comments) {
        List<String> optionIds = new ArrayList<>();
        List<String> optionNames = new ArrayList<>();
        if (mReferenceProduct.getOptionGroups() != null) {
            for (OptionGroupDTO group : mReferenceProduct.getOptionGroups()) {
                // Options are collected in the product's own group order; getSelectedOptions adds
                // empty lists for groups never touched.
                for (OptionDTO option : getSelectedOptions(group)) {
                    optionIds.add(option.getId());
                    optionNames.add(option.getName());
                }
            }
        }
        List<String> extraIds = new ArrayList<>();
        List<String> extraNames = new ArrayList<>();
        for (IngredientDTO ingredient : getSelectedIngredients()) {
            extraIds.add(ingredient.getId());
            extraNames.add(ingredient.getName());
        }

        ProductRequestDTO request = new ProductRequestDTO();
        request.setCommerceId(mReferenceProduct.getCommerceId());
        request.setId(mReferenceProduct.getId());
        request.setCategoryId(mReferenceProduct.getCategoryId());
        request.setName(mReferenceProduct.getName());
        request.setDescription(mReferenceProduct.getDescription());
        // Price holds the base price only; the option and extras totals go in their own fields,
        // matching getUnitPrice.
        request.setPrice(mReferenceProduct.getPrice());
        request.setOptions(optionIds);
        request.setOptionsDetails(optionNames);
        request.setOptionsPrices(getOptionsPrice());
        request.setExtras(extraIds);
        request.setExtrasDetails(extraNames);
        request.setExtrasPrices(getExtrasPrice());
        // Blank comments are sent as null, others trimmed.
        request.setComments(ValidationUtils.isEmpty(comments) ? null : comments.trim());
        return request;
    }
}
