/*
 * Shows two fixed phone numbers taken from string resources and opens the dialer for whichever row
 * is tapped. onViewCreated fills the two text views and registers the fragment itself as the click
 * listener on both row layouts. onClick then tells the rows apart by view id.
 */
package app.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.LogBuilder;

import com.veltenix.healthInfo.R;

public class DialFragment extends Fragment implements View.OnClickListener {
    public LinearLayout numberOneLayout, numberTwoLayout;
    public TextView numberOneText, numberTwoText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diglosis, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        numberOneLayout = view.findViewById(R.id.numberOne);
        numberTwoLayout = view.findViewById(R.id.numberTwo);
        numberOneText = view.findViewById(R.id.txtNumberOne);
        numberTwoText = view.findViewById(R.id.txtNumberTwo);
        // The shown text and the number dialed in onClick come from the same two resources, so
        // changing a resource changes both.
        numberOneText.setText(getResources().getString(R.string.phone_number_one));
        numberTwoText.setText(getResources().getString(R.string.phone_number_two));
        numberOneLayout.setOnClickListener(this);
        numberTwoLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Both tel: URIs are built on every click, although only the one matching the tapped view
        // is used.
        final String HEALTH_DESK = LogBuilder.start("tel:").append(getResources().getString(R.string.phone_number_one)).toString();
        final String COVID19_NUMBER = LogBuilder.start("tel:").append(getResources().getString(R.string.phone_number_two)).toString();
        Intent dialIntent;
        // Only the two row layouts get this listener, so the default branch does nothing. A tap on
        // numberOne dials the first resource number, and a tap on numberTwo dials the second.
        switch (v.getId()){
            case R.id.numberOne:
                dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse(HEALTH_DESK));
                startActivity(dialIntent);
                break;
            case R.id.numberTwo:
                dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse(COVID19_NUMBER));
                startActivity(dialIntent);
                break;
                default:
                    break;
        }
    }
}
