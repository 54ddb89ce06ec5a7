/*
 * Independent static helpers that share no state: a canvas wrapper over a bitmap, a composable
 * switch wrapper that fills in a themed style and registers itself for recomposition, a permission
 * check that also consults app ops, two clamps, and a name lookup for text-overflow codes.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.Process;

import java.util.Objects;

public class ComposeUtils2 {
    /**
     * Returns a new SecondaryDictionary whose fresh Canvas draws into the bitmap derived from the
     * given dictionary.
     */
    public static final SecondaryDictionary createCanvas(PrimaryDictionary primaryDictionary) {
        Canvas canvas = CanvasHolder.sharedCanvas;
        SecondaryDictionary secondaryDictionary = new SecondaryDictionary();
        secondaryDictionary.canvas = new Canvas(DrawContext.toBitmap(primaryDictionary));
        return secondaryDictionary;
    }

    public static final void Surface(boolean checked, long primaryColor, long secondaryColor, CheckedChangeListener checkedChangeListener, ThemeSwitchStyle themeSwitchStyle, ViewStateHost composer, int changed) {
        ThemeSwitchStyle themeSwitchStyle2;
        ActiveComposer activeComposer = composer.startRestartGroup(-1160210642);
        // Each argument adds a changed/unchanged bit pair to the dirty mask. For example, checked
        // adds 4 if changed or 2 if not, and primaryColor adds 32 or 16. A fixed 524288 is always
        // ORed in.
        int dirty = (activeComposer.changedBoolean(checked) ? 4 : 2) | changed | (activeComposer.changedLong(primaryColor) ? 32 : 16) | (activeComposer.changedLong(secondaryColor) ? 256 : 128) | (activeComposer.changedInstance(checkedChangeListener) ? 131072 : 65536) | 524288;
        // shouldExecute receives the lowest bit and the result of comparing the masked flags
        // against 599186. When it returns false, the body is skipped and the caller's style is
        // kept.
        if (activeComposer.shouldExecute(dirty & 1, (599187 & dirty) != 599186)) {
            activeComposer.startDefaults();
            // The style is read from the theme local when bit 0 of the caller's flags is clear or
            // the defaults are invalid. Otherwise the style argument is kept. Both branches clear
            // the same bits before forwarding.
            if ((changed & 1) == 0 || activeComposer.getDefaultsInvalid()) {
                LocalsAccessor localsAccessor = LocalsAccessor.INSTANCE;
                themeSwitchStyle2 = (ThemeSwitchStyle) activeComposer.consume(BrandThemes.localSwitchStyle);
                dirty &= -3670017;
            } else {
                activeComposer.skipToGroupEnd();
                dirty &= -3670017;
                themeSwitchStyle2 = themeSwitchStyle;
            }
            activeComposer.endDefaults();
            SurfaceComposable2.SwitchContent(checked, primaryColor, secondaryColor, checkedChangeListener, themeSwitchStyle2, activeComposer, dirty & 4194302);
        } else {
            activeComposer.skipToGroupEnd();
            themeSwitchStyle2 = themeSwitchStyle;
        }
        // A non-null record lets this group recompose later. The stored lambda captures the same
        // arguments and the resolved style, so it can call Surface again.
        ScopeUpdateRecord scopeUpdateRecord = activeComposer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.content = new SurfaceLambda2(checked, primaryColor, secondaryColor, checkedChangeListener, themeSwitchStyle2, changed);
        }
    }

    /**
     * Returns -1 when the permission is denied or no package can be found for the uid. Returns -2
     * when the permission is granted but its app op is not in mode 0, Android's MODE_ALLOWED.
     * Otherwise it returns the plain permission result.
     */
    public static int checkPermissionAndOp(Context context, String permission) {
        int mode;
        int fallbackMode = 1;
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        int permissionResult = context.checkPermission(permission, myPid, myUid);
        // A denial from the plain check returns at once, so app ops are consulted only for granted
        // permissions.
        if (permissionResult == -1) {
            return -1;
        }
        String op = AppOpsManager.permissionToOp(permission);
        // Permissions that have no app op skip the op checks and return the plain result.
        if (op != null) {
            if (packageName == null) {
                String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                if (packagesForUid == null || packagesForUid.length <= 0) {
                    return -1;
                }
                // With no package name available, the first package registered for the uid is
                // used.
                packageName = packagesForUid[0];
            }
            // In the app's own package, the op is checked for the Binder calling uid. If that is
            // allowed, it is checked again for the app's uid with its op package name. Any other
            // package uses noteProxyOpNoThrow instead.
            if (Process.myUid() == myUid && Objects.equals(context.getPackageName(), packageName)) {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(AppOpsManager.class);
                int callingUid = Binder.getCallingUid();
                if (appOpsManager == null) {
                    // A missing AppOpsManager counts as mode 1, which leads to a result of -2.
                    mode = 1;
                } else {
                    mode = appOpsManager.checkOpNoThrow(op, callingUid, packageName);
                }
                if (mode == 0) {
                    String opPackageName = context.getOpPackageName();
                    if (appOpsManager != null) {
                        fallbackMode = appOpsManager.checkOpNoThrow(op, myUid, opPackageName);
                    }
                    mode = fallbackMode;
                }
            } else {
                mode = ((AppOpsManager) context.getSystemService(AppOpsManager.class)).noteProxyOpNoThrow(op, packageName);
            }
            if (mode != 0) {
                return -2;
            }
        }
        return permissionResult;
    }

    /**
     * Returns min when value is below min, max when it is above max, and value otherwise. For
     * example, 7 clamped to [0, 5] gives 5, and -2 gives 0. A NaN value fails both comparisons and
     * is returned unchanged.
     */
    public static float clampFloat(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    /**
     * Same rule as clampFloat for ints: 12 in [0, 10] gives 10.
     */
    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    /**
     * Codes 1 to 5 map to names; 0 and every other value give "Invalid".
     */
    public static String textOverflowName(int value) {
        return value == 1 ? "Clip" : value == 2 ? "Ellipsis" : value == 5 ? "MiddleEllipsis" : value == 3 ? "Visible" : value == 4 ? "StartEllipsis" : "Invalid";
    }
}
