/*
 * Feedback form: the top bar's right image button closes the screen. Submit needs both the content
 * and the contact fields filled. It then shows a success tip, clears the content and finishes; the
 * shown handler sends the text nowhere.
 */
package framed.iydi.calculate.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import framed.iydi.calculate.R;
import framed.iydi.calculate.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etphonenum)
    EditText etphonenum;


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void onBackClick(View view) {
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        //设置topbar
        topBar.setTitle("建议反馈");
        // The back action sits on a right-side image button with its own id, not the usual left
        // back button.
        topBar.addRightImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View v) {
        // Only btnSubmit is bound to this handler, so other ids fall through with no effect.
        switch (v.getId()) {
            case R.id.btnSubmit:
                // Either field empty shows the info tip and keeps the screen open; whitespace-only
                // text counts as filled.
                if (TextUtils.isEmpty(etphonenum.getText()) || TextUtils.isEmpty(etContent.getText())) {
                    showInfoTip(etContent, "请先填写意见或者联系方式");
                    return;
                }
                showSuccessTip(etContent, "提交成功");
                etContent.setText("");
                finish();
                break;
        }
    }
}
