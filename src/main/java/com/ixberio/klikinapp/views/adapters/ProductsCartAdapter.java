/*
 * Shows each cart entry with its name, a details line, its line total and its amount, and lets the
 * user change that amount in place. Binding wires each row's buttons to increase or decrease. Each
 * one changes the entry's amount, posts an event carrying the product, redraws the whole list and
 * then calls the optional listener. Decrease drops the entry from the list once its amount is zero
 * or below. The list is shared with the caller, so these changes show up in the caller's own list.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.CartProductDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.model.events.ProductRemovedFromCartEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The grouped products of the cart with their amounts. + and - add or remove one unit through
 * the EventBus (so every holder of the cart follows) and tell the listener; a product whose
 * amount reaches 0 leaves the list.
 */
public class ProductsCartAdapter extends RecyclerView.Adapter<ProductsCartAdapter.ProductHolder> {

    /**
     * Called after every tap on + or -, once the list has been redrawn; it passes no data, so the
     * receiver must read the amounts itself.
     */
    public interface ProductAmountChangedListener {
        void onProductAmountChanged();
    }

    private final Context mContext;
    private final String mCurrency;
    /**
     * The caller's list object is kept as it is, so a removal in decrease also changes the
     * caller's list.
     */
    private List<CartProductDTO> mProducts;
    private ProductAmountChangedListener mListener;

    public ProductsCartAdapter(Context context, List<CartProductDTO> products, String currency) {
        mContext = context;
        mProducts = products;
        mCurrency = currency;
    }

    public void setOnProductAmountChangedListener(ProductAmountChangedListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the list without notifying the RecyclerView; the caller must call
     * notifyDataSetChanged for the rows to change.
     */
    public void setProducts(List<CartProductDTO> products) {
        mProducts = products;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_products_cart_list_item, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        // The position comes from the RecyclerView and stays below getItemCount, so it is a valid
        // index into mProducts.
        holder.bindProduct(mProducts.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any products are set.
        return mProducts == null ? 0 : mProducts.size();
    }

    /**
     * The amount is changed first, so the row drawn by notifyDataSetChanged and any code run by
     * the listener both see the new value.
     */
    private void increase(CartProductDTO item) {
        item.setAmount(item.getAmount() + 1);
        // The event carries the ProductRequestDTO, not the cart entry, so subscribers match on the
        // product and not on the amount.
        EventBus.getDefault().post(new ProductAddedToCartEvent(item.getProduct()));
        // A full redraw also rebinds this row, which refreshes its amount and its line total.
        notifyDataSetChanged();
        notifyAmountChanged();
    }

    /**
     * For an amount of 1 this sets 0, posts the removal event, takes the entry out of the list and
     * then redraws.
     */
    private void decrease(CartProductDTO item) {
        item.setAmount(item.getAmount() - 1);
        EventBus.getDefault().post(new ProductRemovedFromCartEvent(item.getProduct()));
        // The check uses <= rather than ==, so an entry whose amount was already 0 or below is
        // also removed.
        if (item.getAmount() <= 0) {
            // List.remove(Object) removes the first element equal to the item and leaves the rest.
            mProducts.remove(item);
        }
        notifyDataSetChanged();
        notifyAmountChanged();
    }

    private void notifyAmountChanged() {
        if (mListener != null) {
            mListener.onProductAmountChanged();
        }
    }

    class ProductHolder extends RecyclerView.ViewHolder {

        private final TextView mNameTextView;
        private final TextView mDetailsTextView;
        private final TextView mPriceTextView;
        private final TextView mAmountTextView;
        private final Button mDecreaseButton;
        private final Button mIncreaseButton;

        ProductHolder(View itemView) {
            super(itemView);
            mNameTextView = itemView.findViewById(R.id.product_name_text_view);
            mDetailsTextView = itemView.findViewById(R.id.product_details_text_view);
            mPriceTextView = itemView.findViewById(R.id.product_price_text_view);
            mAmountTextView = itemView.findViewById(R.id.product_amount_text_view);
            mDecreaseButton = itemView.findViewById(R.id.product_decrease_button);
            mIncreaseButton = itemView.findViewById(R.id.product_increase_button);
        }

        /**
         * Rebinding a recycled row overwrites every field and both click listeners, so nothing is
         * left over from the entry it showed before.
         */
        void bindProduct(CartProductDTO item) {
            ProductRequestDTO product = item.getProduct();
            // The unit price adds the options and extras prices to the base price. For example,
            // 5.00 + 1.50 + 0.50 gives 7.00, and with an amount of 3 the row shows 21.00.
            float unitPrice = product.getPrice() + product.getOptionsPrices() + product.getExtrasPrices();
            mNameTextView.setText(product.getName());
            String details = getDetails(product);
            // The details line is hidden when nothing was chosen, so an empty line takes no space
            // in the row.
            mDetailsTextView.setVisibility(details.isEmpty() ? View.GONE : View.VISIBLE);
            mDetailsTextView.setText(details);
            mPriceTextView.setText(Currency.format(mCurrency, unitPrice * item.getAmount()));
            mAmountTextView.setText(String.valueOf(item.getAmount()));
            // Each lambda holds on to this entry rather than a position, so a tap acts on the
            // entry the row shows even after other rows have been removed.
            mDecreaseButton.setOnClickListener(v -> decrease(item));
            mIncreaseButton.setOnClickListener(v -> increase(item));
        }

        /**
         * Joins the option details, then the extras details, then the comment, with ", ". For
         * example, ["Large"], ["Cheese"] and "no onion" give "Large, Cheese, no onion". Null lists
         * and an empty comment are skipped.
         */
        private String getDetails(ProductRequestDTO product) {
            List<String> details = new ArrayList<>();
            if (product.getOptionsDetails() != null) {
                details.addAll(product.getOptionsDetails());
            }
            if (product.getExtrasDetails() != null) {
                details.addAll(product.getExtrasDetails());
            }
            if (product.getComments() != null && !product.getComments().isEmpty()) {
                details.add(product.getComments());
            }
            StringBuilder builder = new StringBuilder();
            for (String detail : details) {
                // The separator goes in only before the second and later entries, so there is no
                // leading or trailing comma.
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(detail);
            }
            return builder.toString();
        }
    }
}
