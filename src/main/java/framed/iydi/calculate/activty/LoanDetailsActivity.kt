/*
 * Shows a loan repayment schedule on two swipeable pages, one filled by
 * LoanCalculator.calculateSchedule and one by calculateScheduleAlt, either for one loan or for two
 * loans summed row by row. Callers go through Launcher, which puts the models in the intent.
 * initViews reads them back, builds the pager and only then calls initData, because both
 * background jobs index the fragments list that initViewPager fills. Each job computes on
 * Dispatchers.Default, then switches to the main thread to give its page the totals, period count
 * and rows. The first job also stores figures in PrefsHelper and then posts a RefreshEvent on
 * EventBus.
 */
package framed.iydi.calculate.activty

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.QMUIViewPager
import framed.iydi.calculate.R
import framed.iydi.calculate.ad.AdBaseActivity
import framed.iydi.calculate.adapter.FragmentTabAdapter
import framed.iydi.calculate.base.BaseFragment
import framed.iydi.calculate.entity.CalculateModel
import framed.iydi.calculate.entity.MortgageModel
import framed.iydi.calculate.entity.RefreshEvent
import framed.iydi.calculate.fragment.LoanDetailsFragment
import framed.iydi.calculate.util.LoanCalculator
import framed.iydi.calculate.util.MoneyUtil
import framed.iydi.calculate.util.PrefsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import java.math.BigDecimal
import java.text.DecimalFormat

class LoanDetailsActivity : AdBaseActivity() {

    /**
     * Created on the first lookup; maps a view id to the view found for it, and can hold null for
     * ids the layout lacks.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Always assigned in initViews, from the MODEL1 extra or a blank CalculateModel, before
     * initData reads it.
     */
    private lateinit var model1: CalculateModel
    /**
     * Null means single-loan mode; when set, both pages show the two loans summed row by row.
     */
    private var model2: CalculateModel? = null
    private var dataStore: PrefsHelper? = null
    /**
     * Filled by initViewPager with pages 0 and 1; the jobs in initData cast fragments[0] and
     * fragments[1], so the order of the adds matters.
     */
    private val fragments = ArrayList<BaseFragment>()
    /**
     * Scope for both calculation jobs; cancelled in onDestroy.
     */
    private val scope = MainScope()

    companion object Launcher {
        fun start(context: Context?, model: CalculateModel) {
            // A null context starts nothing and raises no error.
            if (context == null) return
            context.startActivity<LoanDetailsActivity>("MODEL1" to model)
        }

        fun startCompare(
            context: Context?,
            model1: CalculateModel,
            model2: CalculateModel
        ) {
            if (context == null) return
            // The keys MODEL1 and MODEL2 must match the ones initViews reads back.
            context.startActivity<LoanDetailsActivity>("MODEL1" to model1, "MODEL2" to model2)
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_loan_details

    override fun initViews() {
        (findCachedViewById(R.id.topbar) as QMUITopBarLayout).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        dataStore = PrefsHelper(activity, "framed")
        val param =
            ((findCachedViewById(R.id.tv_title_1) as TextView).layoutParams
                    as ConstraintLayout.LayoutParams)
        // Pushes the title below the status bar: with a 72 px status bar and 8 dp being 24 px at
        // density 3, the top margin becomes 96 px.
        param.topMargin = QMUIStatusBarHelper.getStatusbarHeight(context) + SizeUtils.dp2px(8f)
        (findCachedViewById(R.id.tv_title_1) as TextView).layoutParams = param
        // Falls back to a blank model when the extra is missing, so the lateinit field is always
        // set before initData.
        intent.getParcelableExtra<CalculateModel?>("MODEL1")
            ?.apply {
                model1 = this
            }
            ?: kotlin.run {
                model1 = CalculateModel()
            }
        // Stays null when the activity was opened through start rather than startCompare.
        model2 = intent.getParcelableExtra("MODEL2")


        (findCachedViewById(R.id.tv_title_1) as TextView).setOnClickListener {
            (findCachedViewById(R.id.pager) as QMUIViewPager).currentItem = 0
        }
        (findCachedViewById(R.id.tv_title_2) as TextView).setOnClickListener {
            (findCachedViewById(R.id.pager) as QMUIViewPager).currentItem = 1
        }
        // initViewPager has to run first, because the jobs launched by initData index the
        // fragments it adds.
        initViewPager()
        initData()
        showBanner(
            findCachedViewById(R.id.bannerView) as FrameLayout,
            findViewById<ViewGroup>(R.id.bannerView2)
        )
    }


    private fun initData() {
        showLoading("加载中")
        scope.launch(Dispatchers.Default) {
            val calculator =
                LoanCalculator()
            var data: List<MortgageModel> = listOf()
            var totalMoney: String
            var totalInterest: String
            // model2 is a var and cannot be smart cast, so the compare branch still reads it with
            // ?. and fallbacks.
            if (model2 == null) {
                //计算一份结果
                data = calculator.calculateSchedule(model1)
                totalMoney = model1.totalPayment
                totalInterest = model1.totalInterest
                // These four keys are written only in single-loan mode; in compare mode the only
                // stored value is monthPay, written later.
                dataStore?.putLong("calculateTotal", model1.calculateTotal)
                dataStore?.putString("interestRate", model1.interestRate)
                dataStore?.putInt("periods", model1.periods)
                // BigDecimal parses the string and DecimalFormat keeps two decimals, so "1234.5"
                // is stored as "1234.50"; a non-numeric total would throw.
                dataStore?.putString(
                    "totalInterest", DecimalFormat("0.00").format(
                        BigDecimal(
                            totalInterest
                        )
                    )
                )
            } else {
                // Compare mode works on copies rebuilt from the four input fields, so whatever the
                // calculator writes onto a model lands on these locals and not on the fields the
                // other job copies from.
                val  model1 =
                    CalculateModel(
                        model1.calculateTotal, model1.periods,
                        model1.interestRate, model1.firstRepaymentTime
                    )
                // The fallbacks describe a zero loan and apply only if model2 became null after
                // the check above.
                val model2 =
                    CalculateModel(
                        model2?.calculateTotal ?: 0L, model2?.periods ?: 0,
                        model2?.interestRate ?: "0", model2?.firstRepaymentTime ?: ""
                    )
                val list1: List<MortgageModel> =
                    calculator.calculateSchedule(model1)
                val list2: List<MortgageModel> =
                    calculator.calculateSchedule(model2)
                // Rows are paired by index over list1, so list2 must have at least as many rows;
                // any extra rows of list2 are dropped.
                for (i in list1.indices) {
                    val mortgageModel = MortgageModel()
                    mortgageModel.lixi = MoneyUtil.addMoney(list1[i].lixi, list2[i].lixi)
                    mortgageModel.benjin = MoneyUtil.addMoney(list1[i].benjin, list2[i].benjin)
                    mortgageModel.shengyu = MoneyUtil.addMoney(list1[i].shengyu, list2[i].shengyu)
                    mortgageModel.yuegong = MoneyUtil.addMoney(list1[i].yuegong, list2[i].yuegong)
                    // The date shown on each combined row is the first loan's.
                    mortgageModel.date = list1[i].date
                    // Each add copies the list, so data ends as a new list holding the summed rows
                    // in the order of list1.
                    data = data.toMutableList().apply {
                        add(mortgageModel)
                    }
                }
                // Reads the totals from the local copies, which hold whatever the calculator set
                // during the schedule calls.
                totalMoney = MoneyUtil.addMoney(model1.totalPayment, model2.totalPayment)
                totalInterest = MoneyUtil.addMoney(model1.totalInterest, model2.totalInterest)
            }
            withContext(Dispatchers.Main) {
                dismissLoadingDialog()
                (findCachedViewById(R.id.topbar) as QMUITopBarLayout).post {
                    val firstPage =
                        fragments[0] as LoanDetailsFragment
                    // Outside the else branch model1 is the field again, so in compare mode the
                    // period count shown is the first loan's.
                    firstPage.showSummary(
                        totalMoney,
                        totalInterest,
                        model1.periods.toString(),
                        data
                    )
                    // data[0] is the first row, so an empty schedule would throw here; its yuegong
                    // is stored with two decimals and, in compare mode, is the sum of both loans.
                    dataStore?.putString(
                        "monthPay",
                        DecimalFormat("0.00").format(
                            BigDecimal(
                                data[0].yuegong.toString()
                            )
                        )
                    )
                    // Posted only by this job, and only after monthPay is stored.
                    EventBus.getDefault().post(RefreshEvent())
                }
            }
        }
        // This runs alongside the first job and fills page 1 using calculateScheduleAlt. Both jobs
        // call dismissLoadingDialog, so whichever finishes first hides the indicator.
        scope.launch(Dispatchers.Default) {
            val calculator =
                LoanCalculator()
            var data: List<MortgageModel> = listOf()
            var totalMoney: String
            var totalInterest: String
            if (model2 == null) {
                //计算一份结果
                // The first job sets its totals on the shared model1 at the same time, so this
                // page's totals are set on a copy.
                val model1 =
                    CalculateModel(
                        model1.calculateTotal, model1.periods,
                        model1.interestRate, model1.firstRepaymentTime
                    )
                // Same shape as the first job, but it calls calculateScheduleAlt and stores
                // nothing in PrefsHelper.
                data = calculator.calculateScheduleAlt(model1)
                totalMoney = model1.totalPayment
                totalInterest = model1.totalInterest
            } else {
                val model1 =
                    CalculateModel(
                        model1.calculateTotal, model1.periods,
                        model1.interestRate, model1.firstRepaymentTime
                    )
                val model2 =
                    CalculateModel(
                        this@LoanDetailsActivity.model2?.calculateTotal ?: 0L,
                        this@LoanDetailsActivity.model2?.periods ?: 0,
                        this@LoanDetailsActivity.model2?.interestRate ?: "0",
                        this@LoanDetailsActivity.model2?.firstRepaymentTime ?: ""
                    )
                val list1: List<MortgageModel> =
                    calculator.calculateScheduleAlt(model1)
                val list2: List<MortgageModel> =
                    calculator.calculateScheduleAlt(model2)
                // Same pairing rule as in the first job: list2 needs at least as many rows as
                // list1.
                for (i in list1.indices) {
                    val mortgageModel = MortgageModel()
                    mortgageModel.lixi = MoneyUtil.addMoney(list1[i].lixi, list2[i].lixi)
                    mortgageModel.benjin = MoneyUtil.addMoney(list1[i].benjin, list2[i].benjin)
                    mortgageModel.shengyu = MoneyUtil.addMoney(list1[i].shengyu, list2[i].shengyu)
                    mortgageModel.yuegong = MoneyUtil.addMoney(list1[i].yuegong, list2[i].yuegong)
                    mortgageModel.date = list1[i].date
                    data = data.toMutableList().apply {
                        add(mortgageModel)
                    }
                }
                totalMoney = MoneyUtil.addMoney(model1.totalPayment, model2.totalPayment)
                totalInterest = MoneyUtil.addMoney(model1.totalInterest, model2.totalInterest)
            }
            withContext(Dispatchers.Main) {
                dismissLoadingDialog()

                (findCachedViewById(R.id.topbar) as QMUITopBarLayout).post {
                    // fragments[1] exists because initViewPager added both pages before this job
                    // started.
                    val secondPage =
                        fragments[1] as LoanDetailsFragment
                    secondPage.showSummary(
                        totalMoney,
                        totalInterest,
                        model1.periods.toString(),
                        data
                    )
                }
            }
        }
    }

    private fun initViewPager() {
        // Pages 0 and 1 match the title taps in initViews and the branches of onPageSelected.
        fragments.add(LoanDetailsFragment(0))
        fragments.add(LoanDetailsFragment(1))
        val mViewPager = findCachedViewById(R.id.pager) as QMUIViewPager
        mViewPager.adapter =
            FragmentTabAdapter(
                supportFragmentManager,
                fragments
            )
        // With the limit equal to the page count, both pages stay created, so the second page can
        // take its summary while the first is visible.
        mViewPager.offscreenPageLimit = fragments.size
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only positions 0 and 1 exist; each selection shows its own marker view and hides the
            // other. The !! throws if either id is missing from the layout.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        findCachedViewById(R.id.view_1)!!.visibility = View.VISIBLE
                        findCachedViewById(R.id.view_2)!!.visibility = View.GONE
                    }
                    1 -> {
                        findCachedViewById(R.id.view_1)!!
                            .visibility = View.GONE
                        findCachedViewById(R.id.view_2)!!.visibility = View.VISIBLE
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    // Looks a view up once and keeps it for later calls
    fun findCachedViewById(id: Int): View? {
        // The map is created on the first call and reused after that.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A missing id leaves null in the map, so the next call for it searches the layout again.
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops any job that has not yet switched to the main thread, so it
        // does not touch the views after the activity is gone.
        scope.cancel()
    }

}
