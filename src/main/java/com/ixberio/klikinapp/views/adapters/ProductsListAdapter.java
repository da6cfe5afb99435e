/*
 * Fills read-only rows from order summary products: the amount through a string resource, the
 * name, the price formatted in the adapter's currency, and a joined details line. There are no
 * buttons, events or listeners. The list is only read, and setProducts swaps it without notifying
 * the RecyclerView.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.OrderSummaryProductDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only list of the products of an order summary: amount, name, price and the chosen
 * options, extras and comments.
 */
public class ProductsListAdapter extends RecyclerView.Adapter<ProductsListAdapter.ProductHolder> {

    private final Context mContext;
    private final String mCurrency;
    /**
     * Not final, so setProducts can replace it; the caller then has to refresh the view.
     */
    private List<OrderSummaryProductDTO> mProducts;

    public ProductsListAdapter(Context context, List<OrderSummaryProductDTO> products, String currency) {
        mContext = context;
        mProducts = products;
        mCurrency = currency;
    }

    /**
     * Does not call notifyDataSetChanged, so the rows keep showing the old list until the caller
     * does.
     */
    public void setProducts(List<OrderSummaryProductDTO> products) {
        mProducts = products;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_products_list_item, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        holder.bindProduct(mProducts.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        return mProducts == null ? 0 : mProducts.size();
    }

    class ProductHolder extends RecyclerView.ViewHolder {

        private final TextView mAmountTextView;
        private final TextView mNameTextView;
        private final TextView mPriceTextView;
        private final TextView mDetailsTextView;

        ProductHolder(View itemView) {
            super(itemView);
            mAmountTextView = itemView.findViewById(R.id.product_amount_text_view);
            mNameTextView = itemView.findViewById(R.id.product_name_text_view);
            mPriceTextView = itemView.findViewById(R.id.product_price_text_view);
            mDetailsTextView = itemView.findViewById(R.id.product_details_text_view);
        }

        void bindProduct(OrderSummaryProductDTO product) {
            // The amount is passed as the format argument of the products_list_amount string, so
            // the layout of that text is set by the resource.
            mAmountTextView.setText(mContext.getString(R.string.products_list_amount, product.getAmount()));
            mNameTextView.setText(product.getName());
            // The DTO's price is shown as given and is not multiplied by the amount here.
            mPriceTextView.setText(Currency.format(mCurrency, product.getPrice()));

            // The details are collected in a fixed order (options, extras, comment); null lists
            // and an empty comment add nothing.
            List<String> details = new ArrayList<>();
            if (product.getOptions() != null) {
                details.addAll(product.getOptions());
            }
            if (product.getExtras() != null) {
                details.addAll(product.getExtras());
            }
            if (product.getComments() != null && !product.getComments().isEmpty()) {
                details.add(product.getComments());
            }
            StringBuilder builder = new StringBuilder();
            for (String detail : details) {
                // The ", " goes in only between entries.
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(detail);
            }
            // The details view is hidden when the joined text is empty and shown again otherwise,
            // which matters because rows are recycled.
            mDetailsTextView.setVisibility(builder.length() == 0 ? View.GONE : View.VISIBLE);
            mDetailsTextView.setText(builder.toString());
        }
    }
}
