/*
 * Shows a bottom sheet listing three phone numbers taken from string resources and lets the user
 * open the dialer for one of them. onCreateView inflates the sheet. onViewCreated finds the three
 * rows and their text views, writes each number into its text view and registers the fragment
 * itself as the click listener of every row. onClick maps the tapped row's id back to the same
 * resource string, sends an ACTION_DIAL intent and closes the sheet.
 */
package app.home.listener;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.veltenix.healthInfo.R;

public class CallBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * The row containers receive the clicks, and the text views below show the numbers. All six
     * fields are null until onViewCreated assigns them.
     */
    public LinearLayout numberOneLayout;
    public LinearLayout numberTwoLayout;
    public LinearLayout numberThreeLayout;
    public TextView numberOneText;
    public TextView numberTwoText;
    public TextView numberThreeText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.call_bottom_sheet, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        numberOneLayout = (LinearLayout) view.findViewById(R.id.numberOne);
        numberTwoLayout = (LinearLayout) view.findViewById(R.id.numberTwo);
        numberThreeLayout = (LinearLayout) view.findViewById(R.id.numberThree);
        numberOneText = (TextView) view.findViewById(R.id.txtNumberOne);
        numberTwoText = (TextView) view.findViewById(R.id.txtNumberTwo);
        numberThreeText = (TextView) view.findViewById(R.id.txtNumberThree);
        // The shown text and the number dialed in onClick are read from the same resource, so
        // editing one resource changes both.
        numberOneText.setText(getResources().getString(R.string.phone_number_one));
        numberTwoText.setText(getResources().getString(R.string.phone_number_two));
        numberThreeText.setText(getResources().getString(R.string.phone_number_three));
        numberOneLayout.setOnClickListener(this);
        numberTwoLayout.setOnClickListener(this);
        numberThreeLayout.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Prefixing tel: makes Uri.parse yield a telephone URI; ACTION_DIAL opens the dialer with
        // that number filled in but does not place the call.
        String numberOne = "tel:" + getResources().getString(R.string.phone_number_one);
        String numberTwo = "tel:" + getResources().getString(R.string.phone_number_two);
        String numberThree = "tel:" + getResources().getString(R.string.phone_number_three);
        Intent intent;
        // The tapped view's id picks the number; the three cases match the three rows registered
        // in onViewCreated.
        switch (v.getId()) {
            case R.id.numberOne:
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(numberOne));
                startActivity(intent);
                break;
            case R.id.numberTwo:
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(numberTwo));
                startActivity(intent);
                break;
            case R.id.numberThree:
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(numberThree));
                startActivity(intent);
                break;
            default:
                // A click from any other view returns here without starting anything and without
                // reaching dismiss().
                return;
        }

        // Reached only after one of the three dial intents has been started, so the sheet closes
        // once the dialer has been asked to open.
        dismiss();
    }
}
