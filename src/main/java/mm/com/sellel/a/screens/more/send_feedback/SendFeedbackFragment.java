/*
 * Collects a feedback category, message and optional gallery image, then hands them to an email
 * app through a chooser. The spinner keeps its last category string as a hint, and sending stops
 * with a toast while that hint is selected or the message is empty. A picked image is resolved to
 * a file path in selectedImage and attached when sending.
 */
package mm.com.sellel.a.screens.more.send_feedback;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mm.com.sellel.a.R;

public class SendFeedbackFragment extends Fragment {

    private static final int GALLERY_REQUEST_CODE = 0;
    @BindView(R.id.send_feedback)
    View sendFeedback;
    @BindView(R.id.category)
    Spinner categorySpinner;
    @BindView(R.id.message)
    EditText messageEditText;
    @BindView(R.id.upload_image)
    TextView uploadImage;

    /**
     * Null until an image is picked; set in onActivityResult and attached by onSendFeedBack.
     */
    private String selectedImage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so selectedImage survives rotation while
        // onCreateView rebuilds the views.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_feedback, null);
        ButterKnife.bind(this, v);
        initSpinner();
        return v;
    }

    private void initSpinner() {
        String[] stringArray = getResources().getStringArray(R.array.feedback_categories);
        // The last array entry serves as a hint: getCount hides it from the dropdown and getView
        // draws it as hint text. With four strings, getCount is 3, the dropdown lists positions 0
        // to 2, and position 3 shows the fourth string.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                // Only the hidden hint position reaches this branch; the text is cleared so the
                // string shows as a hint.
                if (position == getCount()) {
                    ((TextView) v.findViewById(android.R.id.text1)).setText("");
                    ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount()));
                }
                return v;
            }

            @Override
            public int getCount() {
                return super.getCount() - 1;
            }
        };
        dataAdapter.addAll(stringArray);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        categorySpinner.setAdapter(dataAdapter);
        // Starts on the hidden hint position, so no category is chosen until the user picks one.
        categorySpinner.setSelection(dataAdapter.getCount());
    }

    @OnClick(R.id.upload_image)
    protected void openGallery() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GALLERY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri URI = data.getData();
            selectedImage = getRealPathFromURI(URI);
            uploadImage.setText(selectedImage);
        }
    }

    @OnClick(R.id.send_feedback)
    public void onSendFeedBack() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("text/plain");
        intent.setData(Uri.parse("mailto:feedback@app.example"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
        // A position equal to the shortened count means the hint is still selected.
        if (categorySpinner.getSelectedItemPosition() == categorySpinner.getAdapter().getCount()) {
            Toast.makeText(getActivity(), getString(R.string.feedback_choose_category), Toast.LENGTH_LONG).show();
            return;
        } else {
            intent.putExtra(Intent.EXTRA_SUBJECT, categorySpinner.getSelectedItem().toString());
        }
        // Checked after the category, so only the first missing input is reported.
        if (messageEditText.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.feedback_no_message), Toast.LENGTH_LONG).show();
            return;
        } else {
            intent.putExtra(Intent.EXTRA_TEXT, messageEditText.getText());
        }

        if (selectedImage != null) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(selectedImage));
        }

        // If no app handles the intent, a short toast is shown instead.
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.feedback_send_email)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), getString(R.string.feedback_no_client), Toast.LENGTH_SHORT).show();
        }
    }

    private String getRealPathFromURI(Uri contentUri) {
        String result;
        Cursor cursor = getActivity().getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            result = "file://" + contentUri.getPath();
        } else {
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (cursor.moveToFirst() && idx >= 0) {
                    result = "file://" + cursor.getString(idx);
                } else {
                    result = "file://" + contentUri.getPath();
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }

}
