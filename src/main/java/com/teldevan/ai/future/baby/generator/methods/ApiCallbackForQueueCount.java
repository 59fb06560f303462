/*
 * Callback that receives a result string together with an integer queue count value.
 */
package com.teldevan.ai.future.baby.generator.methods;

public interface ApiCallbackForQueueCount {
    void onApiResponse(String result,int queueCountVal);
}
