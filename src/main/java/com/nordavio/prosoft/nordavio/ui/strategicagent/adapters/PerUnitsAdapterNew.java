/*
 * Builds a growable list of rows, each letting the user pick one card type from a spinner and set
 * a count for it. The list starts with one row; addRow appends rows and the close view removes
 * them. A SparseArray keyed by card ID, shared by all holders, records which row holds each card.
 * Because of that, each spinner offers only the placeholder and cards no other row has taken.
 * Holders report changes through UnitsListener, which can read each row's card, quantity, unit
 * price and total from the holder's getters.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.CardType;

import java.util.ArrayList;
import java.util.List;

public class PerUnitsAdapterNew extends RecyclerView.Adapter<PerUnitsAdapterNew.MyViewHolder> {
    private List<CardType> cards;
    private final UnitsListener listener;
    /**
     * Maps a card ID to the CardItem chosen for it; that item's position field names the row
     * holding the card, so there is at most one entry per card.
     */
    private SparseArray<CardItem> selectedCards = new SparseArray<>();
    /**
     * The row count is kept apart from cards, because rows are added and removed by the user
     * rather than derived from the card list.
     */
    private int itemCount = 1;

    public PerUnitsAdapterNew(List<CardType> cardList, UnitsListener listener) {
        this.cards = cardList;
        this.listener = listener;
    }

    public void addRow() {
        itemCount++;
        notifyItemInserted(itemCount - 1);
    }


    @Override
    public PerUnitsAdapterNew.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_per_units, parent, false);
        return new PerUnitsAdapterNew.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PerUnitsAdapterNew.MyViewHolder holder, int position) {
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
    /**
     * Wraps a card for the spinner: toString supplies the name shown, and position records the
     * adapter row that chose it.
     */
    private class CardItem {
        CardType card;
        Integer position;

        CardItem(CardType card) {
            this.card = card;
        }

        public CardType getCard() {
            return card;
        }

        public int getCardId() {
            return card.getIdCard();
        }

        public double getUnitPrice() {
            return card.unit_price;
        }

        @Override
        public String toString() {
            return card.getNameCard();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relativeLayoutDividing)
        RelativeLayout relativeLayoutDividing;
        @BindView(R.id.spinnerCards)
        Spinner spinnerCards;
        @BindView(R.id.editTextNumberCards)
        EditText editTextNumberCards;
        private List<CardItem> items;
        private CardItem selected;

        private int quantity = 0;
        private Context context;


        public MyViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        // Drops this row's previous choice and tells the listener when another row already holds the same card.
        private void clearConflictingSelection() {
            if (selectedCards.size() <= 0) return;

            // This first pass deletes any entry this row held before, so switching from card 5 to
            // card 7 frees card 5 for other rows.
            for (int i = 0; i < selectedCards.size(); ++i) {
                int key = selectedCards.keyAt(i);
                CardItem item = selectedCards.get(key);
                if (item.position == getAdapterPosition()) {
                    selectedCards.remove(key);
                }
            }

            // selected must already be set. If another row holds the new card, that row's position
            // goes to onCardTaken; the entry then stays until the caller's put replaces it with
            // this row's item.
            CardItem item = selectedCards.get(selected.getCardId());

            if (item != null) {
                if (item.position != getAdapterPosition()) {
                    listener.onCardTaken(item.position);
                    listener.onTotalsChanged();
                } else {
                    selectedCards.remove(item.getCardId());

                }
            }
        }

        // Offers the placeholder entry plus the cards not yet chosen in any row.
        private List<CardItem> buildAvailableCards() {

            // A placeholder with ID 0 and price 0.0 heads both lists, so spinner index 0 always
            // means no card, which onSelectItem relies on.
            List<CardItem> tempItems = new ArrayList<>();
            List<CardItem> availableItems = new ArrayList<>();
            CardType card = new CardType();
            card.idCard = 0;
            card.nameCard = itemView.getContext().getString(R.string.choose_card);
            card.unit_price = 0.0;

            tempItems.add(new CardItem(card));
            availableItems.add(new CardItem(card));

            for (int i = 0; i < cards.size(); ++i) {
                tempItems.add(new CardItem(cards.get(i)));

            }
            if (selectedCards.size() <= 0)return tempItems;
            for (int i = 0; i < tempItems.size(); ++i) {
                int cardId = tempItems.get(i).getCardId();
                boolean hasFound = false;
                // A card counts as taken if another row holds it. For example, with cards 5, 7
                // and 9 where 7 is chosen in another row, the list is placeholder, 5, 9.
                for (CardType type : cards) {
                    CardItem item = selectedCards.get(type.getIdCard());

                    if (item != null) {
                        if (item.getCardId() == cardId && item.position != getAdapterPosition()) {
                            hasFound = true;
                        }
                    }
                }
                if (!hasFound) {
                    // Skips ID 0 so the placeholder, already first in the list, is not added
                    // twice.
                    if (tempItems.get(i).getCardId() != 0) {

                        availableItems.add(tempItems.get(i));
                    }
                }
            }
            return availableItems;
        }


        public void bind() {
            listener.onTotalsChanged();
            if (getAdapterPosition() == 0) {
                relativeLayoutDividing.setVisibility(View.GONE);
            }

            editTextNumberCards.setText(String.valueOf(quantity));

            // The spinner list is rebuilt on every bind, so it reflects the cards other rows hold
            // at that moment.
            items = buildAvailableCards();

            ArrayAdapter<CardItem> adapter = new ArrayAdapter<>(context, R.layout.layout_card_types_spinner, items);
            spinnerCards.setAdapter(adapter);
            // The earlier choice is restored by matching card ID, because the rebuilt list holds
            // new CardItem wrappers.
            if (selected != null) {
                for (int i = 0; i < items.size(); ++i) {
                    if (items.get(i).getCardId() == selected.getCardId()) {
                        spinnerCards.setSelection(i, false);
                    }
                }
            }


        }

        public CardType getSelectedCard() {
            try {
                return selected.getCard();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }


        /**
         * Reads the text field and falls back to the stored count when the text is not a whole
         * number, for example when it is empty.
         */
        public int getQuantity() {

            try {
                return Integer.parseInt(editTextNumberCards.getText().toString());
            } catch (Exception e) {
                return quantity;
            }
        }


        public double getUnitPrice() {

            try {
                return selected.getUnitPrice();
            } catch (Exception e) {
                e.printStackTrace();

            }
            return 0;
        }


        /**
         * Multiplies the count by the unit price: 3 cards at 2.5 give 7.5, while a row with no
         * card chosen gives 0.
         */
        public double getTotal() {
            try {
                return getQuantity() * selected.getUnitPrice();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        /**
         * Call this after rows shift so this row's entry in the shared map carries its current
         * index.
         */
        public void updatePosition() {
            if (selected != null)
                selected.position = getAdapterPosition();
        }

        @OnClick
        public void onClickClose() {

            if (selectedCards.size() > 0 && selected != null) {
                selectedCards.remove(selected.getCardId());
            }

            selected = null;
            quantity = 0;
            // The count drops before notifyItemRemoved so getItemCount already matches when
            // RecyclerView applies the removal.
            itemCount--;
            listener.onTotalsChanged();
            PerUnitsAdapterNew.this.notifyItemRemoved(getAdapterPosition());
            listener.onRowRemoved();

        }

        @OnClick(R.id.buttonMinus)
        void onClickMinus() {
            // The count never goes below zero and changes only while a card is chosen.
            if (quantity == 0 || selected == null) return;
            quantity--;
            editTextNumberCards.setText(String.valueOf(quantity));
            listener.onTotalsChanged();

        }

        @OnClick(R.id.buttonPlus)
        void onClickPlus() {
            if (selected == null) {
                Toast.makeText(itemView.getContext(), R.string.choose_card, Toast.LENGTH_SHORT).show();
                return;
            }
            // Totals are refreshed by the text watcher that setText triggers, not by this method.
            quantity++;
            editTextNumberCards.setText(String.valueOf(quantity));

        }

        @OnItemSelected(R.id.spinnerCards)
        void onSelectItem(int position) {

            // Index 0 is the placeholder: the row releases its card only when the map still points
            // at this row's own item, then resets the count to zero.
            if (position == 0) {
                if (selected != null && selectedCards.get(selected.getCardId()) == selected) {
                    selectedCards.remove(selected.getCardId());
                }
                selected = null;
                quantity = 0;
                editTextNumberCards.setText(String.valueOf(quantity));
            } else {
                // clearConflictingSelection runs before put, so this row's old entry is removed
                // and any other row holding the card is reported first.
                selected = (CardItem) spinnerCards.getSelectedItem();
                selected.position = getAdapterPosition();
                clearConflictingSelection();
                selectedCards.put(selected.getCardId(), selected);
            }
            listener.onTotalsChanged();
        }


        @OnTextChanged(R.id.editTextNumberCards)
        void onTextChanged(CharSequence charSequence) {
            try {
                // Any text that is not a whole number, such as an empty field, counts as zero.
                quantity = Integer.parseInt(charSequence.toString());
            } catch (Exception ex) {
                quantity = 0;
            }
            listener.onTotalsChanged();

        }


    }

    public interface UnitsListener {
        void onTotalsChanged();

        void onCardTaken(int position);

        void onRowRemoved();
    }

}
