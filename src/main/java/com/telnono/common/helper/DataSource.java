/*
 * Pages a list through the abstract loadData(int) Flowable: refresh restarts at page 1, loadMore
 * asks for the page after the last loaded one, and loadData(listener) reloads the current page.
 * All three go through execute, which first disposes the previous subscription so only the latest
 * request reaches its listener. Work runs on the io scheduler and results arrive on the Android
 * main thread, where page and hasMore are updated before the listener hears whether the result is
 * the first page.
 */
package com.telnono.common.helper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public abstract class DataSource<T> implements IDataSoucre<T> {

    private Disposable disposable;
    private boolean hasMore;
    private   final int START_PAGE = 1;
    private int page = START_PAGE;
    private int size = 20;

    @Override
    public void refresh(LoadListener<T> listener) {
        page = START_PAGE;
        execute(listener, page);

    }


    @Override
    public void loadMore(LoadListener<T> listener) {
        // loadData receives the next page number; the counter advances once that page arrives.
        execute(listener, page + 1);

    }

    private void execute(final LoadListener<T> listener, final int page) {

        // Disposing first means a request still in flight never calls back.
        if (disposable != null) disposable.dispose();
        disposable = loadData(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<T>>() {
                    @Override
                    public void accept(List<T> list) throws Exception {
                        // The counter moves only on success, so after a failed loadMore the next
                        // call asks for the same page again.
                        DataSource.this.page = page;
                        // Any non-empty list, even one shorter than a full page, keeps hasMore
                        // true; null or empty ends it.
                        if (list != null && list.size() > 0) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        // The flag is true only for page 1, e.g. after refresh, so the listener
                        // can replace rather than append.
                        listener.onSuccess(list, page == START_PAGE ? true : false);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure leaves page and hasMore as they were.
                        listener.onFailure(throwable, page == START_PAGE ? true : false);
                    }
                });
    }


    public void cancel() {
        if (disposable != null) disposable.dispose();
    }



    public abstract Flowable<List<T>> loadData(int page);



    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public void loadData(LoadListener<T> listener) {
        execute(listener, page);
    }
}
