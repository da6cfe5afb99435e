/*
 * A RecyclerView adapter that shows one row per order, taking each row's data from an OrderDTO in
 * a list the caller supplies. Each OrderHolder binds its views through ButterKnife when it is
 * created and is refilled on every bindOrder as rows scroll. The details button opens
 * OrderDetailsActivity for the row's order, and the repeat button passes that order to the
 * optional Callbacks. The list is used by reference, so any change to it appears only after the
 * caller notifies the adapter.
 */
package com.ixberio.klikinapp.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.OrderStatus;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.views.activities.OrderDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class OrdersListAdapter extends RecyclerView.Adapter<OrdersListAdapter.OrderHolder> {

    private Context mContext;
    /**
     * Read directly by getItemCount and onBindViewHolder with no copy, so its size and order
     * define the rows.
     */
    private List<OrderDTO> mOrders;
    /**
     * May be null, in which case repeat clicks do nothing.
     */
    private Callbacks mCallbacks;

    public interface Callbacks {
        void onRepeatOrderSelected(OrderDTO order);
    }

    public OrdersListAdapter(Context context, List<OrderDTO> orders, Callbacks callbacks) {
        mContext = context;
        mOrders = orders;
        mCallbacks = callbacks;
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. parent is passed
        // only so the row's layout parameters are resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_list_item, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        holder.bindOrder(mOrders.get(position));
    }

    @Override
    public int getItemCount() {
        return mOrders.size();
    }

    /**
     * Replaces the list without notifying RecyclerView, so the caller must trigger a refresh
     * afterwards.
     */
    public void setOrders(List<OrderDTO> orders) {
        mOrders = orders;
    }

    protected class OrderHolder extends RecyclerView.ViewHolder {

        /**
         * Colors resolved once per holder when ButterKnife.bind runs in the constructor.
         */
        @BindColor(R.color.colorPrimary)
        protected int colorPrimary;
        @BindColor(R.color.orderConfirmed)
        protected int colorConfirmed;
        @BindColor(R.color.orderCancelled)
        protected int colorCancelled;

        @BindView(R.id.commerce_name_text_view)
        protected TextView commerceNameTextView;
        @BindView(R.id.order_reference_text_view)
        protected TextView referenceTextView;
        @BindView(R.id.order_date_text_view)
        protected TextView dateTextView;
        @BindView(R.id.order_type_text_view)
        protected TextView typeTextView;
        @BindView(R.id.order_status_text_view)
        protected TextView statusTextView;
        @BindView(R.id.order_price_text_view)
        protected TextView priceTextView;
        @BindView(R.id.order_details_button)
        protected Button orderDetailsButton;
        @BindView(R.id.order_repeat_button)
        protected Button orderRepeatButton;

        /**
         * Order most recently bound. Because holders are recycled, both click handlers act on
         * whatever this holds at click time.
         */
        private OrderDTO mOrder;

        public OrderHolder(View itemView) {
            super(itemView);
            // This call must come first, since it fills the buttons and colorPrimary that the
            // tinting loops use.
            ButterKnife.bind(this, itemView);

            // Set button drawable color
            for (Drawable drawable : orderDetailsButton.getCompoundDrawables()) {
                // getCompoundDrawables returns four slots (start, top, end, bottom), and unset
                // slots are null.
                if (drawable != null) {
                    drawable.setColorFilter(colorPrimary, PorterDuff.Mode.SRC_ATOP);
                }
            }
            for (Drawable drawable : orderRepeatButton.getCompoundDrawables()) {
                if (drawable != null) {
                    drawable.setColorFilter(colorPrimary, PorterDuff.Mode.SRC_ATOP);
                }
            }
        }

        public void bindOrder(OrderDTO order) {
            mOrder = order;

            commerceNameTextView.setText(mOrder.getCommerce().getName());
            // A missing reference is shown as "-".
            referenceTextView.setText(mOrder.getReference() == null ? "-" : mOrder.getReference());
            // The date pattern comes from a string resource and is formatted in the device's
            // default locale.
            dateTextView.setText(new SimpleDateFormat(mContext.getString(R.string.my_orders_list_item_date_format), Locale.getDefault()).format(mOrder.getCreated()));
            typeTextView.setText(new OrderType(mOrder.getDelivery()).getLocaleValue(mContext));
            priceTextView.setText(Currency.format(mOrder.getCurrency(), mOrder.getAmount()));

            // OrderStatus turns the raw status string into localized display text.
            OrderStatus status = new OrderStatus();
            status.setValue(mOrder.getStatus());
            statusTextView.setText(status.getLocaleValue(mContext));

            // Set status color
            switch (mOrder.getStatus()) {
                case "CONFIRMED":
                case "FINISHED":
                case "PAID":
                    statusTextView.setTextColor(colorConfirmed);
                    break;
                case "MERCHANT_CANCELLED":
                case "USER_CANCELLED":
                case "REFUSED_PAYMENT":
                    statusTextView.setTextColor(colorCancelled);
                    break;
                default:
                    statusTextView.setTextColor(typeTextView.getTextColors());
                    break;
            }
        }

        @OnClick(R.id.order_details_button)
        public void onOrderDetailsButtonClicked() {
            // An Activity context starts the details screen for a result with request code 14. Any
            // other context starts it without a result.
            if (Activity.class.isAssignableFrom(mContext.getClass())) {
                ((Activity) mContext).startActivityForResult(OrderDetailsActivity.newIntent(mContext, mOrder), 14);
            } else {
                mContext.startActivity(OrderDetailsActivity.newIntent(mContext, mOrder));
            }
        }

        @OnClick(R.id.order_repeat_button)
        public void onRepeatOrderButtonClicked() {
            // Passes the order currently bound to this row.
            if (mCallbacks != null) {
                mCallbacks.onRepeatOrderSelected(mOrder);
            }
        }

    }
}
