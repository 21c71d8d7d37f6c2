// Stand-in for RxPermissions (com.tbruyelle.rxpermissions.RxPermissions): a headless-fragment requester, not the vendor's code.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import permissions.dispatcher.PermissionUtils;
import rx.Observable;
import rx.subjects.AsyncSubject;

public final class RxPermissions {
  private static final String FRAGMENT_TAG = "com.tbruyelle.rxpermissions.StandInFragment";

  private final Context context;

  private RxPermissions(Context context) {
    this.context = context;
  }

  /**
   * @param context an activity, or a context wrapping one (e.g. a dialog's), to request from
   */
  public static RxPermissions getInstance(Context context) {
    // Each call builds a new RxPermissions here; the library's getInstance hands back one shared
    // instance.
    return new RxPermissions(context);
  }

  /**
   * For each upstream item, emits whether all the permissions are granted, asking the user for
   * the missing ones first. The answer arrives on the main thread once the user has chosen.
   */
  public Observable.Transformer<Object, Boolean> ensure(String... permissions) {
    return upstream -> upstream.concatMap(ignored -> request(permissions));
  }

  private Observable<Boolean> request(String[] permissions) {
    if (PermissionUtils.hasSelfPermissions(context, permissions)) {
      return Observable.just(true);
    }
    FragmentActivity activity = findActivity(context);
    // The library treats every permission as granted below M and emits true there. This code
    // instead gives false on such a device when the check above failed, and also whenever no
    // FragmentActivity is found.
    if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      // Nothing to ask: below M, permissions are granted at install or not at all.
      return Observable.just(false);
    }
    return requester(activity).request(permissions);
  }

  private static FragmentActivity findActivity(Context context) {
    while (context instanceof ContextWrapper && !(context instanceof Activity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return context instanceof FragmentActivity ? (FragmentActivity) context : null;
  }

  private static RequestFragment requester(FragmentActivity activity) {
    FragmentManager manager = activity.getSupportFragmentManager();
    RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
    if (fragment == null) {
      fragment = new RequestFragment();
      manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
    }
    return fragment;
  }

  /**
   * Headless fragment that receives the permission results for its own requests.
   */
  public static final class RequestFragment extends Fragment {
    private final SparseArray<AsyncSubject<Boolean>> pending = new SparseArray<>();
    private int nextRequestCode = 1;

    Observable<Boolean> request(String[] permissions) {
      AsyncSubject<Boolean> result = AsyncSubject.create();
      int requestCode = nextRequestCode;
      // Support fragments may use only the lower 16 bits of a request code.
      nextRequestCode = nextRequestCode % 0xfff + 1;
      pending.put(requestCode, result);
      return result.doOnSubscribe(() -> requestPermissions(permissions, requestCode));
    }

    @Override public void onRequestPermissionsResult(int requestCode,
        @NonNull String[] permissions, @NonNull int[] grantResults) {
      AsyncSubject<Boolean> result = pending.get(requestCode);
      if (result == null) {
        return;
      }
      pending.remove(requestCode);
      result.onNext(PermissionUtils.verifyPermissions(grantResults));
      result.onCompleted();
    }
  }
}
