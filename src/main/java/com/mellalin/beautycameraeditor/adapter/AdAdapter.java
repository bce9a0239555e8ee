package com.mellalin.beautycameraeditor.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.mellalin.beautycameraeditor.InstaSquare.adapter.SquareBackgroundAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class AdAdapter extends SquareBackgroundAdapter {
    public AdAdapter(Context context, ArrayList<HashMap<String, String>> apps) {
        super(apps, context);
    }

    @Override
    protected void onBind(TextView item, int position) {
        final HashMap<?, ?> app = (HashMap<?, ?>) dataSet.get(position);
        item.setText((String) app.get("name"));
        item.setOnClickListener(v -> mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) app.get("link")))));
    }
}
