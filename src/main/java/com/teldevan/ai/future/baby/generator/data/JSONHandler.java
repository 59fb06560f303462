/*
 * Parses a JSON string into four string lists aligned by index: image URL, label, feature name and
 * power. The data comes from the "urls" array of either the "Men" or the "Women" object. Parsing
 * runs once, in the constructor, and the getters return the lists themselves. Errors are printed
 * and swallowed, so bad input leaves the lists empty or holding only the entries read before the
 * failure.
 */
package com.teldevan.ai.future.baby.generator.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONHandler {
    private List<String> imageList = new ArrayList<>();
    private List<String> labelList = new ArrayList<>();
    private List<String> powerList = new ArrayList<>();
    private List<String> featureList = new ArrayList<>();

    public JSONHandler(String fileContent, boolean isMan) {
        parseJson(fileContent, isMan);
    }

    private void parseJson(String fileContent, boolean isMan) {
        try {
            JSONObject jsonObject = new JSONObject(fileContent);

            // For example, {"Men":{"urls":[{"name":"A","url":"u","feature_name":"f"}]}} with isMan
            // true gives images ["u"], labels ["A"], features ["f"] and powers ["0"].
            if (isMan) {
                JSONObject obj = jsonObject.getJSONObject("Men");
                parseSmileData(obj);
            } else {
                JSONObject obj = jsonObject.getJSONObject("Women");
                parseSmileData(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseSmileData(JSONObject jsonObject) {
        JSONArray smileArray = null;
        try {
            smileArray = jsonObject.getJSONArray("urls");
        } catch (JSONException e) {
            // JSONExceptions are rethrown unchecked throughout this method. The catch of Exception
            // in parseJson then stops parsing.
            throw new RuntimeException(e);
        }
        for (int i = 0; i < smileArray.length(); i++) {
            JSONObject smileObject = null;
            try {
                smileObject = smileArray.getJSONObject(i);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            String label = null;
            try {
                label = smileObject.getString("name");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            String url = null;
            try {
                url = smileObject.getString("url");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            String featureName = null;
            try {
                featureName = smileObject.getString("feature_name");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            // The three required reads finish before any add, so an entry missing one of them adds
            // nothing and the first three lists stay the same length.
            imageList.add(url);
            labelList.add(label);
            featureList.add(featureName);
            if (smileObject.has("power")) {
                try {
                    powerList.add(smileObject.getString("power"));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            } else {
                // An entry without a power value gets "0", so powerList stays as long as the other
                // lists.
                powerList.add("0");
            }
        }
    }

    /**
     * These getters return the internal lists, so changes a caller makes show up in this handler.
     */
    public List<String> getFeatureList() {
        return featureList;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public List<String> getPowerList() {
        return powerList;
    }
}
