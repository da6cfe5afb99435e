/*
 * Forwards payment calls to the injected IxberioApi: commerce payment settings, creating a
 * payment, reading or verifying one by id, and listing a customer's payments.
 */
package com.ixberio.klikinapp.model.repositories;

import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import java.util.List;

import rx.Observable;

public class PaymentsRepository {

    private final IxberioApi mApi;

    public PaymentsRepository(IxberioApi api) {
        mApi = api;
    }

    public Observable<PaymentConfigDTO> getPaymentConfig(String commerceId) {
        return mApi.getPaymentConfig(commerceId);
    }

    public Observable<PaymentDTO> createPayment(PaymentDTO payment) {
        return mApi.createPayment(payment);
    }

    /**
     * getPayment and verifyPayment both take only a payment id and return a PaymentDTO; the only
     * difference here is which API method they call.
     */
    public Observable<PaymentDTO> getPayment(String paymentId) {
        return mApi.getPayment(paymentId);
    }

    public Observable<PaymentDTO> verifyPayment(String paymentId) {
        return mApi.verifyPayment(paymentId);
    }

    public Observable<List<PaymentDTO>> getPayments(String customerId) {
        return mApi.getPayments(customerId);
    }
}
