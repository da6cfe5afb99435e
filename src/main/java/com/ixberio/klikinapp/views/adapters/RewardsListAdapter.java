/*
 * Shows promotions as rows with title and description. Only promotions whose type is "REWARD" also
 * show their kliks cost, and their row is faded when the balance's points are below that cost.
 * View lookup and the click handler are wired by ButterKnife in the holder's constructor. A tap
 * passes the promotion last bound to that row to the optional listener. The balance is set only in
 * the constructor.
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
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

/**
 * List of promotions: rewards show their price in kliks (faded when the balance does not reach it).
 */
public class RewardsListAdapter extends RecyclerView.Adapter<RewardsListAdapter.RewardHolder> {

    private Context mContext;
    private List<PromotionDTO> mPromotions;
    /**
     * Set only at construction. A null balance makes every reward count as affordable.
     */
    private BalanceDTO mBalance;
    private PromotionSelectedListener mPromotionSelectedListener;

    public interface PromotionSelectedListener {
        void onPromotionSelected(PromotionDTO promotion);
    }

    public RewardsListAdapter(Context context, List<PromotionDTO> promotions, BalanceDTO balance) {
        mContext = context;
        mPromotions = promotions;
        mBalance = balance;
    }

    public void setPromotionSelectedListener(PromotionSelectedListener listener) {
        mPromotionSelectedListener = listener;
    }

    /**
     * Swaps the list without notifying the RecyclerView.
     */
    public void setPromotions(List<PromotionDTO> promotions) {
        mPromotions = promotions;
    }

    @Override
    public RewardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_reward_list_item, parent, false);
        return new RewardHolder(view);
    }

    @Override
    public void onBindViewHolder(RewardHolder holder, int position) {
        holder.bindPromotion(mPromotions.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        return mPromotions != null ? mPromotions.size() : 0;
    }

    protected class RewardHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.reward_item_title_text_view)
        protected TextView titleTextView;
        @BindView(R.id.reward_item_description_text_view)
        protected TextView descriptionTextView;
        @BindView(R.id.reward_item_kliks_text_view)
        protected TextView kliksTextView;

        /**
         * The promotion last bound to this row. Rows are recycled, so each bind replaces it, and a
         * click reports what the row shows now.
         */
        private PromotionDTO mPromotion;

        public RewardHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields and the click handler. It must run before bindPromotion,
            // which uses those fields.
            ButterKnife.bind(this, itemView);
        }

        public void bindPromotion(PromotionDTO promotion) {
            mPromotion = promotion;
            titleTextView.setText(promotion.getTitle());
            descriptionTextView.setText(promotion.getDescription());
            // With the constant on the left, a null type goes to the else branch instead of
            // throwing.
            if ("REWARD".equals(promotion.getType())) {
                kliksTextView.setVisibility(View.VISIBLE);
                // The details_kliks string is used as the format pattern, with the promotion's
                // kliks as its argument.
                kliksTextView.setText(String.format(mContext.getString(R.string.details_kliks), promotion.getKliks()));
                // For example, with 80 points and a cost of 100 the row is drawn at half opacity;
                // with 100 points it is fully opaque.
                boolean affordable = mBalance == null || mBalance.getPoints() >= promotion.getKliks();
                itemView.setAlpha(affordable ? 1f : 0.5f);
            } else {
                kliksTextView.setVisibility(View.GONE);
                // The opacity is reset because a recycled row may still be faded from a reward it
                // showed before.
                itemView.setAlpha(1f);
            }
        }

        @OnClick(R.id.reward_item_layout)
        public void onPromotionClicked() {
            // Taps are ignored until a listener is set.
            if (mPromotionSelectedListener != null) {
                mPromotionSelectedListener.onPromotionSelected(mPromotion);
            }
        }
    }
}
