package com.nordavio.prosoft.nordavio.ui.client.activities.stimulationcards;

import com.nordavio.prosoft.nordavio.core.mvp.ViewContract;
import com.nordavio.prosoft.nordavio.model.CardsResponse2;

public interface StimulationCardsView extends ViewContract.ViewListener {
    void showCards(CardsResponse2 response);
}
