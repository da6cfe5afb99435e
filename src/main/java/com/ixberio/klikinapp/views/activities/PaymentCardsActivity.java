/*
 * Lists the customer's saved cards and lets the user add, favourite, rename or delete them,
 * handing every change to the injected PaymentCardsPresenter. showPaymentCards keeps the list it
 * is given in mCards and shows one label per card, so a tapped row's position picks its card.
 * Adding goes through NewPaymentCardActivity. Its OK result carries the card as JSON under
 * RESULT_CARD, which is parsed and passed to the presenter to create.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.PaymentCardDTO;
import com.ixberio.klikinapp.mvp.presenters.PaymentCardsPresenter;
import com.ixberio.klikinapp.mvp.views.PaymentCardsView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The customer's saved cards. Add opens the card form (request code 1); tapping a card offers to
 * make it the favourite, rename it or delete it.
 */
public class PaymentCardsActivity extends BaseActivity implements PaymentCardsView {

    /**
     * Package-visible, so NewPaymentCardActivity writes its result under the same key.
     */
    static final String RESULT_CARD = "result.card";

    @BindView(R.id.payment_cards_list_view)
    ListView mListView;

    @BindView(R.id.payment_cards_empty_text_view)
    TextView mEmptyTextView;

    /**
     * Filled by the activity component in initInjector; null before that.
     */
    @Inject
    PaymentCardsPresenter presenter;

    /**
     * Holds the cards in the same order as the list rows. It starts empty and is replaced on each
     * showPaymentCards.
     */
    private List<PaymentCardDTO> mCards = new ArrayList<>();

    public static Intent newIntent(Context context) {
        return new Intent(context, PaymentCardsActivity.class);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_payment_cards);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.payment_cards_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ButterKnife.bind(this);
        // The row position indexes mCards, which matches the labels built from it.
        mListView.setOnItemClickListener((parent, view, position, id) -> showCardOptions(mCards.get(position)));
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
    PaymentCardsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showPaymentCards(List<PaymentCardDTO> cards) {
        // A null list is treated as empty, which makes the empty-list message visible.
        mCards = cards != null ? cards : new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (PaymentCardDTO card : mCards) {
            labels.add(getCardLabel(this, card));
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        mEmptyTextView.setVisibility(mCards.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** "alias  number  expiry", with a star for the favourite card. */
    static String getCardLabel(Context context, PaymentCardDTO card) {
        // The expiry is first placed in its own label string, then alias, number and that label
        // fill the item format.
        String label = context.getString(R.string.payment_cards_list_item, card.getAlias(), card.getNumber(),
                context.getString(R.string.payment_cards_expiry_label, card.getExpiry()));
        return card.isFavorite() ? label + " " + context.getString(R.string.payment_cards_favorite_mark) : label;
    }

    @OnClick(R.id.payment_cards_add_button)
    void onAddClicked() {
        // Request code 1 is what onActivityResult checks before reading the new card.
        startActivityForResult(NewPaymentCardActivity.newIntent(this), 1);
    }

    void showCardOptions(PaymentCardDTO card) {
        new AlertDialog.Builder(this)
                .setTitle(getCardLabel(this, card))
                .setItems(R.array.payment_cards_options, (dialog, which) -> {
                    // Choices are matched by their position in payment_cards_options: 0
                    // favourites, 1 renames, and any other index deletes. Reordering that array
                    // changes what each tap does.
                    switch (which) {
                        case 0:
                            presenter.setFavorite(card);
                            break;
                        case 1:
                            showAliasDialog(card);
                            break;
                        default:
                            presenter.deletePaymentCard(card);
                            break;
                    }
                })
                .show();
    }

    private void showAliasDialog(PaymentCardDTO card) {
        final EditText aliasEditText = new EditText(this);
        // The field opens with the card's current alias for editing.
        aliasEditText.setText(card.getAlias());
        new AlertDialog.Builder(this)
                .setTitle(R.string.payment_cards_alias_title)
                .setView(aliasEditText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String alias = aliasEditText.getText().toString().trim();
                    // A blank entry is ignored, so an alias cannot be cleared from this dialog.
                    if (!alias.isEmpty()) {
                        presenter.setAlias(card, alias);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four conditions must hold; a cancelled form or a result without the card extra adds
        // nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra(RESULT_CARD)) {
            presenter.createPaymentCard(new Gson().fromJson(data.getStringExtra(RESULT_CARD), PaymentCardDTO.class));
        }
    }
}
