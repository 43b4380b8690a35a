/*
 * Home screen that shows the last saved loan summary, a horizontal guide list and a set of menu
 * entries. A menu tap or list tap is only stored, in clickedView or selectedData, before showAd is
 * called. onFragmentShow then posts handleClick, which opens the chosen screen or video and clears
 * both fields. The fragment registers with EventBus in onCreate and reloads the summary from
 * preferences on each RefreshEvent.
 */
package framed.iydi.calculate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import framed.iydi.calculate.R;
import framed.iydi.calculate.activty.CarFramedActivity;
import framed.iydi.calculate.activty.GjjLoansActivity;
import framed.iydi.calculate.activty.MoreActivity;
import framed.iydi.calculate.activty.PriceActivity;
import framed.iydi.calculate.activty.SimplePlayer;
import framed.iydi.calculate.activty.SyLoansActivity;
import framed.iydi.calculate.activty.ZhLoansActivity;
import framed.iydi.calculate.ad.AdFragment;
import framed.iydi.calculate.adapter.HomeAdapter;
import framed.iydi.calculate.util.CarGuideProvider;
import framed.iydi.calculate.util.PrefsHelper;
import framed.iydi.calculate.entity.DataModel;
import framed.iydi.calculate.entity.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFrament extends AdFragment {
    /**
     * Assigned by HomeFrament_ViewBinding from the same package, so these fields cannot be
     * private.
     */
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_years)
    TextView tv_years;
    @BindView(R.id.tv_mount_amount)
    TextView tv_mount_amount;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.tv_interest)
    TextView tv_interest;

    @BindView(R.id.car_list)
    RecyclerView list;

    private HomeAdapter adapter;
    private PrefsHelper prefs;

    /**
     * Pending action; handleClick checks clickedView first and ignores selectedData when both are
     * set, then resets both.
     */
    private View clickedView;
    private DataModel selectedData;

    /**
     * Items come from CarGuideProvider.loadGuides and scroll horizontally; a tap only goes through
     * onItemClick and opens nothing directly.
     */
    private void initAdapter() {
        adapter = new HomeAdapter();
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter,view,position));
        adapter.setList(CarGuideProvider.loadGuides());
    }

    /**
     * Builds a new PrefsHelper on each call; when nothing is saved, the defaults show amount 0,
     * interest 0, monthly payment 0 and rate 4.9.
     */
    private void loadSummary() {
        prefs = new PrefsHelper(getContext(),"framed");

        // Concatenating with "" turns the long into a String, since TextView has no setText
        // overload for long.
        tv_amount.setText("" + prefs.getLong("calculateTotal",0L));
        tv_interest.setText(prefs.getString("totalInterest","0"));
        tv_mount_amount.setText(prefs.getString("monthPay","0"));
        tv_rate.setText(prefs.getString("interestRate","4.9"));
    }

    /**
     * Runs the stored action once and clears it. Cases that launch through a static start helper
     * return from inside the switch and clear the fields themselves; the others build an Intent
     * and reach startActivity below. With neither field set, only the reset runs.
     */
    private void handleClick() {
        Intent intent = null;
        if(null!=clickedView) {
            switch (clickedView.getId()){
                case R.id.qib_edit:
                case R.id.menu1:
                    intent = new Intent(getContext(), SyLoansActivity.class);
                    break;
                case R.id.menu2:
                    intent = new Intent(getContext(), GjjLoansActivity.class);
                    break;
                case R.id.menu3:
                    intent = new Intent(getContext(), ZhLoansActivity.class);
                    break;
                case R.id.menu4:
                    intent = new Intent(getContext(), CarFramedActivity.class);
                    break;
                case R.id.menu5:
                    MoreActivity.Companion.start(getContext(),0);
                    clickedView = null;
                    selectedData = null;
                    return;
                case R.id.menu6:
                    intent = new Intent(getContext(), PriceActivity.class);
                    break;
                case R.id.menu7:
                    SimplePlayer.start(getContext(),"办理房产证流程","https://vd4.bdstatic.com/mda-jm2qmpv315p48ucv/sc/mda-jm2qmpv315p48ucv.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665557465-0-0-5f72c98379d76ab74c46635ecbfba8f3&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=1265214506&vid=12978272109000807015&abtest=104959_2&klogid=1265214506");
                    clickedView = null;
                    selectedData = null;
                    return;
                case R.id.menu8:
                    MoreActivity.Companion.start(getContext(),1);
                    clickedView = null;
                    selectedData = null;
                    return;
                default:
                    clickedView = null;
                    selectedData = null;
                    return;
            }
        } else if(null!=selectedData){
            SimplePlayer.start(getContext(),selectedData.title,selectedData.content);
        }

        if(null!=intent){
            startActivity(intent);
        }
        clickedView = null;
        selectedData = null;
    }

    /**
     * Only this.adapter supplies the item; the adapter and view parameters are not used.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DataModel model = this.adapter.getItem(position);
        selectedData = model;

        showAd();
    }

    // The click is only remembered here; handleClick runs it from onFragmentShow.
    @OnClick(value = {
            R.id.menu1,
            R.id.menu2,
            R.id.menu3,
            R.id.menu4,
            R.id.menu5,
            R.id.menu6,
            R.id.menu7,
            R.id.menu8,
            R.id.qib_edit
    })
    public void onClick(View view){
        clickedView = view;
        showAd();
    }

    /**
     * refresh writes to the TextViews, so events must arrive only after the views are bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        super.initViews();
        loadSummary();
        initAdapter();
    }

    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        // View.post queues handleClick on the main thread to run after onFragmentShow returns, not
        // during it.
        list.post(() -> {
            handleClick();
        });
    }

    /**
     * MAIN mode delivers each event on the UI thread, which setText in loadSummary requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        loadSummary();
    }

}
