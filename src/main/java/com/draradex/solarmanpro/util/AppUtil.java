/*
 * Resolves the language type once in getLanInt and derives every language string from it: the
 * server code, the map and geocoding parameters, and the language query of the manual, statement
 * and privacy pages built on BaseUrlHelper.formatMapUrl. Other helpers read the app's version name
 * and the Android id, check installed apps and notification state, open settings or a browser, and
 * start or finish activities with optional extras and transition animations.
 */
package com.draradex.solarmanpro.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;

import com.draradex.commonutil.apputil.SharedPrefUtil;
import com.draradex.solarmanpro.constant.SharedPreKey;
import com.draradex.solarmanpro.help.BaseUrlHelper;

import java.util.Locale;

/**
 * App-wide helpers: the chosen language (SharedPreKey.LAN holds its type: 0 follows the system,
 * 1 Chinese, 2 English, 6 Spanish, 10 Portuguese, 12 Dutch, 14 Polish), versions, and screen
 * navigation.
 */
public class AppUtil {

    /**
     * @return the language type in use; "follow the system" is resolved to the system's language
     */
    public static int getLanInt(Context context) {
        // A stored type other than 0 is returned as it is, even one the switch below never yields;
        // getLan then treats it as English.
        int type = SharedPrefUtil.getInt(context, SharedPreKey.LAN, 0);
        if (type != 0) {
            return type;
        }
        // Only type 0 reaches here. A system language of "fr" falls to default and gives 2,
        // English.
        switch (Locale.getDefault().getLanguage()) {
            case "zh":
                return 1;
            case "es":
                return 6;
            case "pt":
                return 10;
            case "nl":
                return 12;
            case "pl":
                return 14;
            default:
                return 2;
        }
    }

    /**
     * @return the language code sent to the server ("zh", "en", "es", "pt", "nl", "pl")
     */
    public static String getLan(Context context) {
        // Example: a stored 12 gives "nl"; a stored 0 on a Polish system gives 14 from getLanInt,
        // then "pl".
        switch (getLanInt(context)) {
            case 1:
                return "zh";
            case 6:
                return "es";
            case 10:
                return "pt";
            case 12:
                return "nl";
            case 14:
                return "pl";
            default:
                return "en";
        }
    }

    /** Language of the web map page: Chinese or English. */
    public static String getLanByMap(Context context) {
        // Every type except 1 maps to English here, so a Spanish user gets "en".
        return getLanInt(context) == 1 ? "zh" : "en";
    }

    /** Language parameter of the AMap web services: "zh" or "en". */
    public static String getLanByAMap(Context context) {
        return getLanInt(context) == 1 ? "zh" : "en";
    }

    /** Language parameter of the Google geocoding service. */
    public static String getLanByGoogleMap(Context context) {
        // Example: Chinese gives "zh-CN"; Spanish (6) gives "es" through getLan.
        return getLanInt(context) == 1 ? "zh-CN" : getLan(context);
    }

    public static String getManualUrlByLan(Context context) {
        // Example: with Dutch, the address is formatMapUrl() followed by
        // "manual.html?language=nl"; the statement and privacy pages below follow the same
        // pattern.
        return BaseUrlHelper.formatMapUrl() + "manual.html?language=" + getLan(context);
    }

    public static String getRegisterStatementUrlByLan(Context context) {
        return BaseUrlHelper.formatMapUrl() + "statement.html?language=" + getLan(context);
    }

    public static String getRegisterPrivacyUrlByLan(Context context) {
        return BaseUrlHelper.formatMapUrl() + "privacy.html?language=" + getLan(context);
    }

    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Empty text when the lookup fails, so getVersionV then yields just "V".
            return "";
        }
    }

    public static String getVersionV(Context context) {
        return "V" + getVersion(context);
    }

    /** The id this install registers for push messages. */
    public static String getPushSn(Context context) {
        // Settings.Secure.ANDROID_ID is scoped to the device and, on recent Android versions, also
        // to the app's signing key and user; it can change after a factory reset.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Whether an app with the package name is installed. */
    public static boolean isAvailable(Context context, String packageName) {
        // A null package name answers false without asking the PackageManager.
        if (packageName == null) {
            return false;
        }
        try {
            // The returned PackageInfo is not needed; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void gotoSetNotification(Activity activity) {
        Intent intent = new Intent();
        // From Android O the app's own notification settings page can be opened directly; earlier
        // versions get the app details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }

    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed when context is not an Activity, since starting an activity from another context
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Intent intent(Context from, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(from, cls);
        // A null bundle adds no extras, so the started screen sees no extras at all.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public static void startActivity_(Activity from, Class<?> cls, Bundle bundle) {
        from.startActivity(intent(from, cls, bundle));
    }

    public static void startActivityForResult_(Activity from, Intent intent, int requestCode) {
        from.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult_(Activity from, Class<?> cls, Bundle bundle, int requestCode) {
        from.startActivityForResult(intent(from, cls, bundle), requestCode);
    }

    /** Started from the fragment, so the result comes back to the fragment. */
    public static void startActivityForResult_(Activity from, Fragment fragment, Class<?> cls, Bundle bundle, int requestCode) {
        // from only supplies the Context the intent is built with; requestCode is matched in the
        // fragment's onActivityResult.
        fragment.startActivityForResult(intent(from, cls, bundle), requestCode);
    }

    public static void startActivityForResult_(Activity from, Class<?> cls, int enterAnim, int exitAnim, Bundle bundle, int requestCode) {
        from.startActivityForResult(intent(from, cls, bundle), requestCode);
        // overridePendingTransition applies to the transition just started, so it has to follow
        // startActivityForResult; finish_ below keeps the same order.
        from.overridePendingTransition(enterAnim, exitAnim);
    }

    public static void finish_(Activity activity) {
        activity.finish();
    }

    public static void finish_(Activity activity, int enterAnim, int exitAnim) {
        activity.finish();
        activity.overridePendingTransition(enterAnim, exitAnim);
    }
}
