/*
 * Bridges Unity and a billing backend. Unity calls init with a listener object name, then sends
 * string requests that are parsed into the typed abstract calls a subclass implements. Results
 * come back through the on* methods, each of which forwards one string payload to a fixed method
 * name on that listener through UnitySendMessage. init must run before any callback, because every
 * callback reads listenerName. TAG is not assigned in this class, so log lines use whatever value
 * it holds.
 */
package com.rennolin.payments.android;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AAndroidIAB {

    /**
     * Receives every callback. It stays null until init stores the name passed from Unity.
     */
    protected String listenerName;
    /**
     * Method names called on the listener. They are protected and not final, so a subclass can
     * point a callback at a different receiver.
     */
    protected String UnityInitializeSuccessMethodName = "OnInitializationSuccess";
    protected String UnityGetProductsInfoSuccessMethodName = "OnGetProductInfoSuccess";
    protected String UnityGetPendingPurchasesSuccessMethodName = "OnGetPendingPurchasesSuccess";
    protected String UnityPurchaseSuccessMethodName = "OnPurchaseSuccess";
    protected String UnityConsumeProductSuccessMethodName = "OnConsumeProductSuccess";
    protected String UnityInitializeFailedMethodName = "OnInitializationFailed";
    protected String UnityGetProductsInfoFailedMethodName = "OnGetProductInfoFailed";
    protected String UnityGetPendingPurchasesFailedMethodName = "OnGetPendingPurchasesFailed";
    protected String UnityPurchaseFailedMethodName = "OnPurchaseFailed";
    protected String UnityConsumeProductFailedMethodName = "OnConsumeProductFailed";

    protected Activity activity;
    protected String TAG;

    /**
     * Expects an object holding a "details" array. For example, {"details":[{"productId":"a"},{}]}
     * returns "[a, ?]", since an entry without productId becomes "?". If parsing fails, only the
     * payload length is returned, so the raw text is never logged.
     */
    private static String getProductIds(String productsJson) {
        try {
            JSONArray details = new JSONObject(productsJson).getJSONArray("details");
            List<String> ids = new ArrayList<String>(details.length());
            for (int i = 0; i < details.length(); i++) {
                ids.add(details.getJSONObject(i).optString("productId", "?"));
            }
            return ids.toString();
        } catch (JSONException e) {
            return "<unparsable: " + productsJson.length() + " chars>";
        }
    }
    public void init(String object) {
        this.listenerName = object;
        // Captures whichever activity Unity reports as current at init time. Later changes are not
        // picked up.
        this.activity = UnityPlayer.currentActivity;
    }

    public void getProductData(String data){
        // Splits on bare commas without trimming, so "a, b" yields "a" and " b". Trailing empty
        // entries are dropped, so "a,b," yields two ids, while an empty string yields one empty
        // id.
        String[] ids = data.split(",");
        List<String> dst = new ArrayList<String>();
        for(String id : ids)
            dst.add(id);
        this.getProductData(dst);
    }
    public void purchase(String data){
        // Turns the serialized text into a PurchasingPackage before handing it to the subclass.
        this.purchase(PurchasingPackage.deserializePurchasingPackage(data));
    }

    public void onInitFailed(String error){
        UnityPlayer.UnitySendMessage(this.listenerName, UnityInitializeFailedMethodName, error);
    }

    public void onInitSuccess(){
        // Sends an empty string as the payload. The overload below forwards data to the same Unity
        // method.
        UnityPlayer.UnitySendMessage(this.listenerName, UnityInitializeSuccessMethodName, "");
    }

    public void onInitSuccess(String serializedData){
        UnityPlayer.UnitySendMessage(this.listenerName, UnityInitializeSuccessMethodName, serializedData);
    }

    public void onGetProductDataSuccess(String getProductsSuccessAnswer){
        // Logs only the product ids, not the raw payload.
        Log.d(TAG, "[" + TAG + "] products response ready for: " +
               getProductIds(getProductsSuccessAnswer));
        UnityPlayer.UnitySendMessage(this.listenerName, UnityGetProductsInfoSuccessMethodName, getProductsSuccessAnswer);
    }

    public void onGetProductDataFailed(String error){
        Log.d(TAG, "[" + TAG + "] onProductDataResponse: failed, should retry request");
        UnityPlayer.UnitySendMessage(this.listenerName, UnityGetProductsInfoFailedMethodName, error);
    }

    public void onGetPendingPurchasesSuccess(String response){
        // Logs only the payload length, keeping purchase contents out of the log.
        Log.d(TAG, "[" + TAG + "] pending purchases response ready (" + response.length() + " chars)");
        UnityPlayer.UnitySendMessage(this.listenerName, UnityGetPendingPurchasesSuccessMethodName, response);
    }

    public void onGetPendingPurchasesFailed(String error){
        Log.d(TAG, "[" + TAG + "] onProductDataResponse: failed, should retry request");
        UnityPlayer.UnitySendMessage(this.listenerName, UnityGetPendingPurchasesFailedMethodName, error);
    }

    public void onPurchaseSuccess(String id){
        Log.d(TAG, "[" + TAG + "] onPurchaseResponse: receipt ready (" + id.length() + " chars)");
        UnityPlayer.UnitySendMessage(this.listenerName, UnityPurchaseSuccessMethodName, id);
    }

    public void onPurchaseFailed(String error){
        UnityPlayer.UnitySendMessage(this.listenerName, UnityPurchaseFailedMethodName, error);
    }

    public void onConsumeProductSuccess(){
        UnityPlayer.UnitySendMessage(this.listenerName, UnityConsumeProductSuccessMethodName, "");
    }

    public void onConsumeProductFail(String error){
        UnityPlayer.UnitySendMessage(this.listenerName, UnityConsumeProductFailedMethodName, error);
    }

    /**
     * Unity hears back only when the implementation calls the matching success or failure method
     * above.
     */
    public abstract void getProductData(List<String> data);
    public abstract void purchase(PurchasingPackage purchasingPackageJson);
    public abstract void getPendingPurchases();
    public abstract void consumeProduct(String id);
}
