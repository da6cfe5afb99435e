/*
 * Loads a commerce's points config and bookings config in parallel and tells HowToGetKliksView
 * which earning ways to show. setCommerceId has to be called before onCreate, because onCreate
 * starts both requests with that id. A failed request becomes a null result, so one missing config
 * does not hide the other. showWays then decides each way separately and shows a no-ways message
 * when neither applies.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.mvp.views.HowToGetKliksView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

import rx.Observable;

/**
 * Ways to earn kliks at a commerce, from its points config (kliks per unit of currency
 * paid) and bookings config (bookings active).
 */
public class HowToGetKliksPresenter extends BasePresenter {

    /**
     * Currency for the kliks-per-unit label when the bookings config gives none.
     */
    private static final String DEFAULT_CURRENCY = "EUR";

    private final GetPointsConfigUsecase mGetPointsConfigUsecase;
    private final GetBookingConfigUsecase mGetBookingConfigUsecase;
    private HowToGetKliksView mView;
    private String mCommerceId;

    @Inject
    public HowToGetKliksPresenter(GetPointsConfigUsecase getPointsConfigUsecase,
                                  GetBookingConfigUsecase getBookingConfigUsecase) {
        mGetPointsConfigUsecase = getPointsConfigUsecase;
        mGetBookingConfigUsecase = getBookingConfigUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (HowToGetKliksView) view;
    }

    public void setCommerceId(String commerceId) {
        mCommerceId = commerceId;
    }

    @Override
    public void onCreate() {
        mView.showProgress();
        // onErrorReturn turns a failure into a null item so that zip, which emits only after both
        // sides have emitted, still combines the two results.
        Observable<PointsConfigDTO> points = mGetPointsConfigUsecase.execute(mCommerceId)
                .onErrorReturn(error -> null);
        Observable<BookingConfigDTO> bookings = mGetBookingConfigUsecase.execute(mCommerceId)
                .onErrorReturn(error -> null);
        // The zip function does the view work and returns true only to signal that it has
        // finished. An exception there reaches the error callback, which hides progress and shows
        // the no-ways message.
        mSubscription = Observable.zip(points, bookings, (pointsConfig, bookingConfig) -> {
            showWays(pointsConfig, bookingConfig);
            return true;
        }).subscribe(done -> mView.hideProgress(), error -> {
            mView.hideProgress();
            mView.showNoWaysMessage();
        });
    }

    private void showWays(PointsConfigDTO pointsConfig, BookingConfigDTO bookingConfig) {
        boolean anyWay = false;
        // The currency comes from the bookings config even for the payment way; with no bookings
        // config, EUR is used.
        String currency = bookingConfig != null && bookingConfig.getCurrency() != null
                ? bookingConfig.getCurrency() : DEFAULT_CURRENCY;
        // Payment kliks need an active points config with a positive rate; a rate of 0 hides this
        // way.
        if (pointsConfig != null && pointsConfig.isActive() && pointsConfig.getPointsPerUnit() > 0) {
            mView.showPaymentKliks(pointsConfig.getPointsPerUnit(), currency);
            anyWay = true;
        } else {
            mView.hidePaymentKliks();
        }
        if (bookingConfig != null && bookingConfig.isActive()) {
            mView.showBookingKliks();
            anyWay = true;
        } else {
            mView.hideBookingKliks();
        }
        if (!anyWay) {
            mView.showNoWaysMessage();
        }
    }
}
