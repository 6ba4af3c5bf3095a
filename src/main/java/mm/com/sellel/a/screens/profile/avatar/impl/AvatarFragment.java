/*
 * Lets the user pick a picture and hands it to the presenter. pickImage launches a picker, and
 * onActivityResult copies the returned URI to a cache file with copyToCache and passes that path
 * to presenter.uploadImage. The presenter answers through the AvatarView methods (showProgress,
 * showAvatar, showError, onAvatarUpdated). Each of those first checks that the fragment still has
 * its views or activity, so a late callback does nothing.
 */
package mm.com.sellel.a.screens.profile.avatar.impl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.ResponseCode;
import mm.com.sellel.a.common.mvp.PresenterFragment;
import mm.com.sellel.a.screens.main.impl.MainScreenToolbarHelper;
import mm.com.sellel.a.screens.profile.avatar.AvatarPresenter;
import mm.com.sellel.a.screens.profile.avatar.AvatarView;

/**
 * Change-picture screen, opened from Edit profile. Shows the current picture; a tap on it or on the
 * button picks an image from the device, which is copied to the cache directory and uploaded. On
 * success the screen closes, and Edit profile reloads the picture when it resumes.
 */
public class AvatarFragment extends PresenterFragment<AvatarPresenter, AvatarView> implements AvatarView {

    /**
     * Marks picker results; onActivityResult ignores results that arrive with any other request
     * code.
     */
    static final int REQUEST_PICK_IMAGE = 1201;

    private ImageView ivAvatar;
    private View progressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_avatar, container, false);
        ivAvatar = view.findViewById(R.id.iv_avatar);
        progressBar = view.findViewById(R.id.progress_bar);
        // The picture and the button start the same picker.
        ivAvatar.setOnClickListener(v -> pickImage());
        view.findViewById(R.id.btn_pick_image).setOnClickListener(v -> pickImage());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is set only when the host activity implements MainScreenToolbarHelper;
        // otherwise the host's toolbar stays as it is.
        if (getActivity() instanceof MainScreenToolbarHelper) {
            MainScreenToolbarHelper toolbarHelper = (MainScreenToolbarHelper) getActivity();
            toolbarHelper.setToolbarMode(MainScreenToolbarHelper.Mode.DEFAULT);
            toolbarHelper.setToolbarTitle(getString(R.string.avatar_title));
        }
    }

    @Override
    protected AvatarView getBindView() {
        // The fragment is itself the AvatarView that the presenter calls back.
        return this;
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        try {
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } catch (ActivityNotFoundException e) {
            try {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_IMAGE);
            } catch (ActivityNotFoundException noGallery) {
                Toast.makeText(getActivity(), R.string.avatar_no_picker, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for this request that carries a URI is uploaded; a cancelled pick
        // returns RESULT_CANCELED and changes nothing.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            String path = copyToCache(data.getData());
            if (path != null) {
                presenter.uploadImage(path);
            } else {
                Toast.makeText(getActivity(), R.string.avatar_read_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The upload needs a file path, and a picked image is often only a content URI.
     */
    private String copyToCache(Uri uri) {
        // Every pick overwrites the same cache file, and its bytes are copied unchanged whatever
        // the image's real format.
        File file = new File(getActivity().getCacheDir(), "avatar.jpg");
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri)) {
            // A null stream counts as a failure, so onActivityResult shows the read-failed toast
            // instead of uploading.
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at the end of the stream, which ends the loop; each pass writes
                // only the bytes just read.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    @Override
    public void showAvatar(String imageUrl) {
        // The presenter can call this before the views exist or after the fragment is detached;
        // then nothing is drawn.
        if (ivAvatar == null || getActivity() == null) {
            return;
        }
        // The placeholder shows while the image loads and again if loading fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        Glide.with(getActivity()).load(imageUrl).apply(options).into(ivAvatar);
    }

    @Override
    public void showProgress(boolean show) {
        if (progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showError(int reasonCode) {
        if (getActivity() != null) {
            // Only ResponseCode.NO_INTERNET gets its own message; every other code shows the
            // generic error.
            Toast.makeText(getActivity(), reasonCode == ResponseCode.NO_INTERNET ? getString(R.string.error_no_internet)
                    : getString(R.string.error_generic), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAvatarUpdated() {
        // Going back closes this screen; nothing happens if the fragment is no longer attached.
        if (isAdded()) {
            Toast.makeText(getActivity(), R.string.avatar_updated, Toast.LENGTH_SHORT).show();
            getActivity().onBackPressed();
        }
    }
}
