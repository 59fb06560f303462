/*
 * Binds a list of Name objects to rows that show each name and its meaning, inflating item_name
 * for every row. The list is kept by reference and read on every bind.
 */
package com.teldevan.ai.future.baby.generator.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.data.Name;

import java.util.List;

public class NamesAdapter extends RecyclerView.Adapter<NamesAdapter.NameViewHolder> {

    private List<Name> namesList;

    public NamesAdapter(List<Name> namesList) {
        this.namesList = namesList;
    }

    @Override
    public NameViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_name, parent, false);
        return new NameViewHolder(view);
    }

    @Override
    public void onBindViewHolder (NameViewHolder holder, int position) {
        // There is no bounds or null check, so namesList and each entry in it must be non-null;
        // positions come from RecyclerView within getItemCount.
        Name name = namesList.get(position);
        holder.nameTextView.setText(name.getName());
        holder.meaningTextView.setText(name.getMeaning());
    }

    @Override
    public int getItemCount() {
        return namesList.size();
    }

    /**
     * Static holder that caches the two text views of the item_name layout, so each bind avoids
     * repeated lookups.
     */
    public static class NameViewHolder extends RecyclerView.ViewHolder {
        TextView nameTextView;
        TextView meaningTextView;

        public NameViewHolder (View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            meaningTextView = itemView.findViewById(R.id.meaningTextView);
        }
    }
}
