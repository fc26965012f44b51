/*
 * Singleton that shows a confirm dialog. On the positive button it asks the shortcut service to
 * pin the app shortcut and, only if the activity is a MainView, reports the result through
 * onShortcutAdded or onShortcutFailed. The two toast methods show the matching messages and are
 * not called by the dialog itself.
 */
package com.renrilin.stepward.module.main.presenter;

import android.app.Activity;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.renrilin.stepward.R;
import com.renrilin.stepward.module.main.view.MainView;

import kotlin.Unit;
import unnamed.ServiceHub;

/**
 * 询问是否添加桌面快捷方式
 */
public final class ShortCutManager {
    public static final ShortCutManager INSTANCE = new ShortCutManager();

    private ShortCutManager() {
    }

    public void showAddDialog(Activity activity, boolean force) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.shortcut_dialog_message)
                .setPositiveButton(R.string.shortcut_add, (dialog, which) -> {
                    // The result only says whether the launcher accepted the pin request. force
                    // asks again even after an earlier request in this process.
                    boolean added = ServiceHub.getInstance().getShortcutService().addShortcut(activity, force, () -> Unit.INSTANCE);
                    if (activity instanceof MainView) {
                        if (added) {
                            ((MainView) activity).onShortcutAdded();
                        } else {
                            ((MainView) activity).onShortcutFailed();
                        }
                    }
                })
                .setNegativeButton(R.string.shortcut_cancel, null)
                .show();
    }

    public void onAddSuccess(Activity activity) {
        Toast.makeText(activity, R.string.shortcut_added, Toast.LENGTH_SHORT).show();
    }

    public void onAddFailed(Activity activity) {
        Toast.makeText(activity, R.string.shortcut_failed, Toast.LENGTH_SHORT).show();
    }
}
