/*
 * Exposes static entry points that Unity calls to initialize the ad SDK, check whether an ad is
 * available and show ads. Each result comes back to Unity through UnitySendMessage. Each request
 * method first stores the target game object and a Unity callback method name in static fields. It
 * then maps the ad type and passes the SDK a listener that forwards the result's ordinal. Because
 * the game object field is shared, every result goes to the object named by the most recent
 * request.
 */
package com.dallero.unitysdk;

import android.util.Log;

import com.dallero.sdk.ADView.ADUtils.ADResultListener;
import com.dallero.sdk.ADView.Dallero;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Bridges Unity calls to the Dallero SDK and returns each result to a Unity object through
 * UnitySendMessage.
 */
public class DalleroUnity extends UnityPlayerActivity {

	/**
	 * These hold the Unity callback method names. Each is set by its request method before the SDK
	 * call, so the listener can read it when the result arrives.
	 */
	static String onAdExistsMethodName = "";
	static String onShowAdFinishedMethodName = "";
	static String onShowInterstitialAdFinishedMethodName = "";
	static String onCheckPrizeMethodName = "";
	/**
	 * This is the receiver for every message sent to Unity, and each request method overwrites it.
	 */
	static String gameObject = null;

	/**
	 * Maps Unity's ad type code to the SDK's: 1 becomes 0, and any other value, such as 0 or 2,
	 * becomes 1.
	 */
	private static int getADType(int type) {
		return (type == 1) ? 0 : 1;
	}

	public static void initialize(String appID) {
		Log.d("Unity in java", " INITILIAZE IS CALLED + " + appID);
		Dallero.initialize(UnityPlayer.currentActivity, appID);

	}

	public static void isAdAvailable(String gameObjectName,
			String isAdAvailableMethodName, int adtype) {
		onAdExistsMethodName = isAdAvailableMethodName;
		gameObject = gameObjectName;
		Log.d("Unity in java",
				"ADD EXISTS is called -  Ad exists method is : "
						+ onAdExistsMethodName);
		// The name and object are stored before this call because the listener may fire later and
		// reads them from the static fields.
		Dallero.hasAvailableAd(UnityPlayer.currentActivity, getADType(adtype),
				new ADResultListener() {
					@Override
					public void onAdResult(
							ADResultListener.ADResult adResult) {
						sendMessageToUnityOnIsAdAvailable(adResult.ordinal());
					}
				});

	}

	/**
	 * Joins the status and message with a comma, so status 1 with message "ok" reaches Unity as
	 * "1,ok".
	 */
	public static void sendMessageToUnityOnCheckPrizeFinished(
			int responseStatus, String message) {
		Log.d("Unity in java",
				"sendMessageToUnityOnCheckPrizeFinished is called ");
		if (onCheckPrizeMethodName != null)
			UnityPlayer.UnitySendMessage(gameObject, onCheckPrizeMethodName,
					responseStatus + "," + message);
	}

	/**
	 * The result arrives as the enum ordinal in text form, so the third ADResult constant is sent
	 * as "2".
	 */
	public static void sendMessageToUnityOnIsAdAvailable(int isAdAvailable) {
		Log.d("Unity in java", "sendMessageToUnityOnIsAdAvailable is called ");
		if (onAdExistsMethodName != null) {
			UnityPlayer.UnitySendMessage(gameObject, onAdExistsMethodName,
					isAdAvailable + "");
			Log.d("Unity in java", " ad availeble message sent to unity");
		}
	}

	public static void sendMessageToUnityOnShowADFinished(int adResult) {
		Log.d("Unity in java", "sendMessageToUnityOnShowADFinished is called ");
		// Here an empty name, not null, is what stops the message, and the field starts out empty.
		if (!onShowAdFinishedMethodName.equals(""))
			UnityPlayer.UnitySendMessage(gameObject, onShowAdFinishedMethodName,
					adResult + "");
		else
			Log.d("Unity in java", "onShowAdFinishedMethodName IS EMPTY");
	}

	public static void sendMessageToUnityOnShowInterstitialAdFinished(
			int adResult) {
		Log.d("Unity in java",
				"sendMessageToUnityOnShowInterstitialAdFinished is called ");
		if (onShowInterstitialAdFinishedMethodName != null)
			UnityPlayer.UnitySendMessage(gameObject,
					onShowInterstitialAdFinishedMethodName, adResult + "");
	}

	public static void setAdShowInterval(int milisecondInterval) {

		Dallero.setAdShowInterval(milisecondInterval);

	}

	public static void setTestEnable(boolean value) {
		Dallero.setTestEnable(UnityPlayer.currentActivity, value);
	}

	public static void showAd(String gameObjectName,
			String onShowAdFinishedName, int adtype, boolean showMessage) {
		onShowAdFinishedMethodName = onShowAdFinishedName;
		gameObject = gameObjectName;
		Log.d("Unity in java",
				"SHOW AD is called - SHOW ADD NAME IS :  "
						+ onShowAdFinishedMethodName + " Game Object Name is : "
						+ gameObject);
		Dallero.showAd(UnityPlayer.currentActivity, getADType(adtype),
				showMessage, new ADResultListener() {

					@Override
					public void onAdResult(ADResultListener.ADResult adResult) {
						Log.d("Unity in java", " ON Show AD RESULT finished  ");
						sendMessageToUnityOnShowADFinished(adResult.ordinal());
						Log.d("Unity in java",
								" The Add Is finished an callback is done");

					}
				});
	}

	/**
	 * Returns the SDK's boolean right away, while the outcome of the shown ad reaches Unity later
	 * through the listener.
	 */
	public static boolean showInterstitialAd(String gameObjectName,
			String onShowInterstitialAdFinishedName, int adtype,
			boolean showMessage) {
		onShowInterstitialAdFinishedMethodName = onShowInterstitialAdFinishedName;
		gameObject = gameObjectName;

		Log.d("Unity in java",
				"SHOW INERSTITIAL AD is called - show InterStitioal method is : "
						+ onShowInterstitialAdFinishedMethodName);

		return Dallero.showInterstitialAd(UnityPlayer.currentActivity,
				getADType(adtype), showMessage, new ADResultListener() {
					@Override
					public void onAdResult(
							ADResultListener.ADResult adResult) {
						sendMessageToUnityOnShowInterstitialAdFinished(adResult
								.ordinal());

					}
				});
	}
}
