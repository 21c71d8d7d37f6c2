/*
 * Wires the app's object graph with Dagger. A root component holds app-wide providers, and nested
 * component classes build per-screen, per-service and per-account graphs that read those providers
 * through their enclosing instance. Each component's constructor calls an initialize method that
 * assigns provider and injector fields in dependency order. Long-lived objects are wrapped in
 * ScopedProvider so one component instance reuses one object, while bare factories are asked again
 * on every get(). Callers build the root with AppComponentBuilder and obtain subcomponents by
 * passing Android-bound modules; the per-account DataComponent in turn creates the setting,
 * initialization and main-UI components, which combine root, account and activity objects before
 * each inject method hands its target to a MembersInjector.
 */
package io.egg.hawk.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;

import com.squareup.moshi.Moshi;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import io.egg.hawk.modules.AppListener;
import io.egg.hawk.AppModule;
import io.egg.hawk.AppModule_ProvideActivityHierarchyServerFactory;
import io.egg.hawk.AppModule_ProvideAppListenerFactory;
import io.egg.hawk.AppModule_ProvideApplicationFactory;
import io.egg.hawk.AppModule_ProvideContextFactory;
import io.egg.hawk.AppModule_ProvideHawkAppFactory;
import io.egg.hawk.HawkApp;
import io.egg.hawk.HawkApp_MembersInjector;
import io.egg.hawk.ChatManager;
import io.egg.hawk.ChatManager_Factory;
import io.egg.hawk.common.LoadToast;
import io.egg.hawk.common.LoadToast_Factory;
import io.egg.hawk.common.ToolbarManager;
import io.egg.hawk.common.ToolbarManager_Factory;
import io.egg.hawk.common.base.BaseActivity;
import io.egg.hawk.common.base.BaseActivity_MembersInjector;
import io.egg.hawk.common.base.ErrorHandlingFragment;
import io.egg.hawk.common.base.ErrorHandlingFragment_MembersInjector;
import io.egg.hawk.common.base2.BaseActivityMembersInjector;
import io.egg.hawk.common.util.wechat.WxManager;
import io.egg.hawk.common.util.wechat.WxManager_Factory;
import io.egg.hawk.data.DataModule_ProvideApiOkHttpClientFactory;
import io.egg.hawk.data.DataModule_ProvideCurlLoggingInterceptorFactory;
import io.egg.hawk.data.DataModule_ProvideDeviceIdFactory;
import io.egg.hawk.data.DataModule_ProvideHttpUrlFactory;
import io.egg.hawk.data.DataModule_ProvideIsLoggedInPerAccountPrefFactory;
import io.egg.hawk.data.DataModule_ProvideLoggingInterceptorFactory;
import io.egg.hawk.data.DataModule_ProvideMoshiFactory;
import io.egg.hawk.data.DataModule_ProvideOkHttpClientFactory;
import io.egg.hawk.data.DataModule_ProvidePostExecutionThreadFactory;
import io.egg.hawk.data.DataModule_ProvideRetrofitFactory;
import io.egg.hawk.data.DataModule_ProvideRxSharedPreferencesFactory;
import io.egg.hawk.data.DataModule_ProvideSharedPreferencesFactory;
import io.egg.hawk.data.DataModule_ProvideThreadExecutorFactory;
import io.egg.hawk.data.DataModule_ProvideUserPerAccountPrefFactory;
import io.egg.hawk.data.AccountPreferences;
import io.egg.hawk.data.UserModule_LoginUserIdFactory;
import io.egg.hawk.data.UserModule_ProvideAuthTokenPrefFactory;
import io.egg.hawk.data.UserModule_ProvideCapturePromptPrefFactory;
import io.egg.hawk.data.UserModule_ProvideChatTokenPrefFactory;
import io.egg.hawk.data.UserModule_ProvideDeviceIdFactory;
import io.egg.hawk.data.UserModule_ProvideFeaturablePrefFactory;
import io.egg.hawk.data.UserModule_ProvideNewlyArrivalPrefFactory;
import io.egg.hawk.data.UserModule_ProvideNotifiablePrefFactory;
import io.egg.hawk.data.UserModule_ProvidePhonePrefFactory;
import io.egg.hawk.data.UserModule_ProvidePlacePrefFactory;
import io.egg.hawk.data.UserModule_ProvideRxSharedPreferencesFactory;
import io.egg.hawk.data.UserModule_ProvideSQLiteOpenHelperFactory;
import io.egg.hawk.data.UserModule_ProvideScannablePrefFactory;
import io.egg.hawk.data.UserModule_ProvideScenePromptPrefFactory;
import io.egg.hawk.data.UserModule_ProvideUserPreferencesFactory;
import io.egg.hawk.data.api.UserAgentInterceptor;
import io.egg.hawk.data.api.ApiHeaders_Factory;
import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.data.api.ApiService_Factory;
import io.egg.hawk.data.api.RequestLogger;
import io.egg.hawk.data.api.ApiClient;
import io.egg.hawk.data.api.NoAuthApiService_Factory;
import io.egg.hawk.data.db.DbService;
import io.egg.hawk.data.db.DbService_Factory;
import io.egg.hawk.data.model.Coordinate;
import io.egg.hawk.data.model.Phone;
import io.egg.hawk.data.model.Place;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.executor.MainThread;
import io.egg.hawk.domain.executor.MainThread_Factory;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;
import io.egg.hawk.domain.interactor.AcceptFriend;
import io.egg.hawk.domain.interactor.AcceptFriend_Factory;
import io.egg.hawk.domain.interactor.BlockFriendInteractor;
import io.egg.hawk.domain.interactor.AddBlock_Factory;
import io.egg.hawk.domain.interactor.ResetReverseFriendFlagInteractor;
import io.egg.hawk.domain.interactor.ArchiveNotificationCount_Factory;
import io.egg.hawk.domain.interactor.IsBlockedInteractor;
import io.egg.hawk.domain.interactor.CheckBlock_Factory;
import io.egg.hawk.domain.interactor.IsFriendInteractor;
import io.egg.hawk.domain.interactor.CheckFriend_Factory;
import io.egg.hawk.domain.interactor.DeleteBlockInteractor;
import io.egg.hawk.domain.interactor.DeleteBlock_Factory;
import io.egg.hawk.domain.interactor.DeleteFriendInteractor;
import io.egg.hawk.domain.interactor.DeleteFriend_Factory;
import io.egg.hawk.domain.interactor.GetUserInteractor;
import io.egg.hawk.domain.interactor.FetchUser_Factory;
import io.egg.hawk.domain.interactor.GetFriendInteractor;
import io.egg.hawk.domain.interactor.GetAddedFriend_Factory;
import io.egg.hawk.domain.interactor.FriendUsersInteractor;
import io.egg.hawk.domain.interactor.GetAddedUsers_Factory;
import io.egg.hawk.domain.interactor.BlockedUsersInteractor;
import io.egg.hawk.domain.interactor.GetBlackList_Factory;
import io.egg.hawk.domain.interactor.FriendsInteractor;
import io.egg.hawk.domain.interactor.GetFriends_Factory;
import io.egg.hawk.domain.interactor.CurrentUserInteractor;
import io.egg.hawk.domain.interactor.GetLoginUser_Factory;
import io.egg.hawk.domain.interactor.ReverseFriendCount;
import io.egg.hawk.domain.interactor.GetNotificationCount_Factory;
import io.egg.hawk.domain.interactor.GetNotifications;
import io.egg.hawk.domain.interactor.GetNotifications_Factory;
import io.egg.hawk.domain.interactor.NearbyPlaceInteractor;
import io.egg.hawk.domain.interactor.GetPlace_Factory;
import io.egg.hawk.domain.interactor.GetSceneInteractor;
import io.egg.hawk.domain.interactor.GetScene_Factory;
import io.egg.hawk.domain.interactor.ObserveUserInteractor;
import io.egg.hawk.domain.interactor.GetUser_Factory;
import io.egg.hawk.domain.interactor.ImageIdentifyInteractor;
import io.egg.hawk.domain.interactor.IdentifyFace_Factory;
import io.egg.hawk.domain.interactor.InitialDataInteractor;
import io.egg.hawk.domain.interactor.Initialize_Factory;
import io.egg.hawk.domain.interactor.LoginInteractor;
import io.egg.hawk.domain.interactor.Login_Factory;
import io.egg.hawk.domain.interactor.LogoutInteractor;
import io.egg.hawk.domain.interactor.Logout_Factory;
import io.egg.hawk.domain.interactor.SendCallCodeInteractor;
import io.egg.hawk.domain.interactor.MakeCall_Factory;
import io.egg.hawk.domain.interactor.PingInteractor;
import io.egg.hawk.domain.interactor.Ping_Factory;
import io.egg.hawk.domain.interactor.FetchTokenInteractor;
import io.egg.hawk.domain.interactor.RefreshChatToken_Factory;
import io.egg.hawk.domain.interactor.RegisterNotificationInteractor;
import io.egg.hawk.domain.interactor.RegisterNotification_Factory;
import io.egg.hawk.domain.interactor.ReportUserInteractor;
import io.egg.hawk.domain.interactor.ReportUser_Factory;
import io.egg.hawk.domain.interactor.AddFriendInteractor;
import io.egg.hawk.domain.interactor.RequestFriend_Factory;
import io.egg.hawk.domain.interactor.ResetPasswordInteractor;
import io.egg.hawk.domain.interactor.ResetPassword_Factory;
import io.egg.hawk.domain.interactor.SendSmsCodeInteractor;
import io.egg.hawk.domain.interactor.SendSms_Factory;
import io.egg.hawk.domain.interactor.RegisterInteractor;
import io.egg.hawk.domain.interactor.Signup_Factory;
import io.egg.hawk.domain.interactor.UpdateDeviceIdInteractor;
import io.egg.hawk.domain.interactor.UpdateDeviceId_Factory;
import io.egg.hawk.domain.interactor.SetLocationInteractor;
import io.egg.hawk.domain.interactor.UpdateLocation_Factory;
import io.egg.hawk.domain.interactor.UpdateProfileInteractor;
import io.egg.hawk.domain.interactor.UpdateLoginUser_Factory;
import io.egg.hawk.domain.interactor.UpdateSettingsInteractor;
import io.egg.hawk.domain.interactor.UpdateSettings_Factory;
import io.egg.hawk.domain.interactor.UploadFileInteractor;
import io.egg.hawk.domain.interactor.UploadFace_Factory;
import io.egg.hawk.modules.AppListener;
import io.egg.hawk.modules.ActivityHierarchyServer;
import io.egg.hawk.modules.ActivityModule;
import io.egg.hawk.modules.ActivityModule_ProvideActivityContextFactory;
import io.egg.hawk.modules.ActivityModule_ProvideActivityFactory;
import io.egg.hawk.modules.ActivityModule_ProvideAppListenerFactory;
import io.egg.hawk.modules.ActivityModule_ProvideCompatActivityFactory;
import io.egg.hawk.modules.NavigatorModule;
import io.egg.hawk.modules.NavigatorModule_ProvideMainNavigatorFactory;
import io.egg.hawk.modules.conversation.ConversationActivity;
import io.egg.hawk.modules.conversation.ConversationActivity_MembersInjector;
import io.egg.hawk.modules.conversation.ConversationPresenter;
import io.egg.hawk.modules.conversation.ConversationPresenter_Factory;
import io.egg.hawk.modules.friend.FriendFragment;
import io.egg.hawk.modules.friend.FriendFragment_MembersInjector;
import io.egg.hawk.modules.friend.FriendViewModel;
import io.egg.hawk.modules.friend.FriendViewModel_Factory;
import io.egg.hawk.modules.initialization.InitializationActivity;
import io.egg.hawk.modules.initialization.InitializationModule;
import io.egg.hawk.modules.initialization.liveness.LivenessDetectionActivity;
import io.egg.hawk.modules.initialization.liveness.LivenessDetectionActivity_MembersInjector;
import io.egg.hawk.modules.initialization.nickname.NicknameFragment;
import io.egg.hawk.modules.initialization.nickname.NicknameFragment_MembersInjector;
import io.egg.hawk.modules.initialization.nickname.NicknameViewModel;
import io.egg.hawk.modules.initialization.nickname.NicknameViewModel_Factory;
import io.egg.hawk.modules.main.FaceCapturePresenter;
import io.egg.hawk.modules.main.CapturePresenter_Factory;
import io.egg.hawk.modules.main.ConversationListPresenter;
import io.egg.hawk.modules.main.ConversationsPresenter_Factory;
import io.egg.hawk.modules.main.MainActivity;
import io.egg.hawk.modules.main.MainActivityMembersInjector;
import io.egg.hawk.modules.main.MainNavigator;
import io.egg.hawk.modules.main.MainPresenter;
import io.egg.hawk.modules.main.MainPresenter_Factory;
import io.egg.hawk.modules.notification.NotificationActivity;
import io.egg.hawk.modules.notification.NotificationActivity_MembersInjector;
import io.egg.hawk.modules.notification.NotificationPresenter;
import io.egg.hawk.modules.notification.NotificationPresenter_Factory;
import io.egg.hawk.modules.profile.ProfileFragment;
import io.egg.hawk.modules.profile.ProfileFragment_MembersInjector;
import io.egg.hawk.modules.profile.ProfileViewModel;
import io.egg.hawk.modules.profile.ProfileViewModel_Factory;
import io.egg.hawk.modules.resetPassword.ResetActivity;
import io.egg.hawk.modules.resetPassword.ResetFragment;
import io.egg.hawk.modules.resetPassword.ResetFragmentMembersInjector;
import io.egg.hawk.modules.resetPassword.ResetModule;
import io.egg.hawk.modules.resetPassword.ResetViewModel;
import io.egg.hawk.modules.resetPassword.ResetViewModel_Factory;
import io.egg.hawk.modules.scan.ScanActivity;
import io.egg.hawk.modules.scan.ScanActivity_MembersInjector;
import io.egg.hawk.modules.scan.IdentifyPresenter;
import io.egg.hawk.modules.scan.IdentifyPresenter_Factory;
import io.egg.hawk.modules.setting.SettingActivity;
import io.egg.hawk.modules.setting.SettingFragment;
import io.egg.hawk.modules.setting.SettingFragment_MembersInjector;
import io.egg.hawk.modules.setting.SettingModule;
import io.egg.hawk.modules.setting.SettingPresenter;
import io.egg.hawk.modules.setting.SettingPresenter_Factory;
import io.egg.hawk.modules.signin.SigninActivity;
import io.egg.hawk.modules.signin.SigninFragment;
import io.egg.hawk.modules.signin.SigninFragment_MembersInjector;
import io.egg.hawk.modules.signin.SigninModule;
import io.egg.hawk.modules.signin.SigninViewModel;
import io.egg.hawk.modules.signin.SigninViewModel_Factory;
import io.egg.hawk.modules.signup.SignupActivity;
import io.egg.hawk.modules.signup.SignupFragment;
import io.egg.hawk.modules.signup.SignupFragmentMembersInjector;
import io.egg.hawk.modules.signup.SignupModule;
import io.egg.hawk.modules.signup.SignupViewModel;
import io.egg.hawk.modules.signup.SignupViewModel_Factory;
import io.egg.hawk.modules.welcome.WelcomeActivity;
import io.egg.hawk.modules.welcome.WelcomeActivity_MembersInjector;
import io.egg.hawk.modules.welcome.WelcomePresenter;
import io.egg.hawk.modules.welcome.WelcomePresenter_Factory;
import io.egg.hawk.service.LocationModule;
import io.egg.hawk.service.LocationModule_ProvidePowerManagerFactory;
import io.egg.hawk.service.LocationModule_ProvidePowerManagerWakeLockFactory;
import io.egg.hawk.service.LocationModule_ProvideRxSharedPreferencesFactory;
import io.egg.hawk.service.LocationModule_ProvideSharedPreferencesFactory;
import io.egg.hawk.service.LocationModule_ProvideCoordinatePrefFactory;
import io.egg.hawk.service.LocationUpdateService;
import io.egg.hawk.service.LocationUpdateService_MembersInjector;
import io.egg.hawk.wxapi.WXEntryActivity;
import io.egg.hawk.wxapi.WXEntryActivity_MembersInjector;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component, built only through builder() and build() because the constructor is private. Its
 * provider fields are assigned once, in initialize, and are then read by every nested component
 * through AppComponentImpl.this. Nested classes are inner classes, so each subcomponent stays tied
 * to the AppComponentImpl that created it.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Scoped Application from the app module. It heads the default-preferences chain below and is
   * also read by UserComponentImpl to build the account's SharedPreferences.
   */
  private Provider<Application> application;

  /**
   * Default SharedPreferences, built from application. Being scoped, rxSharedPreferences and both
   * root preferences sit on this one object.
   */
  private Provider<SharedPreferences> sharedPreferences;

  /**
   * Rx wrapper over sharedPreferences; isLoggedInPref and userPerAccountPref are both built on it,
   * so they observe the same store.
   */
  private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> rxSharedPreferences;

  /**
   * Login flag preference. It is read by HawkApp injection, by the login, logout and
   * initialization use cases, and by the per-account ApiService.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> isLoggedInPref;

  /**
   * One scoped Moshi, passed to Retrofit and to the preference factories for User, Coordinate,
   * Phone and Place.
   */
  private Provider<Moshi> moshi;

  /**
   * Stored User preference. Its factory takes both rxSharedPreferences and moshi, so both must
   * already be assigned when it is created.
   */
  private Provider<com.f2prateek.rx.preferences.Preference<User>> userPerAccountPref;

  /**
   * Scoped hierarchy server from the app module; it reaches HawkApp only through hawkAppInjector.
   */
  private Provider<ActivityHierarchyServer> activityHierarchyServer;

  private Provider<AppListener> appListener;

  /**
   * Injector used by injectServices. It is a MembersInjector, not a Provider, so it caches nothing
   * and sets fields on whatever HawkApp it is given.
   */
  private MembersInjector<HawkApp> hawkAppInjector;

  private Provider<Context> context;

  /**
   * Scoped HawkApp from the app module, separate from the application provider. threadExecutor and
   * the login, logout and initialization use cases depend on it.
   */
  private Provider<HawkApp> hawkApp;

  /**
   * Background executor that the use cases take as the first half of their threading pair; it is
   * built from hawkApp.
   */
  private Provider<ThreadExecutor> threadExecutor;

  private Provider<MainThread> mainThread;

  /**
   * Scheduler the use cases receive for delivering results, adapted from mainThread by the data
   * module.
   */
  private Provider<PostExecutionThread> postExecutionThread;

  /**
   * Base URL that retrofit is built against.
   */
  private Provider<HttpUrl> httpUrl;

  /**
   * Scoped client created from context only; it is not given to Retrofit directly.
   */
  private Provider<OkHttpClient> okHttpClient;

  /**
   * Interceptor built from context by ApiHeaders_Factory, without a module, and added to
   * apiOkHttpClient.
   */
  private Provider<UserAgentInterceptor> apiHeaders;

  private Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptor;

  private Provider<RequestLogger> curlLoggingInterceptor;

  /**
   * Client that Retrofit actually uses, layered on okHttpClient.
   */
  private Provider<OkHttpClient> apiOkHttpClient;

  private Provider<Retrofit> retrofit;

  /**
   * Device id string computed from context. It feeds the location update and device id update use
   * cases, apart from the account's stored deviceIdPref.
   */
  private Provider<String> deviceId;

  /**
   * ApiClient over the shared retrofit. It serves the welcome, sign-in, sign-up, reset and
   * location components; the per-account ApiService additionally takes the login flag and the
   * account's auth token preference.
   */
  private Provider<ApiClient> noAuthApiService;

  /**
   * Scoped WeChat helper shared by WelcomePresenter and WXEntryActivity injection, so both see the
   * same object.
   */
  private Provider<WxManager> wxManager;

  /**
   * The assert runs only when assertions are enabled; otherwise a null builder fails at the first
   * builder.appModule read in initialize with a NullPointerException.
   */
  private AppComponentImpl(AppComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Only way to obtain a builder, since AppComponentBuilder's constructor is private.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Order matters here: each create call reads the current value of the fields it is given, so a
   * provider passed before its own assignment would be captured as null. For example
   * sharedPreferences needs application, rxSharedPreferences needs sharedPreferences, and
   * isLoggedInPref needs rxSharedPreferences, which is exactly the order below.
   */
  private void initialize(final AppComponentBuilder builder) {
    // ScopedProvider keeps the first result of the wrapped factory, so every later get() on this
    // field returns the same Application.
    this.application = ScopedProvider.create(AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.sharedPreferences = ScopedProvider.create(DataModule_ProvideSharedPreferencesFactory.create(builder.dataModule, application));
    this.rxSharedPreferences = ScopedProvider.create(DataModule_ProvideRxSharedPreferencesFactory.create(builder.dataModule, sharedPreferences));
    this.isLoggedInPref = ScopedProvider.create(DataModule_ProvideIsLoggedInPerAccountPrefFactory.create(builder.dataModule, rxSharedPreferences));
    // Moshi needs nothing but the data module, yet it must precede userPerAccountPref and
    // retrofit, which capture it.
    this.moshi = ScopedProvider.create(DataModule_ProvideMoshiFactory.create(builder.dataModule));
    this.userPerAccountPref = ScopedProvider.create(DataModule_ProvideUserPerAccountPrefFactory.create(builder.dataModule, rxSharedPreferences, moshi));
    this.activityHierarchyServer = ScopedProvider.create(AppModule_ProvideActivityHierarchyServerFactory.create(builder.appModule));
    this.appListener = ScopedProvider.create(AppModule_ProvideAppListenerFactory.create(builder.appModule));
    // The first argument is HawkApp's supertype injector; noOp means nothing is set on its
    // superclass. The four providers are captured now, which is why they are assigned above.
    this.hawkAppInjector = HawkApp_MembersInjector.create(MembersInjectors.noOp(), isLoggedInPref, userPerAccountPref, activityHierarchyServer, appListener);
    // Context and hawkApp come from the app module independently of the application provider, so
    // each has its own cached instance.
    this.context = ScopedProvider.create(AppModule_ProvideContextFactory.create(builder.appModule));
    this.hawkApp = ScopedProvider.create(AppModule_ProvideHawkAppFactory.create(builder.appModule));
    // threadExecutor captures hawkApp, so hawkApp has to be assigned on the line before.
    this.threadExecutor = ScopedProvider.create(DataModule_ProvideThreadExecutorFactory.create(builder.dataModule, hawkApp));
    // MainThread is built by its own factory without any module and scoped here, then wrapped by
    // the data module into postExecutionThread.
    this.mainThread = ScopedProvider.create(MainThread_Factory.create());
    this.postExecutionThread = ScopedProvider.create(DataModule_ProvidePostExecutionThreadFactory.create(builder.dataModule, mainThread));
    // Base URL depends only on the data module; it is consumed by retrofit further down.
    this.httpUrl = ScopedProvider.create(DataModule_ProvideHttpUrlFactory.create(builder.dataModule));
    // okHttpClient is the base client. apiOkHttpClient below is built from it plus the headers and the
    // two logging interceptors, and only apiOkHttpClient is handed to Retrofit.
    this.okHttpClient = ScopedProvider.create(DataModule_ProvideOkHttpClientFactory.create(builder.dataModule, context));
    // Built from context alone, so it may sit anywhere after context but must come before
    // apiOkHttpClient.
    this.apiHeaders = ScopedProvider.create(ApiHeaders_Factory.create(context));
    // Two separate logging interceptors, one from the logging library and one RequestLogger, are
    // both handed to apiOkHttpClient.
    this.loggingInterceptor = ScopedProvider.create(DataModule_ProvideLoggingInterceptorFactory.create(builder.dataModule));
    this.curlLoggingInterceptor = ScopedProvider.create(DataModule_ProvideCurlLoggingInterceptorFactory.create(builder.dataModule));
    // apiOkHttpClient captures okHttpClient, apiHeaders and both interceptors, so all four must be
    // assigned above it.
    this.apiOkHttpClient = ScopedProvider.create(DataModule_ProvideApiOkHttpClientFactory.create(builder.dataModule, okHttpClient, apiHeaders, loggingInterceptor, curlLoggingInterceptor));
    // retrofit combines the base URL, apiOkHttpClient and the shared moshi. Every service built from it,
    // here and in UserComponentImpl, uses this one scoped Retrofit.
    this.retrofit = ScopedProvider.create(DataModule_ProvideRetrofitFactory.create(builder.dataModule, httpUrl, apiOkHttpClient, moshi));
    // Scoped, so the id is computed once per root component and every later get() returns that
    // same string.
    this.deviceId = ScopedProvider.create(DataModule_ProvideDeviceIdFactory.create(builder.dataModule, context));
    // Captures retrofit, so it relies on retrofit being assigned above; context is passed
    // alongside.
    this.noAuthApiService = ScopedProvider.create(NoAuthApiService_Factory.create(retrofit, context));
    // Depends only on context; it is the last root provider and nothing in initialize reads it.
    this.wxManager = ScopedProvider.create(WxManager_Factory.create(context));
  }

  /**
   * Each call builds a new LocationComponentImpl, so its scoped preferences, PowerManager and wake
   * lock are shared only among injections made through that one instance.
   */
  @Override
  public ServiceComponent serviceComponent(LocationModule locationModule) {
    return new LocationComponentImpl(locationModule);
  }

  /**
   * A new welcome graph per call; a null module is rejected with NullPointerException in the
   * constructor before any provider is created.
   */
  @Override
  public WelcomeComponent welcomeComponent(ActivityModule activityModule) {
    return new WelcomeComponentImpl(activityModule);
  }

  /**
   * Both modules must be non-null; the constructor checks activityModule first, then resetModule.
   */
  @Override
  public ResetPasswordComponent resetPasswordComponent(ActivityModule activityModule, ResetModule resetModule) {
    return new ResetComponentImpl(activityModule, resetModule);
  }

  /**
   * Builds a sign-in graph whose scoped activity objects live as long as the returned component.
   */
  @Override
  public SignInComponent signInComponent(ActivityModule activityModule, SigninModule signinModule) {
    return new SigninComponentImpl(activityModule, signinModule);
  }

  /**
   * Builds a sign-up graph; like the other screen components, a fresh one per call.
   */
  @Override
  public SignUpComponent signUpComponent(ActivityModule activityModule, SignupModule signupModule) {
    return new SignupComponentImpl(activityModule, signupModule);
  }

  /**
   * Starts the per-account graph. A fresh UserComponentImpl is built on every call, so two calls
   * yield two separate sets of scoped objects such as DbService and ChatManager; keeping one
   * instance keeps them shared.
   */
  @Override
  public DataComponent dataComponent(AccountPreferences userModule) {
    return new UserComponentImpl(userModule);
  }

  /**
   * Fills HawkApp's injected members from the root providers. The object passed in is the one
   * injected, not the instance the hawkApp provider would return.
   */
  @Override
  public void injectServices(HawkApp hawkApp) {
    hawkAppInjector.injectMembers(hawkApp);
  }

  /**
   * Per-activity graph for the welcome screen and the WeChat entry activity. Both injectors build
   * on the toolbar-based base2.BaseActivity injector and share the root wxManager.
   */
  private final class WelcomeComponentImpl implements WelcomeComponent {
    private Provider<AppCompatActivity> compatActivity;

    private Provider<ToolbarManager> toolbarManager;

    private Provider<Activity> activity;

    private Provider<LoadToast> loadToast;

    /**
     * Sets the base2.BaseActivity members, a ToolbarManager and a LoadToast. The WeChat and
     * welcome injectors pass it as their supertype injector so inherited members are filled too.
     */
    private MembersInjector<io.egg.hawk.common.base2.BaseActivity> toolbarActivityInjector;

    private MembersInjector<WXEntryActivity> wxEntryActivityInjector;

    /**
     * Login use case built from root providers only, since no account graph exists yet at this
     * stage.
     */
    private Provider<LoginInteractor> loginUseCase;

    private Provider<WelcomePresenter> welcomePresenter;

    private MembersInjector<WelcomeActivity> welcomeActivityInjector;

    private MembersInjector<HawkApp> hawkAppInjector;

    private final ActivityModule activityModule;

    /**
     * The null check runs before the field is stored, because initialize reads activityModule
     * immediately.
     */
    private WelcomeComponentImpl(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException();
      }
      this.activityModule = activityModule;
      initialize();
    }

    /**
     * compatActivity comes first because toolbarManager captures it, and activity precedes
     * loadToast for the same reason.
     */
    private void initialize() {
      this.compatActivity = ScopedProvider.create(ActivityModule_ProvideCompatActivityFactory.create(activityModule));
      this.toolbarManager = ScopedProvider.create(ToolbarManager_Factory.create(compatActivity));
      this.activity = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(activityModule));
      // loadToast is not wrapped in ScopedProvider, so each injection that needs one asks
      // LoadToast_Factory again.
      this.loadToast = LoadToast_Factory.create(activity);
      this.toolbarActivityInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), toolbarManager, loadToast);
      this.wxEntryActivityInjector = WXEntryActivity_MembersInjector.create(toolbarActivityInjector, AppComponentImpl.this.wxManager);
      // Login wiring: root threading, login flag, user preference, noAuthApiService and hawkApp.
      // The sign-in and sign-up components repeat this wiring with their own factory objects.
      this.loginUseCase = Login_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
          AppComponentImpl.this.isLoggedInPref, AppComponentImpl.this.userPerAccountPref, AppComponentImpl.this.noAuthApiService, AppComponentImpl.this.hawkApp);
      // Presenter combines the component's compatActivity, the root wxManager and loginUseCase. It
      // is unscoped, so each WelcomeActivity injection asks the factory again.
      this.welcomePresenter = WelcomePresenter_Factory.create(MembersInjectors.noOp(), compatActivity, AppComponentImpl.this.wxManager, loginUseCase);
      // The welcome activity injector runs the toolbar base injector for inherited members and
      // adds the presenter.
      this.welcomeActivityInjector = WelcomeActivity_MembersInjector.create(toolbarActivityInjector, welcomePresenter);
      this.hawkAppInjector = HawkApp_MembersInjector.create(MembersInjectors.noOp(), AppComponentImpl.this.isLoggedInPref, AppComponentImpl.this.userPerAccountPref,
          AppComponentImpl.this.activityHierarchyServer, AppComponentImpl.this.appListener);
    }

    @Override
    public void inject(WelcomeActivity activity) {
      welcomeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(WXEntryActivity activity) {
      // Injects WXEntryActivity with the base2 members plus the shared wxManager.
      wxEntryActivityInjector.injectMembers(activity);
    }
  }

  /**
   * Graph for password reset. ResetActivity receives only the common.base.BaseActivity members,
   * while ResetFragment receives the error-handling fragment members plus a ResetViewModel.
   */
  private final class ResetComponentImpl implements ResetPasswordComponent {
    /**
     * AppListener from the activity module, distinct from the root appListener given to HawkApp;
     * scoped per component.
     */
    private Provider<AppListener> activityAppListener;

    private MembersInjector<BaseActivity> baseActivityInjector;

    private MembersInjector<ResetActivity> resetActivityInjector;

    private Provider<Activity> activity;

    private Provider<LoadToast> loadToast;

    private MembersInjector<ErrorHandlingFragment> errorHandlingFragmentInjector;

    private Provider<ResetPasswordInteractor> resetPasswordUseCase;

    private Provider<SendSmsCodeInteractor> sendSmsUseCase;

    private Provider<SendCallCodeInteractor> makeCallUseCase;

    private Provider<Context> context;

    private Provider<ResetViewModel> resetViewModel;

    private MembersInjector<ResetFragment> resetFragmentInjector;

    private MembersInjector<HawkApp> hawkAppInjector;

    private final ActivityModule activityModule;

    private final ResetModule resetModule;

    private ResetComponentImpl(ActivityModule activityModule, ResetModule resetModule) {
      if (activityModule == null) {
        throw new NullPointerException();
      }
      this.activityModule = activityModule;
      if (resetModule == null) {
        throw new NullPointerException();
      }
      this.resetModule = resetModule;
      initialize();
    }

    private void initialize() {
      // Scoped per component, so the activity and any fragment-side users of this component see
      // one AppListener.
      this.activityAppListener = ScopedProvider.create(ActivityModule_ProvideAppListenerFactory.create(activityModule));
      this.baseActivityInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), activityAppListener);
      // delegatingTo forwards the whole injection to baseActivityInjector, so a ResetActivity gets
      // exactly the BaseActivity members and nothing more.
      this.resetActivityInjector = MembersInjectors.delegatingTo(baseActivityInjector);
      this.activity = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(activityModule));
      this.loadToast = LoadToast_Factory.create(activity);
      // Fragment base injector; it captures loadToast, which is why activity and loadToast are
      // assigned on the two lines above.
      this.errorHandlingFragmentInjector = ErrorHandlingFragment_MembersInjector.create(MembersInjectors.noOp(), loadToast);
      // Reset, SMS code and call code use cases share the root threading pair and
      // noAuthApiService; none of them is scoped.
      this.resetPasswordUseCase = ResetPassword_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
          AppComponentImpl.this.noAuthApiService);
      this.sendSmsUseCase = SendSms_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
          AppComponentImpl.this.noAuthApiService);
      this.makeCallUseCase = MakeCall_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
          AppComponentImpl.this.noAuthApiService);
      // Context from the activity module, not the root context, so the view model gets the
      // activity's context.
      this.context = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(activityModule));
      // None of the four providers is scoped, so each ResetFragment injection can get a fresh view
      // model with fresh use cases.
      this.resetViewModel = ResetViewModel_Factory.create(resetPasswordUseCase, sendSmsUseCase, makeCallUseCase, context);
      // Chains the error-handling fragment injector with the view model, so inherited LoadToast
      // and the view model are both set.
      this.resetFragmentInjector = ResetFragmentMembersInjector.create(errorHandlingFragmentInjector, resetViewModel);
      this.hawkAppInjector = HawkApp_MembersInjector.create(MembersInjectors.noOp(), AppComponentImpl.this.isLoggedInPref, AppComponentImpl.this.userPerAccountPref,
          AppComponentImpl.this.activityHierarchyServer, AppComponentImpl.this.appListener);
    }

    @Override
    public void inject(ResetActivity activity) {
      // Sets only the BaseActivity members through the delegating injector.
      resetActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ResetFragment fragment) {
      resetFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for sign-in. The activity gets only BaseActivity members; the fragment gets a LoadToast,
   * a SigninViewModel and the AppCompatActivity.
   */
  private final class SigninComponentImpl implements SignInComponent {
    private Provider<AppListener> activityAppListener;

    private MembersInjector<BaseActivity> baseActivityInjector;

    private MembersInjector<SigninActivity> signinActivityInjector;

    private Provider<Activity> activity;

    private Provider<LoadToast> loadToast;

    private MembersInjector<ErrorHandlingFragment> errorHandlingFragmentInjector;

    private Provider<LoginInteractor> loginUseCase;

    private Provider<Context> context;

    private Provider<SigninViewModel> signinViewModel;

    private Provider<AppCompatActivity> compatActivity;

    private MembersInjector<SigninFragment> signinFragmentInjector;

    private MembersInjector<HawkApp> hawkAppInjector;

    private final ActivityModule activityModule;

    private final SigninModule signinModule;

    private SigninComponentImpl(ActivityModule activityModule, SigninModule signinModule) {
      if (activityModule == null) {
        throw new NullPointerException();
      }
      this.activityModule = activityModule;
      if (signinModule == null) {
        throw new NullPointerException();
      }
      this.signinModule = signinModule;
      // Both modules are checked and stored before initialize runs.
      initialize();
    }

    private void initialize() {
      // AppListener, BaseActivity injector and delegating activity injector follow the same
      // pattern as the reset component.
      this.activityAppListener = ScopedProvider.create(ActivityModule_ProvideAppListenerFactory.create(activityModule));
      this.baseActivityInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), activityAppListener);
      this.signinActivityInjector = MembersInjectors.delegatingTo(baseActivityInjector);
      this.activity = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(activityModule));
      this.loadToast = LoadToast_Factory.create(activity);
      this.errorHandlingFragmentInjector = ErrorHandlingFragment_MembersInjector.create(MembersInjectors.noOp(), loadToast);
      // Same login wiring as the welcome component, with its own factory object.
      this.loginUseCase = Login_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
          AppComponentImpl.this.isLoggedInPref, AppComponentImpl.this.userPerAccountPref, AppComponentImpl.this.noAuthApiService, AppComponentImpl.this.hawkApp);
      this.context = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(activityModule));
      // View model built from loginUseCase and the activity context; unscoped, so new per fragment
      // injection.
      this.signinViewModel = SigninViewModel_Factory.create(loginUseCase, context);
      // Scoped compatActivity, assigned here because only the fragment injector on the next line
      // needs it.
      this.compatActivity = ScopedProvider.create(ActivityModule_ProvideCompatActivityFactory.create(activityModule));
      // Fragment injector captures three providers, all assigned above this line.
      this.signinFragmentInjector = SigninFragment_MembersInjector.create(errorHandlingFragmentInjector, signinViewModel, compatActivity);
      this.hawkAppInjector = HawkApp_MembersInjector.create(MembersInjectors.noOp(), AppComponentImpl.this.isLoggedInPref, AppComponentImpl.this.userPerAccountPref,
          AppComponentImpl.this.activityHierarchyServer, AppComponentImpl.this.appListener);
    }

    @Override
    public void injectActivity(SigninActivity activity) {
      // Delegates to the BaseActivity injector, so SigninActivity receives only inherited members.
      signinActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectFragment(SigninFragment fragment) {
      // Sets the fragment's LoadToast, view model and AppCompatActivity.
      signinFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for sign-up. The fragment's view model gets the sign-up, SMS code, call code and login
   * use cases together with the activity context.
   */
  private final class SignupComponentImpl implements SignUpComponent {
    private Provider<AppListener> activityAppListener;

    private MembersInjector<BaseActivity> baseActivityInjector;

    private MembersInjector<SignupActivity> signupActivityInjector;

    private Provider<Activity> activity;

    private Provider<LoadToast> loadToast;

    private MembersInjector<ErrorHandlingFragment> errorHandlingFragmentInjector;

    private Provider<Context> context;

    private Provider<RegisterInteractor> signupUseCase;

    private Provider<SendSmsCodeInteractor> sendSmsUseCase;

    private Provider<SendCallCodeInteractor> makeCallUseCase;

    private Provider<LoginInteractor> loginUseCase;

    private Provider<SignupViewModel> signupViewModel;

    private Provider<AppCompatActivity> compatActivity;

    private MembersInjector<SignupFragment> signupFragmentInjector;

    private MembersInjector<HawkApp> hawkAppInjector;

    private final ActivityModule activityModule;

    private final SignupModule signupModule;

    private SignupComponentImpl(ActivityModule activityModule, SignupModule signupModule) {
      if (activityModule == null) {
        throw new NullPointerException();
      }
      this.activityModule = activityModule;
      if (signupModule == null) {
        throw new NullPointerException();
      }
      this.signupModule = signupModule;
      initialize();
    }

    private void initialize() {
      this.activityAppListener = ScopedProvider.create(ActivityModule_ProvideAppListenerFactory.create(activityModule));
      this.baseActivityInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), activityAppListener);
      this.signupActivityInjector = MembersInjectors.delegatingTo(baseActivityInjector);
      this.activity = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(activityModule));
      this.loadToast = LoadToast_Factory.create(activity);
      this.errorHandlingFragmentInjector = ErrorHandlingFragment_MembersInjector.create(MembersInjectors.noOp(), loadToast);
      // Activity context, assigned before the view model that captures it.
      this.context = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(activityModule));
      // Sign-up, code sending and login use cases all share the root threading pair and
      // noAuthApiService.
      this.signupUseCase = Signup_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
          AppComponentImpl.this.noAuthApiService);
      this.sendSmsUseCase = SendSms_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
          AppComponentImpl.this.noAuthApiService);
      this.makeCallUseCase = MakeCall_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
          AppComponentImpl.this.noAuthApiService);
      this.loginUseCase = Login_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
          AppComponentImpl.this.isLoggedInPref, AppComponentImpl.this.userPerAccountPref, AppComponentImpl.this.noAuthApiService, AppComponentImpl.this.hawkApp);
      // Unlike the reset and sign-in view model factories, this one takes a no-op supertype
      // injector as its first argument; all five providers are assigned above.
      this.signupViewModel = SignupViewModel_Factory.create(MembersInjectors.noOp(), context, signupUseCase, sendSmsUseCase, makeCallUseCase, loginUseCase);
      this.compatActivity = ScopedProvider.create(ActivityModule_ProvideCompatActivityFactory.create(activityModule));
      // Same shape as the sign-in fragment injector: error-handling base, view model,
      // AppCompatActivity.
      this.signupFragmentInjector = SignupFragmentMembersInjector.create(errorHandlingFragmentInjector, signupViewModel, compatActivity);
      this.hawkAppInjector = HawkApp_MembersInjector.create(MembersInjectors.noOp(), AppComponentImpl.this.isLoggedInPref, AppComponentImpl.this.userPerAccountPref,
          AppComponentImpl.this.activityHierarchyServer, AppComponentImpl.this.appListener);
    }

    @Override
    public void injectActivity(SignupActivity activity) {
      signupActivityInjector.injectMembers(activity);
    }

    @Override
    public void injectFragment(SignupFragment fragment) {
      // Injects the fragment with LoadToast, SignupViewModel and AppCompatActivity.
      signupFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for LocationUpdateService. It builds its own SharedPreferences and Rx wrapper from the
   * location module and root context, so the coordinate preference does not go through the root
   * sharedPreferences provider.
   */
  private final class LocationComponentImpl implements ServiceComponent {
    /**
     * Location update use case; unscoped, so each service injection asks the factory again.
     */
    private Provider<SetLocationInteractor> updateLocationUseCase;

    private Provider<SharedPreferences> sharedPreferences;

    private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> rxSharedPreferences;

    private Provider<com.f2prateek.rx.preferences.Preference<Coordinate>> coordinatePref;

    private Provider<PowerManager> powerManager;

    private Provider<PowerManager.WakeLock> wakeLock;

    private MembersInjector<LocationUpdateService> locationUpdateServiceInjector;

    private MembersInjector<HawkApp> hawkAppInjector;

    private final LocationModule locationModule;

    private LocationComponentImpl(LocationModule locationModule) {
      if (locationModule == null) {
        throw new NullPointerException();
      }
      this.locationModule = locationModule;
      initialize();
    }

    private void initialize() {
      // Uses the root deviceId, threading pair and noAuthApiService, so location updates need no
      // account graph.
      this.updateLocationUseCase = UpdateLocation_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.deviceId, AppComponentImpl.this.threadExecutor,
          AppComponentImpl.this.postExecutionThread, AppComponentImpl.this.noAuthApiService);
      // Location-module preferences built from the root context; scoped per LocationComponentImpl.
      this.sharedPreferences = ScopedProvider.create(LocationModule_ProvideSharedPreferencesFactory.create(locationModule, AppComponentImpl.this.context));
      this.rxSharedPreferences = ScopedProvider.create(LocationModule_ProvideRxSharedPreferencesFactory.create(locationModule, sharedPreferences));
      // Coordinate preference needs this component's rxSharedPreferences and the root moshi, so
      // both must exist first.
      this.coordinatePref = ScopedProvider.create(LocationModule_ProvideCoordinatePrefFactory.create(locationModule, rxSharedPreferences, AppComponentImpl.this.moshi));
      // PowerManager from the root context, scoped, then used by the wake lock factory on the next
      // line.
      this.powerManager = ScopedProvider.create(LocationModule_ProvidePowerManagerFactory.create(locationModule, AppComponentImpl.this.context));
      // The wake lock comes from the scoped PowerManager and is scoped itself, so one WakeLock
      // object is reused for every service injected through this component.
      this.wakeLock = ScopedProvider.create(LocationModule_ProvidePowerManagerWakeLockFactory.create(locationModule, powerManager));
      // Service injector captures the use case, coordinate preference and wake lock, all assigned
      // above.
      this.locationUpdateServiceInjector = LocationUpdateService_MembersInjector.create(MembersInjectors.noOp(), updateLocationUseCase, coordinatePref, wakeLock);
      this.hawkAppInjector = HawkApp_MembersInjector.create(MembersInjectors.noOp(), AppComponentImpl.this.isLoggedInPref, AppComponentImpl.this.userPerAccountPref,
          AppComponentImpl.this.activityHierarchyServer, AppComponentImpl.this.appListener);
    }

    @Override
    public void inject(LocationUpdateService service) {
      // Sets the service's use case, coordinate preference and wake lock.
      locationUpdateServiceInjector.injectMembers(service);
    }
  }

  /**
   * Per-account graph created by dataComponent with an AccountPreferences module. It owns the
   * account's preferences, database helper, DbService, ApiService and ChatManager, exposes some of
   * them directly, and parents the setting, initialization and main-UI components, which reach its
   * providers through UserComponentImpl.this.
   */
  private final class UserComponentImpl implements DataComponent {
    /**
     * Account id from the module, scoped; accountId() returns it.
     */
    private Provider<Integer> loginUserId;

    /**
     * SharedPreferences built from the user module and the root application. Every per-account
     * preference below reads through rxSharedPreferences on top of it.
     */
    private Provider<SharedPreferences> userPreferences;

    private Provider<com.f2prateek.rx.preferences.RxSharedPreferences> rxSharedPreferences;

    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> featurablePref;

    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> notifiablePref;

    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> newlyArrivalPref;

    private Provider<com.f2prateek.rx.preferences.Preference<String>> chatTokenPref;

    /**
     * Database helper from the user module and root context; scoped, so DbService and every child
     * component share one helper per UserComponentImpl.
     */
    private Provider<SQLiteOpenHelper> sqliteOpenHelper;

    /**
     * Scoped DbService; every database use case in the child components goes through this one
     * object.
     */
    private Provider<DbService> dbService;

    private Provider<com.f2prateek.rx.preferences.Preference<String>> authTokenPref;

    /**
     * Authenticated API service; unscoped, so each get() goes back to ApiService_Factory.
     */
    private Provider<ApiService> apiService;

    private Provider<GetUserInteractor> fetchUserUseCase;

    /**
     * Scoped ChatManager; chatManager() and the presenters and use cases in UIComponentImpl all
     * receive this one instance.
     */
    private Provider<ChatManager> rongCloudManager;

    private Provider<com.f2prateek.rx.preferences.Preference<Phone>> phonePref;

    private Provider<com.f2prateek.rx.preferences.Preference<String>> deviceIdPref;

    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> scannablePref;

    /**
     * Unscoped; each initialDataInteractor() call asks Initialize_Factory again.
     */
    private Provider<InitialDataInteractor> initializeUseCase;

    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> capturePromptPref;

    private Provider<com.f2prateek.rx.preferences.Preference<Place>> placePref;

    private Provider<com.f2prateek.rx.preferences.Preference<Boolean>> scenePromptPref;

    private MembersInjector<HawkApp> hawkAppInjector;

    private final AccountPreferences userModule;

    /**
     * Rejects a null module before initializeProviders reads it.
     */
    private UserComponentImpl(AccountPreferences userModule) {
      if (userModule == null) {
        throw new NullPointerException();
      }
      this.userModule = userModule;
      initializeProviders();
    }

    /**
     * Order matters: rxSharedPreferences before every preference, authTokenPref before apiService,
     * dbService and apiService before fetchUserUseCase, and fetchUserUseCase before
     * rongCloudManager.
     */
    private void initializeProviders() {
      this.loginUserId = ScopedProvider.create(UserModule_LoginUserIdFactory.create(userModule));
      this.userPreferences = ScopedProvider.create(UserModule_ProvideUserPreferencesFactory.create(userModule, AppComponentImpl.this.application));
      // Every per-account preference below is built from this wrapper, so they all read the
      // account's SharedPreferences.
      this.rxSharedPreferences = ScopedProvider.create(UserModule_ProvideRxSharedPreferencesFactory.create(userModule, userPreferences));
      this.featurablePref = ScopedProvider.create(UserModule_ProvideFeaturablePrefFactory.create(userModule, rxSharedPreferences));
      this.notifiablePref = ScopedProvider.create(UserModule_ProvideNotifiablePrefFactory.create(userModule, rxSharedPreferences));
      this.newlyArrivalPref = ScopedProvider.create(UserModule_ProvideNewlyArrivalPrefFactory.create(userModule, rxSharedPreferences));
      this.chatTokenPref = ScopedProvider.create(UserModule_ProvideChatTokenPrefFactory.create(userModule, rxSharedPreferences));
      this.sqliteOpenHelper = ScopedProvider.create(UserModule_ProvideSQLiteOpenHelperFactory.create(userModule, AppComponentImpl.this.context));
      // DbService pairs the root context with this account's helper.
      this.dbService = ScopedProvider.create(DbService_Factory.create(AppComponentImpl.this.context, sqliteOpenHelper));
      this.authTokenPref = ScopedProvider.create(UserModule_ProvideAuthTokenPrefFactory.create(userModule, rxSharedPreferences));
      // ApiService combines the root retrofit and login flag with this account's authTokenPref,
      // which is why authTokenPref is assigned just above.
      this.apiService = ApiService_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.retrofit, AppComponentImpl.this.isLoggedInPref, authTokenPref,
          AppComponentImpl.this.context);
      // Fetch-user use case reads both the account id and the root user preference and can use
      // both ApiService and DbService.
      this.fetchUserUseCase = FetchUser_Factory.create(MembersInjectors.noOp(), loginUserId, AppComponentImpl.this.userPerAccountPref,
          AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread, apiService, dbService);
      // ChatManager takes seven providers, including fetchUserUseCase and dbService, all assigned
      // above; it is scoped so the manager is built once per account graph.
      this.rongCloudManager = ScopedProvider.create(ChatManager_Factory.create(loginUserId, AppComponentImpl.this.context, chatTokenPref,
          AppComponentImpl.this.userPerAccountPref, notifiablePref, dbService, fetchUserUseCase));
      // Phone preference needs the root moshi as well as this component's rxSharedPreferences.
      this.phonePref = ScopedProvider.create(UserModule_ProvidePhonePrefFactory.create(userModule, rxSharedPreferences, AppComponentImpl.this.moshi));
      this.deviceIdPref = ScopedProvider.create(UserModule_ProvideDeviceIdFactory.create(userModule, rxSharedPreferences));
      this.scannablePref = ScopedProvider.create(UserModule_ProvideScannablePrefFactory.create(userModule, rxSharedPreferences));
      // Takes fifteen providers from root and account graphs, including userPreferences and
      // dbService. Each must be assigned above, which is why phonePref, deviceIdPref and
      // scannablePref come just before it.
      this.initializeUseCase = Initialize_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
          AppComponentImpl.this.hawkApp, AppComponentImpl.this.userPerAccountPref, AppComponentImpl.this.isLoggedInPref, phonePref, newlyArrivalPref,
          featurablePref, deviceIdPref, authTokenPref, chatTokenPref, scannablePref, notifiablePref, userPreferences, dbService);
      // These three preferences are not used by anything in this class; the main-UI component
      // reads them when it is built.
      this.capturePromptPref = ScopedProvider.create(UserModule_ProvideCapturePromptPrefFactory.create(userModule, rxSharedPreferences));
      this.placePref = ScopedProvider.create(UserModule_ProvidePlacePrefFactory.create(userModule, rxSharedPreferences, AppComponentImpl.this.moshi));
      this.scenePromptPref = ScopedProvider.create(UserModule_ProvideScenePromptPrefFactory.create(userModule, rxSharedPreferences));
      this.hawkAppInjector = HawkApp_MembersInjector.create(MembersInjectors.noOp(), AppComponentImpl.this.isLoggedInPref, AppComponentImpl.this.userPerAccountPref,
          AppComponentImpl.this.activityHierarchyServer, AppComponentImpl.this.appListener);
    }

    @Override
    public ModuleComponent moduleComponent(ActivityModule activityModule) {
      // Each call creates a new UIComponentImpl, and with it a new NavigatorModule and new scoped
      // activity objects.
      return new UIComponentImpl(activityModule);
    }

    @Override
    public InitializationComponent initializationComponent(ActivityModule activityModule, InitializationModule initializationModule) {
      // Initialization graph for this account; both modules are checked in its constructor.
      return new InitializationComponentImpl(activityModule, initializationModule);
    }

    @Override
    public SettingComponent settingComponent(ActivityModule activityModule, SettingModule settingModule) {
      // Settings graph for this account, sharing this component's DbService and ApiService.
      return new SettingComponentImpl(activityModule, settingModule);
    }

    @Override
    public Integer accountId() {
      // Scoped, so every call returns the same Integer for this UserComponentImpl.
      return loginUserId.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> featureTokenPref() {
      // Returns the featurablePref preference object, the same one given to the liveness activity
      // and MainPresenter.
      return featurablePref.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> notifiablePref() {
      // Same scoped preference that the settings use case and presenter receive.
      return notifiablePref.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> scannablePref() {
      return scannablePref.get();
    }

    @Override
    public com.f2prateek.rx.preferences.Preference<Boolean> newlyArrivalPref() {
      return newlyArrivalPref.get();
    }

    @Override
    public ChatManager chatManager() {
      // Returns the scoped ChatManager held in rongCloudManager, shared with presenters built by
      // moduleComponent.
      return rongCloudManager.get();
    }

    @Override
    public InitialDataInteractor initialDataInteractor() {
      // Not cached, so each call goes to the factory; callers that need one shared interactor must
      // keep the result.
      return initializeUseCase.get();
    }

    /**
     * Graph for the settings activity and its settings, profile and friend fragments. The three
     * fragment injectors share errorHandlingFragmentInjector, and the use cases mix root threading
     * with the account's DbService and ApiService.
     */
    private final class SettingComponentImpl implements SettingComponent {
      private Provider<AppListener> activityAppListener;

      private MembersInjector<BaseActivity> baseActivityInjector;

      private MembersInjector<SettingActivity> settingActivityInjector;

      private Provider<Activity> activity;

      private Provider<LoadToast> loadToast;

      private MembersInjector<ErrorHandlingFragment> errorHandlingFragmentInjector;

      private Provider<CurrentUserInteractor> getLoginUserUseCase;

      private Provider<LogoutInteractor> logoutUseCase;

      private Provider<UpdateSettingsInteractor> updateSettingsUseCase;

      private Provider<SettingPresenter> settingViewModel;

      private Provider<AppCompatActivity> compatActivity;

      private MembersInjector<SettingFragment> settingFragmentInjector;

      private Provider<UpdateProfileInteractor> updateLoginUserUseCase;

      private Provider<ProfileViewModel> profileViewModel;

      private MembersInjector<ProfileFragment> profileFragmentInjector;

      private Provider<FriendsInteractor> getFriendsUseCase;

      private Provider<DeleteFriendInteractor> deleteFriendUseCase;

      private Provider<FriendViewModel> friendViewModel;

      private MembersInjector<FriendFragment> friendFragmentInjector;

      private MembersInjector<HawkApp> hawkAppInjector;

      private final ActivityModule activityModule;

      private final SettingModule settingModule;

      private SettingComponentImpl(ActivityModule activityModule, SettingModule settingModule) {
        if (activityModule == null) {
          throw new NullPointerException();
        }
        this.activityModule = activityModule;
        if (settingModule == null) {
          throw new NullPointerException();
        }
        this.settingModule = settingModule;
        initialize();
      }

      private void initialize() {
        // Same AppListener and delegating BaseActivity injector pattern as the screen components.
        this.activityAppListener = ScopedProvider.create(ActivityModule_ProvideAppListenerFactory.create(activityModule));
        this.baseActivityInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), activityAppListener);
        this.settingActivityInjector = MembersInjectors.delegatingTo(baseActivityInjector);
        this.activity = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(activityModule));
        this.loadToast = LoadToast_Factory.create(activity);
        this.errorHandlingFragmentInjector = ErrorHandlingFragment_MembersInjector.create(MembersInjectors.noOp(), loadToast);
        // Reads only the root user preference; this one provider feeds both the settings and
        // profile view models.
        this.getLoginUserUseCase = GetLoginUser_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
            AppComponentImpl.this.userPerAccountPref);
        // Logout needs the activity and the account's deviceIdPref, userPreferences, dbService and
        // apiService, so it can only live under a UserComponentImpl.
        this.logoutUseCase = Logout_Factory.create(MembersInjectors.noOp(), activity, AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
            AppComponentImpl.this.hawkApp, AppComponentImpl.this.isLoggedInPref, UserComponentImpl.this.deviceIdPref, UserComponentImpl.this.userPreferences,
            UserComponentImpl.this.dbService, UserComponentImpl.this.apiService);
        // Receives the same notifiablePref and scannablePref providers that SettingPresenter reads
        // on the next line.
        this.updateSettingsUseCase = UpdateSettings_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
            UserComponentImpl.this.apiService, UserComponentImpl.this.notifiablePref, UserComponentImpl.this.scannablePref);
        // Stored in settingViewModel although the type is SettingPresenter; unscoped, so new per
        // fragment injection.
        this.settingViewModel = SettingPresenter_Factory.create(getLoginUserUseCase, logoutUseCase, updateSettingsUseCase, UserComponentImpl.this.notifiablePref,
            UserComponentImpl.this.scannablePref);
        this.compatActivity = ScopedProvider.create(ActivityModule_ProvideCompatActivityFactory.create(activityModule));
        this.settingFragmentInjector = SettingFragment_MembersInjector.create(errorHandlingFragmentInjector, settingViewModel, compatActivity);
        // Profile update use case takes the root user preference plus account DbService and
        // ApiService.
        this.updateLoginUserUseCase = UpdateLoginUser_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.userPerAccountPref, AppComponentImpl.this.threadExecutor,
            AppComponentImpl.this.postExecutionThread, UserComponentImpl.this.dbService, UserComponentImpl.this.apiService);
        // Profile view model reuses getLoginUserUseCase from the settings wiring and adds the
        // account phone preference.
        this.profileViewModel = ProfileViewModel_Factory.create(getLoginUserUseCase, UserComponentImpl.this.phonePref, updateLoginUserUseCase);
        this.profileFragmentInjector = ProfileFragment_MembersInjector.create(errorHandlingFragmentInjector, profileViewModel);
        // Friend list and delete-friend use cases back FriendViewModel on the lines below.
        this.getFriendsUseCase = GetFriends_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
            UserComponentImpl.this.dbService);
        this.deleteFriendUseCase = DeleteFriend_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
            UserComponentImpl.this.dbService, UserComponentImpl.this.apiService);
        this.friendViewModel = FriendViewModel_Factory.create(getFriendsUseCase, deleteFriendUseCase);
        // Friend fragment gets the shared error-handling base members plus the friend view model.
        this.friendFragmentInjector = FriendFragment_MembersInjector.create(errorHandlingFragmentInjector, friendViewModel);
        this.hawkAppInjector = HawkApp_MembersInjector.create(MembersInjectors.noOp(), AppComponentImpl.this.isLoggedInPref, AppComponentImpl.this.userPerAccountPref,
            AppComponentImpl.this.activityHierarchyServer, AppComponentImpl.this.appListener);
      }

      @Override
      public void injectFriendFragment(FriendFragment friendFragment) {
        // Sets LoadToast and FriendViewModel on the fragment.
        friendFragmentInjector.injectMembers(friendFragment);
      }

      @Override
      public void injectProfileFragment(ProfileFragment profileFragment) {
        profileFragmentInjector.injectMembers(profileFragment);
      }

      @Override
      public void injectSettingActivity(SettingActivity activity) {
        // Only BaseActivity members are set, through the delegating injector.
        settingActivityInjector.injectMembers(activity);
      }

      @Override
      public void injectSettingFragment(SettingFragment settingFragment) {
        settingFragmentInjector.injectMembers(settingFragment);
      }
    }

    /**
     * Graph for the initialization flow: the initialization activity, a liveness detection
     * activity and a nickname fragment, wired against this account's ApiService, DbService and
     * preferences.
     */
    private final class InitializationComponentImpl implements InitializationComponent {
      private Provider<AppListener> activityAppListener;

      private MembersInjector<BaseActivity> baseActivityInjector;

      private MembersInjector<InitializationActivity> initializationActivityInjector;

      private Provider<UploadFileInteractor> uploadFaceUseCase;

      private Provider<Activity> activity;

      private Provider<LoadToast> loadToast;

      private Provider<AppCompatActivity> compatActivity;

      private MembersInjector<LivenessDetectionActivity> livenessDetectionActivityInjector;

      private MembersInjector<ErrorHandlingFragment> errorHandlingFragmentInjector;

      private Provider<Context> context;

      private Provider<UpdateProfileInteractor> updateLoginUserUseCase;

      private Provider<NicknameViewModel> nicknameViewModel;

      private MembersInjector<NicknameFragment> nicknameFragmentInjector;

      private MembersInjector<HawkApp> hawkAppInjector;

      private final ActivityModule activityModule;

      private final InitializationModule initializationModule;

      private InitializationComponentImpl(ActivityModule activityModule, InitializationModule initializationModule) {
        if (activityModule == null) {
          throw new NullPointerException();
        }
        this.activityModule = activityModule;
        if (initializationModule == null) {
          throw new NullPointerException();
        }
        this.initializationModule = initializationModule;
        initialize();
      }

      private void initialize() {
        this.activityAppListener = ScopedProvider.create(ActivityModule_ProvideAppListenerFactory.create(activityModule));
        this.baseActivityInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), activityAppListener);
        // InitializationActivity gets only BaseActivity members by delegation.
        this.initializationActivityInjector = MembersInjectors.delegatingTo(baseActivityInjector);
        // Face upload use case; its factory takes apiService between the two threading providers.
        this.uploadFaceUseCase = UploadFace_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, UserComponentImpl.this.apiService,
            AppComponentImpl.this.postExecutionThread);
        this.activity = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(activityModule));
        this.loadToast = LoadToast_Factory.create(activity);
        this.compatActivity = ScopedProvider.create(ActivityModule_ProvideCompatActivityFactory.create(activityModule));
        // Unlike delegatingTo, this injector uses baseActivityInjector as the supertype and also
        // sets the upload use case, LoadToast, featurablePref, user preference and
        // AppCompatActivity, all assigned above.
        this.livenessDetectionActivityInjector = LivenessDetectionActivity_MembersInjector.create(baseActivityInjector, uploadFaceUseCase, loadToast,
            UserComponentImpl.this.featurablePref, AppComponentImpl.this.userPerAccountPref, compatActivity);
        this.errorHandlingFragmentInjector = ErrorHandlingFragment_MembersInjector.create(MembersInjectors.noOp(), loadToast);
        this.context = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(activityModule));
        this.updateLoginUserUseCase = UpdateLoginUser_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.userPerAccountPref, AppComponentImpl.this.threadExecutor,
            AppComponentImpl.this.postExecutionThread, UserComponentImpl.this.dbService, UserComponentImpl.this.apiService);
        // Nickname view model uses the activity context, profile update use case and the account's
        // newlyArrivalPref.
        this.nicknameViewModel = NicknameViewModel_Factory.create(context, updateLoginUserUseCase, UserComponentImpl.this.newlyArrivalPref);
        // Fragment injector also captures the root user preference directly, besides the view
        // model.
        this.nicknameFragmentInjector = NicknameFragment_MembersInjector.create(errorHandlingFragmentInjector, nicknameViewModel, compatActivity,
            AppComponentImpl.this.userPerAccountPref);
        this.hawkAppInjector = HawkApp_MembersInjector.create(MembersInjectors.noOp(), AppComponentImpl.this.isLoggedInPref, AppComponentImpl.this.userPerAccountPref,
            AppComponentImpl.this.activityHierarchyServer, AppComponentImpl.this.appListener);
      }

      @Override
      public void inject(InitializationActivity activity) {
        initializationActivityInjector.injectMembers(activity);
      }

      @Override
      public void inject(LivenessDetectionActivity activity) {
        // Sets BaseActivity members and the liveness-specific ones in a single call.
        livenessDetectionActivityInjector.injectMembers(activity);
      }

      @Override
      public void inject(NicknameFragment nicknameFragment) {
        nicknameFragmentInjector.injectMembers(nicknameFragment);
      }
    }

    /**
     * Graph for the main, scan, notification and conversation activities of an account. All four
     * activity injectors extend toolbarActivityInjector, and the presenters combine
     * activity-scoped objects with the account's DbService, ApiService and ChatManager.
     */
    private final class UIComponentImpl implements ModuleComponent {
      private MembersInjector<ScanActivity> scanActivityInjector;

      private Provider<AcceptFriend> acceptFriendUseCase;

      private Provider<GetNotifications> getNotificationsUseCase;

      private Provider<ResetReverseFriendFlagInteractor> archiveNotificationCountUseCase;

      private Provider<NotificationPresenter> notificationPresenter;

      private MembersInjector<NotificationActivity> notificationActivityInjector;

      private Provider<BlockedUsersInteractor> getBlackListUseCase;

      private Provider<IsBlockedInteractor> checkBlockUseCase;

      private Provider<BlockFriendInteractor> addBlockUseCase;

      private Provider<DeleteBlockInteractor> deleteBlockUseCase;

      private Provider<ReportUserInteractor> reportUserUseCase;

      private Provider<ObserveUserInteractor> getUserUseCase;

      private Provider<FriendsInteractor> getFriendsUseCase;

      private Provider<IsFriendInteractor> checkFriendUseCase;

      private Provider<GetSceneInteractor> getSceneUseCase;

      private Provider<GetFriendInteractor> getAddedFriendUseCase;

      private Provider<ConversationPresenter> conversationPresenter;

      private MembersInjector<ConversationActivity> conversationActivityInjector;

      private MembersInjector<HawkApp> hawkAppInjector;

      private Provider<AppCompatActivity> compatActivity;

      private Provider<ToolbarManager> toolbarManager;

      private Provider<Activity> activity;

      private Provider<LoadToast> loadToast;

      private MembersInjector<io.egg.hawk.common.base2.BaseActivity> toolbarActivityInjector;

      private Provider<Context> context;

      private Provider<LogoutInteractor> logoutUseCase;

      private Provider<PingInteractor> pingUseCase;

      private Provider<FriendUsersInteractor> getAddedUsersUseCase;

      private Provider<FetchTokenInteractor> refreshChatTokenUseCase;

      private Provider<MainNavigator> mainNavigator;

      private Provider<ConversationListPresenter> conversationsPresenter;

      private Provider<FaceCapturePresenter> capturePresenter;

      private Provider<UpdateDeviceIdInteractor> updateDeviceIdUseCase;

      private Provider<NearbyPlaceInteractor> getPlaceUseCase;

      private Provider<CurrentUserInteractor> getLoginUserUseCase;

      private Provider<ReverseFriendCount> getNotificationCountUseCase;

      private Provider<MainPresenter> mainPresenter;

      private MembersInjector<MainActivity> mainActivityInjector;

      private Provider<AddFriendInteractor> requestFriendUseCase;

      private Provider<RegisterNotificationInteractor> registerNotificationUseCase;

      private Provider<ImageIdentifyInteractor> identifyFaceUseCase;

      /**
       * Scan presenter provider; unscoped, so new per ScanActivity injection.
       */
      private Provider<IdentifyPresenter> scanPresenter;

      private final ActivityModule activityModule;

      private final NavigatorModule navigatorModule;

      /**
       * Only activityModule comes from the caller; the NavigatorModule is created here, so each
       * UIComponentImpl has its own.
       */
      private UIComponentImpl(ActivityModule activityModule) {
        if (activityModule == null) {
          throw new NullPointerException();
        }
        this.activityModule = activityModule;
        this.navigatorModule = new NavigatorModule();
        // initialize assigns every provider and activity injector; initializeRemaining then
        // assigns the last injector.
        initialize();
        initializeRemaining();
      }

      /**
       * Order matters: compatActivity, toolbarManager, activity and loadToast must precede
       * toolbarActivityInjector, and each use case must precede the presenter that captures it.
       */
      private void initialize() {
        // Scoped per component, so toolbarManager, mainNavigator and the presenters share one
        // AppCompatActivity.
        this.compatActivity = ScopedProvider.create(ActivityModule_ProvideCompatActivityFactory.create(activityModule));
        this.toolbarManager = ScopedProvider.create(ToolbarManager_Factory.create(compatActivity));
        this.activity = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(activityModule));
        this.loadToast = LoadToast_Factory.create(activity);
        // Base2 activity injector reused as the supertype injector by all four activity injectors
        // below.
        this.toolbarActivityInjector = BaseActivityMembersInjector.create(MembersInjectors.noOp(), toolbarManager, loadToast);
        this.context = ScopedProvider.create(ActivityModule_ProvideActivityContextFactory.create(activityModule));
        this.logoutUseCase = Logout_Factory.create(MembersInjectors.noOp(), activity, AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
            AppComponentImpl.this.hawkApp, AppComponentImpl.this.isLoggedInPref, UserComponentImpl.this.deviceIdPref, UserComponentImpl.this.userPreferences,
            UserComponentImpl.this.dbService, UserComponentImpl.this.apiService);
        // Ping builds on the account's fetchUserUseCase provider and account id.
        this.pingUseCase = Ping_Factory.create(MembersInjectors.noOp(), UserComponentImpl.this.fetchUserUseCase, UserComponentImpl.this.loginUserId,
            AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread);
        this.getAddedUsersUseCase = GetAddedUsers_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
            UserComponentImpl.this.dbService);
        this.refreshChatTokenUseCase = RefreshChatToken_Factory.create(MembersInjectors.noOp(), UserComponentImpl.this.chatTokenPref, UserComponentImpl.this.apiService,
            AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread);
        // Scoped, so conversationsPresenter and mainPresenter get the same MainNavigator within
        // one component.
        this.mainNavigator = ScopedProvider.create(NavigatorModule_ProvideMainNavigatorFactory.create(navigatorModule, compatActivity));
        // ConversationListPresenter is unscoped and gets logout, ping, friend users, chat token
        // refresh, the navigator and the shared ChatManager.
        this.conversationsPresenter = ConversationsPresenter_Factory.create(MembersInjectors.noOp(), context, logoutUseCase, pingUseCase, getAddedUsersUseCase,
            refreshChatTokenUseCase, mainNavigator, UserComponentImpl.this.rongCloudManager);
        this.capturePresenter = CapturePresenter_Factory.create(MembersInjectors.noOp(), activity, UserComponentImpl.this.capturePromptPref);
        // Takes the root context and computed deviceId together with the account's stored
        // deviceIdPref and ApiService.
        this.updateDeviceIdUseCase = UpdateDeviceId_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, UserComponentImpl.this.apiService,
            AppComponentImpl.this.context, AppComponentImpl.this.deviceId, UserComponentImpl.this.deviceIdPref, AppComponentImpl.this.postExecutionThread);
        this.getPlaceUseCase = GetPlace_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.context, AppComponentImpl.this.threadExecutor,
            AppComponentImpl.this.postExecutionThread, UserComponentImpl.this.apiService, UserComponentImpl.this.placePref);
        this.getLoginUserUseCase = GetLoginUser_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
            AppComponentImpl.this.userPerAccountPref);
        this.getNotificationCountUseCase = GetNotificationCount_Factory.create(MembersInjectors.noOp(), UserComponentImpl.this.dbService,
            AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread);
        // Scoped, unlike the other presenters. If two MainActivity objects are injected through
        // one UIComponentImpl, both get the same MainPresenter, while the conversations and
        // capture presenter factories are asked once per injection.
        this.mainPresenter = ScopedProvider.create(MainPresenter_Factory.create(MembersInjectors.noOp(), compatActivity, updateDeviceIdUseCase, getPlaceUseCase,
            getLoginUserUseCase, getNotificationCountUseCase, AppComponentImpl.this.userPerAccountPref, UserComponentImpl.this.featurablePref, mainNavigator));
        // Main activity injector: toolbar base members, then toolbarManager and three presenters.
        this.mainActivityInjector = MainActivityMembersInjector.create(toolbarActivityInjector, toolbarManager, conversationsPresenter, capturePresenter, mainPresenter);
        // Friend request, notification registration and face identification use cases feed the
        // scan presenter.
        this.requestFriendUseCase = RequestFriend_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
            UserComponentImpl.this.rongCloudManager, UserComponentImpl.this.dbService, UserComponentImpl.this.apiService);
        this.registerNotificationUseCase = RegisterNotification_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor,
            UserComponentImpl.this.apiService, AppComponentImpl.this.postExecutionThread);
        this.identifyFaceUseCase = IdentifyFace_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.context, UserComponentImpl.this.apiService,
            AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread);
        this.scanPresenter = IdentifyPresenter_Factory.create(MembersInjectors.noOp(), activity, requestFriendUseCase, AppComponentImpl.this.userPerAccountPref,
            registerNotificationUseCase, identifyFaceUseCase);
        // Scan activity injector chains the toolbar base injector with the presenter and
        // toolbarManager.
        this.scanActivityInjector = ScanActivity_MembersInjector.create(toolbarActivityInjector, scanPresenter, toolbarManager);
        // Accept-friend, notification list and archive use cases back the notification presenter.
        this.acceptFriendUseCase = AcceptFriend_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
            UserComponentImpl.this.rongCloudManager, UserComponentImpl.this.dbService, UserComponentImpl.this.apiService);
        this.getNotificationsUseCase = GetNotifications_Factory.create(MembersInjectors.noOp(), UserComponentImpl.this.dbService, UserComponentImpl.this.rongCloudManager,
            AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread);
        this.archiveNotificationCountUseCase = ArchiveNotificationCount_Factory.create(MembersInjectors.noOp(), UserComponentImpl.this.dbService,
            AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread);
        this.notificationPresenter = NotificationPresenter_Factory.create(MembersInjectors.noOp(), context, acceptFriendUseCase, UserComponentImpl.this.rongCloudManager,
            getNotificationsUseCase, archiveNotificationCountUseCase);
        // Notification activity gets toolbar base members, toolbarManager and its presenter.
        this.notificationActivityInjector = NotificationActivity_MembersInjector.create(toolbarActivityInjector, toolbarManager, notificationPresenter);
        this.getBlackListUseCase = GetBlackList_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
            UserComponentImpl.this.dbService);
        // checkBlock is built on the getBlackList provider, so getBlackListUseCase must come
        // first.
        this.checkBlockUseCase = CheckBlock_Factory.create(MembersInjectors.noOp(), getBlackListUseCase, AppComponentImpl.this.threadExecutor,
            AppComponentImpl.this.postExecutionThread);
        // Add/delete block and report use cases; adding a block also receives the shared
        // ChatManager.
        this.addBlockUseCase = AddBlock_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
            UserComponentImpl.this.rongCloudManager, UserComponentImpl.this.dbService, UserComponentImpl.this.apiService);
        this.deleteBlockUseCase = DeleteBlock_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
            UserComponentImpl.this.dbService, UserComponentImpl.this.apiService);
        this.reportUserUseCase = ReportUser_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
            UserComponentImpl.this.apiService);
        this.getUserUseCase = GetUser_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
            UserComponentImpl.this.dbService, UserComponentImpl.this.fetchUserUseCase);
        // This getFriends provider feeds both checkFriendUseCase and getAddedFriendUseCase;
        // getAddedFriend also needs getUserUseCase, assigned above.
        this.getFriendsUseCase = GetFriends_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
            UserComponentImpl.this.dbService);
        this.checkFriendUseCase = CheckFriend_Factory.create(MembersInjectors.noOp(), getFriendsUseCase, AppComponentImpl.this.threadExecutor,
            AppComponentImpl.this.postExecutionThread);
        this.getSceneUseCase = GetScene_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutor, AppComponentImpl.this.postExecutionThread,
            UserComponentImpl.this.apiService);
        this.getAddedFriendUseCase = GetAddedFriend_Factory.create(MembersInjectors.noOp(), getFriendsUseCase, getUserUseCase, AppComponentImpl.this.threadExecutor,
            AppComponentImpl.this.postExecutionThread);
        // Conversation presenter captures eight use cases plus ChatManager and the user
        // preference, so it must be assigned after all of them.
        this.conversationPresenter = ConversationPresenter_Factory.create(MembersInjectors.noOp(), compatActivity, checkBlockUseCase, addBlockUseCase,
            deleteBlockUseCase, reportUserUseCase, getUserUseCase, checkFriendUseCase, getSceneUseCase, getAddedFriendUseCase,
            UserComponentImpl.this.rongCloudManager, AppComponentImpl.this.userPerAccountPref);
        // Conversation activity also gets the account's scenePromptPref, besides the toolbar base
        // members and presenter.
        this.conversationActivityInjector = ConversationActivity_MembersInjector.create(toolbarActivityInjector, conversationPresenter, toolbarManager,
            UserComponentImpl.this.scenePromptPref);
      }

      /**
       * Runs after initialize in the constructor; it reads only root providers, which are already
       * set.
       */
      private void initializeRemaining() {
        this.hawkAppInjector = HawkApp_MembersInjector.create(MembersInjectors.noOp(), AppComponentImpl.this.isLoggedInPref, AppComponentImpl.this.userPerAccountPref,
            AppComponentImpl.this.activityHierarchyServer, AppComponentImpl.this.appListener);
      }

      @Override
      public void inject(ConversationActivity conversationActivity) {
        conversationActivityInjector.injectMembers(conversationActivity);
      }

      @Override
      public void inject(MainActivity mainActivity) {
        // Sets the base2 members, toolbarManager and the three main presenters on the activity.
        mainActivityInjector.injectMembers(mainActivity);
      }

      @Override
      public void inject(NotificationActivity notificationActivity) {
        notificationActivityInjector.injectMembers(notificationActivity);
      }

      @Override
      public void inject(ScanActivity scanActivity) {
        scanActivityInjector.injectMembers(scanActivity);
      }
    }
  }

  /**
   * Collects the modules for AppComponentImpl; only appModule can be set from outside.
   */
  public static final class AppComponentBuilder {
    private AppModule appModule;

    /**
     * A different class from the imported io.egg.hawk.AppModule. No setter exists for it, so
     * build() fills it in whenever it is null.
     */
    private io.egg.hawk.data.AppModule dataModule;

    private AppComponentBuilder() {
    }

    /**
     * appModule is mandatory and checked first. dataModule is then defaulted, and the builder
     * itself is passed to the constructor, where initialize reads both fields.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (dataModule == null) {
        // Assigned on the builder itself, so a second build() on the same builder reuses this
        // module instead of making another.
        this.dataModule = new io.egg.hawk.data.AppModule();
      }
      return new AppComponentImpl(this);
    }

    /**
     * Rejects null at once with a NullPointerException naming the argument. A later call replaces
     * the earlier module, and returning this lets the call be chained into build().
     */
    public AppComponentBuilder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
