package framed.iydi.calculate.ad;

import framed.iydi.calculate.base.BaseFragment;

// SKELETON (signatures fixed; bodies to be written by the startup/ads work)
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        onFragmentShow();
    }

    protected void onFragmentShow() {
    }
}
