/*
 * Loads the signed-in customer's payment cards when the presenter is created. On success it shows
 * them with favourite cards first; on failure it shows an error dialog built from the failure. The
 * progress indicator is shown before the request and hidden in both the success and the error
 * callback.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.cards.GetPaymentCardsUsecase;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PaymentCardDTO;
import com.ixberio.klikinapp.mvp.views.SelectPaymentCardView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectPaymentCardPresenter extends BasePresenter {

    private final GetPaymentCardsUsecase mGetPaymentCardsUsecase;
    private SelectPaymentCardView mView;

    @Inject
    public SelectPaymentCardPresenter(GetPaymentCardsUsecase getPaymentCardsUsecase) {
        mGetPaymentCardsUsecase = getPaymentCardsUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (SelectPaymentCardView) view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With no customer in the session, the use case is called with a null id.
        String customerId = IxberioSession.getInstance().getCustomer() != null
                ? IxberioSession.getInstance().getCustomer().getId() : null;
        mView.showProgress();
        mSubscription = mGetPaymentCardsUsecase.execute(customerId)
                .subscribe(cards -> {
                    mView.hideProgress();
                    mView.showPaymentCards(favoriteFirst(cards));
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(HttpErrorMessage.of(error));
                });
    }

    /**
     * A stable split, not a sort: favourites keep their relative order, then the rest keep theirs.
     * For example, [A, B*, C, D*] with * marking favourites becomes [B*, D*, A, C]. A null list
     * gives an empty list.
     */
    private static List<PaymentCardDTO> favoriteFirst(List<PaymentCardDTO> cards) {
        List<PaymentCardDTO> sorted = new ArrayList<>();
        if (cards == null) {
            return sorted;
        }
        for (PaymentCardDTO card : cards) {
            if (card.isFavorite()) {
                sorted.add(card);
            }
        }
        for (PaymentCardDTO card : cards) {
            if (!card.isFavorite()) {
                sorted.add(card);
            }
        }
        return sorted;
    }
}
