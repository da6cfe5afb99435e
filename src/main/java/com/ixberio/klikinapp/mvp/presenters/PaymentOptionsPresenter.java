/*
 * Backs the bill payment screen. setPayment stores the bill, draws the first amounts and then
 * loads the payment config, the points config and the balance together; until they arrive the pay
 * button stays disabled and kliks are hidden. The pickers, seek bar and tip field are bound
 * through their setters and feed setPeople, setParts, setSelectedKliks and setTip. Each of those
 * clamps its input and calls updateAmounts, which recomputes every figure from current state and
 * pushes it to the view. createPayment sends the subtotal, tip and kliks and routes the result to
 * a confirmation, a web page or an error.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.SeekBar;

import com.ixberio.klikinapp.R;

import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PaymentCardDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.mvp.views.PaymentOptionsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * Works out what the customer pays for a bill:
 * - subtotal: the bill divided by the people at the table times the parts this customer pays;
 * - kliks: up to the balance, never more than the commerce's maximum percentage of the subtotal
 *   (all of it when the percentage is 0), and nothing below the minimum kliks to redeem; each klik
 *   is worth the config's point value;
 * - total: subtotal - kliks value + tip.
 * Amounts are rounded to cents.
 */
public class PaymentOptionsPresenter extends BasePresenter {

    /**
     * Upper bound of the people picker; the parts picker's maximum follows the chosen number of
     * people.
     */
    private static final int MAX_PEOPLE = 20;

    private final Context mContext;
    private final GetBalanceUseCase mGetBalanceUseCase;
    private final CreatePaymentUsecase mCreatePaymentUsecase;
    private final GetPointsConfigUsecase mGetPointsConfigUsecase;
    private final GetPaymentConfigUsecase mGetPaymentConfigUsecase;

    private PaymentOptionsView mView;
    private PaymentDTO mPayment;
    /**
     * When true the view shows share options.
     */
    private boolean mQr;

    private PaymentConfigDTO mPaymentConfig;
    private PointsConfigDTO mPointsConfig;
    /**
     * Klik balance at this commerce; 0 until loaded, and 0 when no balance is returned.
     */
    private int mBalance;

    private SeekBar mSeekBar;
    private NumberPicker mPeoplePicker;
    private NumberPicker mPartsPicker;

    /**
     * Kept so that 1 <= mParts <= mPeople; both start at 1, so the subtotal starts as the whole
     * bill.
     */
    private int mPeople = 1;
    private int mParts = 1;
    private float mTip;
    /**
     * Stays within 0..getMaxKliks() after updateAmounts, and becomes 0 whenever it would be below
     * the minimum to redeem.
     */
    private int mSelectedKliks;
    private PaymentCardDTO mPaymentCard;

    /**
     * Kept apart from the inherited mSubscription so a payment request does not replace the config
     * load; cancelled in onDestroy.
     */
    private Subscription mLoadSubscription;

    @Inject
    public PaymentOptionsPresenter(Context context, GetBalanceUseCase getBalanceUseCase,
                                   CreatePaymentUsecase createPaymentUsecase,
                                   GetPointsConfigUsecase getPointsConfigUsecase,
                                   GetPaymentConfigUsecase getPaymentConfigUsecase) {
        mContext = context;
        mGetBalanceUseCase = getBalanceUseCase;
        mCreatePaymentUsecase = createPaymentUsecase;
        mGetPointsConfigUsecase = getPointsConfigUsecase;
        mGetPaymentConfigUsecase = getPaymentConfigUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (PaymentOptionsView) view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLoadSubscription != null) {
            mLoadSubscription.unsubscribe();
        }
    }

    public void setPayment(PaymentDTO payment, boolean qr) {
        // A null payment becomes an empty PaymentDTO, so later getters have an object to read.
        mPayment = payment != null ? payment : new PaymentDTO();
        mQr = qr;
        mView.setToolbar();
        mView.hideKliksLayout();
        if (mQr) {
            mView.showShareOptions();
        } else {
            mView.hideShareOptions();
        }
        // Runs before the configs exist: with no points config maxKliks is 0, and with no payment
        // config the pay button is disabled.
        updateAmounts();
        loadConfigs();
    }

    private void loadConfigs() {
        String commerceId = mPayment.getCommerceId();
        String customerId = mPayment.getCustomerId();
        // The customer id is written back to mPayment so that createPayment sends it too.
        if (customerId == null && IxberioSession.getInstance().getCustomer() != null) {
            customerId = IxberioSession.getInstance().getCustomer().getId();
            mPayment.setCustomerId(customerId);
        }
        mView.showProgress();
        // zip emits only after all three requests have answered; if any one fails the error branch
        // runs and none of the configs is stored.
        mLoadSubscription = Observable.zip(
                mGetPaymentConfigUsecase.execute(commerceId),
                mGetPointsConfigUsecase.execute(commerceId),
                mGetBalanceUseCase.executeByCommerce(commerceId, customerId),
                Configs::new)
                .subscribe(configs -> {
                    mView.hideProgress();
                    mPaymentConfig = configs.paymentConfig;
                    mPointsConfig = configs.pointsConfig;
                    // A missing balance counts as 0 kliks, which makes getMaxKliks return 0.
                    mBalance = configs.balance != null ? configs.balance.getPoints() : 0;
                    // The bill's own currency wins; the commerce's currency is used only when the
                    // bill has none.
                    if (mPayment.getCurrency() == null && mPaymentConfig != null) {
                        mPayment.setCurrency(mPaymentConfig.getCurrency());
                    }
                    if (mPaymentConfig != null && mPaymentConfig.isTipEnabled()) {
                        mView.showTipLayout(mPayment.getCurrency());
                    }
                    updateAmounts();
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(HttpErrorMessage.of(error));
                });
    }

    public void getPoints(SeekBar seekBar) {
        mSeekBar = seekBar;
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Every position, including those set by updateAmounts, goes through
                // setSelectedKliks and is clamped there.
                setSelectedKliks(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    public void setTipView(EditText tipEditText) {
        tipEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is parsed on each change; text that is not a number gives a tip of 0.
                setTip(parseAmount(s.toString()));
            }
        });
    }

    public void setPeoplePicker(NumberPicker peoplePicker) {
        mPeoplePicker = peoplePicker;
        mPeoplePicker.setMinValue(1);
        mPeoplePicker.setMaxValue(MAX_PEOPLE);
        mPeoplePicker.setValue(mPeople);
        mPeoplePicker.setOnValueChangedListener((picker, oldValue, newValue) -> setPeople(newValue));
    }

    public void setPartsPicker(NumberPicker partsPicker) {
        mPartsPicker = partsPicker;
        mPartsPicker.setMinValue(1);
        mPartsPicker.setMaxValue(mPeople);
        mPartsPicker.setValue(mParts);
        mPartsPicker.setOnValueChangedListener((picker, oldValue, newValue) -> setParts(newValue));
    }

    public void setPeople(int people) {
        // Example: with 4 people and 3 parts, setPeople(2) also lowers parts to 2, and the parts
        // picker is capped at 2.
        mPeople = Math.max(1, people);
        if (mParts > mPeople) {
            mParts = mPeople;
        }
        if (mPartsPicker != null) {
            mPartsPicker.setMaxValue(mPeople);
            mPartsPicker.setValue(mParts);
        }
        updateAmounts();
    }

    public void setParts(int parts) {
        // Example: with 3 people, setParts(5) stores 3 and setParts(0) stores 1.
        mParts = Math.max(1, Math.min(parts, mPeople));
        updateAmounts();
    }

    public void setTip(float tip) {
        // Negative tips are stored as 0.
        mTip = Math.max(0, tip);
        mView.setTipValue(mTip, mPayment.getCurrency());
        updateAmounts();
    }

    public void setSelectedKliks(int kliks) {
        int max = getMaxKliks();
        int selected = Math.max(0, Math.min(kliks, max));
        // Example: with minPoints 100 and a maximum of 450, a request of 60 becomes 0 and a
        // request of 600 becomes 450.
        if (mPointsConfig != null && selected < mPointsConfig.getMinPoints()) {
            selected = 0;
        }
        mSelectedKliks = selected;
        updateAmounts();
    }

    /** The bill share this customer pays: the bill / people * parts. */
    public float getSubtotal() {
        // Multiplies before dividing: a bill of 60 with 4 people and 3 parts gives 60 * 3 / 4 =
        // 45.00.
        return round(mPayment.getAmount() * mParts / mPeople);
    }

    /** Kliks that may be redeemed on the current subtotal. */
    public int getMaxKliks() {
        // Nothing can be redeemed without an active config that has a positive point value, or
        // when the balance is below the minimum.
        if (mPointsConfig == null || !mPointsConfig.isActive() || mPointsConfig.getPointValue() <= 0
                || mBalance < mPointsConfig.getMinPoints()) {
            return 0;
        }
        // A maximum percentage of 0 or less means no limit (100%); larger values are capped at
        // 100.
        int percentage = mPointsConfig.getMaxPercentage() > 0 ? Math.min(100, mPointsConfig.getMaxPercentage()) : 100;
        float maxValue = getSubtotal() * percentage / 100f;
        // Example: subtotal 45, percentage 50 and point value 0.05 give 22.5 / 0.05 = 450; the
        // added 0.0001 keeps a float result like 449.9999 from flooring to 449.
        int byAmount = (int) Math.floor(maxValue / mPointsConfig.getPointValue() + 0.0001f);
        int max = Math.min(mBalance, byAmount);
        // Example: with a balance of 300 the limit is min(300, 450) = 300; if the limit falls
        // below minPoints, nothing can be redeemed.
        return max < mPointsConfig.getMinPoints() ? 0 : max;
    }

    public int getSelectedKliks() {
        return mSelectedKliks;
    }

    public float getKliksValue() {
        // Example: 450 kliks at 0.05 each are worth 22.50.
        return mPointsConfig == null ? 0 : round(mSelectedKliks * mPointsConfig.getPointValue());
    }

    public float getTip() {
        return mTip;
    }

    public float getTotal() {
        // The klik discount cannot push the bill share below 0, and the tip is then added in full.
        // Example: 45 - 22.5 + 2 = 24.50.
        return round(Math.max(0, getSubtotal() - getKliksValue()) + mTip);
    }

    private void updateAmounts() {
        String currency = mPayment.getCurrency();
        int maxKliks = getMaxKliks();
        // A change of people, parts or config can lower the maximum, so the selection is cut down
        // to it.
        if (mSelectedKliks > maxKliks) {
            mSelectedKliks = maxKliks;
        }
        if (maxKliks > 0) {
            mView.setTotalKliks(mBalance);
            if (mSeekBar != null) {
                mSeekBar.setMax(maxKliks);
                // setProgress fires onProgressChanged, which calls setSelectedKliks and so this
                // method again; skipping equal values stops that cycle.
                if (mSeekBar.getProgress() != mSelectedKliks) {
                    mSeekBar.setProgress(mSelectedKliks);
                }
            }
            mView.setSelectedKliks(mSelectedKliks);
            mView.setKliksValue(getKliksValue(), currency);
        } else {
            mView.hideKliksLayout();
        }
        mView.setSubtotal(getSubtotal(), currency);
        mView.setTotal(getTotal(), currency);
        // The button needs something to pay and a loaded payment config.
        mView.enablePayButton(getSubtotal() > 0 && mPaymentConfig != null);
    }

    public void startPayment() {
        float due = getTotal();
        // The card picker is offered only when money is due and the commerce supports saved cards;
        // otherwise the payment screen opens directly.
        if (due > 0 && mPaymentConfig != null && mPaymentConfig.getHasCardManagement()) {
            mView.showPaymentCardSelectionScreen();
        } else {
            mView.showPaymentScreen();
        }
    }

    public void setPaymentCard(PaymentCardDTO paymentCard) {
        mPaymentCard = paymentCard;
    }

    public void createPayment() {
        PaymentDTO payment = new PaymentDTO();
        payment.setCommerceId(mPayment.getCommerceId());
        payment.setCommerce(mPayment.getCommerce());
        payment.setCustomerId(mPayment.getCustomerId());
        payment.setCurrency(mPayment.getCurrency());
        payment.setComment(mPayment.getComment());
        // The amount is the bill share before kliks and tip; the tip and kliks go in their own
        // fields.
        payment.setAmount(getSubtotal());
        payment.setTip(mTip);
        payment.setPoints(mSelectedKliks);
        payment.setMethod("APP");
        payment.setPaymentCardId(mPaymentCard != null ? mPaymentCard.getId() : null);

        mView.showProgress();
        // Disabled while the request runs so it cannot be sent twice; both outcomes enable it
        // again.
        mView.enablePayButton(false);
        mSubscription = mCreatePaymentUsecase.execute(payment)
                .subscribe(created -> {
                    mView.hideProgress();
                    mView.enablePayButton(true);
                    // A PAID result is done; otherwise a payment URL means the payment goes on in
                    // a web page, and anything else is reported as not completed.
                    if ("PAID".equals(created.getStatus())) {
                        mView.showPaymentConfirmation(created.getId());
                    } else if (created.getPaymentUrl() != null) {
                        mView.showWebView(created);
                    } else {
                        mView.showErrorDialog(mContext.getString(R.string.payment_not_completed));
                    }
                }, error -> {
                    mView.hideProgress();
                    mView.enablePayButton(true);
                    mView.showErrorDialog(HttpErrorMessage.of(error));
                });
    }

    private static float parseAmount(String text) {
        try {
            // Accepts a comma as the decimal separator, so " 2,50 " parses as 2.5; empty or
            // invalid text gives 0.
            return Float.parseFloat(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static float round(float amount) {
        // Rounds to cents, half up for positive amounts; for example 11.256 becomes 11.26.
        return Math.round(amount * 100f) / 100f;
    }

    /**
     * Holds the three zipped results so they can be handled together in one callback.
     */
    private static final class Configs {
        final PaymentConfigDTO paymentConfig;
        final PointsConfigDTO pointsConfig;
        final BalanceDTO balance;

        Configs(PaymentConfigDTO paymentConfig, PointsConfigDTO pointsConfig, BalanceDTO balance) {
            this.paymentConfig = paymentConfig;
            this.pointsConfig = pointsConfig;
            this.balance = balance;
        }
    }
}
