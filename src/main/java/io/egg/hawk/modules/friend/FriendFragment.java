/*
 * Shows a searchable list of friends; a tap opens a friend's profile, and a long press offers to
 * delete the friend. The view model is injected in onCreateComponent and attached in onCreateView.
 * It loads friends on every resume and hands them back through showFriends, which feeds the
 * adapter. Search text goes to the adapter's filter, and pausing cancels the load and hides the
 * keyboard.
 */
package io.egg.hawk.modules.friend;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import io.egg.hawk.R;
import io.egg.hawk.common.base.ErrorHandlingFragment;
import io.egg.hawk.common.custom.OptionDialog;
import io.egg.hawk.common.custom.UserProfileDialog;
import io.egg.hawk.data.model.Friend;
import io.egg.hawk.data.model.User;
import io.egg.hawk.modules.ViewCallback;
import io.egg.hawk.modules.setting.SettingComponent;

import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;

public class FriendFragment extends ErrorHandlingFragment implements FriendAdapter.ItemClickListener, FriendView {

    @Inject
    FriendViewModel viewModel;

    @Bind(R.id.friend_search)
    EditText search;
    @Bind(R.id.friend_list)
    RecyclerView friendList;

    FriendAdapter adapter;

    @OnTextChanged(R.id.friend_search)
    public void onSearch() {
        // Filtering is asynchronous: the adapter swaps its shown list only when the result is
        // published.
        adapter.getFilter().filter(search.getText());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friends, container, false);
        ButterKnife.bind(this, view);
        // The adapter is created here because showFriends and onSearch both use it, and loading
        // starts only on resume, after this method.
        adapter = new FriendAdapter(getActivity(), this);
        // Attaching stores this fragment as the view model's callback target; the host activity
        // must implement ViewCallback for the two casts that follow.
        viewModel.attachView(this);
        ((ViewCallback) getActivity()).prepareToolbar();
        ((ViewCallback) getActivity()).showBackArrow();
        friendList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        friendList.setAdapter(adapter);
        return view;
    }

    @Override
    public void showFriends(Collection<Friend> items) {
        // The items are copied into a new ArrayList, so the adapter's lists never share the
        // caller's collection.
        ArrayList<Friend> list = new ArrayList<>();
        list.clear();
        list.addAll(items);
        adapter.setFriends(list);
        // setFriends does not notify, so the redraw is requested here.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view) {
        // The position is in the shown and possibly filtered list, so it indexes getFriends, not
        // the full source. A row pressed while a list change awaits layout has none, and is left.
        int position = friendList.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Friend friend = adapter.getFriends().get(position);
        User user = friend.getUser();
        UserProfileDialog dlg = new UserProfileDialog(getActivity(), user);
        dlg.show();
    }

    @Override
    public void onItemLongClick(View view) {
        int position = friendList.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Friend friend = adapter.getFriends().get(position);
        User user = friend.getUser();
        int id = user.getId();
        // Ids from 1000000 through 1001000 inclusive get no delete option; for example, 1000500
        // returns here, while 999999 and 1001001 open the menu.
        if (id >= 1000000 && id <= 1001000) {
            return;
        }
        OptionDialog dlg = new OptionDialog(getContext());
        // The action holds this fragment and the id, so the delete runs only if the option is
        // chosen.
        dlg.addOption(R.string.action_delete_friend, DeleteFriendAction.create(this, id));
        dlg.show();
    }

    void deleteFriend(int uid) {
        // The view model shows loading until the request answers; nothing here reloads the list.
        viewModel.deleteFriend(uid);
    }

    @Override
    protected void onCreateComponent() {
        // Injects viewModel through the setting component; onCreateView reads it, so injection
        // must happen first.
        getComponent(SettingComponent.class).injectFriendFragment(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the friends load; the next resume starts it again.
        viewModel.onPause();
        InputMethodManager imm = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        // Hides any keyboard opened for the search box as the screen is left.
        imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
