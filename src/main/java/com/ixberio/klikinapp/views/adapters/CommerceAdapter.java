/*
 * Lists commerces in a RecyclerView, one row per entry, and reports a tapped row's commerce to the
 * registered listener. Each holder remembers the commerce it was last bound to, so a tap reports
 * the commerce the row currently shows. The list and the listener can be swapped after
 * construction, and the adapter does not notify the view of either change itself.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CommerceDTO;

import java.util.List;

public class CommerceAdapter extends RecyclerView.Adapter<CommerceAdapter.CommerceHolder> {

    private Context mContext;
    private List<CommerceDTO> mCommerces;
    private CommerceSelectedListener mCommerceSelectedListener;

    public interface CommerceSelectedListener {
        void onCommerceSelected(CommerceDTO commerce);
    }

    public CommerceAdapter(Context context, List<CommerceDTO> commerces) {
        mContext = context;
        mCommerces = commerces;
    }

    public void setCommerceSelectedListener(CommerceSelectedListener listener) {
        mCommerceSelectedListener = listener;
    }

    public void setCommerces(List<CommerceDTO> commerces) {
        // The new list shows only after the caller notifies the adapter of the change.
        mCommerces = commerces;
    }

    /**
     * Category of the listed commerces (the first one's)
     */
    public String getCategory() {
        // The list must not be empty, since get(0) throws on an empty list.
        return mCommerces.get(0).getCategory();
    }

    @Override
    public CommerceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_commerce_list_item, parent, false);
        return new CommerceHolder(view);
    }

    @Override
    public void onBindViewHolder(CommerceHolder holder, int position) {
        holder.bindCommerce(mCommerces.get(position));
    }

    @Override
    public int getItemCount() {
        return mCommerces.size();
    }

    protected class CommerceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.commerce_item_name_text_view)
        protected TextView nameTextView;
        @BindView(R.id.commerce_item_address_text_view)
        protected TextView addressTextView;
        @BindView(R.id.commerce_item_distance_text_view)
        protected TextView distanceTextView;

        private CommerceDTO mCommerce;

        public CommerceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindCommerce(CommerceDTO commerce) {
            mCommerce = commerce;
            nameTextView.setText(commerce.getName());
            if (commerce.getAddress() != null) {
                // With an address the row shows street and city joined by a dash; otherwise the
                // short description takes its place.
                addressTextView.setText(commerce.getAddress().getStreet() + " - " + commerce.getAddress().getCity());
            } else {
                addressTextView.setText(commerce.getShortDescription());
            }
            if (commerce.getDistance() != null) {
                distanceTextView.setVisibility(View.VISIBLE);
                // Below 1000 the distance is shown in metres. From 1000 on it is divided by 1000,
                // so 2500 shows as 2.5 kilometres.
                if (commerce.getDistance() < 1000) {
                    distanceTextView.setText(mContext.getString(R.string.home_distance_meters, commerce.getDistance()));
                } else {
                    distanceTextView.setText(mContext.getString(R.string.home_distance_kilometers, commerce.getDistance() / 1000f));
                }
            } else {
                // Visibility is set in both branches because recycled rows may still show an
                // earlier commerce's distance.
                distanceTextView.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.commerce_item_layout)
        public void onCommerceClicked() {
            // Taps made before a listener is set are ignored.
            if (mCommerceSelectedListener != null) {
                mCommerceSelectedListener.onCommerceSelected(mCommerce);
            }
        }
    }
}
