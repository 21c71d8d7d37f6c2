/*
 * Binds the friend screen's search box and list into a FriendFragment by resource id, and makes
 * each text change in the search box call the fragment's onSearch. Unbind clears only the two view
 * fields.
 */
package io.egg.hawk.modules.friend;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.egg.hawk.R;

public class FriendFragment$$ViewBinder<T extends FriendFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The search view serves both as a field and as the target of a listener, so it is looked
        // up once.
        View view;
        //noinspection ResourceType
        view = finder.findRequiredView(source, R.id.friend_search, "field 'search' and method 'onSearch'");
        //noinspection ResourceType
        target.search = finder.castView(view, R.id.friend_search, "field 'search'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //noinspection ResourceType
        target.friendList = finder.castView(finder.findRequiredView(source, R.id.friend_list, "field 'friendList'"), R.id.friend_list, "field 'friendList'");
    }

    @Override
    public void unbind(T target) {
        target.search = null;
        target.friendList = null;
    }
}
