/*
 * Looks up the four views of a friend row by resource id and stores them in the view holder's
 * fields, then sets those fields back to null on unbind.
 */
package io.egg.hawk.modules.friend;

import butterknife.ButterKnife;

import io.egg.hawk.R;

public class FriendAdapter$FriendViewHolder$$ViewBinder<T extends FriendAdapter.FriendViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when the id is absent from the source layout, naming the quoted field
     * in its message, and castView converts the view to the field's declared type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        //noinspection ResourceType
        target.avatar = finder.castView(finder.findRequiredView(source, R.id.friend_avatar, "field 'avatar'"), R.id.friend_avatar, "field 'avatar'");
        //noinspection ResourceType
        target.nickname = finder.castView(finder.findRequiredView(source, R.id.friend_nickname, "field 'nickname'"), R.id.friend_nickname, "field 'nickname'");
        //noinspection ResourceType
        target.friendType = finder.castView(finder.findRequiredView(source, R.id.friend_type, "field 'friendType'"), R.id.friend_type, "field 'friendType'");
        //noinspection ResourceType
        target.text = finder.castView(finder.findRequiredView(source, R.id.friend_type_text, "field 'text'"), R.id.friend_type_text, "field 'text'");
    }

    /**
     * Nulling the fields drops the holder's references to the row views, so they are not kept
     * after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.avatar = null;
        target.nickname = null;
        target.friendType = null;
        target.text = null;
    }
}
