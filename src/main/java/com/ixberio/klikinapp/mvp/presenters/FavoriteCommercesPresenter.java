package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.views.FavoriteCommercesView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Presenter de la pantalla de eleccion del comercio favorito tras el registro. La lista y la
 * busqueda de comercios las lleva FavoriteCommercesListPresenter; este guarda el email y la
 * preferencia de comunicaciones del registro y, al elegir un comercio, abre la confirmacion de
 * la cuenta para ese comercio.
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
