/*
 * Manages the customer's saved payment cards. onCreate loads the list, and each change (create,
 * favourite, alias, delete) goes through run, which reloads the list on success and shows an HTTP
 * error message on failure. The customer id is read from the session on each call and is null when
 * there is no session customer. Each request replaces the inherited mSubscription, so only the
 * latest one is kept there.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.cards.CreatePaymentCardUsecase;
import com.ixberio.klikinapp.domain.cards.DeletePaymentCardUseCase;
import com.ixberio.klikinapp.domain.cards.GetPaymentCardsUsecase;
import com.ixberio.klikinapp.domain.cards.SetFavoritePaymentCardUsecase;
import com.ixberio.klikinapp.domain.cards.SetPaymentCardAliasUsecase;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PaymentCardDTO;
import com.ixberio.klikinapp.mvp.views.PaymentCardsView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

import rx.Observable;

/**
 * The customer's saved cards: list, add (the card data goes to the billing stand-in, which keeps
 * a masked card), favourite, alias and delete. Each change reloads the list.
 */
public class PaymentCardsPresenter extends BasePresenter {

    private final CreatePaymentCardUsecase mCreatePaymentCardUsecase;
    private final GetPaymentCardsUsecase mGetPaymentCardsUsecase;
    private final SetFavoritePaymentCardUsecase mSetFavoritePaymentCardUsecase;
    private final SetPaymentCardAliasUsecase mSetPaymentCardAliasUsecase;
    private final DeletePaymentCardUseCase mDeletePaymentCardUseCase;

    private PaymentCardsView mView;

    @Inject
    public PaymentCardsPresenter(CreatePaymentCardUsecase createPaymentCardUsecase,
                                 GetPaymentCardsUsecase getPaymentCardsUsecase,
                                 SetFavoritePaymentCardUsecase setFavoritePaymentCardUsecase,
                                 SetPaymentCardAliasUsecase setPaymentCardAliasUsecase,
                                 DeletePaymentCardUseCase deletePaymentCardUseCase) {
        mCreatePaymentCardUsecase = createPaymentCardUsecase;
        mGetPaymentCardsUsecase = getPaymentCardsUsecase;
        mSetFavoritePaymentCardUsecase = setFavoritePaymentCardUsecase;
        mSetPaymentCardAliasUsecase = setPaymentCardAliasUsecase;
        mDeletePaymentCardUseCase = deletePaymentCardUseCase;
    }

    @Override
    public void attachView(View view) {
        mView = (PaymentCardsView) view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The list is fetched as soon as the presenter is created, so the view must be attached
        // before onCreate.
        loadPaymentCards();
    }

    private String getCustomerId() {
        return IxberioSession.getInstance().getCustomer() != null
                ? IxberioSession.getInstance().getCustomer().getId() : null;
    }

    public void loadPaymentCards() {
        mView.showProgress();
        mSubscription = mGetPaymentCardsUsecase.execute(getCustomerId())
                .subscribe(cards -> {
                    mView.hideProgress();
                    mView.showPaymentCards(cards);
                }, this::showError);
    }

    public void createPaymentCard(PaymentCardDTO card) {
        run(mCreatePaymentCardUsecase.execute(getCustomerId(), card));
    }

    public void setFavorite(PaymentCardDTO card) {
        // Only the card id is sent; the rest of the card object is not used.
        run(mSetFavoritePaymentCardUsecase.execute(getCustomerId(), card.getId()));
    }

    public void setAlias(PaymentCardDTO card, String alias) {
        run(mSetPaymentCardAliasUsecase.execute(getCustomerId(), card.getId(), alias));
    }

    public void deletePaymentCard(PaymentCardDTO card) {
        run(mDeletePaymentCardUseCase.execute(getCustomerId(), card.getId()));
    }

    /**
     * Shared by the four change methods; the result value is ignored and only success matters.
     */
    private void run(Observable<?> change) {
        mView.showProgress();
        // Progress stays visible across the reload: loadPaymentCards shows it again and hides it
        // only when the new list or an error arrives.
        mSubscription = change.subscribe(result -> loadPaymentCards(), this::showError);
    }

    private void showError(Throwable error) {
        mView.hideProgress();
        // Both the list load and every change report failures through this one path.
        mView.showErrorDialog(HttpErrorMessage.of(error));
    }
}
