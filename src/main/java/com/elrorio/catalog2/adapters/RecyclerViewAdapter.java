/*
 * Binds a list of NavigationItem rows into a RecyclerView, as grid cells or list rows depending on
 * the type given at construction. onCreateViewHolder inflates one of two layouts and sets its
 * background drawable, and the ViewHolder snapshots that inflated look. onBindViewHolder restores
 * the snapshot before applying the item's optional image, title text, color, font and position, so
 * a recycled holder does not keep an earlier item's styling. Tapping a row hands the item's screen
 * to the NavigationListener. Title lookups hit the database and can throw SQLException, which is
 * printed and leaves that bind without a new click listener.
 */
package com.elrorio.catalog2.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrorio.catalog2.R;
import com.elrorio.catalog2.db.tables.elements.NavigationItem;
import com.elrorio.catalog2.db.tables.options.TextOptions;
import com.elrorio.catalog2.interfaces.NavigationListener;

import java.sql.SQLException;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private List<NavigationItem> items;
    private final Context context;
    private final NavigationListener navigationListener;
    /**
     * Layout mode, GRID or LIST, fixed for every row this adapter creates.
     */
    private final int type;

    public static final int GRID = 0;
    public static final int LIST = 1;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        // The inflated look, restored on each bind so that a recycled row shows nothing of the
        // item it showed before.
        private final Drawable background;
        /**
         * Captured in the constructor, before any bind changes them, so onBindViewHolder can put
         * back the layout's own text colors and layout params.
         */
        private final ColorStateList textColors;
        private final ViewGroup.LayoutParams textParams;

        /**
         * Both item layouts need a TextView with id itemText, because its colors and params are
         * read here.
         */
        public ViewHolder(View v) {
            super(v);
            view = v;
            background = v.getBackground();
            TextView text = v.findViewById(R.id.itemText);
            textColors = text.getTextColors();
            textParams = text.getLayoutParams();
        }
    }

    public RecyclerViewAdapter(Context context, List<NavigationItem> myDataset, NavigationListener navigationListener, int type) {
        items = myDataset;
        this.context = context;
        this.navigationListener = navigationListener;

        this.type = type;
    }

    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                             int viewType) {
        // This first inflation stands only when type is neither GRID nor LIST; the row then keeps
        // the layout's own background, with no drawable set.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.navigation_item, parent, false);

        switch (type) {
            case GRID:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.navigation_item_grid, parent, false);
                v.setBackgroundResource(R.drawable.grid_item_bg);
                break;
            case LIST:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.navigation_item, parent, false);
                v.setBackgroundResource(R.drawable.list_item_bg);
                break;
        }

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are recycled: a property without a value goes back to the holder's inflated one.
        View view = holder.view;
        // position comes from RecyclerView and runs from 0 to getItemCount() - 1.
        final NavigationItem item = items.get(position);
        TextView text = view.findViewById(R.id.itemText);

        view.setBackground(holder.background);
        // The image name is resolved as a mipmap in this package and set on the inner
        // navigationItem view; an unknown name gives id 0, which clears that view's background.
        if (!TextUtils.isEmpty(item.getImage()))
            view.findViewById(R.id.navigationItem).setBackgroundResource(getImageID(item.getImage()));

        try {
            TextOptions options = item.getTitle();
            // Without title options the text view is hidden, and neither the item color nor the
            // position is applied.
            if (options != null) {
                text.setVisibility(View.VISIBLE);
                text.setText(options.getText().getText());
                // Color.parseColor takes strings such as "#FF0000" and throws
                // IllegalArgumentException on others, which the SQLException handler below does
                // not catch.
                if (!TextUtils.isEmpty(options.getColor()))
                    text.setTextColor(Color.parseColor(options.getColor()));
                else text.setTextColor(holder.textColors);

                if (!TextUtils.isEmpty(options.getFont())){
                    // The font string is a path inside the app's assets; an empty font passes
                    // null, which gives the default typeface.
                    text.setTypeface(Typeface.createFromAsset(context.getAssets(), options.getFont()));
                } else text.setTypeface(null);

                // The item color replaces the background restored above, but only on rows that
                // have a title.
                if (!TextUtils.isEmpty(item.getColor()))
                    view.setBackgroundColor(Color.parseColor(item.getColor()));

                // Reset first, so a row with no position, or with a value other than "left" or
                // "right", keeps the inflated params.
                text.setLayoutParams(holder.textParams);
                if (!TextUtils.isEmpty(item.getPosition())){
                    if (item.getPosition().equals("left")){
                        // "left" gives the text a layout weight of 3 and "right" a weight of 5, so
                        // the text takes a larger share of spare width on "right" rows.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 3);
                        text.setLayoutParams(params);
                    }
                    else if (item.getPosition().equals("right")){
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 5);
                        text.setLayoutParams(params);
                    }
                }

            } else text.setVisibility(View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is final and captured here, so each tap opens the screen of the item
                    // bound at this moment; a later bind replaces the listener.
                    navigationListener.openScreen(item.getScreen(), false);
                }
            });

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * getIdentifier returns 0 when no mipmap of that name exists in this package.
     */
    private int getImageID(String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}
