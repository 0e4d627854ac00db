package dialogs;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.holidays.SelectionClickListener;

import com.cyvaren.govtholidays.MainActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The redeem-code dialog: a friend's code goes in the field, and Redeem hands it to
 * SelectionClickListener, which refuses the user's own code and otherwise redeems it.
 */
public final class CodeDialog extends Dialog {
    public final TextInputLayout form;

    public CodeDialog(MainActivity main) {
        super(main);
        TextView info = new TextView(main);
        info.setText("Enter a friend's code: you both get 48 hours of Premium.");
        form = new TextInputLayout(main, null);
        EditText code = new EditText(main);
        code.setHint("Code");
        form.addView(code);
        MaterialButton redeem = new MaterialButton(main, null);
        redeem.setText("Redeem");
        redeem.setOnClickListener(new SelectionClickListener(main, form, this, 1));
        LinearLayout layout = new LinearLayout(main);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        layout.addView(info);
        layout.addView(form);
        layout.addView(redeem);
        setContentView(layout);
    }
}
