package com.mellalin.beautycameraeditor.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellalin.beautycameraeditor.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The home screen's app grid: one cell per entry of the "apps" node, showing its "name". A tap
 * opens its "link".
 */
public class AdAdapter extends RecyclerView.Adapter<AdAdapter.MyViewHolder> {
    private final Context mContext;
    private final ArrayList<HashMap<String, String>> apps;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtAppName;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtAppName = itemView.findViewById(R.id.txtAppName);
        }
    }

    public AdAdapter(Context context, ArrayList<HashMap<String, String>> apps) {
        this.mContext = context;
        this.apps = apps;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final HashMap<String, String> app = apps.get(position);
        holder.txtAppName.setText(app.get("name"));
        holder.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.get("link")))));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
