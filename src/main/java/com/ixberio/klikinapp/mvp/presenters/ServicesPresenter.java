/*
 * Lists a commerce's bookable services. loadServices fetches them by the commerce id and shows
 * them with the config currency, or shows an empty message. A chosen service opens its details
 * screen with the same commerce and config. setCommerce and setConfig should run before
 * loadServices, since both values are read there.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.GetServicesUsecase;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.ServiceDTO;
import com.ixberio.klikinapp.mvp.views.ServicesView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

public class ServicesPresenter extends BasePresenter {

    private final GetServicesUsecase mGetServicesUsecase;
    private ServicesView mView;
    private CommerceDTO mCommerce;
    private BookingConfigDTO mConfig;

    @Inject
    public ServicesPresenter(GetServicesUsecase getServicesUsecase) {
        mGetServicesUsecase = getServicesUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (ServicesView) view;
    }

    public void setCommerce(CommerceDTO commerce) {
        mCommerce = commerce;
        if (commerce != null) {
            mView.setToolbar(commerce.getName(), commerce.getAddress() != null ? commerce.getAddress().toString() : null);
        }
    }

    public void setConfig(BookingConfigDTO config) {
        mConfig = config;
    }

    public void loadServices() {
        // Without a commerce no request is made, and the empty message is shown instead.
        if (mCommerce == null) {
            mView.showEmptyMessage();
            return;
        }
        mView.showProgress();
        mSubscription = mGetServicesUsecase.execute(mCommerce.getId())
                .subscribe(services -> {
                    mView.hideProgress();
                    // A null result is treated the same as an empty one: both show the empty
                    // message.
                    if (services == null || services.isEmpty()) {
                        mView.showEmptyMessage();
                    } else {
                        mView.showServices(services, mConfig != null ? mConfig.getCurrency() : null);
                    }
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(HttpErrorMessage.of(error));
                });
    }

    public void selectService(ServiceDTO service) {
        // The details screen gets the commerce and config as stored here, and either may be null.
        mView.showServiceDetailsScreen(mCommerce, mConfig, service);
    }
}
