/*
 * Button handler for DayDetailFragment that asks MainActivity to show a rewarded ad and then calls
 * the fragment's refresh; both kinds do exactly the same.
 */
package app.holidays;

import android.view.View;

import com.cyvaren.govtholidays.MainActivity;

public final class NavClickListener implements View.OnClickListener {
    final public DayDetailFragment owner;
    public final int kind;
    public NavClickListener(DayDetailFragment owner, int value) {
        this.kind = value;
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        switch(kind){
            case 0:
                ((MainActivity) owner.requireActivity()).showRewardedAd();
                owner.refresh();
                break;
            default:
                ((MainActivity) owner.requireActivity()).showRewardedAd();
                owner.refresh();
                break;
        }
    }
}
