package framed.iydi.calculate.ad;

import framed.iydi.calculate.base.BaseFragment;

/**
 * Base for fragments with ads: showAd shows an interstitial as AdBaseActivity does, then
 * onFragmentShow.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        AdBaseActivity.showInterstitial(getActivity(), this::onFragmentShow);
    }

    protected void onFragmentShow() {
    }
}
