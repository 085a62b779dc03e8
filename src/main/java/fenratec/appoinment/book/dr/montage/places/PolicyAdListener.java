package fenratec.appoinment.book.dr.montage.places;

import com.google.android.gms.ads.AdListener;

/**
 * Only onAdClosed acts: it finishes Activity_Policy. Load failures are ignored.
 */
class PolicyAdListener extends AdListener {
    PolicyAdListener(Activity_Policy activity_Policy) {
        policyActivity = activity_Policy;
    }
    @Override
    public void onAdClosed() {
        policyActivity.finish();
    }

    final Activity_Policy policyActivity;
    @Override
    public void onAdFailedToLoad(int i) {
    }
}
