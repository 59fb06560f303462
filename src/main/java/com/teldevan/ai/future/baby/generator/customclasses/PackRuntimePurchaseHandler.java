/*
 * Process-wide singleton that stores one boolean purchase flag in its own private preferences
 * file. isPackRuntimePurchased reads the flag and setPackRuntimePurchased writes it. isValid tells
 * whether the flag was ever written, which separates a stored false from a value that was never
 * set. Exceptions are printed, and reads then return false.
 */
package com.teldevan.ai.future.baby.generator.customclasses;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class PackRuntimePurchaseHandler {

    /**
     * Created by the first getInstance call with a non-null context and kept for the life of the
     * process.
     */
    private static PackRuntimePurchaseHandler instance;
    private static final String PREFS_NAME = "pack_purchase_runtime_manegement_baby";
    private static final String KEY_PHOTO_UPLOADED = "is_pack_purchase_runtime_manegement_baby";
    private SharedPreferences sharedPreferences;
    private Context context;
    public  static  String TAG = "PhotoUploadHandler";
    // Private constructor to prevent instantiation
    private PackRuntimePurchaseHandler(Context context) {
        if (context==null) Log.d(TAG, "PhotoUploadHandler: context is null");
        this.context = context;
        if (context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)==null) Log.d(TAG, "check the sh prefrace context");
        this.sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // Singleton pattern: Get the single instance of the class
    public synchronized static PackRuntimePurchaseHandler getInstance(Context context) {
        // A null context is only logged; if no instance exists yet, the method then returns null.
        if (context==null) Log.d(TAG, "Context cannot be null");
        if (instance == null && context != null) {
            // The application context is stored, so the singleton does not keep an activity alive.
            instance = new PackRuntimePurchaseHandler(context.getApplicationContext());
        }
        return instance;
    }

    // Method to check if the pack was purchased at runtime
    public boolean isPackRuntimePurchased() {
        try {
            if (sharedPreferences != null) {
                // The flag is read twice, once for the log line and once for the result.
                Log.d("UserUploadProcess", "isPhotoUploaded: " + sharedPreferences.getBoolean(KEY_PHOTO_UPLOADED, false));
                return sharedPreferences.getBoolean(KEY_PHOTO_UPLOADED, false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    // Method to set the runtime pack purchase status
    public void setPackRuntimePurchased(Context context,boolean isUploaded) {
        if (context==null) Log.d(TAG, "Context cannot be null");
        try {
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(KEY_PHOTO_UPLOADED, isUploaded);
                editor.apply();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Method to check if the purchase status has been stored
    public boolean isValid() {
        try {
            if (sharedPreferences != null) {
                return sharedPreferences.contains(KEY_PHOTO_UPLOADED);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
