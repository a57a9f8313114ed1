/*
 * Requests an ad for a zone once the phone state permission is available. If the permission is
 * already granted, it requests at once. Otherwise, when j.a().c(activity) holds and the device
 * runs API 23 or later, it hands the permission to c.a along with a callback that makes the
 * request. In every other case it logs a denial. Any throwable is caught and passed to a.a instead
 * of escaping run.
 */
package ir.tapsell.sdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import ir.tapsell.sdk.b.c;
import ir.tapsell.sdk.c.a;
import ir.tapsell.sdk.c.b;

final class TapsellExtraPlatforms$2 implements Runnable {
    final Activity activity;
    final String zoneId;
    final TapsellAdRequestOptions requestOptions;

    TapsellExtraPlatforms$2(Activity activity, String zoneId, TapsellAdRequestOptions tapsellAdRequestOptions) {
        this.activity = activity;
        this.zoneId = zoneId;
        this.requestOptions = tapsellAdRequestOptions;
    }

    public final void run() {
        try {
            if (this.activity.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                TapsellExtraPlatforms.requestAdWithPermission(this.activity, this.zoneId, this.requestOptions);
            } else if (j.a().c(this.activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Ask for the phone state permission at runtime, then request the ad
                c.a(this.activity, new String[]{"android.permission.READ_PHONE_STATE"}, 123, null, null, null, null, null, new ir.tapsell.sdk.d.a() {
                    // Only this callback requests the ad, using the fields captured by the outer
                    // runnable. The sibling b does nothing.
                    public final void a(String str, Object obj) {
                        TapsellExtraPlatforms.requestAdWithPermission(TapsellExtraPlatforms$2.this.activity, TapsellExtraPlatforms$2.this.zoneId, TapsellExtraPlatforms$2.this.requestOptions);
                    }

                    public final void b(String str, Object obj) {
                    }
                });
            } else {
                b.a("Permission denied: android.permission.READ_PHONE_STATE");
            }
        } catch (Throwable th) {
            a.a(th);
        }
    }
}
