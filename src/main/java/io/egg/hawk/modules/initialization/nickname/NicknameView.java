/*
 * Lets NicknameViewModel read the form, show an uploaded avatar and end setup; errors come through
 * ErrorView.
 */
package io.egg.hawk.modules.initialization.nickname;

import io.egg.hawk.common.base.ErrorView;
import io.egg.hawk.data.model.Gender;

import java.io.File;

public interface NicknameView extends ErrorView {
    String getNickname();

    Gender getGender();

    void finishSetup();

    void showAvatar(File file);
}
