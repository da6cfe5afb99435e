/*
 * Final step of a booking. setBooking fills the screen from a booking built earlier, falling back
 * to the session customer's name and phone. checkBooking validates the edited fields, copies them
 * into that same booking and sends it to the backend, and the success screen gets the booking the
 * backend returns. setConfig must come before setBooking for the config currency to serve as a
 * fallback. setBooking must come before checkBooking, which writes into the stored booking.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.ServiceConfirmationView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Shows the booking to confirm; the name must not be empty and the phone must be valid before the
 * booking is stored on the backend.
 */
public class ServiceConfirmationPresenter extends BasePresenter {

    private final CreateBookingUsecase mCreateBookingUsecase;
    private final Context mContext;
    private ServiceConfirmationView mView;
    private BookingConfigDTO mConfig;
    private BookingDTO mBooking;

    @Inject
    public ServiceConfirmationPresenter(CreateBookingUsecase createBookingUsecase, Context context) {
        mCreateBookingUsecase = createBookingUsecase;
        mContext = context;
    }

    @Override
    public void attachView(View view) {
        mView = (ServiceConfirmationView) view;
    }

    public void setConfig(BookingConfigDTO config) {
        mConfig = config;
    }

    public void setBooking(BookingDTO booking) {
        // A null booking becomes an empty one so the getters below can be called; the toolbar and
        // the date are then skipped.
        mBooking = booking != null ? booking : new BookingDTO();
        if (mBooking.getCommerce() != null) {
            mView.setToolbar(mBooking.getCommerce().getName(), mBooking.getCommerce().getAddress() != null
                    ? mBooking.getCommerce().getAddress().toString() : null);
        }
        if (mBooking.getDate() != null) {
            mView.setDate(new SimpleDateFormat(mContext.getString(R.string.service_details_day_format), Locale.getDefault())
                    .format(mBooking.getDate()));
            mView.setTime(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(mBooking.getDate()));
        }
        mView.setService(mBooking.getServiceName());
        // The currency comes from the booking first, then from the config, else it is null.
        mView.setPrice(mBooking.getPrice(), mBooking.getCurrency() != null ? mBooking.getCurrency()
                : mConfig != null ? mConfig.getCurrency() : null);
        mView.setProfessional(mBooking.getResourceName());

        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        String name = mBooking.getName();
        String phone = mBooking.getPhone();
        // Only empty fields are filled from the session customer, so values already in the booking
        // win. Nothing is written back into the booking here.
        if (customer != null) {
            if (ValidationUtils.isEmpty(name)) {
                name = ServiceDetailsPresenter.fullName(customer);
            }
            if (ValidationUtils.isEmpty(phone)) {
                phone = customer.getPhone();
            }
        }
        mView.setName(name);
        mView.setPhone(phone);
    }

    public void checkBooking(String name, String phone, String comments) {
        // Both checks run before returning, so the name and phone errors are shown or cleared
        // together.
        boolean valid = true;
        if (ValidationUtils.isEmpty(name)) {
            mView.setNameError();
            valid = false;
        } else {
            mView.hideNameError();
        }
        if (!ValidationUtils.isValidPhone(phone)) {
            mView.setPhoneError();
            valid = false;
        } else {
            mView.hidePhoneError();
        }
        if (!valid) {
            return;
        }

        // Name and phone are stored trimmed, and empty comments are stored as null rather than as
        // an empty string.
        mBooking.setName(name.trim());
        mBooking.setPhone(phone.trim());
        mBooking.setComments(ValidationUtils.isEmpty(comments) ? null : comments.trim());
        // A customer id already in the booking is kept; otherwise the session customer's id is
        // added, if there is one.
        if (mBooking.getCustomerId() == null && IxberioSession.getInstance().getCustomer() != null) {
            mBooking.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        }

        mView.showProgress();
        mSubscription = mCreateBookingUsecase.execute(mBooking)
                .subscribe(booking -> {
                    mView.hideProgress();
                    // The success screen receives 1 when the returned status is "PENDING" and 0
                    // for any other status.
                    mView.showSuccessScreen("PENDING".equals(booking.getStatus()) ? 1 : 0, booking);
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(HttpErrorMessage.of(error));
                });
    }
}
