/*
 * Keeps one dynamic launcher shortcut that toggles whether translation keys are shown.
 * updateShortcut rebuilds it from the current setting. It first removes any shortcut with the same
 * id. It then publishes a new one whose long label names the next action, unless the feature is
 * unavailable, in which case it leaves the shortcut removed. handleToggleIntent handles the
 * shortcut's own intent by flipping the setting and rebuilding, so the label keeps up with the
 * state.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import androidx.core.graphics.drawable.IconCompat
import com.pelvevan.app.R
import com.pelvevan.app.screens.splash.SplashActivity
import java.util.ArrayList

class TranslationKeysShortcut(
    val context: Context,
    val translationKeys: TranslationKeysSettings
) {

    /**
     * Ignores a null intent or any intent without the toggle action, and does nothing while the
     * feature is unavailable.
     */
    fun handleToggleIntent(intent: Intent?) {
        if (intent?.action != ACTION_TOGGLE_TRANSLATION_KEYS) return
        if (!translationKeys.isAvailable()) return
        // The setting is flipped before the rebuild so that updateShortcut reads the new state.
        translationKeys.setKeysShown(!translationKeys.areKeysShown())
        updateShortcut()
    }

    fun updateShortcut() {
        if (!translationKeys.isAvailable()) {
            ShortcutHelper.removeDynamicShortcuts(context, listOf(TRANSLATION_KEYS_SHORTCUT_ID))
            return
        }

        // Removing before adding replaces the shortcut with this id instead of leaving one with a
        // stale label.
        ShortcutHelper.removeDynamicShortcuts(context, listOf(TRANSLATION_KEYS_SHORTCUT_ID))
        // When keys are shown, the long label offers to disable them; otherwise it offers to
        // enable them.
        val shortcutTextRes =
            if (translationKeys.areKeysShown()) R.string.translation_keys_disable
            else R.string.translation_keys_enable

        val shortcut = ShortcutSpec()
        shortcut.context = context
        shortcut.id = TRANSLATION_KEYS_SHORTCUT_ID
        shortcut.label = context.getString(R.string.translation_keys_shortcut_label)
        shortcut.longLabel = context.getString(shortcutTextRes)
        shortcut.icon = IconCompat.createWithResource(context.resources, context.packageName, 2131231100)
        // Tapping the shortcut relaunches SplashActivity in a fresh task with the toggle action,
        // which handleToggleIntent later checks for.
        val intent = Intent(context, SplashActivity::class.java)
        intent.action = ACTION_TOGGLE_TRANSLATION_KEYS
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        shortcut.intents = arrayOf(intent)

        // If either check fails, Errors.illegalArgument is called and the method returns without
        // publishing anything.
        if (TextUtils.isEmpty(shortcut.label)) {
            Errors.illegalArgument("Shortcut must have a non-empty label")
            return
        }
        val intents = shortcut.intents
        if (intents == null || intents.isEmpty()) {
            Errors.illegalArgument("Shortcut must have an intent")
            return
        }

        var shortcuts: List<ShortcutSpec> = listOf(shortcut)
        // On API 32 and below, the list is copied into an ArrayList so the loop below can remove
        // entries from it.
        if (Build.VERSION.SDK_INT <= 32) {
            shortcuts = ArrayList(shortcuts)
        }
        // Up to API 29, URI icons are loaded as bitmaps; shortcuts whose icon can't be loaded are dropped
        if (Build.VERSION.SDK_INT <= 29) {
            // Iterating over a copy lets entries be removed from shortcuts during the loop.
            for (item in ArrayList(shortcuts)) {
                // A null icon, a missing stream or a bitmap that can't be decoded all fall through
                // to the removal, so the shortcut may not be published at all.
                val icon = item.icon
                if (icon != null) {
                    val type = icon.mType
                    // Icons whose type is neither 6 nor 4 are kept unchanged; type 6 becomes an
                    // adaptive bitmap icon and type 4 a plain bitmap icon.
                    if (type != 6 && type != 4) {
                        continue
                    }
                    val stream = icon.getUriInputStream(context)
                    if (stream != null) {
                        val bitmap = BitmapFactory.decodeStream(stream)
                        if (bitmap != null) {
                            item.icon =
                                if (type == 6) IconCompat.createWithAdaptiveBitmap(bitmap)
                                else IconCompat.createWithBitmap(bitmap)
                            continue
                        }
                    }
                }
                (shortcuts as MutableList<ShortcutSpec>).remove(item)
            }
        }

        // Each remaining spec becomes a ShortcutInfo with rank 0, not long-lived, with the long
        // label set only when it is non-empty.
        val infos = ArrayList<ShortcutInfo>()
        for (item in shortcuts) {
            val builder = ShortcutInfo.Builder(item.context, item.id).setShortLabel(item.label)
                .setIntents(item.intents)
            val icon = item.icon
            if (icon != null) {
                builder.setIcon(icon.toIcon(item.context))
            }
            if (!TextUtils.isEmpty(item.longLabel)) {
                builder.setLongLabel(item.longLabel)
            }
            if (!TextUtils.isEmpty(null)) {
                builder.setDisabledMessage(null)
            }
            builder.setRank(0)
            builder.setLongLived(false)
            if (Build.VERSION.SDK_INT >= 33) {
                val exclusion: ShortcutSpec.SurfaceExclusion? = null
                exclusion?.applyTo(builder)
            }
            infos.add(builder.build())
        }

        // The follow-up calls run only when addDynamicShortcuts returns true.
        if (context.getSystemService(ShortcutManager::class.java).addDynamicShortcuts(infos)) {
            ShortcutHelper.getShortcutSaver(context)
            for (listener in ShortcutHelper.getChangeListeners(context)) {
            }
        }
    }

    companion object {
        private const val ACTION_TOGGLE_TRANSLATION_KEYS = "com.pelvevan.app.action.TOGGLE_TRANSLATION_KEYS"
        private const val TRANSLATION_KEYS_SHORTCUT_ID = "translation_keys_shortcut"
    }
}
