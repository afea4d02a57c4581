/*
 * Static helpers shared by the game: logging wrappers gated by USE_DEBUG, app version and device
 * id lookup, browser and market intents, density scaling, SDK checks, typeface and Paint builders,
 * the About dialog and a bounce easing curve. Density scaling needs useDpi to run first, since dpi
 * and dpi2px read the value it stores.
 */
package com.jalreto.game.HiddenObject;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.jalreto.game.HiddenObject.layouts.LayoutUtils;
import com.jalreto.game.engine.GamePak;

import java.util.UUID;

public class Util {

    /**
     * A compile-time constant, so while it is false every Log_ wrapper below does nothing.
     */
    public static final boolean USE_DEBUG = false;

    private static final String TAG = "Test";

    public static void Log_d(String msg) {
        if (USE_DEBUG)
            android.util.Log.d(TAG, msg);
    }

    public static void Log_i(String msg) {
        if (USE_DEBUG)
            android.util.Log.i(TAG, msg);
    }

    public static void Log_w(String msg) {
        if (USE_DEBUG)
            android.util.Log.w(TAG, msg);
    }

    public static void Log_e(String msg) {
        if (USE_DEBUG)
            android.util.Log.e(TAG, msg);
    }

    public static void Log_v(String msg) {
        if (USE_DEBUG)
            android.util.Log.v(TAG, msg);
    }

    /**
     * These overloads take the tag as a parameter, which hides the TAG field.
     */
    public static void Log_d(String TAG, String msg) {
        if (USE_DEBUG)
            android.util.Log.d(TAG, msg);
    }

    public static void Log_i(String TAG, String msg) {
        if (USE_DEBUG)
            android.util.Log.i(TAG, msg);
    }

    public static void Log_w(String TAG, String msg) {
        if (USE_DEBUG)
            android.util.Log.w(TAG, msg);
    }

    public static void Log_e(String TAG, String msg) {
        if (USE_DEBUG)
            android.util.Log.e(TAG, msg);
    }

    public static void Log_v(String TAG, String msg) {
        if (USE_DEBUG)
            android.util.Log.v(TAG, msg);
    }

    public static String getAppVersion(Context context) {
        String version;
        PackageManager pm;
        String strPackageName;
        PackageInfo pinfo = null;
        try {
            pm = context.getPackageManager();
            strPackageName = context.getPackageName();
            pinfo = pm.getPackageInfo(strPackageName, 0);
            // Falls back to an empty string when the package name is not found.
            version = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = "";
        }
        return version;
    }

    /***
     * StartActivity which will open the URL url in the browser
     */
    public static void openUrl(Context context, String url) {
        // The context must be an Activity; a failed cast or a failed launch is caught and only
        // printed.
        try {
            ((Activity) context).startActivityForResult(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * StartActivity which will open the application pname on Android Market
     */
    public static void openMarket(Context context, String pname) {
        try {

            ((Activity) context)
                    .startActivityForResult(
                            new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("market://details?id=" + pname)),
                            2000);

        } catch (Exception e) {
            // When the market intent fails, a toast with the market_not_found string is shown
            // instead; if even that fails, the error is printed.
            try {
                Toast.makeText(context, context.getString(R.string.market_not_found), 2000).show();
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }
    }

    /***
     * GUID stand for Globally Unique IDentifier, its a string uniquely generate
     * for the device
     */
    public static String GUID = "";

    /***
     * This function gets the unique device id also refered to as UDID. Uses the
     * Android id, or a generated GUID kept in the preferences when none is set
     */
    public static String getDeviceID(Context ctx) {
        // Reads the ANDROID_ID setting; when it is null the fallback order is the in-memory GUID,
        // then the GUID saved in default preferences, then a new random UUID that is saved there.
        String id = Settings.System.getString(
                ctx.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (id == null) {
            // An empty GUID means no fallback id has been loaded yet in this process.
            if (GUID.equals("")) {
                SharedPreferences settings = PreferenceManager
                        .getDefaultSharedPreferences(ctx);
                if (settings.getString("GUID", "").equals("")) {
                    UUID idO = UUID.randomUUID();
                    GUID = idO.toString();
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("GUID", GUID);
                    editor.commit();
                } else
                    GUID = settings.getString("GUID", "");
            }
            id = GUID;
        }
        return id;
    }

    /**
     * Screen density factor set by useDpi; it stays 0 until then.
     */
    private static float mDensity = 0;

    public static final void useDpi(Context c) {
        mDensity = getDensity(c);
    }

    public static final float getDensity(Context c) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) c).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.density;
    }

    public static final int dpi(int pixels) {
        // Scales dp to pixels: at density 1.5, dpi(10) gives 15; at density 1 the value is
        // returned unchanged.
        return mDensity != 1 ? (int) (pixels * mDensity) : pixels;
    }

    public static final int dpi2px(int pixels) {
        // Inverse of dpi: at density 1.5, dpi2px(15) gives 10, and since the cast truncates,
        // dpi2px(16) also gives 10.
        return mDensity != 1 ? (int) (pixels / mDensity) : pixels;
    }

    public static final int sdkVersion() {
        // Parses the SDK string field; a non-numeric value throws NumberFormatException here.
        return Integer.valueOf(Build.VERSION.SDK);
    }

    public static final boolean isSDK3Up() {
        // True for API level 4 and above.
        return sdkVersion() > 3;
    }

    private static Typeface typeface = null;

    public static Typeface getTypeFace(Context c, String lang) {
        if (typeface != null)
            return typeface;

        // The codes ru and ua use the system default typeface.
        if (lang.equals("ru") || lang.equals("ua"))
            return Typeface.DEFAULT;

        // On API 4 and above the bundled font is loaded from assets; older levels get the default.
        if (isSDK3Up())
            return Typeface.createFromAsset(c.getAssets(), "fonts/BDCartoonShout.otf");

        return Typeface.DEFAULT;
    }

    /**
     * Builds a stroke-only text paint; text size and stroke width are scaled through
     * LayoutUtils.s, and the font comes from App.TYPEFACE, not getTypeFace.
     */
    public static Paint getStrokePaint(int textsize, int color,
                                       int StrokeSize) {
        Paint pDetails = new Paint();
        pDetails.setStyle(Paint.Style.STROKE);
        pDetails.setTypeface(App.TYPEFACE);
        pDetails.setTextSize(LayoutUtils.s(textsize));

        pDetails.setColor(color);
        pDetails.setStrokeJoin(Paint.Join.ROUND); // set the join to round
        pDetails.setStrokeCap(Paint.Cap.ROUND); // set the paint cap to round too
        pDetails.setStrokeWidth(LayoutUtils.s(StrokeSize)); // set the width
        return pDetails;
    }

    /**
     * Text paint
     */
    public static Paint getPaint(int textsize, int color) {
        // Same text setup as getStrokePaint but with the Paint's default style and no stroke
        // settings.
        Paint pDetails = new Paint();
        pDetails.setTypeface(App.TYPEFACE);
        pDetails.setTextSize(LayoutUtils.s(textsize));
        pDetails.setColor(color);
        return pDetails;
    }

    public static void showAbout(Context context) {
        AlertDialog.Builder ad = new AlertDialog.Builder(context);
        View v = LayoutInflater.from(context).inflate(R.layout.about, null);

        WebView web = v.findViewById(R.id.webAbout);
        String html = context.getString(R.string.about_content);
        // Fills the two placeholder tokens of the about_content string: the first with the app
        // version, the second with the changelog text, whose newlines become HTML line breaks for
        // the WebView.
        html = html.replace("\u00a41\u00a4", Util.getAppVersion(context)).replace("\u00a42\u00a4",
                GamePak.getText(K.LOG_CHANGELOG).replace("\n", "<br/>"));

        // A null base URL with about:blank as history URL loads the HTML as inline data.
        web.loadDataWithBaseURL(null, html, "text/html", "utf-8", "about:blank");

        ad.setView(v);
        ad.setIcon(R.drawable.icon32);
        ad.setCancelable(true);

        String about_title = String.format(
                context.getString(R.string.btn_about),
                context.getString(R.string.app_name));
        ad.setTitle(about_title);

        // The listener is empty; pressing the button just closes the dialog through AlertDialog's
        // default dismissal.
        ad.setPositiveButton(context.getString(R.string.close),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                    }
                });
        ad.show();
    }

    /**
     * Normalizes t to t/d, then picks one of four parabolic arcs split at 1/2.75, 2/2.75 and
     * 2.5/2.75, each returning b plus c times the curve value; t = 0 gives b, and t = d lands in
     * the last arc, where (1 - 2.625/2.75) squared times 7.5625 is 0.015625, which plus 0.984375
     * gives exactly b + c.
     */
    public static float easeOutBounce(float t, float b, float c, float d) {
        if ((t /= d) < (1 / 2.75)) {
            return c * (7.5625f * t * t) + b;
        } else if (t < (2 / 2.75)) {
            return c * (7.5625f * (float) (t -= (1.5 / 2.75)) * t + .75f) + b;
        } else if (t < (2.5 / 2.75)) {
            return c * (7.5625f * (t -= (2.25f / 2.75f)) * t + .9375f) + b;
        } else {
            return c * (7.5625f * (t -= (2.625f / 2.75f)) * t + .984375f) + b;
        }
    }

    /**
     * Check if the SDK is higher than 3, ie, starting android 4 for this test
     */

    private static boolean mIsSDK4Mini = false;
    private static boolean mIsSDK4MiniTested = false;

    /**
     * Caches the result after the first successful parse; if parsing fails, the tested flag stays
     * false, false is returned and the next call tries again.
     */
    public static boolean isSDKAPI4Mini() {
        if (mIsSDK4MiniTested)
            return mIsSDK4Mini;
        int SDKNum;
        try {
            SDKNum = Integer.parseInt(Build.VERSION.SDK);
            mIsSDK4MiniTested = true;
            if (SDKNum >= 4)
                mIsSDK4Mini = true;
            else
                mIsSDK4Mini = false;
        } catch (NumberFormatException e) {

        }
        return mIsSDK4Mini;
    }

}
