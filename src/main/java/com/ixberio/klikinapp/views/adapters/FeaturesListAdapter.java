/*
 * Shows a list of plain strings in a RecyclerView, one text row per entry. Rows are inflated from
 * one layout and filled by position straight from the list currently held.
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

import com.ixberio.klikinapp.R;

import java.util.List;

public class FeaturesListAdapter extends RecyclerView.Adapter<FeaturesListAdapter.FeatureHolder> {

    private Context mContext;
    private List<String> mFeatures;

    public FeaturesListAdapter(Context context, List<String> features) {
        mContext = context;
        mFeatures = features;
    }

    public void setFeatures(List<String> features) {
        // Replacing the list does not refresh the view; the caller has to notify the adapter.
        mFeatures = features;
    }

    @Override
    public FeatureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_feature_list_item, parent, false);
        return new FeatureHolder(view);
    }

    @Override
    public void onBindViewHolder(FeatureHolder holder, int position) {
        holder.featureTextView.setText(mFeatures.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the features are known.
        return mFeatures != null ? mFeatures.size() : 0;
    }

    protected class FeatureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.feature_text_view)
        protected TextView featureTextView;

        public FeatureHolder(View itemView) {
            super(itemView);
            // Binds featureTextView from the row view so onBindViewHolder can set its text.
            ButterKnife.bind(this, itemView);
        }
    }
}
