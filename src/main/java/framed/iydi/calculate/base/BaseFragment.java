/*
 * Base for QMUIFragment pages: onCreateView inflates getLayoutId, binds ButterKnife to the root
 * and calls initViews, and onViewCreated then calls initData once per instance. Results for
 * request code 1025 reach the turnSystemPermissionBack hook, and onDestroy unregisters the
 * fragment from the default EventBus if it is registered and cancels any tip or loading dialog.
 */
package framed.iydi.calculate.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {
    private com.qmuiteam.qmui.widget.dialog.QMUITipDialog tipDialog;
    private com.qmuiteam.qmui.widget.dialog.QMUITipDialog loadingDialog;
    protected FragmentActivity activity;
    protected Context context;

    private boolean firstLoad = true;

    @Override
    protected View onCreateView() {
        // activity and context are set on every view creation, so they are null until the first
        // onCreateView.
        activity = getActivity();
        context = getContext();
        // Inflates with a null parent, so the layout_* attributes of the layout's root element are
        // not applied against a container.
        View mRootLayout = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, mRootLayout);
        initViews();
        return mRootLayout;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // firstLoad keeps initData to one call per fragment instance, even when onViewCreated runs again for a
        // recreated view.
        if (firstLoad) {
            initData();
            firstLoad = false;
        }
    }

    protected abstract int getLayoutId();

    /* 初始化各控件 */
    protected void initViews() {
    }

    /* 初始化数据 */
    protected void initData() {
    }

    /**
     * Default only prints; subclasses override it to react when onActivityResult sees request code
     * 1025.
     */
    protected void turnSystemPermissionBack() {//转向系统权限回调
        System.out.println("BaseFragment-turnSystemPermissionBack");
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
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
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
