package com.mellalin.beautycameraeditor.InstaSquare.adapter;

import android.content.Context;

import com.mellalin.beautycameraeditor.bean.DataModel;

import java.util.ArrayList;

public class SquarePatternAdapter extends SquareBackgroundAdapter {
    public SquarePatternAdapter(ArrayList<DataModel> data, Context context) {
        super(data, context);
    }
}
