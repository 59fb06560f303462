/*
 * Sends the face-pack request from a background thread. doInBackground reads the chosen image
 * path, gender and category name from the CommonMethods singleton. It calls
 * FacePackApiHandler.makeRequest only when both gender and category are set, passing the activity
 * given to the constructor. onPreExecute and onPostExecute do nothing, and the result is always
 * null.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.app.Activity;
import android.os.AsyncTask;

import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

public class FaceSwapApiCall extends AsyncTask<Void, Void, String> {

   private FacePackApiHandler apiHandler;
    private Activity activity;

    /**
     * When afterPurchaseMadeCall is true and a total pack count exists, the free pack count is
     * raised to that total before the task runs. For example, a total of "20" becomes the free
     * limit "20".
     */
    public FaceSwapApiCall(Activity activity) {
        this.activity = activity;
        if(CommonMethods.getInstance()!=null){
            if(CommonMethods.getInstance().afterPurchaseMadeCall()&&CommonMethods.getInstance().getTotalPackItemCount()!=null){
                String totalItem = CommonMethods.getInstance().getTotalPackItemCount();
                CommonMethods.getInstance().setFreePackCountUpto(totalItem);
                CommonMethods.getInstance().setAfterPurchaseMadeCall(true);
            }
        }
    }

    // Constructor
    public FaceSwapApiCall() {
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(Void... params) {

        // The handler is fetched on the background thread each run rather than in the constructor.
        apiHandler= FacePackApiHandler.getInstance();
        // Stays at its initial value when the singleton has no selected path, and is then passed
        // to makeRequest unchanged.
        String imgPathPath="";
        if(CommonMethods.getInstance()!=null){
            if(CommonMethods.getInstance().getUserSelectedPathForPack()!=null){
                imgPathPath=CommonMethods.getInstance().getUserSelectedPathForPack();
            }
            if(CommonMethods.getInstance().getUserSelectedImageName()!=null){
                CommonMethods.getInstance().getUserSelectedImageName();
            }
            if(CommonMethods.getInstance().getSelectedGender()!=null&&CommonMethods.getInstance().getFacePackSelectedCatName()!=null){

                String selectedGender=CommonMethods.getInstance().getSelectedGender();
                String facePackSelectedCatName=CommonMethods.getInstance().getFacePackSelectedCatName();
                // With the no-argument constructor, activity is still null when it reaches
                // makeRequest.
                apiHandler.makeRequest(facePackSelectedCatName, imgPathPath,selectedGender, activity);


            }



        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
    }
}
