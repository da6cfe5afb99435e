/*
 * Holds the customer's balance and fills a rewards screen. setBalance stores the balance and shows
 * its points, and setPromotions switches between the list and a no-items message. A selected
 * promotion opens its details with the same stored balance. setBalance should run before
 * setPromotions, because the list is given whatever balance is stored at that moment.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.RewardsListView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.RewardsListAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * A commerce's rewards list with the customer's kliks balance.
 */
public class RewardsListPresenter extends BasePresenter implements RewardsListAdapter.PromotionSelectedListener {

    private RewardsListView mView;
    private BalanceDTO mBalance;

    @Inject
    public RewardsListPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (RewardsListView) view;
    }

    public void setBalance(BalanceDTO balance) {
        // A null balance becomes a new empty BalanceDTO, so after this call the list and the
        // details screen get a non-null balance.
        mBalance = balance != null ? balance : new BalanceDTO();
        mView.setCurrentKliks(mBalance.getPoints());
    }

    public void setPromotions(List<PromotionDTO> promotions) {
        if (promotions == null || promotions.isEmpty()) {
            mView.hideList();
            mView.showNoItemsMessage(null);
        } else {
            mView.hideNoItemsMessage();
            mView.showList();
            mView.updateList(promotions, mBalance);
        }
    }

    @Override
    public void onPromotionSelected(PromotionDTO promotion) {
        mView.showRewardDetails(promotion, mBalance);
    }
}
