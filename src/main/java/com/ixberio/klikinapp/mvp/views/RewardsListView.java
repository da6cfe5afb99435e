/*
 * Declares a rewards list: current kliks, and show and hide for the list and the no-items message.
 * Updates pair the items with a balance, and routes lead to details or how to get kliks.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface RewardsListView extends View {

    void setCurrentKliks(int currentKliks);

    void showList();

    void hideList();

    void showNoItemsMessage(String message);

    void hideNoItemsMessage();

    void updateList(List<PromotionDTO> items, BalanceDTO balance);

    void showRewardDetails(PromotionDTO promotion, BalanceDTO balance);

    void showHowToGetKliksScreen();
}
