package io.egg.hawk.modules.profile;

import io.egg.hawk.common.base.ErrorView;
import io.egg.hawk.data.model.Gender;
import io.egg.hawk.data.model.User;

import java.io.File;

/**
 * Callbacks from ProfileViewModel. It also uses onShowLoading, onDismissLoading and showError from
 * ErrorView.
 */
public interface ProfileView extends ErrorView {
    void showGender(Gender gender);

    void showUserAvatar(User user);

    void showAvatarFile(File file);
}
