/*
 * setBalance and setPromotion fill the view, and updateRedeemButton shows the redeem button only
 * when the balance covers the price. setBalance does not re-check the button, so it must run
 * before setPromotion for the button to reflect the balance. redeem sends the promotion and
 * session customer to RedeemRewardUsecase. The returned balance then refreshes the count and the
 * button before the confirmation screen opens.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.promotions.RedeemRewardUsecase;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.RewardDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import javax.inject.Inject;

/**
 * A reward's details: balance, kliks price and conditions. If the balance suffices, it can
 * be redeemed at the backend, which deducts the kliks.
 */
public class RewardDetailsPresenter extends BasePresenter {

    private final RedeemRewardUsecase mRedeemRewardUsecase;
    private RewardDetailsView mView;
    private BalanceDTO mBalance;
    private PromotionDTO mPromotion;

    @Inject
    public RewardDetailsPresenter(RedeemRewardUsecase redeemRewardUsecase) {
        mRedeemRewardUsecase = redeemRewardUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (RewardDetailsView) view;
    }

    public void setBalance(BalanceDTO balance) {
        // A null balance becomes an empty BalanceDTO so later reads of its points do not fail.
        mBalance = balance != null ? balance : new BalanceDTO();
        mView.setCurrentKliks(mBalance.getPoints());
    }

    public void setPromotion(PromotionDTO promotion) {
        mPromotion = promotion;
        if (promotion == null) {
            mView.hideRedeemButton();
            return;
        }
        mView.setName(promotion.getTitle());
        mView.setDescription(promotion.getDescription());
        mView.setPrice(promotion.getKliks());
        mView.setImage(promotion.getFirstPhoto() != null ? promotion.getFirstPhoto().getUrl() : null);
        if (!ValidationUtils.isEmpty(promotion.getConditions())) {
            mView.showConditions(promotion.getConditions());
        }
        updateRedeemButton();
    }

    private void updateRedeemButton() {
        // Example: 100 kliks against a price of 100 shows the button, while 99 hides it, as does a
        // missing balance or promotion.
        if (mBalance != null && mPromotion != null && mBalance.getPoints() >= mPromotion.getKliks()) {
            mView.showRedeemButton();
        } else {
            mView.hideRedeemButton();
        }
    }

    public void redeem() {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        // Without a promotion or a session customer no request is made.
        if (mPromotion == null || customer == null) {
            mView.showErrorDialog(R.string.error_default);
            return;
        }
        mView.showProgress();
        mSubscription = mRedeemRewardUsecase.execute(mPromotion.getId(), customer.getId())
                .subscribe(balance -> {
                    mView.hideProgress();
                    // A null response keeps the previous balance, though the button is still
                    // re-evaluated.
                    if (balance != null) {
                        mBalance = balance;
                        mView.setCurrentKliks(balance.getPoints());
                    }
                    updateRedeemButton();
                    // The confirmation opens after any successful response, with null as its
                    // second argument.
                    mView.showConfirmationScreen(mPromotion, null);
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.error_default);
                });
    }
}
