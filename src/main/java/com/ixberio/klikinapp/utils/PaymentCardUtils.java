package com.ixberio.klikinapp.utils;

import com.ixberio.klikinapp.model.constants.PaymentMethod;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;

/**
 * Stored payment cards.
 */
public class PaymentCardUtils {

    private PaymentCardUtils() {
    }

    /**
     * True when the commerce manages stored cards and accepts card payments in the app
     * (a config without a list of methods accepts them all).
     */
    public static boolean arePaymentCardsAvailable(PaymentConfigDTO paymentConfig) {
        if (paymentConfig == null || !paymentConfig.getHasCardManagement()) {
            return false;
        }
        return paymentConfig.getMethods() == null || paymentConfig.getMethods().contains(PaymentMethod.APP);
    }
}
