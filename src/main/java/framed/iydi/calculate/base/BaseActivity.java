package framed.iydi.calculate.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import framed.iydi.calculate.R;

import g.f.a.o.k_2;

/**
 * Base for activities: subclasses give the layout id and initViews, and may override
 * isTransparentStatus and initBeforeContent.
 */
public abstract class BaseActivity extends com.qmuiteam.qmui.arch.b {
    protected BaseActivity activity;
    protected Context context;
    private com.qmuiteam.qmui.widget.dialog.b tipDialog;
    private com.qmuiteam.qmui.widget.dialog.b loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected boolean isTransparentStatus() {
        return true;
    }

    protected void initBeforeContent() {
    }

    protected void showSuccessTip(View view, String text) {
        com.qmuiteam.qmui.widget.dialog.b.a builder = new com.qmuiteam.qmui.widget.dialog.b.a(this);
        // The int given to f is the only difference among the show* methods: 1 loading, 2 warning,
        // 3 success, 4 error.
        builder.f(3);
        builder.g(text);
        tipDialog = builder.a();
        tipDialog.show();
        // The tip closes 1000 ms later through the given view; the delayed call acts on whichever
        // tip is in tipDialog when it fires.
        view.postDelayed(this::dismissTipDialog, 1000);
    }

    protected void showLoading(String text) {
        loadingDialog = null;
        com.qmuiteam.qmui.widget.dialog.b.a builder = new com.qmuiteam.qmui.widget.dialog.b.a(this);
        builder.f(1);
        builder.g(text);
        loadingDialog = builder.a();
        loadingDialog.show();
    }

    /**
     * The field is kept after dismiss, so onDestroy still reaches and cancels the dialog.
     */
    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showErrorTip(View view, String text) {
        com.qmuiteam.qmui.widget.dialog.b.a builder = new com.qmuiteam.qmui.widget.dialog.b.a(this);
        builder.f(4);
        builder.g(text);
        tipDialog = builder.a();
        tipDialog.show();
        view.postDelayed(this::dismissTipDialog, 1000);
    }

    protected void showWarningTip(View view, String text) {
        com.qmuiteam.qmui.widget.dialog.b.a builder = new com.qmuiteam.qmui.widget.dialog.b.a(this);
        builder.f(2);
        builder.g(text);
        tipDialog = builder.a();
        tipDialog.show();
        view.postDelayed(this::dismissTipDialog, 1000);
    }

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected void turnSystemPermissionBack() {//转向系统权限回调
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // The back animation is set after super.finish, which is where Android takes the exit
        // transition.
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
        // One of the two k_2 calls is chosen before any content is set; subclasses return false
        // from isTransparentStatus for the other.
        if (isTransparentStatus()) {
            k_2.m(this);
        } else {
            k_2.l(this);
        }
        context = this;
        activity = this;
        // Set in onCreate so the push animation applies to this activity's opening transition.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // Order matters: initBeforeContent runs before setContentView, binding needs the content,
        // and initViews needs the bindings.
        initBeforeContent();
        setContentView(getLayoutId());
        ButterKnife.a(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (org.greenrobot.eventbus.c.c().j(this)) {
            org.greenrobot.eventbus.c.c().r(this);
        }
        super.onDestroy();
        // Dialogs are cancelled and nulled so none outlives the activity.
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
