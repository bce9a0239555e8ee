package com.mellalin.beautycameraeditor.InstaSquare.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mellalin.beautycameraeditor.R;
import com.mellalin.beautycameraeditor.Utils.CommonUtilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * FinalBitmap with a row of filters; Save writes the shown picture into My Work, named by the time.
 */
public class SquareFiltersFragment extends Fragment {
    public static final String MY_WORK = "My Work";
    GPUImageView gpuImageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.filters_fragment, container, false);
        gpuImageView = root.findViewById(R.id.gpuImageView);
        gpuImageView.setImage(getPicture());
        LinearLayout filterRow = root.findViewById(R.id.filterRow);
        String[] names = getFilterNames();
        for (int i = 0; i < names.length; i++) {
            final int index = i;
            TextView item = (TextView) inflater.inflate(R.layout.filter_item, filterRow, false);
            item.setText(names[i]);
            item.setOnClickListener(v -> gpuImageView.setFilter(getFilter(index)));
            filterRow.addView(item);
        }
        root.findViewById(R.id.btnSave).setOnClickListener(v -> save());
        return root;
    }

    protected Bitmap getPicture() {
        return CommonUtilities.FinalBitmap;
    }

    protected String[] getFilterNames() {
        return new String[]{"None", "Sepia", "Grayscale", "Sketch", "Pixelation", "Posterize", "Blur"};
    }

    protected GPUImageFilter getFilter(int index) {
        GPUImagePixelationFilter pixelation = new GPUImagePixelationFilter();
        pixelation.setPixel(10f);
        return new GPUImageFilter[]{new GPUImageFilter(), new GPUImageSepiaFilter(1.0f), new GPUImageGrayscaleFilter(),
                new GPUImageSketchFilter(), pixelation, new GPUImagePosterizeFilter(10), new GPUImageGaussianBlurFilter(5f)}[index];
    }

    private void save() {
        File file = new File(getActivity().getExternalFilesDir(MY_WORK), System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            gpuImageView.capture().compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(getActivity(), "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Could not save the picture", Toast.LENGTH_LONG).show();
        }
    }
}
