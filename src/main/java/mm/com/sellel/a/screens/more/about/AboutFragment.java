package mm.com.sellel.a.screens.more.about;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Calendar;

import mm.com.sellel.a.R;

public class AboutFragment extends android.app.Fragment {

    @BindView(R.id.about_version)
    TextView version;

    @BindView(R.id.about_copyright)
    TextView aboutCopyright;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The retained instance outlives configuration changes, but onCreateView still runs again
        // for each new view, so both texts are rebuilt every time.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before the text views are used; until then version and
        // aboutCopyright are null.
        View rootView = inflater.inflate(R.layout.fragment_about, null);

        ButterKnife.bind(this, rootView);

        // Formats the about_version string resource with the fixed arguments "1.4" and 27.
        version.setText(getString(R.string.about_version, "1.4", 27));

        // The year comes from the device clock whenever the view is created, for example 2030 if
        // the device date is in 2030.
        aboutCopyright.setText(getString(R.string.about_copyright, Calendar.getInstance().get(Calendar.YEAR)));

        return rootView;
    }
}
