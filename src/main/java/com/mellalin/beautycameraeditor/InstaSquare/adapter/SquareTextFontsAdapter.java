package com.mellalin.beautycameraeditor.InstaSquare.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellalin.beautycameraeditor.InstaSquare.fragments.SquareMainFragment;
import com.mellalin.beautycameraeditor.R;
import com.mellalin.beautycameraeditor.bean.DataModel;

import java.util.ArrayList;

/**
 * The fonts in assets, each shown in its own typeface. A tap sets it on the text bubble.
 */
public class SquareTextFontsAdapter extends RecyclerView.Adapter<SquareTextFontsAdapter.MyViewHolder> {
    private final ArrayList<DataModel> dataSet;
    private final Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtFont;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtFont = (TextView) itemView;
        }
    }

    public SquareTextFontsAdapter(ArrayList<DataModel> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), dataSet.get(position).getDirName());
        holder.txtFont.setTypeface(typeface);
        holder.txtFont.setText(dataSet.get(position).getFileName());
        holder.txtFont.setOnClickListener(v -> SquareMainFragment.textView.setTypeface(typeface));
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
