// Stand-in for Fabric Answers (not served by any registry here): a start-of-checkout event.
package com.crashlytics.android.answers;

import java.math.BigDecimal;

public class StartCheckoutEvent extends PredefinedEvent<StartCheckoutEvent> {

    public StartCheckoutEvent putTotalPrice(BigDecimal totalPrice) {
        mAttributes.put("totalPrice", totalPrice);
        return this;
    }

    public StartCheckoutEvent putItemCount(int itemCount) {
        mAttributes.put("itemCount", itemCount);
        return this;
    }
}
