package com.mellalin.beautycameraeditor.InstaSquare.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mellalin.beautycameraeditor.InstaSquare.fragments.SquareMainFragment;
import com.mellalin.beautycameraeditor.R;

import java.util.ArrayList;

/**
 * Colour swatches, each a colour int written as a decimal string. A tap makes the square's
 * background that colour.
 */
public class SquareColorAdapter extends RecyclerView.Adapter<SquareColorAdapter.MyViewHolder> {
    private final ArrayList<String> dataSet;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public SquareColorAdapter(ArrayList<String> data, Context context) {
        this.dataSet = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.square_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final int color = Integer.parseInt(dataSet.get(position));
        holder.itemView.setBackgroundColor(color);
        holder.itemView.setOnClickListener(v -> SquareMainFragment.imageViewBlur.setImageDrawable(new ColorDrawable(color)));
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
