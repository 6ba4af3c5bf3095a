/*
 * Host fragment for the More tab. It lists every MoreItemImpl entry in a RecyclerView and turns
 * each tap into an action. An item with an activity class starts that activity, passing the item's
 * bundle merged with the host activity's extras. The item with no class opens a bottom sheet of
 * feedback categories, and tapping a category builds a feedback email with the user's details. The
 * toolbar is set through the host when it implements MainScreenToolbarHelper; that reference is
 * held only while the fragment is attached.
 */
package mm.com.sellel.a.screens.more.common;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Arrays;
import java.util.List;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.utils.DeviceUtils;
import mm.com.sellel.a.common.utils.UserManager;
import mm.com.sellel.a.model.User;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;

public class MoreFragment extends Fragment implements View.OnClickListener{

    public static final String TAG = "More";

    public static final String EMAIL = "feedback@music-app.example";

    @BindView(R.id.more_items)
    RecyclerView itemsView;

    private MainScreenToolbarHelper mainScreenToolbarHelper;

    /**
     * Replaced on each sendFeedback call; onClick dismisses whichever sheet was created most
     * recently.
     */
    private BottomSheetDialog bottomSheetDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The instance is kept across configuration changes, which is why toolbar state is set
        // again in onAttach and onResume rather than kept.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_more, null);

        ButterKnife.bind(this, rootView);

        initItemsList();

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If the host does not implement the toolbar helper, the field stays null and
        // updateToolbar does nothing.
        if(context instanceof MainScreenToolbarHelper) {
            mainScreenToolbarHelper = (MainScreenToolbarHelper) context;

            updateToolbar();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // From API 23 onward the platform calls onAttach(Context), and the default Fragment
        // implementation also calls this overload, so the version check prevents the helper being
        // set and the toolbar updated twice. Older platforms call only this overload.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if(activity instanceof MainScreenToolbarHelper) {
                mainScreenToolbarHelper = (MainScreenToolbarHelper) activity;

                updateToolbar();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplies the default mode and the "More" title each time the tab comes back, in case
        // another screen changed the shared toolbar.
        updateToolbar();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Drops the reference to the host so a retained instance does not hold a detached
        // activity.
        mainScreenToolbarHelper = null;
    }

    private void updateToolbar() {
        if(mainScreenToolbarHelper != null) {
            mainScreenToolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
            mainScreenToolbarHelper.setToolbarTitle("More");
        }
    }

    private void initItemsList() {
        // The lambda passes the item's activity class and bundle straight to makeAction; the
        // adapter reads both at click time.
        MoreItemsAdapter adapter = new MoreItemsAdapter(getItemsList(), (c, b)->makeAction(c, b));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        itemsView.setLayoutManager(layoutManager);
        itemsView.setAdapter(adapter);
    }

    private List<MoreItem> getItemsList() {
        // List order follows enum declaration order, so reordering MoreItemImpl constants reorders
        // the screen.
        return Arrays.asList(MoreItemImpl.values());
    }

    private void makeAction(Class<? extends Activity> c, Bundle bundle) {
        // A null class is the signal for feedback; only MoreItemImpl.SendFeedback returns null
        // from getActivityClass.
        if(c == null) {
            sendFeedback();
        } else {
            Intent intent = new Intent(getActivity(), c);
            intent.putExtras(bundle);
            // The host intent's extras are added after the item's bundle, so on a shared key the
            // host's value wins.
            intent.putExtras(getActivity().getIntent().getExtras());

            startActivity(intent);
        }
    }

    private void sendFeedback() {
        // Each call builds a fresh sheet; all four category views report to this fragment's
        // onClick.
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        View sheetView = getActivity().getLayoutInflater().inflate(R.layout.dialog_choose_feedback_category, null);
        sheetView.findViewById(R.id.suggestions).setOnClickListener(this);
        sheetView.findViewById(R.id.billing).setOnClickListener(this);
        sheetView.findViewById(R.id.contents).setOnClickListener(this);
        sheetView.findViewById(R.id.other).setOnClickListener(this);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
    }

    @Override
    public void onClick(View view) {
        // The subject is taken from the tapped view's text, so only TextView clicks are handled
        // and other views are ignored.
        if(!(view instanceof TextView)) return;

        TextView tv = (TextView) view;

        Intent mail = new Intent(Intent.ACTION_SENDTO);
        mail.setType("text/plain");

        mail.setData(Uri.parse("mailto:" + EMAIL));
        // Added because the mail intent is started as a new task.
        mail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mail.putExtra(Intent.EXTRA_EMAIL, new String[]{ EMAIL });
        mail.putExtra(Intent.EXTRA_SUBJECT, getSubject(String.valueOf(tv.getText())));
        mail.putExtra(Intent.EXTRA_TEXT, getMessageText());

        // The chooser is wrapped in case no activity can take it; in that case a short toast
        // replaces the email.
        try {
            startActivity(Intent.createChooser(mail, getString(R.string.feedback_send_email)));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), getString(R.string.feedback_no_client), Toast.LENGTH_SHORT).show();
        }

        // Runs whether or not the email could be started, so the sheet closes either way.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    private String getMessageText() {
        User user = UserManager.getInstance().getUser();

        // Fills the feedback_mail_message template with the member id, plan name, device name, OS
        // release and the fixed string "1.4", in that order.
        return getString(R.string.feedback_mail_message,
                user.memberId,
                user.planName,
                DeviceUtils.getDeviceName(),
                Build.VERSION.RELEASE,
                "1.4");
    }

    /**
     * The title is wrapped in brackets, for example "Billing" becomes "[Billing]". If the user's
     * email is non-empty it goes into the feedback_mail_subject template with that bracketed
     * title. Otherwise the member id is used when non-empty, and with neither the subject is just
     * "[Billing]".
     */
    private String getSubject(String title) {
        StringBuilder messageBuilder = new StringBuilder();

        messageBuilder.append("[")
                .append(title)
                .append("]");

        String memberEmail = UserManager.getInstance().getUser().email;

        String memberId = UserManager.getInstance().getUser().memberId;

        if (memberEmail != null && !memberEmail.isEmpty()) {
            return getString(R.string.feedback_mail_subject, messageBuilder.toString(), memberEmail);
        } else if (memberId != null && !memberId.isEmpty()) {
            return getString(R.string.feedback_mail_subject, messageBuilder.toString(), memberId);
        } else {
            return messageBuilder.toString();
        }
    }
}
