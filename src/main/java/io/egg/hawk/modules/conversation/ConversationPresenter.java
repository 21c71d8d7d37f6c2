/*
 * Drives a private conversation screen: the options menu and dialog (report, block or unblock,
 * scene replay), RongIM send and click behaviour, and lookups about the chat partner. The activity
 * supplies targetId and the view. onResume registers this object on the RongContext event bus and
 * as the conversation behavior listener, then starts lookups whose answers are stored in blocked,
 * sendViaManager and friendType. onPause hands both listeners back to rongCloudManager and
 * unregisters from the bus, so the two calls must stay paired. Dialog choices return through small
 * Action0 wrappers into the package-private show and confirm methods, which act on the current
 * targetId.
 */
package io.egg.hawk.modules.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import com.google.common.eventbus.Subscribe;

import io.egg.hawk.ChatManager;
import io.egg.hawk.R;
import io.egg.hawk.common.base2.ActivityCallback;
import io.egg.hawk.common.base2.BaseView;
import io.egg.hawk.common.custom.ConversationProfileDialog;
import io.egg.hawk.common.custom.HawkDialog;
import io.egg.hawk.common.custom.OptionDialog;
import io.egg.hawk.common.custom.SceneDialog;
import io.egg.hawk.common.util.AnalyticsUtils;
import io.egg.hawk.common.util.Preconditions;
import io.egg.hawk.data.model.Friend;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.ApiSubscriber;
import io.egg.hawk.domain.interactor.BlockFriendInteractor;
import io.egg.hawk.domain.interactor.ReportUserInteractor;
import io.egg.hawk.domain.interactor.DeleteBlockInteractor;
import io.egg.hawk.domain.interactor.GetFriendInteractor;
import io.egg.hawk.domain.interactor.IsBlockedInteractor;
import io.egg.hawk.domain.interactor.IsFriendInteractor;
import io.egg.hawk.domain.interactor.GetSceneInteractor;
import io.egg.hawk.domain.interactor.ObserveUserInteractor;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

import java.util.List;

import javax.inject.Inject;

import com.f2prateek.rx.preferences.Preference;

import rx.Subscriber;

public class ConversationPresenter extends ActivityCallback<ConversationPresenter.ConversationView>
    implements RongIM.ConversationBehaviorListener {
  private static final String TAG = ConversationPresenter.class.getSimpleName();

  private AppCompatActivity activity;
  private BlockFriendInteractor addBlockUseCase;
  private DeleteBlockInteractor deleteBlockUseCase;
  private IsBlockedInteractor checkBlockUseCase;
  private ReportUserInteractor reportUserUseCase;
  private ObserveUserInteractor getUserUseCase;
  private IsFriendInteractor checkFriendUseCase;
  private GetSceneInteractor getSceneUseCase;
  private GetFriendInteractor getAddedFriendUseCase;
  private ChatManager rongCloudManager;
  private User user;
  /**
   * String resource of the block entry last put into the options dialog. It is zero until
   * showOptionsDialog runs, and while it matches neither label, confirmBlockAction does nothing.
   */
  @StringRes private int blockActionLabel;
  /**
   * Holds the last answer from the isBlocked check; it is false until a check emits, and a failed
   * check leaves it unchanged.
   */
  private boolean blocked;
  private int targetId;
  /**
   * Null until getFriend emits during onResume.
   */
  private Friend.Type friendType;
  /**
   * The no-argument Handler is tied to the Looper of the thread that creates the presenter, so
   * posted work runs on that thread.
   */
  Handler handler = new Handler();
  /**
   * Holds the isFriend result. When true, rongCloudManager stays the send listener; when false,
   * sends go through ManagerSendListener.
   */
  private boolean sendViaManager;

  @Inject
  public ConversationPresenter(
      AppCompatActivity activity,
      IsBlockedInteractor checkBlockUseCase,
      BlockFriendInteractor addBlockUseCase,
      DeleteBlockInteractor deleteBlockUseCase,
      ReportUserInteractor reportUserUseCase,
      ObserveUserInteractor getUserUseCase,
      IsFriendInteractor checkFriendUseCase,
      GetSceneInteractor getSceneUseCase,
      GetFriendInteractor getAddedFriendUseCase,
      ChatManager rongCloudManager,
      Preference<User> userPref) {
    // The user is read from the preference once here, so later changes to that preference are not
    // seen by this presenter.
    this.user = Preconditions.requireNonNull(userPref.get());
    this.activity = activity;
    this.addBlockUseCase = addBlockUseCase;
    this.deleteBlockUseCase = deleteBlockUseCase;
    this.checkBlockUseCase = checkBlockUseCase;
    this.reportUserUseCase = reportUserUseCase;
    this.getUserUseCase = getUserUseCase;
    this.checkFriendUseCase = checkFriendUseCase;
    this.getSceneUseCase = getSceneUseCase;
    this.getAddedFriendUseCase = getAddedFriendUseCase;
    this.rongCloudManager = rongCloudManager;
  }

  /**
   * On success, the blocked user is fetched and both genders are logged to analytics; the success
   * toast does not wait for that fetch. Errors reach the view as a message.
   */
  private void addBlock(final int userId) {
    addBlockUseCase.blockFriend(userId, new Subscriber<Void>() {
      @Override public void onCompleted() {
        getUserUseCase.fetchAndObserve(userId, new ApiSubscriber<User>() {
          @Override public void onNext(User theUser) {
            AnalyticsUtils.logBlock(user.getGender().toString(), theUser.getGender().toString());
          }
        });
        Toast.makeText(activity, R.string.add_block_success, Toast.LENGTH_SHORT).show();
      }

      @Override public void onError(Throwable e) {
        getView().showError(e.getMessage());
      }

      @Override public void onNext(Void res) {
        // do nothing
      }
    });
  }

  /**
   * Nothing here changes blocked; the next loadBlockStatus call refreshes it.
   */
  private void deleteBlock(final int userId) {
    deleteBlockUseCase.deleteBlock(userId, new Subscriber<Void>() {
      @Override public void onCompleted() {
        Toast.makeText(activity, R.string.delete_block_success, Toast.LENGTH_SHORT).show();
      }

      @Override public void onError(Throwable e) {
        getView().showError(e.getMessage());
      }

      @Override public void onNext(Void res) {
        // do nothing
      }
    });
  }

  /**
   * On success, a report dialog is shown that the user cannot cancel away; errors go to the view.
   */
  private void reportUser(final int userId) {
    reportUserUseCase.reportUser(userId, new Subscriber<Void>() {
      @Override public void onCompleted() {
        HawkDialog.builder(activity)
            .setMessageRes(R.string.report_success)
            .setPositiveText(R.string.scan_ok)
            .setIllustration(R.drawable.report_success)
            .setCancelable(false)
            .build()
            .show();
      }

      @Override public void onError(Throwable e) {
        getView().showError(e.getMessage());
      }

      @Override public void onNext(Void res) {
        // do nothing
      }
    });
  }

  /**
   * Each URL that is emitted opens its own SceneDialog.
   */
  private void loadScene(int userId) {
    getSceneUseCase.getSceneUrl(userId, new Subscriber<String>() {
      @Override public void onCompleted() {
      }

      @Override public void onError(Throwable e) {
        getView().showError(e.getMessage());
      }

      @Override public void onNext(String image) {
        new SceneDialog(activity, image).show();
      }
    });
  }

  /**
   * This is skipped when there is no RongIM instance. The choice stays in sendViaManager, so the
   * ConnectEvent handler can apply it again later.
   */
  private void updateMessageListener() {
    if (RongIM.getInstance() != null) {
      if (sendViaManager) {
        RongIM.getInstance().setSendMessageListener(rongCloudManager);
      } else {
        RongIM.getInstance().setSendMessageListener(new ManagerSendListener());
      }
    }
  }

  final void reproduceScene() {
    loadScene(targetId);
  }

  /**
   * Adding a block goes through a confirmation dialog first, while removing one runs immediately
   * against targetId.
   */
  final void confirmBlockAction() {
    if (blockActionLabel == R.string.add_block) {
      HawkDialog.builder(activity)
          .setMessageRes(R.string.add_block_hint)
          .setNegativeText(R.string.cancel)
          .setPositiveButton(R.string.add_block, ConfirmAddBlockAction.create(this))
          .setIllustration(R.drawable.black_list)
          .setCancelable(true)
          .build()
          .show();
    } else if (blockActionLabel == R.string.delete_block) {
      deleteBlock(targetId);
    }
  }

  final void confirmAddBlock() {
    addBlock(targetId);
  }

  final void showReportDialog() {
    HawkDialog.builder(activity)
        .setMessageRes(R.string.report_hint)
        .setNegativeText(R.string.cancel)
        .setPositiveButton(R.string.report, ConfirmReportAction.create(this))
        .setIllustration(R.drawable.report)
        .setCancelable(true)
        .build()
        .show();
  }

  final void confirmReport() {
    reportUser(targetId);
  }

  public void setTargetId(int targetId) {
    this.targetId = targetId;
  }

  /**
   * The menu is cleared first, so repeated calls do not stack duplicate items.
   */
  public void inflateMenu(Menu menu) {
    menu.clear();
    activity.getMenuInflater().inflate(R.menu.menu_friend_management, menu);
  }

  /**
   * Errors are ignored, which leaves blocked at its previous value.
   */
  public void loadBlockStatus(int targetId) {
    checkBlockUseCase.isBlocked(targetId, new Subscriber<Boolean>() {
      @Override public void onCompleted() {
      }

      @Override public void onError(Throwable e) {
      }

      @Override public void onNext(Boolean res) {
        blocked = res;
      }
    });
  }

  /**
   * The range is inclusive: 1000000 and 1001000 hide the first item, while 999999 and 1001001 show
   * it. The menu must already hold at least one item, as inflateMenu provides.
   */
  public void updateMenuVisibility(Menu menu) {
    // the first menu item is hidden for target ids in this range
    if (targetId >= 1000000 && targetId <= 1001000) {
      menu.getItem(0).setVisible(false);
      menu.getItem(0).setEnabled(false);
    } else {
      menu.getItem(0).setVisible(true);
      menu.getItem(0).setEnabled(true);
    }
  }

  @Override public void onResume() {
    RongContext.getInstance().getEventBus().register(this);
    RongIM.setConversationBehaviorListener(this);
    // Loaded now, so the options dialog knows the block state before it opens.
    loadBlockStatus(targetId);

    // The friend result decides which send listener updateMessageListener installs.
    checkFriendUseCase.isFriend(targetId, new ApiSubscriber<Boolean>() {
      @Override public void onNext(Boolean res) {
        sendViaManager = res;
        updateMessageListener();
      }
    });

    // The tip is refreshed here only for ACTIVE partners; friendType is kept for
    // showOptionsDialog.
    getAddedFriendUseCase.getFriend(targetId, new ApiSubscriber<Friend>() {
      @Override public void onNext(Friend res) {
        friendType = res.getType();
        if (friendType.equals(Friend.Type.ACTIVE)) {
          getView().updateSceneTip();
        }
      }
    });
  }

  /**
   * The RongIM null check guards only the listener reset; unregistering from the event bus always
   * happens.
   */
  @Override public void onPause() {
    if (RongIM.getInstance() != null) {
      RongIM.getInstance().setSendMessageListener(rongCloudManager);
      RongIM.setConversationBehaviorListener(rongCloudManager);
    }
    RongContext.getInstance().getEventBus().unregister(this);
  }

  /**
   * Report is always offered. The block entry offers unblock or block depending on the current
   * value of blocked, and the chosen label is kept for confirmBlockAction. The lookup started here
   * updates blocked for later calls.
   */
  public void showOptionsDialog() {
    loadBlockStatus(targetId);
    OptionDialog dialog = new OptionDialog(activity);
    dialog.addOption(R.string.report, ReportClickAction.create(this));

    if (blocked) {
      blockActionLabel = R.string.delete_block;
    } else {
      blockActionLabel = R.string.add_block;
    }

    dialog.addOption(blockActionLabel, BlockClickAction.create(this));
    // Calling equals on ACTIVE makes this false while friendType is still null, so scene replay is
    // left out until getFriend has answered.
    if (Friend.Type.ACTIVE.equals(friendType)) {
      getView().updateSceneTip();
      dialog.addOption(R.string.scene_reproduce, ReproduceSceneAction.create(this));
    }
    dialog.show();
  }

  /**
   * Reapplies the stored send listener choice after a ConnectEvent, which covers the case where no
   * RongIM instance existed when isFriend answered.
   */
  @Subscribe public void onEventMainThread(Event.ConnectEvent event) {
    updateMessageListener();
  }

  /**
   * A non-numeric user id such as "abc" returns false. Otherwise it returns true at once, and the
   * profile dialog is posted through handler once the user arrives.
   */
  @Override public boolean onUserPortraitClick(
      final Context context, final Conversation.ConversationType conversationType, UserInfo userInfo) {
    try {
      int id = Integer.parseInt(userInfo.getUserId());
      getUserUseCase.fetchAndObserve(id, new ApiSubscriber<User>() {
        @Override public void onNext(final User theUser) {
          handler.post(() -> new ConversationProfileDialog(context, theUser).show());
        }
      });
    } catch (NumberFormatException e) {
      return false;
    }
    return true;
  }

  @Override public boolean onUserPortraitLongClick(
      Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
    return false;
  }

  /**
   * For image messages, the local URI is preferred and the remote one is the fallback, and the
   * thumbnail is added only when present. It returns false in every case.
   */
  @Override public boolean onMessageClick(Context context, View view, Message message) {
    if (message.getContent() instanceof ImageMessage) {
      ImageMessage imageMessage = (ImageMessage) message.getContent();
      Intent intent = new Intent(context, PhotoActivity.class);
      intent.putExtra("photo",
          imageMessage.getLocalUri() == null ? imageMessage.getRemoteUri() :
              imageMessage.getLocalUri());
      if (imageMessage.getThumUri() != null) {
        intent.putExtra("thumbnail", imageMessage.getThumUri());
      }
      context.startActivity(intent);
    }
    return false;
  }

  @Override public boolean onMessageLinkClick(Context context, String link) {
    return false;
  }

  @Override public boolean onMessageLongClick(Context context, View view, Message message) {
    return false;
  }

  /**
   * Installed when sendViaManager is false. onSend hands each message, with targetId and the
   * activity, to sendFriendAcceptedMessages and returns null instead of the message; only errors
   * from that call are handled, by showing them on the view.
   */
  private class ManagerSendListener implements RongIM.OnSendMessageListener {
    @Override public Message onSend(Message message) {
      rongCloudManager.sendFriendAcceptedMessages(targetId, message, activity).subscribe(
          new ApiSubscriber<List<io.rong.imlib.model.Message>>() {
            @Override public void onError(Throwable e) {
              getView().showError(e.getMessage());
            }
          });
      return null;
    }

    @Override public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
      return true;
    }
  }

  /**
   * The only view call the presenter makes beyond BaseView.
   */
  public interface ConversationView extends BaseView {
    void updateSceneTip();
  }
}
