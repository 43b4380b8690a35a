/*
 * Base for screens built on QMUIActivity: onCreate sets the status bar style, runs the subclass
 * hooks around setContentView and binds ButterKnife before initViews, and onCreate and finish add
 * slide transitions. Subclasses share one tip dialog, replaced on each show*Tip call and closed
 * after a delay, and one loading dialog that stays until dismissLoadingDialog is called. Results
 * for request code 1025 go to the turnSystemPermissionBack hook, and onDestroy unregisters
 * EventBus and cancels both dialogs.
 */
package framed.iydi.calculate.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import framed.iydi.calculate.R;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends com.qmuiteam.qmui.arch.QMUIActivity {
    /**
     * Both point at this activity once onCreate has run and are null before that.
     */
    protected BaseActivity activity;
    protected Context context;
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected boolean isTransparentStatus() {
        return true;
    }

    /**
     * Hook run in onCreate after the status bar and enter transition are set but before
     * setContentView, for work that must precede the layout.
     */
    protected void initBeforeContent() {
    }

    protected void showFailTip(View view, String text) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        // The icon type is the only difference among the show*Tip methods.
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(text);
        dismissTipDialog();
        tipDialog = builder.create();
        tipDialog.show();
        // The tip closes 1000 ms later through the given view; the delayed call acts on whichever
        // tip is in tipDialog when it fires, so each show* first closes the tip it replaces.
        view.postDelayed(this::dismissTipDialog, 1000);
    }

    /**
     * Closes any earlier loading dialog first, so repeated calls leave only one on screen; unlike
     * the tips it has no timer and stays until dismissLoadingDialog or onDestroy.
     */
    protected void showLoading(String text) {
        dismissLoadingDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(text);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showInfoTip(View view, String text) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(text);
        dismissTipDialog();
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(this::dismissTipDialog, 1000);
    }

    protected void showSuccessTip(View view, String text) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(text);
        dismissTipDialog();
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(this::dismissTipDialog, 1000);
    }

    /**
     * Checks isShowing because the delayed calls from the show*Tip methods may fire after the tip
     * was already closed.
     */
    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Hook for subclasses; the default only prints a line, and onActivityResult calls it for
     * request code 1025.
     */
    protected void turnSystemPermissionBack() {//转向系统权限回调
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the back animations after super.finish so the closing screen leaves with them
        // instead of the default transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    /* 页面返回 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1025://转向系统权限设置页面返回回调
                turnSystemPermissionBack();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One of the two QMUIStatusBarHelper calls is chosen before any content is set; subclasses return false
        // from isTransparentStatus for the other.
        if (isTransparentStatus()) {
            QMUIStatusBarHelper.translucent(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        initBeforeContent();
        setContentView(getLayoutId());
        // ButterKnife.bind needs the inflated content, so it must follow setContentView, and
        // initViews runs last so the bound views are ready for it.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when this activity is registered with the default EventBus, so
        // subclasses that never subscribe pass straight through.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
