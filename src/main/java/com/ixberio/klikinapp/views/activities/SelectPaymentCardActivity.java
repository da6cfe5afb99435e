/*
 * Lets the user pick a saved payment card from a list filled by the injected presenter, or choose
 * another card instead. initInjector builds the activity component that sets the presenter, and
 * initPresenter attaches this view and starts it; the presenter then calls showPaymentCards, which
 * either fills the list with one label per card or, when there are none, takes the other-card path
 * at once. Both exits set a result code and finish the screen.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.PaymentCardDTO;
import com.ixberio.klikinapp.mvp.presenters.SelectPaymentCardPresenter;
import com.ixberio.klikinapp.mvp.views.SelectPaymentCardView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Picks one of the saved cards: result RESULT_CARD_SELECTED (5) with "result.card" (JSON), or
 * RESULT_NO_CARD (6) to pay with another card (also when there are no saved cards).
 */
public class SelectPaymentCardActivity extends BaseActivity implements SelectPaymentCardView {

    public static final int RESULT_CARD_SELECTED = 5;
    public static final int RESULT_NO_CARD = 6;

    @BindView(R.id.select_card_list_view)
    ListView mListView;

    @Inject
    SelectPaymentCardPresenter presenter;

    /**
     * Replaced wholesale on each showPaymentCards call and never null afterwards, since null input
     * becomes an empty list.
     */
    private List<PaymentCardDTO> mCards = new ArrayList<>();

    public static Intent newIntent(Context context) {
        return new Intent(context, SelectPaymentCardActivity.class);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_select_payment_card);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.select_payment_card_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ButterKnife.bind(this);
        // The clicked position indexes mCards directly, which matches only because
        // showPaymentCards builds the adapter's labels in mCards order.
        mListView.setOnItemClickListener((parent, view, position, id) -> selectCard(mCards.get(position)));
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initPresenter() {
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    SelectPaymentCardPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showPaymentCards(List<PaymentCardDTO> cards) {
        // A null list is treated like an empty one, so both end the screen with RESULT_NO_CARD.
        mCards = cards != null ? cards : new ArrayList<>();
        if (mCards.isEmpty()) {
            // Returns right away, so no adapter is set and the list stays as it was while the
            // screen finishes.
            onOtherCardClicked();
            return;
        }
        List<String> labels = new ArrayList<>();
        for (PaymentCardDTO card : mCards) {
            labels.add(PaymentCardsActivity.getCardLabel(this, card));
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
    }

    void selectCard(PaymentCardDTO card) {
        Intent data = new Intent();
        // The chosen card goes back as a JSON string under the key defined in
        // PaymentCardsActivity, with the custom result code rather than RESULT_OK.
        data.putExtra(PaymentCardsActivity.RESULT_CARD, new Gson().toJson(card));
        setResult(RESULT_CARD_SELECTED, data);
        finish();
    }

    @OnClick(R.id.select_card_other_button)
    void onOtherCardClicked() {
        // No data intent is attached; the result code alone tells the caller to use another card.
        setResult(RESULT_NO_CARD);
        finish();
    }
}
