/*
 * Shows a two-column grid of images listed from the "prev" assets folder and adds a banner ad to
 * its container once the ad loads. The adapter also lists the "effect" assets. Tapping a preview
 * tile or its edit label stores that tile's position, and the effect path at the same position, in
 * AppPrefs. It then sets MainActivity.Cat and counter to 1 and calls pickFromGallery. Previews and
 * effects are paired only by their index in the two listings.
 */
package com.mellalin.beautycameraeditor.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.mellalin.beautycameraeditor.R;
import com.mellalin.beautycameraeditor.Utils.AppPrefs;
import com.mellalin.beautycameraeditor.Utils.CommonUtilities;
import com.mellalin.beautycameraeditor.activities.MainActivity;
import com.mellalin.beautycameraeditor.bean.DataModel;

import java.io.IOException;
import java.util.ArrayList;

public class PreviewFragment extends Fragment {
    RecyclerView PreviewRecyclerView;
    int DisplayWidth;

    private void FindControls(View v) {
        PreviewRecyclerView = (RecyclerView) v.findViewById(R.id.PreviewRecyclerView);
        DisplayWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        AppData();
    }

    private void AppData() {
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        PreviewRecyclerView.setLayoutManager(manager);
        try {
            ArrayList<DataModel> arrayList = new ArrayList<>();
            // AssetManager.list returns the entry names inside the folder, so each name x becomes
            // the asset path "prev/x" before it is wrapped in a DataModel.
            String[] previewNames = getActivity().getResources().getAssets().list("prev");
            if (previewNames != null) {
                for (int i = 0; i < previewNames.length; i++) {
                    arrayList.add(new DataModel("prev/" + previewNames[i]));
                }
                // The adapter is attached only when the listing succeeds. On an IOException the
                // stack trace is printed and the grid stays without an adapter, so it shows
                // nothing.
                PreviewAdapter previewAdapter = new PreviewAdapter(arrayList, getActivity());
                PreviewRecyclerView.setAdapter(previewAdapter);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_preview, container, false);
        // Any exception during setup is only printed, and the inflated view is still returned,
        // possibly without grid data or banner.
        try {
            FindControls(rootView);
            final RelativeLayout RL_BannerAd = (RelativeLayout) rootView.findViewById(R.id.adViewContainer);
            // A 50 dp high Facebook banner, added to the screen only after it has loaded.
            final AdView adView = new AdView(getActivity(), "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            adView.loadAd();
            adView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        // The container is emptied before the banner is added so that it holds
                        // only the ad view.
                        RL_BannerAd.removeAllViews();
                        RL_BannerAd.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    /**
     * An inner, non-static class, so it can call the fragment's getResources when building the
     * effect list; the fragment must be attached when the adapter is created.
     */
    public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.MyViewHolder> {

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView ThemePreviewImage;
            TextView txtImageName, txtEdit;

            public MyViewHolder(View itemView) {
                super(itemView);
                this.ThemePreviewImage = itemView.findViewById(R.id.ThemePreviewImage);
                this.txtImageName = itemView.findViewById(R.id.txtImageName);
                this.txtEdit = itemView.findViewById(R.id.txtEdit);
            }
        }

        /**
         * One entry per preview asset; its size is the item count.
         */
        public ArrayList<DataModel> dataSet;
        private Context mContext;
        AppPrefs appPrefs;
        /**
         * Paths of the "effect" assets, looked up at the same position as the tapped preview.
         */
        ArrayList<DataModel> effectList;

        public PreviewAdapter(ArrayList<DataModel> data, Context context) {
            this.dataSet = data;
            this.mContext = context;
            this.appPrefs = new AppPrefs(context);
            this.effectList = new ArrayList<>();
            try {
                // Built the same way as the preview list, giving "effect/x" for each name x; on
                // failure the list stays empty.
                String[] effectNames = getResources().getAssets().list("effect");
                if (effectNames != null) {
                    for (String temp : effectNames) {
                        effectList.add(new DataModel("effect/" + temp));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public PreviewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.preview_adapter, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(PreviewAdapter.MyViewHolder holder, final int listPosition) {
            // The position is stored as the image's tag, as a string.
            holder.ThemePreviewImage.setTag("" + listPosition);
            // The bitmap is loaded from the item's getDirName value on every bind, so scrolling
            // back to a tile loads it again.
            Bitmap temp = CommonUtilities.getBitmapFromAsset(dataSet.get(listPosition).getDirName(), this.mContext);
            holder.ThemePreviewImage.setImageBitmap(temp);
            holder.txtImageName.setText(dataSet.get(listPosition).getFileName());

            holder.ThemePreviewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The listener captures listPosition as it was at bind time: tapping the
                        // third tile stores "2" and the path of the third effect. Any exception is
                        // printed, and the picker is not opened.
                        appPrefs.setPipId("" + listPosition);
                        appPrefs.setPipName(effectList.get(listPosition).getDirName());
                        MainActivity.Cat = 1;
                        MainActivity.counter = 1;
                        MainActivity.pickFromGallery();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The edit label repeats the tile's click action exactly.
            holder.txtEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        appPrefs.setPipId("" + listPosition);
                        appPrefs.setPipName(effectList.get(listPosition).getDirName());
                        MainActivity.Cat = 1;
                        MainActivity.counter = 1;
                        MainActivity.pickFromGallery();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataSet.size();
        }
    }
}
