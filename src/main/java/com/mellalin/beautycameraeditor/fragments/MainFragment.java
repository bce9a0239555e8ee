/*
 * Builds the home menu: onCreateView inflates the layout, starts loading a Google and a Facebook
 * interstitial, looks up the views and wires every menu image to onClick, then after two seconds
 * slides the app icon. When that slide ends, the feature row and a four-column app grid fade in.
 * The grid then keeps fading out and in through onAnimationEnd, the single listener for all three
 * animations. The grid's rows come from the Firebase "apps" node, which refills the adapter's list
 * on every change. Clicks open the gallery behind an interstitial, push PreviewFragment, hand off
 * to MainActivity's gallery picker, or launch external pages.
 */
package com.mellalin.beautycameraeditor.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mellalin.beautycameraeditor.R;
import com.mellalin.beautycameraeditor.Utils.CommonUtilities;
import com.mellalin.beautycameraeditor.Utils.ConnectionDetector;
import com.mellalin.beautycameraeditor.activities.GalleryView;
import com.mellalin.beautycameraeditor.activities.MainActivity;
import com.mellalin.beautycameraeditor.adapter.AdAdapter;
import com.mellalin.beautycameraeditor.bean.POJO;

import java.util.ArrayList;
import java.util.HashMap;

public class MainFragment extends Fragment implements View.OnClickListener, Animation.AnimationListener {

    public static int Counter;
    private Animation animSlideUp, animFadein, animFadeOut;
    private AdAdapter adp;
    private RecyclerView recycler_view;
    private ImageView ivIcon;
    private Context context;
    /**
     * Holds the raw value read from Firebase and is replaced wholesale on each change, unlike
     * allData, so the adapter never sees it.
     */
    private ArrayList<POJO> dataList = new ArrayList<>();
    private ArrayList<HashMap<String, String>> allData = new ArrayList<>();

    ImageView ll_PhotoFrame,  ll_Mywork, LL_Instasquare, LL_MoreApp, LL_MenuAd, LL_PhotoFilter, LL_PhotoEditor, LL_Privacy;
    FrameLayout MainContainer;
    RelativeLayout RL_Main;
    private LinearLayout featureLinear;
    private com.google.android.gms.ads.InterstitialAd googleFullAd;
    private InterstitialAd fbFullAd;

    public MainFragment() {
    }

    /**
     * Creates a fresh Google interstitial with the unit id from resources and starts an
     * asynchronous load. isLoaded in onClick stays false until that load finishes, and nothing in
     * this class loads it again after it is shown.
     */
    private void loadGoogleFull(){
        googleFullAd=new com.google.android.gms.ads.InterstitialAd(context);
        googleFullAd.setAdUnitId(context.getString(R.string.google_interstitial_ad));
        googleFullAd.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Must run after context is set and before animateAppIcon, since it fills ivIcon and
     * animSlideUp, which the delayed slide uses.
     */
    private void FindControls(View v) {
        RL_Main = (RelativeLayout) v.findViewById(R.id.RL_Main);
        MainContainer = (FrameLayout) v.findViewById(R.id.MainContainer);
        LL_PhotoEditor = (ImageView) v.findViewById(R.id.LL_PhotoEditor);
        LL_MenuAd = (ImageView) v.findViewById(R.id.LL_MenuAd);
        ll_Mywork = (ImageView) v.findViewById(R.id.LL_Mywork);
        LL_Instasquare = (ImageView) v.findViewById(R.id.LL_Instasquare);
        ll_PhotoFrame = (ImageView) v.findViewById(R.id.LL_PhotoFrame);
        LL_PhotoFilter = (ImageView) v.findViewById(R.id.LL_PhotoFilter);
        LL_Privacy = (ImageView) v.findViewById(R.id.LL_Privacy);
        LL_MoreApp = (ImageView) v.findViewById(R.id.LL_MoreApp);
        recycler_view = (RecyclerView) v.findViewById(R.id.recycler_view);
        featureLinear = (LinearLayout) v.findViewById(R.id.featureLinear);
        // The grid and feature row start hidden and only become visible when the icon's slide
        // animation ends.
        recycler_view.setVisibility(View.INVISIBLE);
        featureLinear.setVisibility(View.INVISIBLE);
        ivIcon = (ImageView) v.findViewById(R.id.ivIcon);
        // The three animations are loaded before initGlobal, which registers this fragment as
        // their listener and would fail on null animations.
        animSlideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.splash_app_icon_anim);
        animFadein = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        animFadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        initGlobal();
        ll_Mywork.setOnClickListener(this);
        LL_Instasquare.setOnClickListener(this);
        ll_PhotoFrame.setOnClickListener(this);
        LL_PhotoEditor.setOnClickListener(this);
        LL_Privacy.setOnClickListener(this);
        LL_MoreApp.setOnClickListener(this);
        LL_MenuAd.setOnClickListener(this);
        LL_PhotoFilter.setOnClickListener(this);
    }


    private void initGlobal() {
        // Four columns, so eight apps fill two rows.
        final GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 4);
        recycler_view.setLayoutManager(mLayoutManager);
        adp = new AdAdapter(getActivity(), allData);
        recycler_view.setAdapter(adp);
        animSlideUp.setAnimationListener(this);
        animFadein.setAnimationListener(this);
        animFadeOut.setAnimationListener(this);

//        getting apps from cloud firebase
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference adRef = database.getReference().child("apps");
        // A value listener is called with the current contents and again after every later change,
        // so each call rebuilds the whole grid rather than patching it.
        adRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Both lists are emptied first so that a refresh replaces the old entries instead
                // of appending to them.
                dataList.clear();
                allData.clear();
                // getValue() hands back the node as a list. The cast relies on "apps" being stored
                // as an array-like node with index keys. With no "apps" node it is null, and the
                // cleared list stays, so the grid is empty.
                if (dataSnapshot.getValue() != null)
                    dataList = (ArrayList<POJO>) dataSnapshot.getValue();

                // Since allData was just cleared, add(i, ...) appends in order: a node with three
                // entries yields positions 0, 1 and 2.
                for (int i = 0; i < dataList.size(); i++) {
                    // Firebase delivers each entry as a map, not as a POJO
                    // allData is the same list object the adapter was built with, so it is cleared
                    // and refilled in place, never reassigned. Replacing it would leave the
                    // adapter showing the old list.
                    allData.add(i, (HashMap<String, String>) (Object) dataList.get(i));
                }
                adp.notifyDataSetChanged();
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed read is only logged, and the grid keeps whatever it showed before.
                Log.e("TAG", "Failed to read value.", databaseError.toException());
            }
        });
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        // One listener serves all three animations, so the one that ended is told apart by
        // identity.
        if (arg0 == animSlideUp) {
            featureLinear.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.VISIBLE);
            // The feature row fades in just this once; only the grid is restarted afterwards.
            featureLinear.startAnimation(animFadein);
            recycler_view.startAnimation(animFadein);
        } else if (arg0 == animFadeOut) {
            recycler_view.clearAnimation();
            recycler_view.startAnimation(animFadein);
        } else if (arg0 == animFadein) {
            // Running animations are cleared before the next one starts so they do not stack on
            // the same view.
            recycler_view.clearAnimation();
            featureLinear.clearAnimation();
            recycler_view.startAnimation(animFadeOut);
        }
    }


    private void animateAppIcon() {
        // A Handler built here binds to the calling thread's looper, which is the main thread in
        // onCreateView, so the slide starts on the UI thread 2000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                ivIcon.startAnimation(animSlideUp);
            }
        }, 2000);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_1, container, false);
        // context is set before the two ad loaders, since both build their ads from it.
        context = getActivity();
        loadFbFullAd();
        loadGoogleFull();
        FindControls(rootView);
        animateAppIcon();
        return rootView;
    }

    private void loadFbFullAd() {
        // Replaces any earlier Facebook interstitial with a new one and starts loading it. onClick
        // reads isAdLoaded to decide whether it can be shown.
        fbFullAd = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
        fbFullAd.loadAd();
    }

    @Override
    public void onClick(View v) {
        FragmentManager fm = getFragmentManager();
        Fragment fr = null;
        switch (v.getId()) {
            case R.id.LL_Mywork:
                // The Google ad is tried first. When it is shown, closing it finishes the host
                // activity and starts GalleryView.
                if(googleFullAd.isLoaded()){
                    googleFullAd.show();
                    googleFullAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            getActivity().finish();
                            startActivity(new Intent(getActivity(), GalleryView.class));
                        }
                    });
                }
                else {
                    // With neither ad loaded, the gallery opens at once.
                    if (fbFullAd.isAdLoaded()) {
                        fbFullAd.show();
                    } else {
                        getActivity().finish();
                        startActivity(new Intent(getActivity(), GalleryView.class));
                        // This break leaves the switch at once, so no Facebook listener is
                        // attached when the gallery opens directly.
                        break;
                    }
                    fbFullAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // The next Facebook ad is requested before moving on to the gallery.
                            loadFbFullAd();
                            getActivity().finish();
                            startActivity(new Intent(getActivity(), GalleryView.class));
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // A display error also leads to the gallery, so the tap still moves
                            // the user on.
                            loadFbFullAd();
                            getActivity().finish();
                            startActivity(new Intent(getActivity(), GalleryView.class));
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }

                    });
                }
                break;
            case R.id.LL_PhotoFrame:
                fr = new PreviewFragment();
                // Replaces whatever fragment sits in MainContainer and records the step on the
                // back stack, so Back returns to this menu.
                fm.beginTransaction().replace(R.id.MainContainer, fr).addToBackStack(null).commit();
                break;
            case R.id.LL_PhotoEditor:
                // The three picker buttons differ only in the Cat and counter pair written to
                // MainActivity before pickFromGallery: editor 2 and 1, filter 3 and 1, square 4
                // and 4.
                MainActivity.Cat = 2;
                MainActivity.counter = 1;
                MainActivity.pickFromGallery();
                break;
            case R.id.LL_PhotoFilter:
                MainActivity.Cat = 3;
                MainActivity.counter = 1;
                MainActivity.pickFromGallery();
                break;
            case R.id.LL_Instasquare:
                MainActivity.Cat = 4;
                MainActivity.counter = 4;
                MainActivity.pickFromGallery();
                break;
            case R.id.LL_MenuAd:
                CommonUtilities.moreApps(getActivity());
                break;
            case R.id.LL_Privacy:
                // Connectivity is checked first; when offline, a toast is shown instead of
                // starting a browser intent.
                ConnectionDetector connectionDetector1 = new ConnectionDetector(getActivity());
                Boolean isInternetPresent = connectionDetector1.isConnectingToInternet();
                if (isInternetPresent) {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    intent1.setData(Uri.parse("http://policy-site.example/privacy-policy.html"));
                    startActivity(intent1);

                } else {
                    Toast.makeText(getActivity(), "Please check Internet!!", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.LL_MoreApp:
                // Opens a store listing through ACTION_VIEW, with no connectivity check, unlike
                // the privacy button.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.cardgame"));
                startActivity(intent);
                break;
        }
    }
}
