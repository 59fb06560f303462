/*
 * Shows the available face packs as a two-column grid. On creation it wires the back arrow to
 * close the screen and reports a screen view to Firebase Analytics. Only if the remote
 * configuration holds face-pack JSON does it turn that JSON into pack models through CommonMethods
 * and hand them, with any localised category names, to a HomeFacePackAdapter.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.adapters.HomeFacePackAdapter;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.util.ArrayList;
import java.util.List;

public class FacePackList extends AppCompatActivity {

    RecyclerView packList;
    ImageView backFacePackList;
    public FirebaseAnalytics mFirebaseAnaytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_pack_list);

        packList = findViewById(R.id.packList);
        backFacePackList = findViewById(R.id.backFacePackList);
        backFacePackList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Logged as "FacePackTabs", with FacePackList as the screen class.
        logScreenView(this, "FacePackTabs");

        // Both the remote config object and its face-pack JSON must be present; if either is null,
        // the grid gets no layout manager or adapter and stays empty.
        if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().getFacePackJson() != null) {
            List<FacePackDataModel> facePackDataModelList = CommonMethods.getInstance().getHomeFacePack(RemoteConfig.getOurRemote().getFacePackJson(), FacePackList.this);
            ArrayList<String> arrCatFaceName = new ArrayList<>();
            arrCatFaceName.clear();

            // The localised names are loaded once for the null check and again for use. A null or
            // empty result leaves the name list empty, and the adapter still receives that empty
            // list.
            if (CommonMethods.commonMethods.loadLocalisedCatNameStringToloadInFarg(this, "") != null) {
                List<String> strings = CommonMethods.commonMethods.loadLocalisedCatNameStringToloadInFarg(this, "");
                if (strings != null && !strings.isEmpty()) {
                    arrCatFaceName.addAll(strings);
                }
            }
            HomeFacePackAdapter facePackAdapter = new HomeFacePackAdapter(FacePackList.this, facePackDataModelList, arrCatFaceName);
            // Two columns, so six packs, for example, fill three rows.
            packList.setLayoutManager(new GridLayoutManager(FacePackList.this, 2));
            packList.setAdapter(facePackAdapter);
        }
    }

    /**
     * Fetches the analytics instance on each call and keeps it in mFirebaseAnaytics. It then logs
     * a SCREEN_VIEW event carrying the given name and the activity's simple class name.
     */
    public void logScreenView(Activity activity, String screenName) {
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnaytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getClass().getSimpleName());
        mFirebaseAnaytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}
