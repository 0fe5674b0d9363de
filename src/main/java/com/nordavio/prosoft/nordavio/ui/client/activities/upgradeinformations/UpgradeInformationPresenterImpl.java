/*
 * Turns the view's upgrade actions into ApiService calls, all run through one shared pipeline. The
 * pipeline works on the I/O scheduler, delivers on the main scheduler and routes each reply to the
 * matching view callback. Every subscription is collected so detach() can cancel them together and
 * drop the view.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.upgradeinformations;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiService;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.UploadDocumentResponse;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpgradeInformationPresenterImpl implements UpgradeInformationPresenter {

    /**
     * Holds the Disposable of every call, added in onSubscribe, so detach() can cancel requests
     * still in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private UpgradeInformationView view;
    private ApiService apiService;

    public UpgradeInformationPresenterImpl(UpgradeInformationView view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void upgradeUser(String token, int type, String firstName, String lastName, String email, String country, String city) {
        send(apiService.upgradeUser(token, type, firstName, lastName, email, country, city), r -> view.onUpgradeSent(r));
    }

    @Override
    public void addDocument(String token, String upgradeToken, int type, MultipartBody.Part document) {
        // In the multipart upload the upgrade token travels as a text/plain part beside the file
        // part.
        RequestBody tokenPart = RequestBody.create(MediaType.parse("text/plain"), upgradeToken);
        send(apiService.addDocuments(token, tokenPart, type, document), r -> view.onDocumentAdded(r));
    }

    @Override
    public void deleteDocument(String token, String upgradeToken, int type) {
        // Deletion needs no file, so the upgrade token is passed as a plain value.
        send(apiService.deleteDocuments(token, upgradeToken, type), r -> view.onDocumentDeleted(r));
    }

    /**
     * Shared by all three calls; only the view callback that receives the typed reply differs.
     */
    private <T> void send(Single<T> call, Consumer<T> result) {
        call.subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        view.onRequestStarted();
                    }

                    @Override
                    public void onSuccess(T response) {
                        if (view != null) {
                            // onFailure runs on success as well; it ends the progress display
                            // before the reply is handed on.
                            view.onFailure();
                            try {
                                result.accept(response);
                            } catch (Exception e) {
                                // Consumer.accept declares Exception, so any checked exception
                                // from the callback is rethrown unchecked.
                                throw new RuntimeException(e);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parse errors end the progress display and show the generic
                        // connection message.
                        if (view != null) {
                            view.onFailure();
                            view.showStatus(R.string.could_not_connect_to_server);
                        }
                    }
                });
    }

    @Override
    public void detach() {
        // Disposing cancels pending calls, and the null view makes any callback still delivered
        // skip the view.
        disposables.dispose();
        view = null;
        apiService = null;
    }
}
