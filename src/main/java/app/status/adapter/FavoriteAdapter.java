/*
 * Shows a list of StatusItem entries in a RecyclerView, one row per item, each row inflated from
 * item_dress and showing the item's getStatus text. Holders are made in onCreateViewHolder and
 * filled in onBindViewHolder from the list given to the constructor.
 */
package app.status.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.status.BedBoyStatus.R;

import app.status.core.data.StatusItem;

import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteViewHolder> {
    public TextView favoriteTitle;

    /**
     * Kept by reference, so later changes to the caller's list show up once the adapter is
     * notified.
     */
    List<StatusItem> items;

    public FavoriteAdapter(List<StatusItem> items, Context context) {
        this.items = items;


    }

    @Override
    public int getItemCount() {
        Log.e("favsize",""+items.size());
         return items.size();
    }


    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position) {
        // The position indexes this list directly, so it must match the size reported by
        // getItemCount.
        StatusItem dataAdapterOBJ = items.get(position);
        holder.titleView.setText(dataAdapterOBJ.getStatus());
        Log.e("dataAdapterOBJ",""+dataAdapterOBJ);
        Log.e("dataAdapterOBJ.ImageURL",""+dataAdapterOBJ.getStatus());
    }
    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

            View view = layoutInflater.inflate(R.layout.item_dress, parent, false);

            FavoriteViewHolder holder = new FavoriteViewHolder(view);

            return holder;

    }


    /**
     * An inner, not static, class, so each holder can write the adapter's favoriteTitle field.
     */
    class FavoriteViewHolder extends RecyclerView.ViewHolder {
           TextView titleView;

           public FavoriteViewHolder(View itemView) {
            super(itemView);

            favoriteTitle = (TextView) itemView.findViewById(R.id.VolleyImageView);
            // The adapter field only holds the view of the last holder created
            titleView = favoriteTitle;

           }
        }


}
