/*
 * Uploads one file through the API's uploadFaces call using the use-case executor. The call's
 * results pass to the subscriber unchanged.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import java.io.File;

import javax.inject.Inject;

import rx.Subscriber;

public class UploadFileInteractor extends UseCase<Void> {

  private ApiService apiService;

  @Inject
  protected UploadFileInteractor(ThreadExecutor threadExecutor, ApiService apiService,
                                 PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.apiService = apiService;
  }

  public void uploadFile(File file, Subscriber<Void> observer) {
    // Unlike the avatar upload in UpdateProfileInteractor, nothing is saved locally here.
    execute(apiService.uploadFaces(file), observer);
  }
}
