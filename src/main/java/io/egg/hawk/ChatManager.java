/*
 * Connects the app to the RongIM chat SDK. The constructor registers the custom message types, the
 * item templates and the input providers, and sets this object as user-info provider and receive
 * listener; connect() registers them again once the SDK accepts the stored token. Incoming
 * messages are sorted by content type in onReceived, which writes friend relations and users to
 * DbService and may post a notification. Outgoing work is exposed as cold rx Observables that each
 * wrap one SDK callback (insert, mark sent, delete, fetch, blacklist). The small Func and Action
 * classes chain these steps, for example insert, then mark sent, then push into the open message
 * list.
 */
package io.egg.hawk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import io.egg.hawk.common.error.BusinessLogicException;
import io.egg.hawk.common.message.AcceptedMessage;
import io.egg.hawk.common.message.DeletedMessage;
import io.egg.hawk.common.message.LocalNotiMessage;
import io.egg.hawk.common.message.LocalTextMessage;
import io.egg.hawk.common.message.MessageExtra;
import io.egg.hawk.common.message.RegisteredMessage;
import io.egg.hawk.common.message.RequestedMessage;
import io.egg.hawk.common.message.UserUpdateMessage;
import io.egg.hawk.common.message.provider.AcceptedMessageItemProvider;
import io.egg.hawk.common.message.provider.LocalNotiMessageItemProvider;
import io.egg.hawk.common.message.provider.LocalTextMessageItemProvider;
import io.egg.hawk.common.message.provider.RegisteredMessageItemProvider;
import io.egg.hawk.common.util.Preconditions;
import io.egg.hawk.data.db.DbService;
import io.egg.hawk.data.model.Relation;
import io.egg.hawk.data.model.RelationWithUser;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.ApiSubscriber;
import io.egg.hawk.domain.interactor.GetUserInteractor;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongIMClientWrapper;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.fragment.MessageListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imkit.widget.provider.TextInputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.ProfileNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.notification.PushNotificationMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import com.f2prateek.rx.preferences.Preference;

import rx.Subscriber;

public final class ChatManager implements
    RongIM.ConversationBehaviorListener,
    RongIM.ConversationListBehaviorListener,
    RongIM.LocationProvider,
    RongIM.OnSendMessageListener,
    RongIM.UserInfoProvider,
    RongIMClient.OnReceiveMessageListener,
    RongIMClient.OnReceivePushMessageListener {

	/**
	 * Tag for every Timber log line, all of which are written in onReceived.
	 */
	private static final String TAG = ChatManager.class.getSimpleName();

	private final GetUserInteractor userInteractor;

	private final DbService relationStore;

	private final Context context;

	/**
	 * Sender id for every locally inserted message. It is stored unboxed, so the constructor needs
	 * a non-null Integer.
	 */
	private final int currentUserId;

	/**
	 * Read again for each received message rather than cached, so a changed setting applies from
	 * the next message on.
	 */
	private Preference<Boolean> notifyEnabledProvider;

	/**
	 * Read only when connect() runs.
	 */
	private Preference<String> tokenProvider;

	/**
	 * Read when a greeting or accept flow starts; a missing user gives an empty nickname in
	 * sendFriendGreeting.
	 */
	private Preference<User> currentUserProvider;

	/**
	 * Shared by all friend-request notifications, which post under the fixed id 1.
	 */
	private NotificationManager notificationManager;

	@Inject
	public ChatManager(Integer currentUserId,
	                   Context context,
	                   Preference<String> tokenProvider,
	                   Preference<User> currentUserProvider,
	                   Preference<Boolean> notifyEnabledProvider,
	                   DbService relationStore,
	                   GetUserInteractor userInteractor) {
		this.context = context;
		this.tokenProvider = tokenProvider;
		this.relationStore = relationStore;
		this.userInteractor = userInteractor;
		this.notifyEnabledProvider = notifyEnabledProvider;
		// Checked before unboxing into the int field.
		this.currentUserId = Preconditions.requireNonNull(currentUserId);
		this.currentUserProvider = currentUserProvider;
		// RongContext.getInstance() is dereferenced here, so the Rong context must exist before
		// this object is built.
		this.notificationManager = (NotificationManager) RongContext.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
		// Registration runs here and again in connect()'s success callback.
		registerComponents();
	}

	/**
	 * Prepends one space only when the text starts with a letter or digit; null and empty strings
	 * come back unchanged. Example: "Amy" becomes " Amy", while "(Amy)" stays as is.
	 */
	private String prefixSpace(String subjectText) {
		if (subjectText != null && !subjectText.isEmpty() && Character.isLetterOrDigit(subjectText.charAt(0))) {
			subjectText = " " + subjectText;
		}

		return subjectText;
	}

	/**
	 * Keeps only messages whose content is a RequestedMessage whose parsed reverse-friend user has
	 * the given id, in list order. Other content types and requests without a reverse friend are
	 * dropped. The content is parsed as a TextMessage, so a RequestedMessage must also be one.
	 * Example: for userId 7, requests from users 7, 9 and 7 yield the two from user 7.
	 */
	static Collection filterRequestsByUser(int userId, List messages) {
		Collection result = new ArrayList<>();

		for (Object aList : messages) {
			Message message = (Message) aList;

			if (message.getContent() instanceof RequestedMessage) {
				MessageExtra extra = MessageExtra.parse((TextMessage) message.getContent());
				if (extra.getReverseFriend() != null && extra.getReverseFriend().getUser().getId() == userId)
					result.add(message);
			}
		}

		return result;
	}

	// Unless both messages were inserted, removes the inserted ones and fails.
	rx.Observable deleteMessagesSafely(List messages) {
		// At most two messages are expected: the notice and the greeting built in
		// sendFriendGreeting.
		Preconditions.checkArgument(messages.size() <= 2);

		if (messages.size() != 2) {
			// Fewer than two means an insert failed and was swallowed upstream. The messages that
			// were inserted are deleted, then ThrowErrorAction throws, and the subscriber receives
			// that as an error. Example: if only the notice was inserted, the size is 1, so the
			// notice is deleted and the chain fails. With size 0 an empty delete is issued before
			// the error.
			return deleteMessages((Collection) messages).doOnCompleted(ThrowErrorAction.create(this));
		} else {
			// Both inserts succeeded: complete with no items and keep both messages.
			return rx.Observable.empty();
		}
	}

	/**
	 * Hands the message to onEventMainThread of every MessageListFragment nested in the
	 * ConversationFragment at R.id.container. The activity must host a ConversationFragment in
	 * that container, since the lookup result is cast and dereferenced.
	 */
	static void dispatchToMessageList(AppCompatActivity activity, Message message) {
		ConversationFragment container = (ConversationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
		List fragments = container.getChildFragmentManager().getFragments();

		for (Object fragment1 : fragments) {
			Fragment fragment = (Fragment) fragment1;
			if (fragment instanceof MessageListFragment) {
				((MessageListFragment) fragment).onEventMainThread(message);
			}
		}
	}

	/**
	 * Writes both sides of a friendship. onReceived calls it through SaveRelationsAction inside
	 * relationStore.runInTransaction, and only after checking that both relations are present.
	 */
	void saveRelations(MessageExtra extra) {
		relationStore.saveRelationWithUser(Relation.Type.ADDED_FRIEND, extra.getAddedFriend());
		relationStore.saveRelationWithUser(Relation.Type.REVERSE_FRIEND, extra.getReverseFriend());
	}

	private void showFriendNotification(String text, User user) {
		Intent intent = new Intent();

		intent.setData(Uri.parse("rong://" + this.context.getPackageName()).buildUpon().appendPath("conversationlist").build());
		// Request code 0 with FLAG_UPDATE_CURRENT makes every friend notification share one
		// PendingIntent, updated in place.
		PendingIntent pendingIntent = PendingIntent.getActivity(RongContext.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification = new Notification.Builder(RongContext.getInstance())
				.setLargeIcon(getAppIcon())
				.setSmallIcon(R.mipmap.ic_launcher)
				.setContentTitle(user.getNickname())
				.setContentText(text)
				.setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();
		// The fixed id 1 makes a new request replace the previous notification instead of stacking
		// with it.
		notificationManager.notify(1, notification);
	}

	private UserInfo toUserInfo(User user) {
		// The id becomes a decimal string, the same form getUserInfo parses back with
		// Integer.parseInt.
		return new UserInfo(String.valueOf(user.getId()), user.getNickname(), Uri.parse(user.getAvatarUrl()));
	}

	// Adds a space on each side that starts or ends with a letter or digit.
	private String padWithSpaces(String nickname) {
		String responseText = null;
		if (nickname != null) {
			responseText = nickname;

			// A non-null nickname must be non-empty, since charAt(0) is read. Example: "Amy"
			// becomes " Amy ", "Amy!" becomes " Amy!", and "(Amy)" is unchanged.
			if (Character.isLetterOrDigit(responseText.charAt(0))) {
				responseText = " " + responseText;
			}

			if (Character.isLetterOrDigit(responseText.charAt(responseText.length() - 1))) {
				responseText = responseText + " ";
			}
		}
		return responseText;
	}

	private Bitmap getAppIcon() {
		// Assumes the launcher icon loads as a BitmapDrawable; the cast fails for any other
		// drawable type.
		return ((BitmapDrawable) RongContext.getInstance().getApplicationInfo().loadIcon(RongContext.getInstance().getPackageManager())).getBitmap();
	}

	/**
	 * Turns any error into an empty Observable that completes without items; the three methods
	 * below have the same shape.
	 */
	static rx.Observable ignoreAcceptedMessageError(Throwable err) {
		return rx.Observable.empty();
	}

	final void throwError() {
		// Throws on every call. ThrowErrorAction calls it from doOnCompleted, where RxJava routes
		// the exception to the subscriber's onError.
		throw new BusinessLogicException(context);
	}

	static rx.Observable ignoreAcceptedNoticeError(Throwable err) {
		return rx.Observable.empty();
	}

	static rx.Observable ignoreGreetingError(Throwable err) {
		return rx.Observable.empty();
	}

	static rx.Observable ignoreGreetingNoticeError(Throwable e) {
		return rx.Observable.empty();
	}

	/**
	 * Adds the user to the Rong blacklist on each subscription. Success completes without items,
	 * and any SDK error code is replaced by a BusinessLogicException.
	 */
	public rx.Observable<Void> blockUser(final int userId) {
		return rx.Observable.create(new rx.Observable.OnSubscribe<Void>() {
			@Override
			public void call(final Subscriber<? super Void> subscriber) {
				RongIMClient.getInstance().addToBlacklist(String.valueOf(userId), new RongIMClient.OperationCallback() {
					@Override
					public void onSuccess() {
						subscriber.onCompleted();
					}

					@Override
					public void onError(RongIMClient.ErrorCode errorCode) {
						subscriber.onError(new BusinessLogicException(context));
					}
				});
			}
		});
	}

	public rx.Observable<List<Message>> sendFriendAcceptedMessages(int userId, Message acceptedMessage, AppCompatActivity activity) {
		User user = currentUserProvider.get();
		if (user != null) {
			user.getNickname();
		}

		// concat subscribes to the second leg only after the first ends, so the friend notice is
		// inserted before the accepted content. Each leg inserts, marks the message sent and
		// dispatches it, and each leg's error goes to its own onErrorResumeNext instead of
		// directly ending the concat.
		return rx.Observable.concat(
				insertAndDispatch(Conversation.ConversationType.PRIVATE, userId, InformationNotificationMessage.obtain(context.getString(R.string.added_friend_notification_text)), activity)
						.onErrorResumeNext(IgnoreAcceptedNoticeErrorFunc.getInstance()),
				insertAndDispatch(Conversation.ConversationType.PRIVATE, userId, acceptedMessage.getContent(), activity)
						.onErrorResumeNext(IgnoreAcceptedMessageErrorFunc.getInstance())
		).toList();
	}

	public rx.Observable<Message> sendAcceptNotice(User user) {
		// Only inserts the notice: it is not marked sent and not dispatched to a message list. The
		// nickname is padded, e.g. "Amy" gives " Amy " in the formatted text.
		return insertMessage(Conversation.ConversationType.PRIVATE, user.getId(), LocalNotiMessage.obtain(context.getString(R.string.accept_friend_noti_text, padWithSpaces(user.getNickname()))));
	}

	public rx.Observable<Message> insertMessage(final Conversation.ConversationType type, final int userId, final MessageContent content) {
		// Cold: every subscription calls insertMessage again, so subscribing twice stores two
		// copies. The target is userId and the sender is currentUserId, both as decimal strings.
		// Success emits the stored Message once and completes.
		return rx.Observable.create(new rx.Observable.OnSubscribe<Message>() {
			@Override
			public void call(final Subscriber<? super Message> subscriber) {
				RongIMClient.getInstance()
						.insertMessage(type, String.valueOf(userId), String.valueOf(currentUserId), content, new RongIMClient.ResultCallback<Message>() {
							@Override
							public void onSuccess(Message message) {
								subscriber.onNext(message);
								subscriber.onCompleted();
							}

							@Override
							public void onError(RongIMClient.ErrorCode code) {
								subscriber.onError(new BusinessLogicException(context));
							}
						});
			}
		});
	}

	public rx.Observable<Message> insertAndDispatch(Conversation.ConversationType type, int userId, MessageContent content, AppCompatActivity activity) {
		// switchMap waits for the inserted message before marking it SENT. The activity receives
		// the message only after that status change succeeds, so a failure at either step skips
		// the dispatch.
		return this.insertMessage(type, userId, content).switchMap(MarkMessageSentFunc.create(this)).doOnNext(DispatchMessageAction.create(activity));
	}

	public rx.Observable<Message> markMessageSent(final Message message) {
		return rx.Observable.create(new rx.Observable.OnSubscribe<Message>() {
			@Override
			public void call(final Subscriber<? super Message> subscriber) {
				RongIMClient.getInstance().setMessageSentStatus(message.getMessageId(), Message.SentStatus.SENT, new RongIMClient.ResultCallback<Boolean>() {
					@Override
					public void onSuccess(Boolean result) {
						// Emits the same Message instance it was given; the Boolean result of the
						// SDK call is not checked.
						subscriber.onNext(message);
						subscriber.onCompleted();
					}

					@Override
					public void onError(RongIMClient.ErrorCode code) {
						subscriber.onError(new BusinessLogicException(context));
					}
				});
			}
		});
	}

	public rx.Observable<Void> deleteMessages(Collection<Message> messages) {
		// The ids are collected when deleteMessages is called, not on subscription, so later
		// changes to the collection do not change what is deleted.
		final Message[] messageArray = messages.toArray(new Message[messages.size()]);
		final int[] ids = new int[messages.size()];

		for (int i = 0; i < messages.size(); ++i) {
			ids[i] = messageArray[i].getMessageId();
		}

		return rx.Observable.create(new rx.Observable.OnSubscribe<Void>() {
			@Override
			public void call(final Subscriber<? super Void> subscriber) {
				RongIMClientWrapper.getInstance().deleteMessages(ids, new RongIMClient.ResultCallback<Boolean>() {
					@Override
					public void onSuccess(Boolean aBoolean) {
						// Success completes without an item; the Boolean result is not checked.
						subscriber.onCompleted();
					}

					@Override
					public void onError(RongIMClient.ErrorCode code) {
						subscriber.onError(new BusinessLogicException(context));
					}
				});
			}
		});
	}

	/**
	 * Registers all seven custom message types, item templates for four of them, this object as
	 * user-info provider and as conversation, location and list listener, and the receive
	 * listener. Private conversations get a text input plus image and camera extensions. It runs
	 * from the constructor and again after every successful connect.
	 */
	public void registerComponents() {
		RongIM.registerMessageType(LocalTextMessage.class);
		RongIM.registerMessageType(io.egg.hawk.common.message.RegisteredMessage.class);
		RongIM.registerMessageType(AcceptedMessage.class);
		RongIM.registerMessageType(io.egg.hawk.common.message.UserUpdateMessage.class);
		RongIM.registerMessageType(DeletedMessage.class);
		RongIM.registerMessageType(RequestedMessage.class);
		RongIM.registerMessageType(LocalNotiMessage.class);
		RongIM.registerMessageTemplate(new LocalTextMessageItemProvider());
		RongIM.registerMessageTemplate(new LocalNotiMessageItemProvider());
		RongIM.registerMessageTemplate(new RegisteredMessageItemProvider());
		RongIM.registerMessageTemplate(new AcceptedMessageItemProvider());
		RongIM.setUserInfoProvider(this, true);
		RongIM.setConversationBehaviorListener(this);
		RongIM.setLocationProvider(this);
		RongIM.setConversationListBehaviorListener(this);
		RongIMClientWrapper.setOnReceiveMessageListener(this);
		RongIM.setPrimaryInputProvider(new TextInputProvider(RongContext.getInstance()));
		InputProvider.ExtendProvider[] providers = new InputProvider.ExtendProvider[]{
				new ImageInputProvider(RongContext.getInstance()),
				new CameraInputProvider(RongContext.getInstance())
		};
		RongIM.resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, providers);
	}

	public rx.Observable<List<Message>> getSystemMessages() {
		return rx.Observable.create(new rx.Observable.OnSubscribe<List<Message>>() {
			@Override
			public void call(final Subscriber<? super List<Message>> subscriber) {
				// Reads at most the latest 2048 messages of the SYSTEM conversation "system".
				// Filtering and deletion in deleteRequestMessages see only this window.
				RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.SYSTEM, "system", 2048, new RongIMClient.ResultCallback<List<Message>>() {
					@Override
					public void onSuccess(List<Message> messages) {
						// A null list becomes an empty one, so FilterRequestsFunc never iterates
						// over null.
						if (messages == null) {
							subscriber.onNext(new ArrayList<Message>());
						} else {
							subscriber.onNext(messages);
						}

						subscriber.onCompleted();
					}

					@Override
					public void onError(RongIMClient.ErrorCode code) {
						subscriber.onError(new BusinessLogicException(context));
					}
				});
			}
		});
	}

	public rx.Observable<Void> sendFriendGreeting(int userId) {
		User currentUser = currentUserProvider.get();
		// Without a stored user the nickname is "", which prefixSpace leaves unchanged.
		String nickName = currentUser != null ? currentUser.getNickname() : "";
		// Inserts the friend notice and then the greeting text, without marking them sent or
		// dispatching them. The inserted messages are collected into a list and passed to
		// deleteMessagesSafely, so the pair is kept only when both inserts succeeded.
		return rx.Observable.concat(
				insertMessage(Conversation.ConversationType.PRIVATE, userId, InformationNotificationMessage.obtain(context.getString(R.string.added_friend_notification_text)))
						.onErrorResumeNext(IgnoreGreetingNoticeErrorFunc.getInstance()),
				insertMessage(Conversation.ConversationType.PRIVATE, userId, LocalTextMessage.obtain(context.getString(R.string.added_friend_greet_text, prefixSpace(nickName))))
						.onErrorResumeNext(IgnoreGreetingErrorFunc.getInstance()))
				.toList()
				.flatMap(DeleteMessagesSafelyFunc.create(this));
	}

	public rx.Observable<Void> deleteRequestMessages(int userId) {
		// Fetches the system messages, keeps this user's friend requests and deletes them.
		// switchMap starts the delete only after the filtered list arrives. If nothing matches, a
		// delete call with no ids is still made.
		return getSystemMessages()
				.map(FilterRequestsFunc.create(userId))
				.switchMap(DeleteMessagesFunc.create(this));
	}

	public void connect() {
		// The token is read at call time. Errors and an incorrect token are ignored, and only
		// success registers the components again.
		RongIM.connect(tokenProvider.get(), new RongIMClient.ConnectCallback() {
			@Override
			public void onSuccess(String s) {
				registerComponents();
			}

			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
			}

			@Override
			public void onTokenIncorrect() {
			}
		});
	}

	@Override
	public UserInfo getUserInfo(String userId) {
		final int id;
		try {
			// Rong passes ids as strings; a non-numeric id yields null instead of an exception.
			id = Integer.parseInt(userId);
		} catch (NumberFormatException e) {
			return null;
		}

		User user = relationStore.getUser(id);

		// Each call that misses the store returns null at once and starts another load; the loaded
		// user reaches Rong only through refreshUserInfoCache.
		if (user == null) {
			// Not stored yet: load it and refresh the cache once it arrives
			userInteractor.getUser(id, new ApiSubscriber<User>() {
				@Override
				public void onNext(User loadedUser) {
					RongIM.getInstance().refreshUserInfoCache(toUserInfo(loadedUser));
				}
			});
			return null;
		}

		return toUserInfo(user);
	}

	@Override
	public boolean onConversationClick(Context context, View view, UIConversation uiCoversation) {
		// Like the other click and long-click callbacks below, this returns false and takes no
		// action.
		return false;
	}

	@Override
	public boolean onConversationLongClick(Context context, View view, UIConversation uiCoversation) {
		return false;
	}

	@Override
	public boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user) {
		return false;
	}

	@Override
	public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user) {
		return false;
	}

	@Override
	public boolean onConversationPortraitClick(Context context, Conversation.ConversationType type, String targetId) {
		return false;
	}

	@Override
	public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType type, String targetId) {
		return false;
	}

	@Override
	public boolean onMessageClick(Context context, View view, Message message) {
		return false;
	}

	@Override
	public boolean onMessageLinkClick(Context context, String link) {
		return false;
	}

	@Override
	public boolean onMessageLongClick(Context context, View view, Message message) {
		return false;
	}

	@Override
	public boolean onReceivePushMessage(PushNotificationMessage pushNotificationMessage) {
		// Returns false without touching the push message.
		return false;
	}

	@Override
	public boolean onReceived(Message message, int left) {
		// Read once per message, before any branch, and unboxed, so the preference must hold a
		// value.
		boolean notifyEnabled = Preconditions.requireNonNull(notifyEnabledProvider.get());
		MessageContent content = message.getContent();

		// Branch order matters: the custom message types are tested before TextMessage, so any of
		// them that extend TextMessage still reach their own branch.
		if (content instanceof ImageMessage) {
			ImageMessage imageMessage = (ImageMessage) content;
			timber.log.Timber.tag(TAG).d("onReceived-ImageMessage:" + imageMessage.getRemoteUri());

		} else if (content instanceof VoiceMessage) {
			VoiceMessage voiceMessage = (VoiceMessage) content;
			timber.log.Timber.tag(TAG).d("onReceived-voiceMessage:" + voiceMessage.getUri().toString());

		} else if (content instanceof RichContentMessage) {
			RichContentMessage richContentMessage = (RichContentMessage) content;
			timber.log.Timber.tag(TAG).d("onReceived-RichContentMessage:" + richContentMessage.getContent());

		} else if (content instanceof InformationNotificationMessage) {
			InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) content;
			timber.log.Timber.tag(TAG).d("onReceived-informationNotificationMessage:" + informationNotificationMessage.getMessage());

		} else if (content instanceof ProfileNotificationMessage) {
			ProfileNotificationMessage profileNotificationMessage = (ProfileNotificationMessage) content;
			timber.log.Timber.tag(TAG).d("onReceived-informationNotificationMessage+Extra:" + profileNotificationMessage.getExtra());
			timber.log.Timber.tag(TAG).d("onReceived-informationNotificationMessage+Data:" + profileNotificationMessage.getData());
		} else if (content instanceof ContactNotificationMessage) {
			ContactNotificationMessage contactNotificationMessage = (ContactNotificationMessage) content;
			timber.log.Timber.tag(TAG).d("onReceived-ContactNotificationMessage:" + contactNotificationMessage.getMessage());

		} else if (content instanceof RegisteredMessage) {
			MessageExtra extra = MessageExtra.parse((RegisteredMessage) content);

			// Both sides must be present; otherwise nothing is saved, so a half pair is never
			// written.
			if (extra.getAddedFriend() != null && extra.getReverseFriend() != null) {
				timber.log.Timber.tag(TAG).d("onReceived-RegisteredMessage+Extra:" + extra.toString());
				// saveRelations runs inside runInTransaction, reached through SaveRelationsAction.
				relationStore.runInTransaction(SaveRelationsAction.create(this, extra));
			}

		} else if (content instanceof UserUpdateMessage) {
			MessageExtra extra = MessageExtra.parse((UserUpdateMessage) content);

			if (extra.getUser() != null) {
				timber.log.Timber.tag(TAG).d("onReceived-UserUpdateMessage+Extra:" + extra.toString());
				relationStore.saveUser(extra.getUser());
			}

		} else if (content instanceof DeletedMessage) {
			MessageExtra extra = MessageExtra.parse((DeletedMessage) content);

			if (extra.getUserId() != null) {
				timber.log.Timber.tag(TAG).d("onReceived-DeletedMessage+Extra:" + extra.toString());
				// Drops only the reverse relation, then removes the private conversation keyed by
				// the user id as a string.
				relationStore.deleteRelation(Relation.Type.REVERSE_FRIEND, extra.getUserId());
				RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.PRIVATE, String.valueOf(extra.getUserId()));
			}

		} else if (content instanceof AcceptedMessage) {
			MessageExtra extra = MessageExtra.parse((AcceptedMessage) content);

			if (extra.getReverseFriend() != null) {
				timber.log.Timber.tag(TAG).d("onReceived-AcceptedMessage+Extra:" + extra.toString());
				relationStore.saveRelationWithUser(Relation.Type.REVERSE_FRIEND, extra.getReverseFriend());
			}

		} else if (content instanceof RequestedMessage) {
			RequestedMessage requestedMessage = (RequestedMessage) content;
			MessageExtra extra = MessageExtra.parse(requestedMessage);

			if (extra.getReverseFriend() != null) {
				timber.log.Timber.tag(TAG).d("onReceived-RequestedMessage+Extra:" + extra.toString());
				RelationWithUser relationWithUser = extra.getReverseFriend();
				// The relation is rebuilt with newlyArrival set to true before it is saved.
				relationStore.saveRelationWithUser(Relation.Type.REVERSE_FRIEND, relationWithUser.toBuilder()
						.relation(relationWithUser.getRelation().toBuilder().newlyArrival(true).build())
						.build());

				if (notifyEnabled) {
					// The notification shows the request's push content under the requester's
					// nickname.
					showFriendNotification(requestedMessage.getPushContent(), relationWithUser.getUser());
				}
			}

		} else if (content instanceof TextMessage) {
			TextMessage textMessage = (TextMessage) content;
			timber.log.Timber.tag(TAG).d("onReceived-TextMessage:" + textMessage.getContent());
		} else {
			timber.log.Timber.tag(TAG).d("onReceived-Other-Message:" + message.getObjectName());
		}

		// Returns true exactly when notifications are disabled, whatever branch ran.
		return !notifyEnabled;
	}

	@Override
	public Message onSend(Message message) {
		// Every outgoing message passes through unchanged.
		return message;
	}

	@Override
	public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
		return false;
	}

	@Override
	public void onStartLocation(Context context, RongIM.LocationProvider.LocationCallback locationCallback) {

	}
}
