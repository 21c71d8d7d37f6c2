/*
 * Loads avatar images into ImageViews through Picasso and picks gender-dependent colors and
 * drawables. Each loader builds a request on the view's context, passes the image through a
 * CircleTransform and shows a placeholder while it loads. The user-based loaders pick the female
 * placeholder only when the gender equals Gender.FEMALE and use the male one otherwise.
 */
package io.egg.hawk.common.util;

import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import io.egg.hawk.R;
import io.egg.hawk.common.custom.CircleTransform;
import io.egg.hawk.data.model.Gender;
import io.egg.hawk.data.model.User;

public class AvatarUtils {

    public static void loadAvatar(ImageView imageView, Uri orig) {
        Picasso.with(imageView.getContext()).load(orig)
                .transform(new CircleTransform())
                .placeholder(R.drawable.default_avatar_male)
                .into(imageView);
    }

    public static void loadUserAvatar(ImageView imageView, User user) {
        // A null user leaves the view untouched, so any image already in it stays.
        if (user == null) {
            return;
        }

        // Any gender other than FEMALE, including null, gets the male placeholder; equals is
        // called on the constant, so a null gender cannot throw.
        int placeholderResId = Gender.FEMALE.equals(user.getGender()) ?
                R.drawable.default_avatar_female : R.drawable.default_avatar_male;
        Picasso.with(imageView.getContext()).load(user.getAvatarUrl())
                .transform(new CircleTransform())
                .placeholder(placeholderResId)
                .into(imageView);
    }

    public static void loadUserAvatarLarge(ImageView target, User user) {
        if (user == null) {
            return;
        }

        // Same choice as loadUserAvatar, but with the larger drawables.
        int placeholderResId = Gender.FEMALE.equals(user.getGender()) ?
                R.drawable.default_avatar_female_large : R.drawable.default_avatar_male_large;
        Picasso.with(target.getContext()).load(user.getAvatarUrl())
                .transform(new CircleTransform())
                .placeholder(placeholderResId)
                .into(target);
    }

    public static void setGenderTextColor(TextView target, Gender gender) {
        int colorResId;
        // Null or any unmatched gender falls through to textColorPrimary.
        if (Gender.MALE.equals(gender)) {
            colorResId = R.color.colorMale;
        } else if (Gender.FEMALE.equals(gender)) {
            colorResId = R.color.colorFemale;
        } else {
            colorResId = R.color.textColorPrimary;
        }

        // ContextCompat.getColor turns the resource id into the color int that setTextColor needs.
        target.setTextColor(ContextCompat.getColor(target.getContext(), colorResId));
    }


    @DrawableRes
    public static int getGenderBadge(Gender gender) {
        // Stays 0 for any gender other than MALE or FEMALE, including null; 0 is not a valid
        // resource id, so callers must treat it as no badge.
        int resId = 0;
        if (gender == Gender.MALE) {
            resId = R.drawable.notice_male_badge;
        } else if (gender == Gender.FEMALE) {
            resId = R.drawable.notice_female_badge;
        }

        return resId;
    }

    @DrawableRes
    public static int getGenderIcon(Gender gender) {
        // Same 0 fallback as getGenderBadge.
        int resId = 0;
        if (gender == Gender.MALE) {
            resId = R.drawable.male;
        } else if (gender == Gender.FEMALE) {
            resId = R.drawable.female;
        }

        return resId;
    }
}
