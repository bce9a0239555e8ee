package com.mellalin.beautycameraeditor.InstaSquare.adapter;

import android.content.Context;

import com.mellalin.beautycameraeditor.bean.DataModel;

import java.util.ArrayList;

public class SquareGradientAdapter extends SquareBackgroundAdapter {
    public SquareGradientAdapter(ArrayList<DataModel> data, Context context) {
        super(data, context);
    }
}
