/*
 * Handles clicks for two screens, chosen by mode. Mode 0 serves the horoscope chips of a
 * HoroscopeFragment, and any other mode redeems a code in MainActivity. The owner, target and data
 * fields are untyped and cast per mode, so the constructor arguments must match the mode. Mode 0
 * needs a HoroscopeFragment, its Chip array and a chip-id-to-sign map; any other mode needs a
 * MainActivity, a TextInputLayout and a CodeDialog.
 */
package app.holidays;

import android.view.View;
import android.widget.Toast;

import com.cyvaren.govtholidays.databinding.FragmentHoroscopeBinding;
import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvaren.govtholidays.MainActivity;

import dialogs.CodeDialog;

import java.util.Map;

import tasks.RedeemCodeTask;

public final class SelectionClickListener implements View.OnClickListener {

    public final int mode;
    public final Object data;

    public final Object owner;
    public final Object target;

    // Constructor
    public SelectionClickListener(Object owner, Object target, Object data, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                HoroscopeFragment fragment = (HoroscopeFragment) owner;
                // Clear the previous selection
                for (Chip chip : (Chip[]) target) {
                    // Every chip is deselected first so only the tapped one stays selected; a null
                    // element in the array would throw here.
                    chip.setSelected(false);
                }

                // Select the current chip
                v.setSelected(true);
                ((LoaderTextView) fragment.binding.detailView).setAlpha(0f);
                ((LoaderTextView) fragment.binding.titleView).setAlpha(0f);

                // Load data for the selected chip
                Integer resId = v.getId();
                // An id missing from the map loads aries; the alpha of 0 set above lets fadeInText
                // fade the new text in.
                String selectedSign = ((Map<Integer, String>) data).getOrDefault(resId, "aries");

                FragmentHoroscopeBinding binding = fragment.binding;
                fragment.loadHoroscope(selectedSign, (LoaderTextView) binding.titleView, (LoaderTextView) binding.detailView,
                        (LoaderImageView) binding.imageView);
                break;
            default:
                MainActivity main = (MainActivity) owner;
                String code = main.prefs.getString("UUID", "null");
                TextInputLayout form = (TextInputLayout) target;
                // A code equal to the stored UUID is refused with a toast; any other code is
                // redeemed by RedeemCodeTask on a new thread, off the UI thread.
                if(code.equals(form.getEditText().getText().toString())){
                    Toast.makeText(main, "You can't use your own code", Toast.LENGTH_SHORT).show();
                }
                else {
                    Thread backgroundThread = new Thread(new RedeemCodeTask(main, form, (CodeDialog) data, 11, false));
                    backgroundThread.start();
                }
                break;
        }
    }
}
