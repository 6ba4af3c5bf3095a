/*
 * View contract for the profile-edit screen; each setter shows or hides one field's progress
 * indicator, with true meaning that field's request is pending.
 */
package mm.com.sellel.a.screens.profile_edit;

import mm.com.sellel.a.common.mvp.BindView;

public interface EditProfileView extends BindView {


    void setProgressUserName(boolean state);

    void setProgressEmail(boolean state);

    void setProgressPhone(boolean state);

    void setProgressGender(boolean state);

    void setProgressDob(boolean state);
}
