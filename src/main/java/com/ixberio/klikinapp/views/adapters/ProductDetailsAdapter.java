/*
 * Drives a product's detail list, choosing each row's type from its position alone and binding it
 * from the product and from ProductDetailsPresenter. Option checkboxes write their state into the
 * presenter and rebind all rows. The extras and comments rows show what the presenter holds and
 * pass taps on to it. validateProduct checks each option group's selection count against its
 * limits and marks the groups that fail; their rows then show an error until one of their options
 * changes.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.Allergen;
import com.ixberio.klikinapp.model.entities.ExtraDTO;
import com.ixberio.klikinapp.model.entities.IngredientDTO;
import com.ixberio.klikinapp.model.entities.OptionDTO;
import com.ixberio.klikinapp.model.entities.OptionGroupDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.mvp.presenters.ProductDetailsPresenter;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of the product screen: the product itself, one row per option group, the extras row
 * (when the product has extras) and the comments row. The selections live in the presenter.
 */
public class ProductDetailsAdapter extends RecyclerView.Adapter<ProductDetailsAdapter.ItemHolder> {

    /**
     * View types. The extras and comments rows share one layout and differ only in how they are
     * bound.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_OPTION_GROUP = 1;
    private static final int TYPE_EXTRAS = 2;
    private static final int TYPE_COMMENTS = 3;

    private final Context mContext;
    private final ProductDTO mProduct;
    private final String mCurrency;
    private final ProductDetailsPresenter mPresenter;
    /**
     * A product without option groups gets an empty list, so the position arithmetic below still
     * works.
     */
    private final List<OptionGroupDTO> mOptionGroups;
    private final boolean mHasExtras;
    /**
     * Groups that failed the last validateProduct; a group is removed when one of its options is
     * toggled.
     */
    private final Set<OptionGroupDTO> mGroupsWithError = new HashSet<>();

    public ProductDetailsAdapter(Context context, ProductDTO product, String currency, ProductDetailsPresenter presenter) {
        mContext = context;
        mProduct = product;
        mCurrency = currency;
        mPresenter = presenter;
        mOptionGroups = product.getOptionGroups() != null ? product.getOptionGroups() : new ArrayList<>();
        mHasExtras = product.getExtras() != null && !product.getExtras().isEmpty();
        // The presenter gets this adapter during construction, before any row is bound.
        mPresenter.setAdapter(this);
    }

    @Override
    public int getItemCount() {
        // The header and comments rows are always present. Example: 3 option groups with extras
        // give 6 rows; without extras, 5.
        return 1 + mOptionGroups.size() + (mHasExtras ? 1 : 0) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // Positions 1 up to the group count are option groups; position p shows group p - 1.
        if (position <= mOptionGroups.size()) {
            return TYPE_OPTION_GROUP;
        }
        // With 3 groups and extras, position 4 is extras and 5 is comments; without extras,
        // position 4 is comments.
        if (mHasExtras && position == mOptionGroups.size() + 1) {
            return TYPE_EXTRAS;
        }
        return TYPE_COMMENTS;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case TYPE_HEADER:
                layout = R.layout.adapter_product_details_header;
                break;
            case TYPE_OPTION_GROUP:
                layout = R.layout.adapter_product_details_option_group;
                break;
            default:
                layout = R.layout.adapter_product_details_action;
                break;
        }
        return new ItemHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                bindHeader(holder.itemView);
                break;
            case TYPE_OPTION_GROUP:
                // Subtracts one to skip the header row when indexing the group list.
                bindOptionGroup(holder.itemView, mOptionGroups.get(position - 1));
                break;
            case TYPE_EXTRAS:
                bindExtras(holder.itemView);
                break;
            default:
                bindComments(holder.itemView);
                break;
        }
    }

    private void bindHeader(View view) {
        ((TextView) view.findViewById(R.id.product_name_text_view)).setText(mProduct.getName());
        ((TextView) view.findViewById(R.id.product_description_text_view)).setText(mProduct.getDescription());
        ((TextView) view.findViewById(R.id.product_price_text_view)).setText(Currency.format(mCurrency, mProduct.getPrice()));
        TextView allergensTextView = view.findViewById(R.id.product_allergens_text_view);
        String allergens = getAllergensText(mContext, mProduct.getAllergens());
        // Hidden when there are no allergens, because getAllergensText then returns null.
        allergensTextView.setVisibility(allergens == null ? View.GONE : View.VISIBLE);
        allergensTextView.setText(allergens);
    }

    private void bindOptionGroup(View view, OptionGroupDTO group) {
        ((TextView) view.findViewById(R.id.option_group_title_text_view)).setText(group.getName());
        TextView errorTextView = view.findViewById(R.id.option_group_error_text_view);
        if (mGroupsWithError.contains(group)) {
            errorTextView.setVisibility(View.VISIBLE);
            // Equal min and max ask for exactly that many options; otherwise the message gives the
            // range.
            errorTextView.setText(group.getMin() == group.getMax()
                    ? mContext.getString(R.string.product_details_choose_exactly, group.getMin())
                    : mContext.getString(R.string.product_details_choose_between, group.getMin(), group.getMax()));
        } else {
            errorTextView.setVisibility(View.GONE);
        }

        LinearLayout optionsLayout = view.findViewById(R.id.option_group_options_layout);
        // Rows are recycled, so checkboxes from an earlier bind are removed before new ones are
        // added.
        optionsLayout.removeAllViews();
        if (group.getOptions() == null) {
            return;
        }
        for (OptionDTO option : group.getOptions()) {
            CheckBox checkBox = new CheckBox(mContext);
            checkBox.setText(getPriceLabel(option.getName(), option.getPrice()));
            // The state is set before the listener is attached, so restoring it does not call
            // selectOption.
            checkBox.setChecked(mPresenter.isOptionSelected(group, option));
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                mPresenter.selectOption(group, option, isChecked);
                // Changing a group's selection clears its error until the next validation.
                mGroupsWithError.remove(group);
                // Rebinds every row, so all rows are redrawn from the presenter's current
                // selections.
                notifyDataSetChanged();
            });
            optionsLayout.addView(checkBox);
        }
    }

    private void bindExtras(View view) {
        ((TextView) view.findViewById(R.id.product_action_title_text_view)).setText(R.string.product_details_extras);
        List<String> names = new ArrayList<>();
        // Lists every ingredient of every selected extra, each with its price when that price is
        // above zero.
        for (ExtraDTO extra : mPresenter.getSelectedExtras()) {
            if (extra.getExtras() != null) {
                for (IngredientDTO ingredient : extra.getExtras()) {
                    names.add(getPriceLabel(ingredient.getName(), ingredient.getPrice()));
                }
            }
        }
        ((TextView) view.findViewById(R.id.product_action_value_text_view)).setText(names.isEmpty()
                ? mContext.getString(R.string.product_details_extras_none) : join(names));
        // A tap on the row is handed to the presenter's showExtras.
        view.setOnClickListener(v -> mPresenter.showExtras());
    }

    private void bindComments(View view) {
        ((TextView) view.findViewById(R.id.product_action_title_text_view)).setText(R.string.product_details_comments);
        // Read through the presenter, so the row shows whatever comment text the presenter
        // currently holds.
        String comments = getComments();
        ((TextView) view.findViewById(R.id.product_action_value_text_view)).setText(ValidationUtils.isEmpty(comments)
                ? mContext.getString(R.string.product_details_comments_none) : comments);
        view.setOnClickListener(v -> mPresenter.showComments());
    }

    private String getPriceLabel(String name, float price) {
        // A zero or negative price leaves the bare name. A positive one adds the price formatted
        // in the product's currency through the option-price string.
        if (price > 0) {
            return mContext.getString(R.string.product_details_option_price, name, Currency.format(mCurrency, price));
        }
        return name;
    }

    /**
     * Marks every option group whose selection is outside [min, max] and returns whether all
     * groups are valid.
     */
    public boolean validateProduct() {
        // Errors from an earlier call are dropped first, so the set holds only this call's
        // failures.
        mGroupsWithError.clear();
        for (OptionGroupDTO group : mOptionGroups) {
            int selected = mPresenter.getSelectedOptions(group).size();
            // A max of 0 or less sets no upper limit. Example: min 1, max 2 fails with 0 or 3
            // selected; min 1, max 0 fails only with 0 selected.
            if (selected < group.getMin() || (group.getMax() > 0 && selected > group.getMax())) {
                mGroupsWithError.add(group);
            }
        }
        // Rebinds all rows so error messages appear or disappear under each group.
        notifyDataSetChanged();
        return mGroupsWithError.isEmpty();
    }

    public String getComments() {
        return mPresenter.getComments();
    }

    /**
     * The allergens in Spanish, separated by commas, or null when there are none.
     */
    public static String getAllergensText(Context context, List<Allergen> allergens) {
        if (allergens == null || allergens.isEmpty()) {
            return null;
        }
        String[] names = context.getResources().getStringArray(R.array.order_allergens);
        List<String> list = new ArrayList<>();
        for (Allergen allergen : allergens) {
            // Each allergen's ordinal indexes the string array, and ordinals past its end fall
            // back to the enum constant's name, so the array order must follow the enum order.
            list.add(allergen.ordinal() < names.length ? names[allergen.ordinal()] : allergen.name());
        }
        return context.getString(R.string.product_allergens, join(list));
    }

    private static String join(List<String> texts) {
        StringBuilder builder = new StringBuilder();
        for (String text : texts) {
            // A separator goes before every text but the first, so an empty list gives an empty
            // string.
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(text);
        }
        return builder.toString();
    }

    /**
     * Plain holder: the bind methods look up views from itemView by id each time.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
