package com.mellalin.beautycameraeditor.InstaSquare.adapter;

import android.content.Context;

import com.mellalin.beautycameraeditor.bean.DataModel;

import java.util.ArrayList;

public class SquareTexturesAdapter extends SquareBackgroundAdapter {
    public SquareTexturesAdapter(ArrayList<DataModel> data, Context context) {
        super(data, context);
    }
}
