package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.views.FavoriteCommercesView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Presenter of the screen choosing the favourite commerce after signing up. The commerce list
 * and search belong to FavoriteCommercesListPresenter; this one keeps the sign-up's email and
 * communications preference and, when a commerce is chosen, opens the account's confirmation
 * for that commerce.
 */
public class FavoriteCommercesPresenter extends BasePresenter {

    private FavoriteCommercesView mView;
    private String mEmail;
    private boolean mMedia;

    @Inject
    public FavoriteCommercesPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (FavoriteCommercesView) view;
    }

    public void setAccount(String email, boolean media) {
        mEmail = email;
        mMedia = media;
    }

    public void selectCommerce(CommerceDTO commerce) {
        mView.showRegistrationConfirmationScreen(mEmail, mMedia, commerce);
    }
}
