/*
 * Hosts a private chat with one partner, whose numeric target id and title arrive as intent
 * extras. initialize injects the fields, registers the presenter for activity callbacks and makes
 * this activity its view. onCreate asks for the microphone permission, and onPostCreate and
 * onNewIntent read the extras. onResume then points the embedded conversation fragment at a URI
 * built from the id and sets up the toolbar. Menu creation, preparation and selection are all
 * handed to the presenter, and a tip panel stays visible until its OK button stores the shown
 * flag.
 */
package io.egg.hawk.modules.conversation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import io.egg.hawk.AppInjector;
import io.egg.hawk.R;
import io.egg.hawk.common.ToolbarManager;
import io.egg.hawk.common.base2.BaseActivity;
import io.egg.hawk.common.custom.AlertDialog;
import io.egg.hawk.common.function.Supplier;
import io.egg.hawk.common.util.Preconditions;
import io.egg.hawk.modules.ActivityComponent;
import io.egg.hawk.modules.ActivityModule;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

import com.f2prateek.rx.preferences.Preference;

import javax.inject.Inject;

public class ConversationActivity extends BaseActivity implements Supplier<ActivityComponent>,
    ConversationPresenter.ConversationView {
  private static final String TAG = ConversationActivity.class.getSimpleName();
  private static final Conversation.ConversationType CONVERSATION_TYPE =
      Conversation.ConversationType.PRIVATE;

  private ActivityComponent component;
  private String targetTitle = "";
  /**
   * -1 means no id has been read; onResume finishes the activity in that case.
   */
  private int targetId = -1;

  @Inject ConversationPresenter presenter;
  @Inject ToolbarManager toolbarManager;
  @Inject Preference<Boolean> promptShownPref;
  @Bind(R.id.rl_tip) View sceneTip;

  /**
   * The id is parsed before any intent is built. A non-numeric id such as "abc" returns silently
   * without starting anything, and a valid one travels as an int extra.
   */
  public static void start(Context context, String title, String targetId) {
    int id;
    try {
      id = Integer.parseInt(targetId);
    } catch (NumberFormatException e) {
      return;
    }
    Intent intent = new Intent(context, ConversationActivity.class);
    intent.putExtra("Conversation:Title", title);
    intent.putExtra("Conversation:TARGET_ID", id);
    context.startActivity(intent);
  }

  /**
   * The component is built on first use and cached for the life of the activity, so repeated calls
   * inject from the same component.
   */
  @Override public ActivityComponent get() {
    if (component == null) {
      component = AppInjector.create(this, new ActivityModule(this));
    }
    return component;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_conversation;
  }

  /**
   * Injection has to come first because presenter is null until then; after that the presenter is
   * registered for callbacks and given this activity as its view.
   */
  @Override protected void initialize() {
    get().inject(this);
    callbackBuilder()
        .register(presenter)
        .ok();
    presenter.setView(this);
  }

  public void onRecordAudioGranted() {
    // do nothing
  }

  public void showPermissionDenied() {
    // mic is the format argument for the permission_denied string resource.
    String mic = "\u9ea6\u514b\u98ce";
    AlertDialog.builder(this)
        .setMessage(getString(R.string.permission_denied, mic))
        .setPositiveText(R.string.action_ok)
        .build()
        .show();
  }

  @Override public void updateSceneTip() {
    // The tip is visible while the stored flag is false and hidden once it is true, for example
    // after onPromptOkClick has set it.
    if (!Preconditions.requireNonNull(promptShownPref.get())) {
      sceneTip.setVisibility(View.VISIBLE);
    } else {
      sceneTip.setVisibility(View.GONE);
    }
  }

  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ConversationPermissions.requestRecordAudio(this);
  }

  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    readIntentExtras(getIntent());
  }

  /**
   * Without extras, the previous values are kept, which at first are -1 and an empty title.
   */
  private void readIntentExtras(Intent intent) {
    Bundle source = intent.getExtras();
    if (source != null) {
      targetId = source.getInt("Conversation:TARGET_ID", -1);
      targetTitle = source.getString("Conversation:Title", "");
    }
  }

  @Override protected void onResume() {
    if (targetId == -1) {
      finish();
    }
    ConversationFragment conversationFragment = (ConversationFragment)
        getSupportFragmentManager().findFragmentById(R.id.container);
    Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
        .appendPath("conversation")
        .appendPath(CONVERSATION_TYPE.getName().toLowerCase())
        .appendQueryParameter("targetId", String.valueOf(targetId)).build();
    conversationFragment.setUri(uri);
    toolbarManager.setTitle(targetTitle);
    toolbarManager.enableDefaultBackNavigation();

    // The id reaches the presenter before super.onResume(), and presenter.onResume uses targetId
    // for its block, friend and friend-type lookups.
    presenter.setTargetId(targetId);

    super.onResume();
  }

  /**
   * This only re-reads the extras; the new id and title take effect at the next onResume.
   */
  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    readIntentExtras(intent);
  }

  @Override public boolean onCreateOptionsMenu(final Menu menu) {
    presenter.inflateMenu(menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onPrepareOptionsMenu(final Menu menu) {
    presenter.updateMenuVisibility(menu);
    return super.onPrepareOptionsMenu(menu);
  }

  @OnClick(R.id.btn_prompt_ok) void onPromptOkClick() {
    // The flag is persisted, so later updateSceneTip calls keep the tip hidden.
    promptShownPref.set(true);
    sceneTip.setVisibility(View.GONE);
  }

  /**
   * Every menu item opens the same options dialog, and the selection is always reported as
   * handled.
   */
  @Override public boolean onOptionsItemSelected(final MenuItem item) {
    presenter.showOptionsDialog();
    return true;
  }

  @Override public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    ConversationPermissions.onPermissionResult(this, requestCode, grantResults);
  }

}
